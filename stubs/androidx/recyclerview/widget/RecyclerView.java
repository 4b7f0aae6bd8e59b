/*
 * Stand-in for AndroidX RecyclerView (not served by Maven Central): a small ViewGroup that creates
 * and binds a view holder for EVERY adapter position and keeps the item views as its direct
 * children, laid out top to bottom (in rows of spans for a GridLayoutManager) and scrolled with
 * scrollTo. notify* calls rebind or add/remove rows in place; scroll listeners get onScrolled and
 * onScrollStateChanged; decorations give offsets and draw; an item animator is told of added rows.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    Adapter mAdapter;
    LayoutManager mLayout;
    /**
     * The animator starts null here, so inserted rows are not animated until setItemAnimator is
     * called; AndroidX RecyclerView starts with a DefaultItemAnimator already set.
     */
    ItemAnimator mItemAnimator;
    final List<ViewHolder> mHolders = new ArrayList<>();
    final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    final List<ItemDecoration> mItemDecorations = new ArrayList<>();
    final State mState = new State();
    int mScrollState = SCROLL_STATE_IDLE;
    int mContentHeight;
    int mPendingScrollPosition = NO_POSITION;
    int mPendingSnap;
    Rect[] mBounds = new Rect[0];

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    // ---- adapter and layout manager ----

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAllViews();
        mHolders.clear();
        scrollTo(0, 0);
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
            syncAll();
        }
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /**
     * The flag is ignored in this stub; AndroidX keeps it and uses it to avoid a full relayout
     * when adapter changes cannot alter the RecyclerView's own size.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        mItemDecorations.add(index < 0 ? mItemDecorations.size() : index, decor);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mItemDecorations.remove(decor);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return mItemDecorations.size();
    }

    public void invalidateItemDecorations() {
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    // ---- holders ----

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) return holder;
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    public int getChildLayoutPosition(View child) {
        return getChildAdapterPosition(child);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Any position in range gives its holder here, because every row stays bound as a child;
        // AndroidX returns null for a position whose view is not currently laid out.
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() - getScrollY() && y < child.getBottom() - getScrollY()) {
                return child;
            }
        }
        return null;
    }

    ViewHolder createAndBind(int position) {
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = mAdapter.onCreateViewHolder(this, type);
        holder.mItemViewType = type;
        holder.mOwner = this;
        bind(holder, position);
        return holder;
    }

    @SuppressWarnings("unchecked")
    void bind(ViewHolder holder, int position) {
        holder.mPosition = position;
        holder.mItemId = mAdapter.getItemId(position);
        // The payload list is always empty here, so adapters never get a partial rebind; AndroidX
        // passes the payloads given to notifyItemChanged(position, payload) into this call.
        mAdapter.onBindViewHolder(holder, position, new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    void addHolder(ViewHolder holder, int index) {
        mHolders.add(index, holder);
        addView(holder.itemView, index);
        mAdapter.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    void removeHolder(int index) {
        ViewHolder holder = mHolders.remove(index);
        removeView(holder.itemView);
        holder.mPosition = NO_POSITION;
        holder.mOwner = null;
        mAdapter.onViewDetachedFromWindow(holder);
        mAdapter.onViewRecycled(holder);
    }

    void renumber() {
        for (int i = 0; i < mHolders.size(); i++) mHolders.get(i).mPosition = i;
    }

    /** Rebinds every row, reusing the holder at each position when its view type still fits. */
    void syncAll() {
        if (mAdapter == null) return;
        int count = mAdapter.getItemCount();
        while (mHolders.size() > count) removeHolder(mHolders.size() - 1);
        // Every adapter position gets a bound holder kept as a child view, so the child count
        // equals the item count; AndroidX binds only the rows in or near the viewport and recycles
        // the rest.
        for (int i = 0; i < count; i++) {
            if (i < mHolders.size()) {
                changed(i);
            } else {
                addHolder(createAndBind(i), i);
            }
        }
        requestLayout();
        invalidate();
    }

    void changed(int position) {
        if (position < 0 || position >= mHolders.size()) return;
        ViewHolder holder = mHolders.get(position);
        if (holder.mItemViewType == mAdapter.getItemViewType(position)) {
            bind(holder, position);
        } else {
            removeHolder(position);
            addHolder(createAndBind(position), position);
        }
    }

    void onItemRangeChanged(int start, int count) {
        if (mHolders.size() != mAdapter.getItemCount()) {
            syncAll();
            return;
        }
        for (int i = start; i < start + count; i++) changed(i);
        requestLayout();
        invalidate();
    }

    void onItemRangeInserted(int start, int count) {
        if (start < 0 || start > mHolders.size() || mHolders.size() + count != mAdapter.getItemCount()) {
            syncAll();
            return;
        }
        for (int i = start; i < start + count; i++) {
            ViewHolder holder = createAndBind(i);
            addHolder(holder, i);
            if (mItemAnimator != null) mItemAnimator.animateAdd(holder);
        }
        renumber();
        if (mItemAnimator != null) mItemAnimator.runPendingAnimations();
        requestLayout();
        invalidate();
    }

    void onItemRangeRemoved(int start, int count) {
        if (start < 0 || start + count > mHolders.size() || mHolders.size() - count != mAdapter.getItemCount()) {
            syncAll();
            return;
        }
        for (int i = 0; i < count; i++) removeHolder(start);
        renumber();
        requestLayout();
        invalidate();
    }

    void onItemMoved(int from, int to) {
        if (from < 0 || from >= mHolders.size() || to < 0 || to >= mHolders.size()
                || mHolders.size() != mAdapter.getItemCount()) {
            syncAll();
            return;
        }
        ViewHolder holder = mHolders.remove(from);
        removeView(holder.itemView);
        mHolders.add(to, holder);
        addView(holder.itemView, to);
        renumber();
        requestLayout();
    }

    // ---- layout ----

    int spanCount() {
        return mLayout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) mLayout).getSpanCount()) : 1;
    }

    int spanSize(int position, int spans) {
        if (!(mLayout instanceof GridLayoutManager)) return 1;
        GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) mLayout).mSpanSizeLookup;
        int size = lookup == null ? 1 : lookup.getSpanSize(position);
        return Math.max(1, Math.min(spans, size));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int spans = spanCount();
        int n = getChildCount();
        mBounds = new Rect[n];
        mState.mItemCount = mAdapter == null ? 0 : mAdapter.getItemCount();
        int x = 0, col = 0, rowTop = getPaddingTop(), rowHeight = 0, maxWidth = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            Rect offsets = new Rect();
            for (ItemDecoration decor : mItemDecorations) {
                Rect r = new Rect();
                decor.getItemOffsets(r, child, this, mState);
                offsets.left += r.left;
                offsets.top += r.top;
                offsets.right += r.right;
                offsets.bottom += r.bottom;
            }
            int span = spanSize(i, spans);
            if (col + span > spans) {
                rowTop += rowHeight;
                rowHeight = 0;
                col = 0;
            }
            if (child.getVisibility() == GONE) {
                mBounds[i] = new Rect(0, rowTop, 0, rowTop);
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cellLeft = inner * col / spans;
            int cellWidth = inner * (col + span) / spans - cellLeft;
            int hUsed = lp.leftMargin + lp.rightMargin + offsets.left + offsets.right;
            int childWidthSpec = spans > 1
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - hUsed), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.getMode(widthSpec)), hUsed, lp.width);
            int vUsed = lp.topMargin + lp.bottomMargin + offsets.top + offsets.bottom;
            int childHeightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : lp.height == LayoutParams.MATCH_PARENT && heightMode != MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - vUsed), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            int left = getPaddingLeft() + cellLeft + lp.leftMargin + offsets.left;
            int top = rowTop + lp.topMargin + offsets.top;
            mBounds[i] = new Rect(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vUsed);
            maxWidth = Math.max(maxWidth, cellLeft + child.getMeasuredWidth() + hUsed);
            col += span;
        }
        mContentHeight = rowTop + rowHeight + getPaddingBottom();
        int measuredWidth = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED
                ? maxWidth + getPaddingLeft() + getPaddingRight() : width;
        setMeasuredDimension(measuredWidth, resolveSize(mContentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < mBounds.length; i++) {
            Rect bounds = mBounds[i];
            getChildAt(i).layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
        if (mPendingScrollPosition != NO_POSITION && getHeight() > 0) {
            int position = mPendingScrollPosition;
            mPendingScrollPosition = NO_POSITION;
            // isLayoutRequested() stays true until this layout returns: scroll now, not later.
            if (position < getChildCount()) scrollNow(position, mPendingSnap);
        } else {
            scrollTo(0, clampScroll(getScrollY()));
        }
    }

    int clampScroll(int y) {
        return Math.max(0, Math.min(y, mContentHeight - getHeight()));
    }

    // ---- scrolling ----

    public void scrollToPosition(int position) {
        scrollToPositionWithSnap(position, -1);
    }

    public void smoothScrollToPosition(int position) {
        // The stub jumps in one step, reporting SETTLING then IDLE at once with no frames in
        // between; AndroidX animates the scroll over many frames before going idle.
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToPositionWithSnap(position, 0);
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** snap -1 puts the row at the top, 1 at the bottom, 0 moves the least that shows it. */
    void scrollToPositionWithSnap(int position, int snap) {
        if (position < 0 || position >= getChildCount()) return;
        if (isLayoutRequested() || getHeight() == 0) {
            mPendingScrollPosition = position;
            mPendingSnap = snap;
            return;
        }
        scrollNow(position, snap);
    }

    void scrollNow(int position, int snap) {
        View child = getChildAt(position);
        int top = child.getTop() - getPaddingTop();
        int bottom = child.getBottom() + getPaddingBottom() - getHeight();
        int y = getScrollY();
        if (snap < 0) {
            y = top;
        } else if (snap > 0) {
            y = bottom;
        } else if (top < y) {
            y = top;
        } else if (bottom > y) {
            y = bottom;
        }
        scrollTo(0, clampScroll(y));
    }

    @Override
    public void scrollBy(int x, int y) {
        // x is ignored and the offset lives in View's own scrollY; AndroidX RecyclerView does not
        // honour View.scrollTo and scrolls by moving children through its layout manager.
        scrollTo(0, clampScroll(getScrollY() + y));
    }

    public void smoothScrollBy(int dx, int dy) {
        // dx is ignored and the move is immediate, with both state changes sent within this call;
        // AndroidX animates the fling-like scroll over frames.
        setScrollState(SCROLL_STATE_SETTLING);
        scrollBy(dx, dy);
        setScrollState(SCROLL_STATE_IDLE);
    }

    public void stopScroll() {
        setScrollState(SCROLL_STATE_IDLE);
    }

    public int getScrollState() {
        return mScrollState;
    }

    void setScrollState(int state) {
        if (state == mScrollState) return;
        mScrollState = state;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mContentHeight;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decor : mItemDecorations) decor.onDraw(canvas, this, mState);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decor : mItemDecorations) decor.onDrawOver(canvas, this, mState);
    }

    // ---- layout params ----

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();
        boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onViewRecycled(VH holder) {
        }

        public final void notifyDataSetChanged() {
            // Each attached view rebinds synchronously inside this call; AndroidX only marks the
            // data as changed and rebinds during the next layout pass.
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) rv.syncAll();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemChanged(int position, Object payload) {
            // The payload is dropped here, so this acts exactly like notifyItemChanged(position);
            // AndroidX hands it to onBindViewHolder's payload list.
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) rv.onItemRangeChanged(positionStart, itemCount);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) rv.onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) rv.onItemRangeRemoved(positionStart, itemCount);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) rv.onItemMoved(fromPosition, toPosition);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        long mItemId = NO_ID;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getBindingAdapterPosition() {
            return mPosition;
        }

        public final int getAbsoluteAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mItemId;
        }

        /**
         * The call has no effect, since this stub never recycles holders; in AndroidX it keeps a
         * holder out of the recycled pool while set to false.
         */
        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    /** Positions rows for its RecyclerView; the RecyclerView does the laying out itself. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) mRecyclerView.scrollToPosition(position);
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            recyclerView.smoothScrollToPosition(position);
        }

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (mRecyclerView == null) return;
            mRecyclerView.setScrollState(SCROLL_STATE_SETTLING);
            mRecyclerView.scrollToPositionWithSnap(smoothScroller.getTargetPosition(), smoothScroller.getSnap());
            mRecyclerView.setScrollState(SCROLL_STATE_IDLE);
        }

        public int getItemCount() {
            return mRecyclerView == null || mRecyclerView.mAdapter == null ? 0 : mRecyclerView.mAdapter.getItemCount();
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public int getPosition(View view) {
            return mRecyclerView == null ? NO_POSITION : mRecyclerView.getChildAdapterPosition(view);
        }

        public boolean canScrollVertically() {
            // Always true here, whatever the orientation; the AndroidX base class returns false
            // and LinearLayoutManager answers from its own orientation.
            return true;
        }

        public boolean canScrollHorizontally() {
            return false;
        }
    }

    public abstract static class SmoothScroller {
        int mTargetPosition = NO_POSITION;

        public void setTargetPosition(int targetPosition) {
            mTargetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return mTargetPosition;
        }

        /** -1 top, 1 bottom, 0 the least move; LinearSmoothScroller takes it from its snap preference. */
        int getSnap() {
            return 0;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Told of each inserted row: animateAdd is called for its holder, then runPendingAnimations.
     * Removed rows leave at once. Subclasses animate the holder's itemView as they like.
     */
    public abstract static class ItemAnimator {
        long mAddDuration = 120, mRemoveDuration = 120, mMoveDuration = 250, mChangeDuration = 250;

        public boolean animateAdd(ViewHolder holder) {
            return false;
        }

        public boolean animateRemove(ViewHolder holder) {
            return false;
        }

        public void runPendingAnimations() {
        }

        public void endAnimation(ViewHolder item) {
        }

        public void endAnimations() {
        }

        public boolean isRunning() {
            return false;
        }

        /**
         * Does nothing in this stub; AndroidX reports the finished add to the RecyclerView so it
         * can release the holder.
         */
        public final void dispatchAddFinished(ViewHolder item) {
        }

        public final void dispatchRemoveFinished(ViewHolder item) {
        }

        public long getAddDuration() {
            return mAddDuration;
        }

        public void setAddDuration(long addDuration) {
            mAddDuration = addDuration;
        }

        public long getRemoveDuration() {
            return mRemoveDuration;
        }

        public void setRemoveDuration(long removeDuration) {
            mRemoveDuration = removeDuration;
        }

        public long getMoveDuration() {
            return mMoveDuration;
        }

        public void setMoveDuration(long moveDuration) {
            mMoveDuration = moveDuration;
        }

        public long getChangeDuration() {
            return mChangeDuration;
        }

        public void setChangeDuration(long changeDuration) {
            mChangeDuration = changeDuration;
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }
}
