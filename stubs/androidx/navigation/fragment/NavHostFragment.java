/*
 * Stand-in for the AndroidX NavHostFragment: the fragment that a FragmentContainerView names; it
 * owns the NavController (getNavController()) for its container and loads the graph
 * named by the container's app:navGraph. It shows no view of its own: destinations are placed in
 * the same container, which leaves this host in place.
 */
package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import unnamed.BaseFragment;
import unnamed.HostActivity;
import unnamed.NavController;

public class NavHostFragment extends BaseFragment implements HostActivity.Container {

    private NavController navController;

    public NavController getNavController() {
        return navController;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (navController == null && container != null) {
            navController = new NavController(getHostActivity(), container.getId());
            if (container instanceof FragmentContainerView && ((FragmentContainerView) container).navGraph != 0) {
                navController.setGraph(((FragmentContainerView) container).navGraph);
            }
        }
        return null;
    }
}
