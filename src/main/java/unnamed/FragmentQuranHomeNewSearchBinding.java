/*
 * Holds the views of one inflated fragment_quran_home_new_search layout: the root, the result list
 * and two text views. The constructor stores the four references as given.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/* View binding of fragment_quran_home_new_search. */
public final class FragmentQuranHomeNewSearchBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerViewHome;
    public final TextView searchCount;
    public final TextView searchHint;

    /**
     * searchCount and searchHint share a type, so swapping them compiles but binds each field to
     * the other view.
     */
    public FragmentQuranHomeNewSearchBinding(ConstraintLayout rootView, RecyclerView recyclerViewHome,
                                             TextView searchCount, TextView searchHint) {
        this.rootView = rootView;
        this.recyclerViewHome = recyclerViewHome;
        this.searchCount = searchCount;
        this.searchHint = searchHint;
    }
}
