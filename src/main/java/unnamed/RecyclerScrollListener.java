package unnamed;

import amman.apps.auto_athkar.fcm.FCMFragment;
import amman.apps.auto_athkar.ui.athkar.AthkarFragment;

/* The header shrink of an athkar group's reader and of the messages list. */
public class RecyclerScrollListener extends HeaderScrollListener {
    public RecyclerScrollListener(AthkarFragment fragment) {
        super(fragment.headerView, fragment.headerHeight, fragment.headerHeight / 2);
    }

    public RecyclerScrollListener(FCMFragment fragment) {
        super(fragment.headerView, fragment.headerHeight, fragment.minHeaderHeight);
    }
}
