/*
 * Stand-in for the AndroidX NavHostFragment: the fragment that a FragmentContainerView names; it
 * owns the NavController (field f0, as the app reads it) for its container and loads the graph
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

    public NavController f0;

    public NavController getNavController() {
        return f0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (f0 == null && container != null) {
            f0 = new NavController(getHostActivity(), container.getId());
            if (container instanceof FragmentContainerView && ((FragmentContainerView) container).navGraph != 0) {
                f0.setGraph(((FragmentContainerView) container).navGraph);
            }
        }
        return null;
    }
}
