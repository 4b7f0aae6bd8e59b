/*
 * Stand-in for the AndroidX NavController (shrunk here to unnamed.NavController): reads a graph from
 * res/xml (<navigation app:startDestination> holding <fragment>/<activity> entries with android:id,
 * android:name and android:label), shows a fragment destination in the host container through the
 * HostActivity's fragment manager, starts an activity destination, and keeps a back stack of
 * destinations. Listeners hear every change of the current destination.
 */
package unnamed;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NavController {

    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    public final HostActivity activity;
    public final int containerId;
    public final Map<Integer, NavDestination> graph = new LinkedHashMap<>();
    public int startDestination;
    /** The fragment that the current destination shows. */
    public BaseFragment currentFragment;
    final List<NavDestination> backStack = new ArrayList<>();
    final List<Bundle> backStackArgs = new ArrayList<>();
    final List<OnDestinationChangedListener> listeners = new ArrayList<>();

    public NavController(HostActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        // Back goes to the previous destination while there is one.
        activity.getOnBackPressedDispatcher().addCallback(new BackPressedCallback(true) {
            @Override
            public boolean isEnabled() {
                return backStack.size() > 1;
            }

            @Override
            public void handleOnBackPressed() {
                popBackStack();
            }
        });
    }

    /** Loads the graph from an xml resource and shows its start destination. */
    public void setGraph(int graphResId) {
        try (XmlResourceParser parser = activity.getResources().getXml(graphResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("navigation")) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if (parser.getAttributeName(i).equals("startDestination")) {
                            startDestination = parser.getAttributeResourceValue(i, 0);
                        }
                    }
                } else {
                    int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                    int labelRes = parser.getAttributeResourceValue(ANDROID, "label", 0);
                    CharSequence label = labelRes != 0 ? activity.getText(labelRes) : parser.getAttributeValue(ANDROID, "label");
                    graph.put(id, new NavDestination(id, parser.getAttributeValue(ANDROID, "name"),
                            parser.getName().equals("activity"), label));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphResId, e);
        }
        navigate(startDestination);
    }

    public NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        NavDestination current = getCurrentDestination();
        if (current != null) {
            listener.onDestinationChanged(this, current, backStackArgs.get(backStackArgs.size() - 1));
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }

    public void navigate(int resId) {
        navigate(resId, null, null);
    }

    /** navOptions (transition settings) are not used by this stand-in. */
    public void navigate(int resId, Bundle args, Object navOptions) {
        NavDestination destination = graph.get(resId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation destination "
                    + activity.getResources().getResourceName(resId) + " is unknown to this NavController");
        }
        if (destination.activity) {
            Intent intent = new Intent();
            intent.setClassName(activity, destination.className);
            if (args != null) {
                intent.putExtras(args);
            }
            activity.startActivity(intent);
            return;
        }
        backStack.add(destination);
        backStackArgs.add(args);
        show(destination, args);
    }

    /**
     * Navigation from a drawer or bottom-bar item: the back stack is first cut back to the start
     * entry, so back from any such screen returns to the start; the start itself is not stacked
     * twice.
     */
    void navigateTopLevel(int resId) {
        NavDestination destination = graph.get(resId);
        if (destination != null && !destination.activity && !backStack.isEmpty()) {
            boolean trimmed = false;
            while (backStack.size() > 1) {
                backStack.remove(backStack.size() - 1);
                backStackArgs.remove(backStackArgs.size() - 1);
                trimmed = true;
            }
            if (backStack.get(0).id == resId) {
                if (trimmed) {
                    show(backStack.get(0), backStackArgs.get(0));
                }
                return;
            }
        }
        navigate(resId, null, null);
    }

    public boolean popBackStack() {
        if (backStack.size() <= 1) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        backStackArgs.remove(backStackArgs.size() - 1);
        show(getCurrentDestination(), backStackArgs.get(backStackArgs.size() - 1));
        return true;
    }

    /** Pops down to destinationId (and it too when inclusive); false when it is not on the stack. */
    public boolean popBackStack(int destinationId, boolean inclusive) {
        int index = -1;
        for (int i = backStack.size() - 1; i >= 0 && index < 0; i--) {
            if (backStack.get(i).id == destinationId) {
                index = inclusive ? i - 1 : i;
            }
        }
        if (index < 0 || index == backStack.size() - 1) {
            return index >= 0;
        }
        while (backStack.size() > index + 1) {
            backStack.remove(backStack.size() - 1);
            backStackArgs.remove(backStackArgs.size() - 1);
        }
        show(getCurrentDestination(), backStackArgs.get(index));
        return true;
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    void show(NavDestination destination, Bundle args) {
        BaseFragment fragment;
        try {
            fragment = (BaseFragment) Class.forName(destination.className).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + destination.className, e);
        }
        fragment.setArguments(args);
        currentFragment = fragment;
        activity.getSupportFragmentManager().replace(containerId, fragment);
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, destination, args);
        }
    }

    /** The controller of the nav host shown in view's container, or of one of its parents. */
    static NavController find(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            int id = ((View) v).getId();
            if (id != View.NO_ID && ((View) v).getContext() instanceof HostActivity) {
                BaseFragment host = ((HostActivity) ((View) v).getContext()).getSupportFragmentManager().findFragmentById(id);
                if (host instanceof androidx.navigation.fragment.NavHostFragment) {
                    return ((androidx.navigation.fragment.NavHostFragment) host).getNavController();
                }
            }
        }
        return null;
    }
}
