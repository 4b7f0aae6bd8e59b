/*
 * Stand-in for the AndroidX NavigationUI drawer updater (shrunk here to unnamed.NavViewUpdater):
 * checks the drawer item of each new destination; once the view is gone it stops listening.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

public class NavViewUpdater implements NavController.OnDestinationChangedListener {

    final WeakReference<NavigationView> viewReference;
    final NavController navController;

    public NavViewUpdater(WeakReference<NavigationView> viewReference, NavController navController) {
        this.viewReference = viewReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationView view = viewReference.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        view.setCheckedItem(destination.id);
    }
}
