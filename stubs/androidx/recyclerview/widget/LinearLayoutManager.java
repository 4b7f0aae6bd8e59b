/*
 * Stand-in for AndroidX LinearLayoutManager (not served by Maven Central): the RecyclerView
 * stand-in lays its rows out top to bottom itself; this keeps the orientation and answers which
 * rows are visible.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation;
    boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    private LinearLayoutManager(int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        mReverseLayout = reverseLayout;
    }

    /**
     * Ignored here; in the library, this fills the list starting from its end.
     */
    public void setStackFromEnd(boolean stackFromEnd) {
    }

    /**
     * The offset is ignored here, unlike the library, which places the row that many pixels from
     * the start edge.
     */
    public void scrollToPositionWithOffset(int position, int offset) {
        scrollToPosition(position);
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    int findVisible(boolean first, boolean completely) {
        int count = getChildCount();
        if (count == 0) return RecyclerView.NO_POSITION;
        int top = mRecyclerView.getScrollY();
        int bottom = top + mRecyclerView.getHeight();
        if (mRecyclerView.getHeight() == 0) return first ? 0 : count - 1;
        for (int k = 0; k < count; k++) {
            int i = first ? k : count - 1 - k;
            View child = getChildAt(i);
            boolean visible = completely
                    ? child.getTop() >= top && child.getBottom() <= bottom
                    : child.getBottom() > top && child.getTop() < bottom;
            if (visible && child.getVisibility() != View.GONE) return i;
        }
        return RecyclerView.NO_POSITION;
    }
}
