package unnamed;

import amman.apps.auto_athkar.ui.masbaha.MasbahaHomeFragment;

/* "Agree" on deleting a tasbeeh: removes its row and stores the user's entries. */
public class DeleteConfirmListener implements MaterialDialog.ButtonCallback {
    final MasbahaHomeFragment fragment;
    final int position;

    public DeleteConfirmListener(MasbahaHomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        AthkarAdapter.items.remove(position);
        fragment.adapter.notifyItemRemoved(position);
        AthkarAdapter.refresh();
    }
}
