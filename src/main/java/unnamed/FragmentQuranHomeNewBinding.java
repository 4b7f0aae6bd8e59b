/*
 * Holds the views of one inflated fragment_quran_home_new layout as final fields, so callers reach
 * each view directly. The constructor only stores the references it is given and does no checks or
 * lookups.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/* View binding of fragment_quran_home_new. */
public final class FragmentQuranHomeNewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView h1, h2, h3, h4;
    public final ConstraintLayout homeHeader;
    public final RecyclerView recyclerViewHome;
    public final RecyclerView rvHizb;
    public final ConstraintLayout rvHolder;
    public final RecyclerView rvJoz2;
    public final RecyclerView rvPages;
    public final RelativeLayout tvHezb;
    public final RelativeLayout tvJoz2;
    public final FrameLayout tvName;
    public final RelativeLayout tvPage;
    public final RelativeLayout tvRaqm;

    /**
     * Twelve parameters share their type with others: four RecyclerViews, four RelativeLayouts,
     * four AppCompatTextViews and three ConstraintLayouts. Swapped arguments of the same type
     * still compile but bind fields to the wrong views, so the order must follow the field order.
     */
    public FragmentQuranHomeNewBinding(ConstraintLayout rootView, AppCompatTextView h1, AppCompatTextView h2,
                                       AppCompatTextView h3, AppCompatTextView h4, ConstraintLayout homeHeader,
                                       RecyclerView recyclerViewHome, RecyclerView rvHizb, ConstraintLayout rvHolder,
                                       RecyclerView rvJoz2, RecyclerView rvPages, RelativeLayout tvHezb,
                                       RelativeLayout tvJoz2, FrameLayout tvName, RelativeLayout tvPage,
                                       RelativeLayout tvRaqm) {
        this.rootView = rootView;
        this.h1 = h1;
        this.h2 = h2;
        this.h3 = h3;
        this.h4 = h4;
        this.homeHeader = homeHeader;
        this.recyclerViewHome = recyclerViewHome;
        this.rvHizb = rvHizb;
        this.rvHolder = rvHolder;
        this.rvJoz2 = rvJoz2;
        this.rvPages = rvPages;
        this.tvHezb = tvHezb;
        this.tvJoz2 = tvJoz2;
        this.tvName = tvName;
        this.tvPage = tvPage;
        this.tvRaqm = tvRaqm;
    }
}
