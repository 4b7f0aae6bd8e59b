/*
 * Stand-in for the AndroidX NavigationUI bottom-bar listener (shrunk here to
 * unnamed.NavItemSelectedListener): a selected bar item navigates to the destination with its id.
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
            navController.navigate(item.getItemId(), null, null);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
