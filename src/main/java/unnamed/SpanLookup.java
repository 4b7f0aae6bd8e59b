/* Grid rule of the home screen's longer card list: the header card (position 0) takes both columns. */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import amman.apps.auto_athkar.ui.home.HomeFragment;

public class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    final HomeFragment fragment;

    public SpanLookup(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
