/*
 * Stand-in for the AndroidX NavHostController (shrunk here to unnamed.MainNavController): a
 * controller made for an activity; here it drives the activity's nav_host_fragment container
 * with the same graph and back stack as the host's own controller, when there is one.
 */
package unnamed;

import ammanify.apps.auto_athkar.R;

import androidx.navigation.fragment.NavHostFragment;

public class MainNavController extends NavController {

    public MainNavController(HostActivity activity) {
        super(activity, R.id.nav_host_fragment);
        BaseFragment host = activity.getSupportFragmentManager().findFragmentById(containerId);
        if (host instanceof NavHostFragment && ((NavHostFragment) host).getNavController() != null) {
            NavController hostController = ((NavHostFragment) host).getNavController();
            graph.putAll(hostController.graph);
            startDestination = hostController.startDestination;
            backStack.addAll(hostController.backStack);
            backStackArgs.addAll(hostController.backStackArgs);
            currentFragment = hostController.currentFragment;
        }
    }
}
