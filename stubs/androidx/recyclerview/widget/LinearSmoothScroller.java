/*
 * Stand-in for AndroidX LinearSmoothScroller (not served by Maven Central): the RecyclerView
 * stand-in jumps straight to the target row, placed by the vertical snap preference.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    public LinearSmoothScroller(Context context) {
    }

    public int getVerticalSnapPreference() {
        return SNAP_TO_ANY;
    }

    public int getHorizontalSnapPreference() {
        return SNAP_TO_ANY;
    }

    @Override
    int getSnap() {
        return getVerticalSnapPreference();
    }
}
