package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.ui.masbaha.MasbahaHomeFragment;

import ammanify.apps.auto_athkar.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/*
 * The tasbeeh list's add button: a dialog for the text, the count and the benefit whose Save stays
 * off until the trimmed text is longer than two letters and a count is given (as in the list's
 * edit dialog); saving appends a user tasbeeh and stores the user's entries.
 */
public class AddAthkarClickListener implements View.OnClickListener, TextWatcher, MaterialDialog.ButtonCallback {
    final BaseFragment fragment;
    final int titleRes;
    TextInputEditText titleInput, countInput, faedaInput;
    View positiveButton;

    public AddAthkarClickListener(MasbahaHomeFragment fragment) {
        this(fragment, R.string.dialog_add_tasbeeh_thker);
    }

    AddAthkarClickListener(BaseFragment fragment, int titleRes) {
        this.fragment = fragment;
        this.titleRes = titleRes;
    }

    @Override
    public void onClick(View view) {
        // The button's own context: the list fragment may be gone (its host null) while the button keeps this listener.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(view.getContext()).title(titleRes)
                .customView(R.layout.dialog_athkar_muslim_add_thker_group, true).positiveText(R.string.save).negativeText(R.string.input_negative);
        builder.onPositiveCallback = this;
        MaterialDialog dialog = new MaterialDialog(builder);
        positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
        titleInput = builder.customView.findViewById(R.id.et_dialog_add_thker_title);
        countInput = builder.customView.findViewById(R.id.et_dialog_add_thker_repeat);
        faedaInput = builder.customView.findViewById(R.id.et_dialog_add_thker_faeda);
        titleInput.addTextChangedListener(this);
        countInput.addTextChangedListener(this);
        dialog.show();
        positiveButton.setEnabled(false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        positiveButton.setEnabled(titleInput.getText().toString().trim().length() > 2 && countInput.getText().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        int count;
        try {
            count = Integer.parseInt(countInput.getText().toString());
        } catch (NumberFormatException e) {
            count = 33;
        }
        String faeda = faedaInput.getText().length() < 1 ? App.appContext.getString(R.string.thker_faeda) : faedaInput.getText().toString();
        add(titleInput.getText().toString().trim(), count, faeda);
    }

    void add(String text, int count, String faeda) {
        AthkarItem item = new AthkarItem(text, count, faeda);
        item.type = Constants.CUSTOM_TYPE;
        AthkarAdapter.items.add(item);
        ((MasbahaHomeFragment) fragment).adapter.notifyItemInserted(AthkarAdapter.items.size() - 1);
        AthkarAdapter.refresh();
    }
}
