package unnamed;

import amman.apps.auto_athkar.ui.athkar.AthkaryFragment;

import android.view.View;

/* The snackbar's undo: puts the removed text back where it was and stores the list again. */
public class UndoClickListener implements View.OnClickListener {
    final AthkaryFragment owner;
    final int position;

    public UndoClickListener(AthkaryFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AthkaryAdapter.athkarTexts.add(position, owner.removedItem.toString());
        owner.adapter.notifyItemInserted(position);
        AthkaryAdapter.save();
    }
}
