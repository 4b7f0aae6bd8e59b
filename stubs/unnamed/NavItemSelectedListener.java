/*
 * Stand-in for the AndroidX NavigationUI bottom-bar listener (shrunk here to
 * unnamed.NavItemSelectedListener): a selected bar item navigates to the destination with its id,
 * on top of the start entry of the back stack.
 */
package unnamed;

import android.view.MenuItem;

public class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {

    final NavController navController;

    public NavItemSelectedListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            navController.navigateTopLevel(item.getItemId());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
