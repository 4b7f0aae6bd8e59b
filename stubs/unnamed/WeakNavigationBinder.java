/*
 * Stand-in for the AndroidX NavigationUI bottom-bar updater (shrunk here to
 * unnamed.WeakNavigationBinder): selects the bar item of each new destination; once the bar is gone
 * it stops listening.
 */
package unnamed;

import android.os.Bundle;

import java.lang.ref.WeakReference;

public class WeakNavigationBinder implements NavController.OnDestinationChangedListener {

    final WeakReference<NavigationBarView> viewReference;
    final NavController navController;

    public WeakNavigationBinder(WeakReference<NavigationBarView> viewReference, NavController navController) {
        this.viewReference = viewReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationBarView view = viewReference.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        if (view.getMenu().findItem(destination.id) != null) {
            view.check(destination.id);
        }
    }
}
