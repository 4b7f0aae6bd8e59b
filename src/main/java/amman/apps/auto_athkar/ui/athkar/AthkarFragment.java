/*
 * Shows one category of athkar as a scrolling list under a header, with an adjustable text size.
 * onCreate reads the category index and the saved text size from preferences, builds the static
 * athkarList from that category's title array and count table, and shows a one-time dialog unless
 * a preference flag is set. onCreateView then wires the RecyclerView, adapter, scroll, layout and
 * result listeners, the banner ad and the FAB, passing this fragment to each helper listener. The
 * zoom menu items move textSize between 16 and 60 and push it to the adapter, and onPause saves it
 * under the same key onCreate reads.
 */
package amman.apps.auto_athkar.ui.athkar;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ammanify.apps.auto_athkar.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import unnamed.AthkarAdapter;
import unnamed.AthkarItem;
import unnamed.BaseFragment;
import unnamed.Constants;
import unnamed.MaterialDialog;
import unnamed.FabClickListener;
import unnamed.GlobalLayoutListener;
import unnamed.HostActivity;
import unnamed.GravityEnum;
import unnamed.RecyclerScrollListener;
import unnamed.ResultFactory;
import unnamed.ResultListener;
import unnamed.ShareUtils;
import unnamed.Utils;
import unnamed.VibrationUtils;
import unnamed.ZoomDialogListener;

public class AthkarFragment extends BaseFragment {

    /**
     * Static and replaced in each onCreate, so creating a new instance changes the list that every
     * instance refers to.
     */
    public static ArrayList<AthkarItem> athkarList;
    public AthkarAdapter adapter;
    /**
     * Index shared by Constants.ATHKAR_TITLES, Constants.ATHKAR_COUNTS and
     * R.array.array_athkar_home, so all three must list categories in the same order.
     */
    public int athkarCategory;
    public String headerText = "";
    public RecyclerView recyclerView;
    /**
     * The default of 70 is replaced in onCreateView by the header's layout height.
     */
    public int headerHeight = 70;
    public ConstraintLayout.LayoutParams headerLayoutParams;
    public View headerView;
    public int initialTextSize = 50;
    public int maxTextSize = 100;
    /**
     * textSize's default of 24 is replaced in onCreate by the stored preference.
     */
    public int scrollPosition, textSize = 24;
    public float scrollOffset;
    public AppCompatTextView paralexTextView;

    public AthkarFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = App.prefs.sharedPreferences;
        // With no stored value the category defaults to index 0.
        athkarCategory = sharedPreferences.getInt("ALL_ATHKAR_ACTIVITY_INTENT_EXTRAS", 0);
        textSize = App.prefs.getInt(Constants.TEXT_SIZE_KEY);

        athkarList = new ArrayList<AthkarItem>();

        // The title array's length sets the item count, so the matching ATHKAR_COUNTS row must
        // have at least that many entries or the lookup throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < (getResources()
                .getStringArray(Constants.ATHKAR_TITLES[athkarCategory])).length; i++) {

            String text = getResources().getStringArray(Constants.ATHKAR_TITLES[athkarCategory])[i];
            int count = Constants.ATHKAR_COUNTS[athkarCategory][i];
            // Every item gets the same string resource as its faeda.
            String faeda = App.appContext.getString(R.string.thker_faeda);
            AthkarItem athkar = new AthkarItem(text, count, faeda);
            athkarList.add(athkar);
        }

        // The dialog appears while the preference flag is absent, and ZoomDialogListener receives
        // this fragment to handle the positive button.
        if (!App.prefs.hasFlag("TellingUsersAboutZooming")) {
            HostActivity ctx = getActivity();
            MaterialDialog.Builder builder = new MaterialDialog.Builder(ctx);
            builder.title = "خاصية تكبير الخط";
            String msg = "يمكنكم الآن تكبير وتصغير الخط من القائمة العلوية, شكل المجهر";
            builder.content(msg);
            // The chained assignment sets both the message and title gravity to END.
            builder.contentGravity = builder.titleGravity = GravityEnum.END;
            builder.positiveText = "حسناً";
            builder.onPositiveCallback = new ZoomDialogListener(this);
            builder.show();
        }
        Log.d("fares", "athkar create?>");
    }//End of onCreate()

    /**
     * onCreateOptionsMenu method: it is overridden in the fragment so we can change the menu
     * while this fragment is shown.
     *
     * @param menu     the options menu in which you place your items.
     * @param inflater MenuInflater for creating <b>AppBar</b> option views
     */

// creating the menu w.r.t items in the res-menu folder.
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        /*
         * first we have to clear the menu as it may contain any menu before of different kind of
         * items.
         */
        menu.clear();
        HostActivity ctx = getActivity();
        MaterialMenuInflater iconicsMenuInflater = new MaterialMenuInflater(ctx, inflater);
        iconicsMenuInflater.inflate(R.menu.main_nofcm_vibrate, menu);
        /*
         * the selected items are handled in onOptionsItemSelected(item).
         */
    }// end of onCreateOptionsMenu from BaseFragment

    /**
     * Called to have the fragment instantiate its user interface view.
     * We inflate here our designed UI.
     *
     * @param inflater           LayoutInflater: The LayoutInflater object that can be used to inflate.
     * @param container          If non-null, this is the parent view of the fragment's UI.
     * @param savedInstanceState If non-null, this fragment is being re-constructed.
     * @return View: the root view for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_athkar, container, false);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked.
        setHasOptionsMenu(true);

        // The same header string is shown in the header view and passed to the adapter.
        headerText = App.appContext.getResources().getStringArray(R.array.array_athkar_home)[athkarCategory];
        recyclerView = view.findViewById(R.id.recyclerView_home);
        headerView = view.findViewById(R.id.home_header_top);
        paralexTextView = view.findViewById(R.id.tv_paralex);
        // The header's layout params and current height are kept in public fields next to the
        // listeners built below, which receive this fragment.
        headerLayoutParams = (ConstraintLayout.LayoutParams) headerView.getLayoutParams();
        headerHeight = headerLayoutParams.height;
        paralexTextView.setText(headerText);

        recyclerView.addOnScrollListener(new RecyclerScrollListener(AthkarFragment.this));

        recyclerView.setHasFixedSize(true);
        // A span count of 1 lays the list out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        // specify an adapter
        adapter = new AthkarAdapter(athkarList, getActivity(), headerText, textSize);
        recyclerView.setAdapter(adapter);

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener(AthkarFragment.this, recyclerView));

        ResultFactory.register(getActivity(), new ResultListener(AthkarFragment.this));

        AdView adView = view.findViewById(R.id.adView);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        adView.loadAd(adRequest.build());
        FloatingActionButton mFab = view.findViewById(R.id.fabInAd);
        mFab.setImageResource(R.drawable.img_scroll_down);
        Utils.setFontScale(1.0F);

        mFab.setOnClickListener(new FabClickListener(AthkarFragment.this));

        return view;
    }//End of onCreateView()

    /**
     * onOptionsItemSelected(MenuItem item) method to get the events of menu items
     *
     * @param item the menu item that was selected.
     * @return false, so the normal processing goes on
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The social, rate, share and suggest items all hand the host activity to a ShareUtils helper,
        // and both suggest ids share one handler.
        switch (item.getItemId()) {
            case R.id.action_facebook:
                HostActivity activity = getActivity();
                ShareUtils.openFacebook(activity);
                break;

            case R.id.action_rate:
                activity = getActivity();
                ShareUtils.rateApp(activity);
                break;
            case R.id.action_share:
                activity = getActivity();
                ShareUtils.shareApp(activity);
                break;
            case R.id.action_suggest1:
            case R.id.action_suggest:
                activity = getActivity();
                ShareUtils.sendSuggestion(activity);
                break;
            case R.id.action_zoomin:
                // Zoom works in steps of 4 clamped to the range 16 to 60. For example, 24 becomes
                // 28, and 58 becomes 62, which is cut back to 60. notifyDataSetChanged rebinds
                // every row so visible items pick up the new size.
                textSize += 4;
                if (textSize > 60) textSize = 60;
                adapter.textSize = textSize;
                adapter.notifyDataSetChanged();
                break;
            case R.id.action_zoomout:
                // Zooming out from 18 gives 14, which is raised back to 16.
                textSize -= 4;
                if (textSize < 16) textSize = 16;
                adapter.textSize = textSize;
                adapter.notifyDataSetChanged();
                break;
            // After toggling, control falls through into default, which only breaks.
            case R.id.action_vibrate:
                VibrationUtils.toggle();
            default:
                break;

        }
        return false;
    }// end of onOptionsItemSelected from BaseFragment

    @Override
    public void onResume() {
        super.onResume();
        mCalled = true;
        // Hides the MainActivity FAB while this fragment is showing.
        MainActivity.setFabVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCalled = true;
        // Saving here lets the next onCreate restore the same zoom level from
        // Constants.TEXT_SIZE_KEY.
        App.prefs.putInt(Constants.TEXT_SIZE_KEY, textSize);
    }//End of onPause()

}
