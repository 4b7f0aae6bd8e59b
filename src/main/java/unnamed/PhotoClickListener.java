/*
 * Toggles the photo viewer's text panel on each tap, with fragment.textVisible as the state that
 * decides visibility.
 */
package unnamed;

import amman.apps.auto_athkar.fcm.FCMPhotoViewerFragment;

import android.view.View;

/* Tapping the photo shows or hides its text panel. */
public class PhotoClickListener implements View.OnClickListener {
    final FCMPhotoViewerFragment fragment;

    public PhotoClickListener(FCMPhotoViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.textVisible = !fragment.textVisible;
        // GONE rather than INVISIBLE, so the hidden panel takes no space.
        fragment.textLayout.setVisibility(fragment.textVisible ? View.VISIBLE : View.GONE);
    }
}
