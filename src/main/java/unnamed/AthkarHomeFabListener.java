/*
 * Builds and runs the add dialog of the athkar home. onClick creates the dialog and caches its
 * Save button and text field. The text watcher then switches Save on or off from that field, and
 * the Save callback passes the trimmed text to add, which subclasses override to store the entry
 * elsewhere. The cached fields are shared by these callbacks, so onClick must run before either of
 * them fires.
 */
package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.ui.athkar.AthkarHomeFragment;

import ammanify.apps.auto_athkar.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

/*
 * The athkar home's add button: a one-field dialog whose Save stays off while the trimmed name is
 * empty; saving adds a new user group card (with its own key for its athkar) and stores the groups.
 */
public class AthkarHomeFabListener implements View.OnClickListener, TextWatcher, MaterialDialog.ButtonCallback {
    final BaseFragment fragment;
    final int titleRes;
    TextInputEditText input;
    View positiveButton;

    public AthkarHomeFabListener(AthkarHomeFragment fragment) {
        this(fragment, R.string.dialog_add_group_title);
    }

    /**
     * Package-private so subclasses such as AthkaryFabListener reuse the same dialog under their
     * own title.
     */
    AthkarHomeFabListener(BaseFragment fragment, int titleRes) {
        this.fragment = fragment;
        this.titleRes = titleRes;
    }

    @Override
    public void onClick(View view) {
        // The dialog's context comes from the fragment's host activity rather than from the
        // clicked view.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getHostActivity()).title(titleRes)
                .customView(R.layout.dialog_add_edit_one, true).positiveText(R.string.save).negativeText(R.string.input_negative);
        builder.onPositiveCallback = this;
        MaterialDialog dialog = new MaterialDialog(builder);
        positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
        input = builder.customView.findViewById(R.id.et_dialog_add_edit);
        input.addTextChangedListener(this);
        dialog.show();
        // Save starts disabled because the new field is empty; typing a non-blank character turns
        // it on.
        positiveButton.setEnabled(false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        positiveButton.setEnabled(s.toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        add(input.getText().toString().trim());
    }

    void add(String name) {
        AthkarHomeFragment home = (AthkarHomeFragment) fragment;
        boolean night = App.getInstance().nightMode;
        ArrayList<AthkarItem> shown = AthkarAdapter.items;
        // The background follows night mode, while the line colour always uses the dark variant.
        // position is the number of groups before this one, so with 5 groups it is 5. The name
        // fills both title and content, so content is not "readOnly" and the card counts as a user
        // group.
        AthkarItem item = new AthkarItem(ColorUtils.getColor(App.appContext, night ? R.color._backgroundCardColor_dark : R.color._backgroundCardColor),
                ColorUtils.getColor(App.appContext, R.color._lineColor_dark), R.drawable.n_newadded, Constants.VIEW_TYPE, home.athkarList.size(), name, name);
        // The key names this group's own stored athkar list, and the current time in milliseconds
        // sets it apart from other groups.
        item.key = "USER_ATHKAR_GROUP_" + System.currentTimeMillis();
        shown.add(item);
        // When a search has narrowed the shown list, the full list also gets the card, because
        // AthkarAdapter.save reads the full list.
        if (shown != home.athkarList) home.athkarList.add(item);
        home.recyclerView.getAdapter().notifyItemInserted(shown.size() - 1);
        AthkarAdapter.save();
    }
}
