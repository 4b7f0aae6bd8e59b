/* The names screen's scroll-down button: scrolls the grid to the last name. */
package unnamed;

import android.view.View;

import amman.apps.auto_athkar.ui.names.NamesFragment;

public class NamesFabClickListener implements View.OnClickListener {
    final NamesFragment fragment;

    public NamesFabClickListener(NamesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.recyclerView.smoothScrollToPosition(fragment.recyclerView.getAdapter().getItemCount() - 1);
    }
}
