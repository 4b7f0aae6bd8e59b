/*
 * Holds the root and the list view of one inflated fragment_quran_home_new_favorite layout; the
 * constructor stores both references unchecked.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/* View binding of fragment_quran_home_new_favorite. */
public final class FragmentQuranHomeNewFavoriteBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerViewHome;

    public FragmentQuranHomeNewFavoriteBinding(ConstraintLayout rootView, RecyclerView recyclerViewHome) {
        this.rootView = rootView;
        this.recyclerViewHome = recyclerViewHome;
    }
}
