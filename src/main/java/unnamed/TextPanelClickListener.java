package unnamed;

import amman.apps.auto_athkar.fcm.FCMPhotoViewerFragment;

import android.view.View;

/* Tapping the photo's text panel hides it; tapping the photo brings it back. */
public class TextPanelClickListener implements View.OnClickListener {
    final FCMPhotoViewerFragment fragment;

    public TextPanelClickListener(FCMPhotoViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.textVisible = false;
        fragment.textLayout.setVisibility(View.GONE);
    }
}
