package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.ui.athkar.AthkarHomeFragment;

import java.util.ArrayList;

/* "Agree" on deleting a user group: removes its card and its stored athkar, renumbers the cards after it and stores the groups. */
public class DeleteGroupListener implements MaterialDialog.ButtonCallback {
    final AthkarHomeFragment fragment;
    final String groupKey;
    final int position;

    public DeleteGroupListener(AthkarHomeFragment fragment, String groupKey, int position) {
        this.fragment = fragment;
        this.groupKey = groupKey;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        ArrayList<AthkarItem> shown = AthkarAdapter.items, all = fragment.athkarList;
        AthkarItem removed = shown.remove(position);
        all.remove(removed);
        for (int i = removed.position; i < all.size(); i++) all.get(i).position = i;
        fragment.recyclerView.getAdapter().notifyItemRemoved(position);
        App.prefs.preferences.edit().remove(groupKey).apply();
        AthkarAdapter.save();
    }
}
