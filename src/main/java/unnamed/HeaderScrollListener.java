package unnamed;

import amman.apps.auto_athkar.ui.athkar.AthkarHomeFragment;
import amman.apps.auto_athkar.ui.masbaha.MasbahaHomeFragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/* Shrinks a screen's header as its list scrolls down, from its full height to a minimum, and grows it back on the way up. */
public class HeaderScrollListener extends RecyclerView.OnScrollListener {
    final View header;
    final int height, minHeight;
    int scrolled;

    HeaderScrollListener(View header, int height, int minHeight) {
        this.header = header;
        this.height = height;
        this.minHeight = minHeight;
    }

    public HeaderScrollListener(AthkarHomeFragment fragment) {
        this(fragment.headerTopView, fragment.headerHeight, fragment.minHeaderHeight);
    }

    public HeaderScrollListener(MasbahaHomeFragment fragment) {
        this(fragment.headerView, fragment.headerHeight, fragment.headerHeight / 2);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolled = Math.max(0, scrolled + dy);
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.height = Math.max(minHeight, height - scrolled);
        header.setLayoutParams(params);
    }
}
