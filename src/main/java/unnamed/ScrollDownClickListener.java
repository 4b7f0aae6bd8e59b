package unnamed;

import amman.apps.auto_athkar.fcm.FCMFragment;
import amman.apps.auto_athkar.ui.quran.QuranReaderFragment;

import android.view.View;

/*
 * The scroll-down button of two screens: the messages list goes down to its last (oldest)
 * message, the Quran reader one verse on from the first one showing.
 */
public class ScrollDownClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    public ScrollDownClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment instanceof FCMFragment) {
            FCMFragment messages = (FCMFragment) fragment;
            messages.recyclerView.smoothScrollToPosition(messages.messageAdapter.getItemCount() - 1);
        } else if (fragment instanceof QuranReaderFragment) {
            QuranReaderFragment reader = (QuranReaderFragment) fragment;
            reader.layoutManager.scrollToPosition(reader.currentPosition + 1);
        }
    }
}
