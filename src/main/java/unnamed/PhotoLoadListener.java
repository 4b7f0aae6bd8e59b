/*
 * Glide request listener for the photo viewer that hides its progress bar once a load ends either
 * way. Neither method consumes the event.
 */
package unnamed;

import amman.apps.auto_athkar.fcm.FCMPhotoViewerFragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/* Hides the photo viewer's progress bar once the image has loaded or failed; Glide then shows the result as usual. */
public class PhotoLoadListener implements RequestListener<Drawable> {
    final FCMPhotoViewerFragment fragment;

    public PhotoLoadListener(FCMPhotoViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        fragment.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on to show its error drawable, if any; returning true
        // would mean the listener handled the failure.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        fragment.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide put the drawable into the target.
        return false;
    }
}
