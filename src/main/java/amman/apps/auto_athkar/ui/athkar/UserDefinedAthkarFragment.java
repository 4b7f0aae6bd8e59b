/*
 * Shows one user-defined athkar group as a single-column list with an ad banner and its own
 * floating button. The group is chosen by a key and title read from shared preferences.
 * onCreateView loads that group's UserAthkar list, adding and saving a first entry when it is
 * empty, then builds the adapter with the stored text size and registers a ResultListener on the
 * host. Zoom menu items change the size within 16..60, and onPause saves it under the key that
 * AthkaryFragment also uses. The list and the title are static, so every instance shares them and
 * they stay set after the fragment is gone.
 */
package amman.apps.auto_athkar.ui.athkar;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import ammanify.apps.auto_athkar.R;

import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import unnamed.Constants;
import unnamed.BaseFragment;
import unnamed.HostActivity;
import unnamed.ResultFactory;
import unnamed.ResultListener;
import unnamed.ShareUtils;
import unnamed.UserAthkar;
import unnamed.UserAthkarAdapter;
import unnamed.UserAthkarFabListener;
import unnamed.UserAthkarScrollListener;
import unnamed.VibrationUtils;

public class UserDefinedAthkarFragment extends BaseFragment implements UserAthkarAdapter.Listener {

	/**
	 * Static and reassigned on every onCreateView, so it holds the group of whichever instance
	 * last built its view.
	 */
	public static ArrayList<UserAthkar> userAthkarList;
	public String intentKey;
	public RecyclerView recyclerView;
	public UserAthkarAdapter adapter;
	public int scrollOffset;
	public int headerHeight;
	public int minHeaderHeight;
	public int textSize;

	public float scrollRatio;

	public ConstraintLayout.LayoutParams headerLayoutParams;
	public static String athkarTitle;
	public TextInputEditText noteInput, searchInput, titleInput;

	public AdView adView;
	public View headerTopView, placeholderView;
	public AppCompatTextView titleView;

	{
		headerHeight = 120;
		minHeaderHeight = 50;
		textSize = 24;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
		HostActivity host = getHostActivity();
		MaterialMenuInflater helper = new MaterialMenuInflater(host, inflater);
		helper.inflate(R.menu.main_nofcm_vibrate, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_athkar, container, false);

		SharedPreferences prefs = App.prefs.sharedPreferences;
		// The key and title are read on each onCreateView, so they must already be in preferences
		// before the view is built.
		intentKey = prefs.getString("USER_DEFINED_ATHKAR_ACTIVITY_INTENT_EXTRAS_KEY", "");
		athkarTitle = prefs.getString("USER_DEFINED_ATHKAR_ACTIVITY_INTENT_EXTRAS_TITLE", "");

		// Read here rather than in onCreate, so rebuilding the view picks up a size saved by
		// AthkaryFragment.
		textSize = App.prefs.getInt(Constants.TEXT_SIZE_KEY);

		userAthkarList = new ArrayList<>();
		userAthkarList = App.prefs.loadList(intentKey, UserAthkar.class);
		// A group with no entries gets one UserAthkar built from the title, the number 1 and the
		// thker_faeda string, stored at once so the next load finds it.
		if (userAthkarList.size() < 1) {
			userAthkarList.add(new UserAthkar(athkarTitle, 1, getString(R.string.thker_faeda)));
			App.prefs.putList(intentKey, userAthkarList);
		}

		setHasOptionsMenu(true);

		recyclerView = rootView.findViewById(R.id.recyclerView_home);
		headerTopView = rootView.findViewById(R.id.home_header_top);
		titleView = rootView.findViewById(R.id.tv_paralex);
		headerLayoutParams = (ConstraintLayout.LayoutParams) headerTopView.getLayoutParams();
		headerHeight = headerLayoutParams.height;
		titleView.setText(athkarTitle);

		recyclerView.addOnScrollListener(new UserAthkarScrollListener(this));

		recyclerView.setHasFixedSize(true);

		GridLayoutManager manager = new GridLayoutManager(getHostActivity(), 1);
		recyclerView.setLayoutManager(manager);

		// The adapter receives the same static list instance, so a change made through either one
		// is seen by both.
		adapter = new UserAthkarAdapter(userAthkarList, textSize);
		adapter.listener = this;
		recyclerView.setAdapter(adapter);

		// A new ResultListener holding this fragment is registered every time the view is created.
		ResultFactory.register(getHostActivity(), new ResultListener(this));

		adView = rootView.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest(new AdRequest.Builder());
		adView.loadAd(adRequest);

		// This button belongs to the fragment's own layout; onResume hides the activity's shared
		// FAB so that only this one shows.
		FloatingActionButton fab = rootView.findViewById(R.id.fabInAd);
		fab.setImageResource(R.drawable.img_add);
		ShareUtils.dpToPx(1.0F);
		fab.setOnClickListener(new UserAthkarFabListener(this));

		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_share:
				ShareUtils.shareApp(getHostActivity());
				break;
			case R.id.action_facebook:
				ShareUtils.openFacebook(getHostActivity());
				break;
			case R.id.action_rate:
				ShareUtils.rateApp(getHostActivity());
				break;
			case R.id.action_suggest:
				ShareUtils.sendSuggestion(getHostActivity());
				break;
			case R.id.action_suggest1:
				ShareUtils.sendSuggestion(getHostActivity());
				break;
			case R.id.action_zoomin:
				// Same 4-point clamp as AthkaryFragment: zooming in from 60 stays at 60, and
				// zooming out from 16 stays at 16.
				textSize = (textSize + 4 > 60 ? 60 : textSize + 4);
				adapter.textSize = textSize;
				adapter.notifyDataSetChanged();
				break;
			case R.id.action_zoomout:
				textSize = (textSize - 4 < 16 ? 16 : textSize - 4);
				adapter.textSize = textSize;
				adapter.notifyDataSetChanged();
				break;
			case R.id.action_vibrate:
				VibrationUtils.toggle();
				break;
		}
		return false;
	}

	@Override
	public void onPause() {
		mCalled = true;
		// Persists the size that zooming left, so the next view of either athkar list starts from
		// it.
		App.prefs.putInt(Constants.TEXT_SIZE_KEY, textSize);
	}

	@Override
	public void onResume() {
		mCalled = true;
		MainActivity.setFabVisible(false);
	}

}
