package unnamed;

import amman.apps.auto_athkar.ui.athkar.AthkaryFragment;

import ammanify.apps.auto_athkar.R;

/* The "my athkar" add button: the same one-field dialog; saving appends the text and stores the list. */
public class AthkaryFabListener extends AthkarHomeFabListener {
    public AthkaryFabListener(AthkaryFragment fragment) {
        super(fragment, R.string.dialog_add_athkary_title);
    }

    @Override
    void add(String text) {
        AthkaryAdapter.athkarTexts.add(text);
        ((AthkaryFragment) fragment).adapter.notifyItemInserted(AthkaryAdapter.athkarTexts.size() - 1);
        AthkaryAdapter.save();
    }
}
