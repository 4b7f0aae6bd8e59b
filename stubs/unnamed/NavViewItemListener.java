/*
 * Stand-in for the AndroidX NavigationUI drawer-item listener (shrunk here to
 * unnamed.NavViewItemListener): a tapped drawer item navigates to the destination with the item's
 * id, on top of the start entry of the back stack, and closes the drawer that holds the view; an
 * item that is no destination is not handled.
 */
package unnamed;

import android.view.MenuItem;
import android.view.ViewParent;

import com.google.android.material.navigation.NavigationView;

public class NavViewItemListener implements NavigationView.OnNavigationItemSelectedListener {

    final NavController navController;
    final NavigationView navigationView;

    public NavViewItemListener(NavController navController, NavigationView navigationView) {
        this.navController = navController;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean handled;
        try {
            navController.navigateTopLevel(item.getItemId());
            handled = true;
        } catch (IllegalArgumentException e) {
            handled = false;
        }
        ViewParent parent = navigationView.getParent();
        if (handled && parent instanceof DrawerCallback) {
            ((DrawerCallback) parent).close();
        }
        return handled;
    }
}
