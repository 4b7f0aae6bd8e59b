/*
 * Shows one image from a push message, zoomable in a PhotoView, together with a caption panel. The
 * image address and the caption are read from preferences, which must be written before the
 * fragment is shown. Glide loads the image and reports to a PhotoLoadListener that holds this
 * fragment, and click listeners on the photo and on the caption panel hold it as well, reaching
 * its state through the public fields. The fragment swaps in the main_nofcm options menu, routes
 * its items to ShareUtils, and hides the host's floating button while resumed.
 */
package amman.apps.auto_athkar.fcm;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import ammanify.apps.auto_athkar.R;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import unnamed.ShareUtils;
import unnamed.BaseFragment;
import unnamed.HostActivity;
import unnamed.PhotoClickListener;
import unnamed.PhotoLoadListener;
import unnamed.TextPanelClickListener;

public class FCMPhotoViewerFragment extends BaseFragment {

    public PhotoView photoView;
    public TextView photoText;
    public ProgressBar progressBar;
    public RelativeLayout textLayout;
    /**
     * Starts as true in the constructor; it is public like the view fields, so the listeners given
     * this fragment can read and change it.
     */
    public boolean textVisible;

    public FCMPhotoViewerFragment(){
        textVisible=true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items added by the host or by other fragments, so only main_nofcm
        // shows.
        menu.clear();
        HostActivity activity = getHostActivity();
        MaterialMenuInflater mi = new MaterialMenuInflater(activity, inflater);
        mi.inflate(R.menu.main_nofcm,menu);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_fcm_photoviewer, container, false);



        photoView = fragmentView.findViewById(R.id.photo_view);
        photoText = fragmentView.findViewById(R.id.tv_photo_view_text);
        progressBar=fragmentView.findViewById(R.id.pb_photo_view);
        AppCompatImageButton shareWhatsApp = fragmentView.findViewById(R.id.b_photo_share_whatsapp);
        AppCompatButton shareAll = fragmentView.findViewById(R.id.b_photo_share);
        textLayout=fragmentView.findViewById(R.id.rlPhotoViewText);



        // Using the application context ties the Glide request to the app rather than to this
        // fragment's lifecycle; a missing preference gives an empty string as the source.
        RequestBuilder<Drawable> request=
        Glide.with(App.appContext)
                .load(App.prefs.sharedPreferences.getString("FCM_PHOTO_VIEW_URL_PATH", ""));
        request.sizeMultiplier(0.5f);
        // AUTOMATIC lets Glide decide what to keep on disk according to the data source.
        RequestBuilder<Drawable> cachedRequest = request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        PhotoLoadListener loadListener = new PhotoLoadListener(this);
        // replace any earlier listeners with the single load listener
        cachedRequest.listener(loadListener);
        // into() starts the load, and progress and the result go to the load listener.
        cachedRequest.into(photoView);

        // The caption uses the same preference key that FCMYouTubeFragment loads as its frame
        // HTML.
        photoText.setText(App.prefs.sharedPreferences.getString("YOUTUBE_FRAME_STRING", ""));

        // Taps on the photo and on the caption panel go to listeners that hold this fragment.
        photoView.setOnClickListener(new PhotoClickListener(this));
        textLayout.setOnClickListener(new TextPanelClickListener(this));

        setHasOptionsMenu(true);
        return fragmentView;

    }

    @Override
    public void onResume() {
        super.onResume();
        mCalled = true;
        // The host's floating button stays hidden while the photo is on screen.
        MainActivity.setFabVisible(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // Both suggestion ids open the same suggestion action.
            case R.id.action_suggest1:
            case R.id.action_suggest:
                ShareUtils.sendSuggestion(getHostActivity());
                break;
            case R.id.action_facebook:
                ShareUtils.openFacebook(getHostActivity());
                break;
            case R.id.action_rate:
                ShareUtils.rateApp(getHostActivity());
                break;
            case R.id.action_share:
                ShareUtils.shareApp(getHostActivity());
                break;
            default:
                break;
        }
        // Returns false for every item, handled or not, so the event is never marked as consumed
        // here.
        return false;
    }


}
