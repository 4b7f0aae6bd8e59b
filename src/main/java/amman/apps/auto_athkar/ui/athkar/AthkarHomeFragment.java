/*
 * Shows the built-in athkar list plus the user's saved groups as a two-column grid under a header,
 * and filters it from a search box in the options menu. onCreate builds athkarList once: an empty
 * item at index 0, then one read-only card per entry of the string array in day or night colours,
 * then the groups loaded from preferences. onCreateView wraps that list in an adapter, while each
 * search query builds a filtered copy and swaps in a new adapter. onResume attaches this fragment
 * to the activity's shared FAB. showEditGroupDialog opens the rename/delete dialog, whose buttons
 * hand off to EditGroupSaveListener and DeleteGroupListener.
 */
package amman.apps.auto_athkar.ui.athkar;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import ammanify.apps.auto_athkar.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import java.util.ArrayList;

import unnamed.AthkarAdapter;
import unnamed.Constants;
import unnamed.AthkarHomeFabListener;
import unnamed.AthkarItem;
import unnamed.BaseFragment;
import unnamed.ColorUtils;
import unnamed.ErrorReporter;
import unnamed.DeleteGroupListener;
import unnamed.DialogAction;
import unnamed.GravityEnum;
import unnamed.HeaderScrollListener;
import unnamed.HostActivity;
import unnamed.MaterialDialog;
import unnamed.OvershootItemAnimator;

public class AthkarHomeFragment extends BaseFragment implements SearchView.OnQueryTextListener {
	public static final int defaultIndex = 0;

	/**
	 * headerHeight starts at 120 from the initializer but onCreateView replaces it with the
	 * inflated header's layout height; scrollOffset and scrollRatio are never written in this
	 * class and stay public for code that holds this fragment, such as the scroll listener built
	 * in onCreateView.
	 */
	public int scrollOffset, headerHeight, minHeaderHeight;
	public float scrollRatio;

	public View headerTopView, placeholderView;
	public ConstraintLayout.LayoutParams headerLayoutParams;
	public RecyclerView recyclerView;

	public GridLayoutManager layoutManager;

	public AthkarAdapter adapter;
	public ArrayList<AthkarItem> athkarList;
	public TextInputEditText groupNameInput, searchInput;
	public View positiveButton;

	{
		headerHeight = 120;
		minHeaderHeight = 50;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		athkarList = new ArrayList<>();

		String[] items = getHostActivity().getResources().getStringArray(R.array.array_athkar_home);
		int length = items.length;

		// Index 0 is reserved for the full-width header cell, so built-in item i ends up at list
		// index i + 1 while its own position argument is i.
		athkarList.add(new AthkarItem(""));

		// Night mode is read once here, so the card colours stay fixed for the life of this list;
		// ICONS is indexed by the same i as the string array, so it needs at least as many
		// entries.
		if (App.getInstance().nightMode) {
			for (int i = 0; i < length; i++)
				athkarList.add(new AthkarItem(ColorUtils.getColor(App.appContext, R.color._backgroundCardColor_dark), ColorUtils.getColor(App.appContext, R.color._lineColor_dark), Constants.ICONS[i], Constants.VIEW_TYPE, i, items[i], "readOnly"));
		}
		else {
			for (int i = 0; i < length; i++)
				athkarList.add(new AthkarItem(ColorUtils.getColor(App.appContext, R.color._backgroundCardColor), ColorUtils.getColor(App.appContext, R.color._lineColor), Constants.ICONS[i], Constants.VIEW_TYPE, i, items[i], "readOnly"));
		}

		// A failure while reading saved groups is logged and swallowed, which leaves only the
		// header and the built-in cards.
		try {
			loadAthkar();
		}
		catch (Exception e) {
			ErrorReporter.report(e);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();

		HostActivity host = getHostActivity();
		MaterialMenuInflater helper = new MaterialMenuInflater(host, inflater);
		helper.setDefaultColorResource(R.color.white);
		helper.inflate(R.menu.names_search_menu, menu);
		final MenuItem searchItem = menu.findItem(R.id.menu_search);
		final SearchView searchView = (SearchView) searchItem.getActionView();
		if (searchView != null)
			searchView.setOnQueryTextListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_athkar_home, container, false);
		recyclerView = rootView.findViewById(R.id.recyclerView_home);

		headerTopView = rootView.findViewById(R.id.home_header_top);
		AppCompatTextView header = rootView.findViewById(R.id.tv_paralex);
		header.setText("قائمة أذكار المسلم");
		headerLayoutParams = (ConstraintLayout.LayoutParams) headerTopView.getLayoutParams();
		// The height taken from the layout replaces the 120 set in the initializer.
		headerHeight = headerLayoutParams.height;

		recyclerView.addOnScrollListener(new HeaderScrollListener(this));

		recyclerView.setHasFixedSize(true);

		OvershootItemAnimator animator = new OvershootItemAnimator(new OvershootInterpolator(1.f));
		recyclerView.setItemAnimator(animator);

		layoutManager = new GridLayoutManager(getHostActivity(), 2);
		// the header card at position 0 spans both columns
		layoutManager.mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return (position == 0 ? 2 : 1);
			}
		};
		recyclerView.setLayoutManager(layoutManager);

		// The adapter gets the same athkarList instance built in onCreate, with an empty search
		// text.
		adapter = new AthkarAdapter(athkarList, "");

		AthkarAdapter.listener = new AthkarAdapter.Listener() {};

		recyclerView.setAdapter(adapter);

		setHasOptionsMenu(true);
		return rootView;
	}

	@Override
	public void onResume() {
		// Setting mCalled satisfies the fragment framework's check that the base onResume was
		// reached.
		mCalled = true;
		MainActivity.fab.setImageResource(R.drawable.img_add);
		MainActivity.setFabVisible(true);
		// A new listener bound to this fragment replaces whatever another screen attached to the
		// shared FAB.
		MainActivity.fab.setOnClickListener(new AthkarHomeFabListener(this));
	}

	@Override
	public boolean onQueryTextSubmit(String text) {
		// Returns false without acting on the text; all filtering is done in onQueryTextChange.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String text) {
		// A fresh list is built on each call instead of filtering athkarList in place, so clearing
		// the query brings every item back.
		ArrayList<AthkarItem> list = new ArrayList<>();

		// Example: for "" every item matches, since any string contains the empty string, so the
		// result is athkarList unchanged with its own header; for non-empty text a new header item
		// goes first and only cards whose title plus content contain the text follow.
		if (text != null && !text.equals("")) {
			list.add(new AthkarItem(""));
		}

		for (int i = 0; i < athkarList.size(); i++) {
			AthkarItem item = athkarList.get(i);
			final String name = item.title + item.content;
			if (name.contains(text)) {
				list.add(athkarList.get(i));
			}
		}

		getHostActivity();
		// A new adapter is created for every query, carrying the query text as its second
		// argument.
		AthkarAdapter adapter = new AthkarAdapter(list, text);
		recyclerView.setAdapter(adapter);

		// The FAB is hidden while the adapter's static empty flag is set and shown again
		// otherwise.
		if (AthkarAdapter.empty) {
			MainActivity.setFabVisible(false);
		}
		else {
			MainActivity.setFabVisible(true);
		}
		return false;
	}

	/**
	 * The dialog is prefilled with content; position goes to both the save and the delete
	 * callbacks, while groupKey goes only to delete.
	 */
	public void showEditGroupDialog(AthkarItem athkar, String content, final int position, final String groupKey) {

		MaterialDialog.Builder builder = new MaterialDialog.Builder(getHostActivity());

		builder.title(R.string.dialog_edit_group_title);
		builder.titleGravity = GravityEnum.START;


		builder.customView(R.layout.dialog_add_edit_one, true);

		builder.positiveText(R.string.save);
		builder.negativeText(R.string.input_negative);
		builder.neutralText(R.string.dialog_delete);
		builder.onPositiveCallback = new EditGroupSaveListener(this, athkar, position);
		// The delete button does not delete directly: it opens a second agree/disagree dialog, and
		// only agreeing runs DeleteGroupListener with the group key and position.
		builder.onNeutralCallback = new MaterialDialog.ButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {
				// asks for confirmation before deleting the group
				AthkarHomeFragment fragment = AthkarHomeFragment.this;
				MaterialDialog.Builder deleteBuilder = new MaterialDialog.Builder(fragment.getHostActivity());

				deleteBuilder.title(R.string.dialog_delete_athkargroup_title);
				deleteBuilder.content(R.string.dialog_delete_athkargroup_conent);

				deleteBuilder.titleGravity = GravityEnum.START;
				deleteBuilder.contentGravity = GravityEnum.START;

				deleteBuilder.positiveText(R.string.agree);
				deleteBuilder.negativeText(R.string.disagree);
				deleteBuilder.onPositiveCallback = new DeleteGroupListener(fragment, groupKey, position);
				deleteBuilder.show();
			}
		};
		MaterialDialog dialog = new MaterialDialog(builder);

		// positiveButton and groupNameInput are kept on the fragment so the text watcher below and
		// EditGroupSaveListener can reach them.
		positiveButton = dialog.getActionButton(DialogAction.POSITIVE);

		groupNameInput = dialog.builder.customView.findViewById(R.id.et_dialog_add_edit);
		// The text is set before the watcher is attached, so the prefilled name does not trigger
		// it.
		groupNameInput.setText(content);
		groupNameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Save is enabled only while the trimmed text is non-empty; for example, three
				// spaces keep it disabled.
				positiveButton.setEnabled(s.toString().trim().length() > 0);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			public void afterTextChanged(Editable s) { }
		});

		dialog.show();
		// Disabled after show, so Save stays off until the user edits the name, even when the
		// prefilled name is non-empty.
		positiveButton.setEnabled(false);
	}

	/**
	 * Appends the saved groups after the built-in cards; each loaded item gets a card colour for
	 * the current theme and the same icon before it is added.
	 */
	public final void loadAthkar() {
		ArrayList<AthkarItem> userAthkarList = App.prefs.getList(Constants.ADDED_ITEMS_KEY, AthkarItem.class);

		for (int i = 0; i < userAthkarList.size(); i++) {
			final AthkarItem item = userAthkarList.get(i);
			if (App.getInstance().nightMode) {
				item.backgroundColor = ColorUtils.getColor(App.appContext, R.color._backgroundCardColor_dark);
				item.lineColor = ColorUtils.getColor(App.appContext, R.color._lineColor_dark);
				item.iconRes = R.drawable.n_newadded;
				athkarList.add(item);
			}
			else {
				item.backgroundColor = ColorUtils.getColor(App.appContext, R.color._backgroundCardColor);
				item.lineColor = ColorUtils.getColor(App.appContext, R.color._lineColor);
				item.iconRes = R.drawable.n_newadded;
				athkarList.add(item);
			}
		}
	}
}
