/*
 * Stand-in for the AndroidX NavigationUI app-bar listener (shrunk here to
 * unnamed.AppBarNavListener): on each destination change it shows the destination's label as the
 * activity's title, which its action bar shows.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class AppBarNavListener implements NavController.OnDestinationChangedListener {

    final Activity activity;
    final AppBarConfiguration configuration;

    public AppBarNavListener(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (destination.label == null) {
            return;
        }
        activity.setTitle(destination.label);
    }
}
