package unnamed;

import amman.apps.auto_athkar.fcm.FCMFragment;

import android.view.View;

/* The messages screen's floating button: scrolls the list down to its last (oldest) message. */
public class ScrollDownClickListener implements View.OnClickListener {
    final FCMFragment fragment;

    public ScrollDownClickListener(FCMFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.recyclerView.smoothScrollToPosition(fragment.messageAdapter.getItemCount() - 1);
    }
}
