/*
 * Stand-in for the AndroidX NavigationUI app-bar listener (shrunk here to
 * unnamed.AppBarNavListener): on each destination change it shows the destination's label as the
 * activity's title, on the toolbar too when the activity has one.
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
        if (activity instanceof BaseActivity && ((BaseActivity) activity).getDelegate().toolbar != null) {
            ((BaseActivity) activity).getDelegate().toolbar.setTitle(destination.label);
        }
    }
}
