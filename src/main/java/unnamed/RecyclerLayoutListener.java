package unnamed;

import amman.apps.auto_athkar.fcm.FCMFragment;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Runs once, on a list's first layout: the messages list then shows its top (the header and the
 * newest message); the Quran reader's list needs nothing more than the first layout.
 */
public class RecyclerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseFragment fragment;
    final RecyclerView recyclerView;

    public RecyclerLayoutListener(BaseFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (fragment instanceof FCMFragment) {
            ((FCMFragment) fragment).scrollY = 0;
            recyclerView.scrollToPosition(0);
        }
    }
}
