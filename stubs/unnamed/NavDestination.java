/*
 * Stand-in for the AndroidX NavDestination (shrunk here to unnamed.NavDestination): one entry of a
 * navigation graph, a fragment or an activity class reached by its id.
 */
package unnamed;

public class NavDestination {

    public final int id;
    public final String className;
    public final boolean activity;
    public final CharSequence label;

    public NavDestination(int id, String className, boolean activity, CharSequence label) {
        this.id = id;
        this.className = className;
        this.activity = activity;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public CharSequence getLabel() {
        return label;
    }
}
