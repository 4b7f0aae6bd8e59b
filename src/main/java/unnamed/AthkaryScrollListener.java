package unnamed;

import amman.apps.auto_athkar.ui.athkar.AthkaryFragment;

/* The header shrink of the "my athkar" list. */
public class AthkaryScrollListener extends HeaderScrollListener {
    public AthkaryScrollListener(AthkaryFragment fragment) {
        super(fragment.headerTopView, fragment.headerHeight, fragment.minHeaderHeight);
    }
}
