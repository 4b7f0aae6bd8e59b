/*
 * Acts once per registration. On the first global layout after being added to the list's
 * ViewTreeObserver, it unregisters itself and then scrolls to the fragment's current
 * scrollPosition.
 */
package unnamed;

import amman.apps.auto_athkar.ui.athkar.AthkarFragment;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/* Once the reader's list is first laid out, brings the fragment's scrollPosition into view. */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AthkarFragment fragment;
    final RecyclerView recyclerView;

    public GlobalLayoutListener(AthkarFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        // Removing first keeps each later layout pass from repeating the jump back to the saved
        // position.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        recyclerView.scrollToPosition(fragment.scrollPosition);
    }
}
