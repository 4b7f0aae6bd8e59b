/*
 * Lists the tasbeeh phrases in a single-column RecyclerView and lets the user edit or delete
 * entries through dialogs. onCreateView builds the list from the built-in string array followed by
 * the custom items stored in preferences, and hands it to an AthkarAdapter. onResume claims the
 * shared MainActivity floating button for adding entries. showEditDialog fills a custom dialog
 * view and keeps its save button enabled only while the inputs pass a length check. On save, it
 * writes the edited item into AthkarAdapter's static list at the given position.
 */
package amman.apps.auto_athkar.ui.masbaha;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import unnamed.AthkarAdapter;
import unnamed.AthkarItem;
import unnamed.BaseFragment;
import unnamed.Constants;
import unnamed.DialogAction;
import unnamed.ErrorReporter;
import unnamed.GravityEnum;
import unnamed.HeaderScrollListener;
import unnamed.HostActivity;
import unnamed.MaterialDialog;
import unnamed.AddAthkarClickListener;
import unnamed.DeleteConfirmListener;
import unnamed.ScaleItemAnimator;
import unnamed.ShareUtils;
import unnamed.TextBuilder;

public class MasbahaHomeFragment extends BaseFragment {

    /**
     * Starts at 120 but is overwritten in onCreateView with the height declared in the header's
     * layout params.
     */
    public int headerHeight = 120;
    public ConstraintLayout.LayoutParams headerLayoutParams;
    public View rootView ;
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView recyclerView;
    public AthkarAdapter adapter;
    public ArrayList<AthkarItem> items;
    public AppCompatTextView title;
    public int defaultRepeat = 50;

    public View headerView;
    public View positiveButton;
    /**
     * Reassigned each time showEditDialog runs; the save callback and both text watchers read
     * these fields, so they always refer to the most recently opened dialog.
     */
    public TextInputEditText titleEditText , countEditText, faedaEditText;

    public int itemsCount;

    public float threshold=0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Drops menu items left by other screens before this fragment's own menu is inflated.
        menu.clear();
        HostActivity activity = requireActivity();
        // inflate the menu through the material icon library's inflater
        MaterialMenuInflater m = new MaterialMenuInflater(activity, inflater);
        m.inflate(R.menu.main_nofcm, menu);
    }
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        items = new ArrayList<>();

        String[] arr = requireActivity().getResources().getStringArray(R.array.Array_Masbaha);

        // Built-in phrases are added first, each with a count of 33, the default type and the
        // shared benefit text, so stored custom items always follow them.
        for (int i = 0; i < arr.length; i++)
        {
            AthkarItem item = new AthkarItem();

            item.text = arr[i];
            item.count = 33;
            item.type = Constants.DEFAULT_TYPE;
            item.faeda = getString(R.string.tasbee7_fa2da);
            items.add(item);
        }


        try {

            // If reading or iterating the stored list throws, the exception is logged and the
            // screen keeps whatever was added so far, at least the built-in phrases.
            ArrayList<AthkarItem> athkar = App.prefs.getList(Constants.ATHKAR_KEY, AthkarItem.class);

            for (int i = 0; i < athkar.size(); i++) {
                AthkarItem item = athkar.get(i);
                items.add(item);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

        rootView = inflater.inflate(R.layout.fragment_athkar_home, container, false);

        setHasOptionsMenu(true);

        // Set up our RecyclerView
        recyclerView = rootView.findViewById(R.id.recyclerView_home);
        headerView = rootView.findViewById(R.id.home_header_top);
        title = rootView.findViewById(R.id.tv_paralex);
        headerLayoutParams= (ConstraintLayout.LayoutParams) headerView.getLayoutParams();
        headerHeight = headerLayoutParams.height;

        title.setText("قائمة التسابيح");

        recyclerView.addOnScrollListener(new HeaderScrollListener(this));


        recyclerView.setHasFixedSize(true);
        int numColumns = 1;

        GridLayoutManager manager = new GridLayoutManager(requireActivity(), numColumns);

        recyclerView.setLayoutManager(manager);

        ScaleItemAnimator itemAnimator = new ScaleItemAnimator(new OvershootInterpolator(1));
        recyclerView.setItemAnimator(itemAnimator);

        //initialize given items
        adapter = new AthkarAdapter(items);
        // Replaces the adapter's static listener with an empty one, so a listener set by another
        // screen no longer applies here.
        AthkarAdapter.itemListener = new AthkarAdapter.ItemListener() {
        };
        recyclerView.setAdapter(adapter);

        return rootView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.action_facebook:
                ShareUtils.openFacebook(requireActivity());
                break;

            case R.id.action_suggest:
            case R.id.action_suggest1:
                ShareUtils.sendSuggestion(requireActivity());
                break;
            case R.id.action_share:
                ShareUtils.shareApp(requireActivity());
                break;

            case R.id.action_rate:
                ShareUtils.rateApp(requireActivity());
                break;
        }
        // Every branch returns false, so the framework continues its normal handling of the item
        // after the share, rating or suggestion action has run.
        return false;
    }

    @Override
    public void onResume() {
        // Sets mCalled directly instead of calling super.onResume(); this is the flag the fragment
        // lifecycle checks to confirm the base method ran.
        mCalled = true;

        // MainActivity.fab is static and shared by all screens, so its icon, visibility and click
        // handler are reset on every resume; TasbeehFragment hides it again on its own resume.
        MainActivity.fab.setImageResource(R.drawable.img_add);
        MainActivity.setFabVisible(true);
        MainActivity.fab.setOnClickListener(new AddAthkarClickListener(this));
    }

    /**
     * position indexes AthkarAdapter.items. title, repeat and faeda only prefill the fields, and
     * nothing changes until the user presses save or confirms a delete.
     */
    public final void showEditDialog(String title, int position, int repeat,
                                String faeda) {

        MaterialDialog.Builder editDialog = new MaterialDialog.Builder(requireActivity())
                .title(R.string.dialog_edit_tasbeeh_thker);
        editDialog.titleGravity = GravityEnum.START;
        editDialog = editDialog
                .customView(R.layout.dialog_athkar_muslim_add_thker_group, true) //input content
                .positiveText(R.string.save)
                .negativeText(R.string.input_negative)
                .neutralText(R.string.dialog_delete);

        // Builds a fresh custom-type item from the three fields rather than modifying the old one,
        // so any other state of the previous entry is not carried over.
        editDialog.onPositiveCallback = new MaterialDialog.ButtonCallback(){

            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction)
            {
                if (!titleEditText.toString().equals(""))
                {

                    AthkarItem item = new AthkarItem();
                    item.text = titleEditText.getText().toString();
                    try {
                        // A count too large for an int, such as 9999999999, throws
                        // NumberFormatException here, so the item gets 33 and the error is
                        // reported. The text watchers only block an empty count.
                        item.count = Integer.parseInt(countEditText.getText().toString());
                    } catch (NumberFormatException n) {
                        // fall back to the default repeat count
                        item.count = 33;
                        ErrorReporter.getInstance().report(n);
                    }
                    item.type = Constants.CUSTOM_TYPE;
                    // An empty benefit field falls back to the shared default benefit text.
                    if (faedaEditText.getText().length() < 1) {
                        item.faeda = App.appContext.getString(R.string.thker_faeda);
                    } else {
                        item.faeda = faedaEditText.getText().toString();
                    }

                    // Replaces the entry in place rather than inserting one, notifies only that
                    // row, and then calls the adapter's static refresh.
                    AthkarAdapter.items.set(position, item);
                    adapter.notifyItemChanged(position);
                    AthkarAdapter.refresh();
                }
            }
        };
        editDialog.onNeutralCallback = new MaterialDialog.ButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                // ask for confirmation before deleting the tasbeeh
                MaterialDialog.Builder deleteBuilder = new MaterialDialog.Builder(requireActivity())
                        .title(R.string.dialog_delete_tasbeeh)
                        .content(R.string.dialog_delete_tasbeeh_contents);
                deleteBuilder.contentGravity = deleteBuilder.titleGravity = GravityEnum.START;
                deleteBuilder = deleteBuilder.positiveText(R.string.agree)
                        .negativeText(R.string.disagree);

                // The deletion itself happens only in DeleteConfirmListener once the user agrees;
                // it receives this fragment and the row position.
                deleteBuilder.onPositiveCallback = new DeleteConfirmListener(MasbahaHomeFragment.this, position);

                deleteBuilder.show();
            }
        };

        MaterialDialog dialog = new MaterialDialog(editDialog);
        // Fetched before the watchers are attached, because both watchers toggle this button.
        positiveButton = dialog.getActionButton(DialogAction.POSITIVE);

        titleEditText =  dialog.builder.customView.findViewById(R.id.et_dialog_add_thker_title);
        countEditText =  dialog.builder.customView.findViewById(R.id.et_dialog_add_thker_repeat);
        faedaEditText =  dialog.builder.customView.findViewById(R.id.et_dialog_add_thker_faeda);


        titleEditText.addTextChangedListener(new TextWatcher() {
                                                 @Override
                                                 public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                 }

                                                 @Override
                                                 public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                     // Save stays enabled only while the trimmed title is
                                                     // longer than two characters and the count is not
                                                     // empty; a title of "ab " trims to length 2 and
                                                     // disables it.
                                                     positiveButton.setEnabled(charSequence.toString().trim().length() > 2 &&
                                                                     countEditText.getText().length() > 0
                                                     );
                                                 }

                                                 @Override
                                                 public void afterTextChanged(Editable editable) {

                                                 }
                                             });

        countEditText.addTextChangedListener(new TextWatcher() {
                                                 @Override
                                                 public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                 }

                                                 @Override
                                                 public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                     // enable the positive button if the number of repeat is valid
                                                     positiveButton.setEnabled(
                                                             titleEditText.getText().toString().trim().length() > 2 &&
                                                             charSequence.length() > 0);
                                                 }

                                                 @Override
                                                 public void afterTextChanged(Editable editable) {

                                                 }
                                             });


        // The button is disabled after show() and before the fields are filled. Each setText below
        // fires the watchers, so the final enabled state comes from the prefilled values.
        dialog.show();
        positiveButton.setEnabled(false);

        String repeatText = ""+repeat, faedaText= TextBuilder.concat("", faeda);


        // The title is set while the count is still empty, so the watcher disables save. The
        // count's setText then re-checks both fields; a three-letter title with repeat 33 ends
        // enabled.
        titleEditText.setText(title);
        countEditText.setText(repeatText);
        faedaEditText.setText(faedaText);

    }

}
