package unnamed;

import amman.apps.auto_athkar.fcm.FCMFragment;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/* Once the messages list is first laid out, shows its top: the header and the newest message. */
public class RecyclerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FCMFragment fragment;
    final RecyclerView recyclerView;

    public RecyclerLayoutListener(FCMFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.scrollY = 0;
        recyclerView.scrollToPosition(0);
    }
}
