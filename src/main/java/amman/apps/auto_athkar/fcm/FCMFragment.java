/*
 * Lists the stored push messages in a single-column RecyclerView under a header whose title is set
 * here. onCreateView prepares FcmMessages, then wires up scroll and layout listeners, the message
 * adapter, a result listener, a banner ad and a scroll-down button, and each of these receives
 * this fragment. The options menu is replaced by the shared main_nofcm menu, whose items start
 * suggestion, Facebook, rate and share actions through ShareUtils. The host's floating button is
 * hidden while the fragment is resumed.
 */
package amman.apps.auto_athkar.fcm;

import amman.apps.auto_athkar.MainActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import ammanify.apps.auto_athkar.R;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;
import unnamed.FcmMessageAdapter;
import unnamed.ShareUtils;
import com.google.android.gms.ads.AdRequest;
import unnamed.BaseFragment;
import unnamed.FcmMessage;
import unnamed.FcmMessages;
import unnamed.HostActivity;
import unnamed.ResultListener;
import unnamed.RecyclerLayoutListener;
import unnamed.RecyclerScrollListener;
import unnamed.ResultFactory;
import unnamed.ScrollDownClickListener;

/**
 * Shows the latest received messages in a RecyclerView
 */
public class FCMFragment extends BaseFragment  implements  FcmMessageAdapter.Callback{
    public FcmMessageAdapter messageAdapter;
    public ArrayList<FcmMessage> messages;

    /**
     * These view and header fields are public, so the listener objects handed this fragment in
     * onCreateView can use them.
     */
    public RecyclerView recyclerView;
    public int scrollY;
    /**
     * Starting sizes: onCreateView overwrites headerHeight with the header's layout height, while
     * minHeaderHeight and headerOffset keep these values unless another object changes them.
     */
    public int minHeaderHeight = 100;
    public int headerHeight = 120;
    public int headerOffset = 50;
    public static final int initialHeaderOffset=0;
    public float headerScale;
    public View headerView;
    public ConstraintLayout.LayoutParams headerLayoutParams;
    public AppCompatTextView paralaxTextView;
    public AdView adView;

    public FCMFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items that the host or another fragment added, so only the
        // main_nofcm items are shown.
        menu.clear();
        HostActivity activity = getHostActivity();
        MaterialMenuInflater mi = new MaterialMenuInflater(activity, inflater);
        mi.inflate(R.menu.main_nofcm,menu);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_fcm, container, false);


        // Runs before the adapter is built, so the shared message store that SplashScreenActivity
        // also writes to is prepared first.
        FcmMessages.init();
        setHasOptionsMenu(true);



        recyclerView  = fragmentView.findViewById(R.id.recyclerView_home);

        headerView=fragmentView.findViewById(R.id.home_header_top);
        paralaxTextView=fragmentView.findViewById(R.id.tv_paralex);

        // remember the header's initial height
        headerLayoutParams=(ConstraintLayout.LayoutParams) headerView.getLayoutParams();
        // Layout params hold either a pixel size or a negative constant such as MATCH_PARENT (-1)
        // or WRAP_CONTENT (-2), so this is a real height only when the layout sets a fixed one.
        headerHeight= headerLayoutParams.height;

        // The header title is a fixed string written as Unicode escapes.
        paralaxTextView.setText("\u0622\u062e\u0631 \u0627\u0644\u0631\u0633\u0627\u0626\u0644");

        recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        //vertically-oriented list
        recyclerView.setHasFixedSize(false);
        // A grid with a span count of 1 lays the items out in one vertical column.
        GridLayoutManager layoutManager=new GridLayoutManager(getHostActivity(),1);

        recyclerView.setLayoutManager(layoutManager);
        ViewTreeObserver vto = recyclerView.getViewTreeObserver();
        // Global layout callbacks fire after each layout pass, when the list has real sizes that
        // can be measured.
        vto.addOnGlobalLayoutListener(new RecyclerLayoutListener(this, recyclerView));
        messageAdapter=new FcmMessageAdapter(getHostActivity());
        // Adapter events come back to this fragment through its FcmMessageAdapter.Callback
        // implementation.
        messageAdapter.callback=this;
        recyclerView.setAdapter(messageAdapter);

        ResultFactory.register(getHostActivity(), new ResultListener(this));

        adView = fragmentView.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();

        // The banner starts loading its ad as soon as the view is created.
        AdRequest adRequest = new AdRequest(builder);

        // load the banner ad
        adView.loadAd(adRequest);

        FloatingActionButton fab=fragmentView.findViewById(R.id.fabInAd);
        fab.setImageResource(R.drawable.img_scroll_down);
        ShareUtils.dpToPx(1.0F);
        // The button in the ad area gets a scroll-down icon and a click listener that holds this
        // fragment.
        fab.setOnClickListener(new ScrollDownClickListener(this));

        return fragmentView;

    }

    @Override
    public void onResume() {
        super.onResume();
        mCalled = true;
        // The host's floating button stays hidden while this fragment is on screen.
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
