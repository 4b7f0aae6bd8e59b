package unnamed;

import amman.apps.auto_athkar.ui.athkar.UserDefinedAthkarFragment;

/* The header shrink of a user-made athkar group. */
public class UserAthkarScrollListener extends HeaderScrollListener {
    public UserAthkarScrollListener(UserDefinedAthkarFragment fragment) {
        super(fragment.headerTopView, fragment.headerHeight, fragment.minHeaderHeight);
    }
}
