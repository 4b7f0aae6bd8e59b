/*
 * Shows the user's own athkar texts as a single-column list, reusing the home layout with a fixed
 * title. The text size is read from preferences in onCreate, changed in 4-point steps by the zoom
 * menu items, and written back in onPause, and the adapter is updated on each change. The fragment
 * acts as the adapter's listener. removeWithUndo deletes an entry from the adapter's static text
 * list, saves at once and offers an undo snackbar.
 */
package amman.apps.auto_athkar.ui.athkar;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import ammanify.apps.auto_athkar.R;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import unnamed.Constants;
import unnamed.AthkaryAdapter;
import unnamed.AthkaryFabListener;
import unnamed.AthkaryScrollListener;
import unnamed.BaseFragment;
import unnamed.HostActivity;
import unnamed.ShareUtils;
import unnamed.UndoClickListener;
import unnamed.VibrationUtils;

public class AthkaryFragment extends BaseFragment implements AthkaryAdapter.Listener {

	public static final int defaultValue = 0;
	// sizes
	public int unusedCounter, headerHeight, minHeaderHeight, textSize;
	// ratio
	public float unusedRatio;
	// views
	public View rootView, headerTopView, separatorView, placeholderView;
	/**
	 * Holds the text last removed by removeWithUndo so the undo action, which is given this
	 * fragment, can reach it; a second removal overwrites it.
	 */
	public CharSequence removedItem;
	public TextInputEditText noteInput, searchInput;
	// params
	public ConstraintLayout.LayoutParams headerLayoutParams;
	// adapters
	public AthkaryAdapter adapter;
	// views
	public RecyclerView recyclerView;
	public AppCompatTextView titleView;

	{
		headerHeight = 120;
		minHeaderHeight = 50;
		textSize = 24;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The stored size replaces the 24 set in the initializer.
		textSize = App.prefs.getInt(Constants.TEXT_SIZE_KEY);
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

		rootView = inflater.inflate(R.layout.fragment_athkar_home, container, false);

		setHasOptionsMenu(true);

		recyclerView = rootView.findViewById(R.id.recyclerView_home);

		headerTopView = rootView.findViewById(R.id.home_header_top);
		titleView = rootView.findViewById(R.id.tv_paralex);
		headerLayoutParams = (ConstraintLayout.LayoutParams) headerTopView.getLayoutParams();
		headerHeight = headerLayoutParams.height;

		titleView.setText("أذكاري");

		recyclerView.addOnScrollListener(new AthkaryScrollListener(this));

		recyclerView.setHasFixedSize(true);
		GridLayoutManager manager = new GridLayoutManager(getHostActivity(), 1);

		recyclerView.setLayoutManager(manager);

		// The adapter starts with the size current when the view is inflated; later zooms set it
		// directly on the adapter.
		adapter = new AthkaryAdapter(textSize);
		adapter.listener = this;
		recyclerView.setAdapter(adapter);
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
			case R.id.action_suggest1:
				ShareUtils.sendSuggestion(getHostActivity());
				break;
			case R.id.action_zoomin:
				// The size is capped at 60: from 58, 58 + 4 = 62 > 60, so it becomes 60. Zoom out
				// floors at 16 the same way, so 18 becomes 16.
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
		// Saved under the same key that UserDefinedAthkarFragment reads, so both screens share one
		// size.
		App.prefs.putInt(Constants.TEXT_SIZE_KEY, textSize);
	}

	@Override
	public void onResume() {
		mCalled = true;
		MainActivity.fab.setImageResource(R.drawable.img_add);
		MainActivity.setFabVisible(true);
		MainActivity.fab.setOnClickListener(new AthkaryFabListener(this));
	}

	/**
	 * A static helper that takes the fragment explicitly; the text is kept in removedItem before
	 * removal, and the undo listener receives the fragment and the position.
	 */
	public static void removeWithUndo(final AthkaryFragment owner, final int position) {
		owner.removedItem = AthkaryAdapter.athkarTexts.get(position);
		AthkaryAdapter.athkarTexts.remove(position);
		owner.adapter.notifyItemRangeRemoved(position, 1);

		Snackbar snackbar = Snackbar.make(owner.rootView, App.appContext.getString(R.string.snack_bar_undo), Snackbar.LENGTH_LONG);
		snackbar.setAction(App.appContext.getString(R.string.snack_bar_undo_action), new UndoClickListener(owner, position));

		View view = snackbar.getView();

		TextView tv = view.findViewById(R.id.snackbar_text);
		// Aligns the message to the start side, which follows the layout direction for
		// right-to-left text.
		tv.setGravity(Gravity.START);

		snackbar.show();
		// The save happens right away rather than when the snackbar closes, so the removal is
		// already persisted while the undo action is still offered.
		AthkaryAdapter.save();
	}

}
