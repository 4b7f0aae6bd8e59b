/*
 * Stand-in for AndroidX GridLayoutManager (not served by Maven Central): keeps the span count and
 * the SpanSizeLookup that the RecyclerView stand-in reads when it lays rows out in cells.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    int mSpanCount;
    public SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
        if (mRecyclerView != null) mRecyclerView.requestLayout();
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);

        /** Column where the item at position starts, counting the items before it. */
        public int getSpanIndex(int position, int spanCount) {
            int index = 0;
            for (int i = 0; i <= position; i++) {
                int size = Math.min(getSpanSize(i), spanCount);
                if (index + size > spanCount) index = 0;
                if (i == position) return index;
                index += size;
            }
            return index;
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
