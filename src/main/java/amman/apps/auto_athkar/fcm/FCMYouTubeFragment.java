/*
 * Plays a video from a push message. It takes the HTML stored under the "YOUTUBE_FRAME_STRING"
 * preference, wraps it in a minimal page and loads it into a WebView with JavaScript turned on.
 * Navigation stays inside the WebView. Like the other message fragments, it swaps in main_nofcm,
 * sends menu items to ShareUtils and hides the host's floating button while resumed.
 */
package amman.apps.auto_athkar.fcm;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ammanify.apps.auto_athkar.R;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import unnamed.ShareUtils;
import unnamed.BaseFragment;
import unnamed.HostActivity;

public class FCMYouTubeFragment extends BaseFragment {

    public WebView webView;
    /**
     * Default frame markup, which onCreateView always overwrites with the stored string; the
     * stored string is empty when the key is missing.
     */
    public String frameHtml = "<iframe width=\"560\" height=\"315\" src=\"https://www.youtube.com/embed/lH4e9cHZRJ4\" frameborder=\"0\" allowfullscreen></iframe>";


    public FCMYouTubeFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        HostActivity activity = getHostActivity();
        MaterialMenuInflater mi = new MaterialMenuInflater(activity, inflater);
        mi.inflate(R.menu.main_nofcm,menu);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_fcm_youtube, container, false);

        setHasOptionsMenu(true);

        frameHtml=App.prefs.sharedPreferences.getString("YOUTUBE_FRAME_STRING", "");
        Log.d("alex:FCM",frameHtml);
        // The stored value is a piece of HTML, so it is placed inside an html/body shell before it
        // is loaded.
        String front="<html><body>";
        front+=frameHtml;
        front+="</body></html>";
        webView=fragmentView.findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }


        });
        webView.getSettings().setJavaScriptEnabled(true); // enable java script
        // The page is loaded straight from the string, with no base URL.
        webView.loadData(front, "text/html", "utf-8");

        return fragmentView;

    }

    @Override
    public void onResume() {
        super.onResume();
        mCalled = true;
        // The host's floating button stays hidden while the video page is on screen.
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
