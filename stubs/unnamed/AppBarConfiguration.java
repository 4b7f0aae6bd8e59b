/*
 * Stand-in for the AndroidX AppBarConfiguration (shrunk here to unnamed.AppBarConfiguration): the
 * top-level destinations, where the up button opens the drawer instead of going back.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class AppBarConfiguration {

    public final Set<Integer> topLevelDestinations;
    public final DrawerCallback openable;

    /** The last two arguments (up listener, fallback) are not used by this stand-in. */
    public AppBarConfiguration(Set<Integer> topLevelDestinations, DrawerCallback openable, Object onNavigateUpListener, Object fallbackOnNavigateUpListener) {
        this.topLevelDestinations = topLevelDestinations;
        this.openable = openable;
    }

    public static class Builder {
        public final Set<Integer> topLevelDestinations = new HashSet<>();
        public DrawerCallback openable;

        public Builder(int... topLevelDestinationIds) {
            for (int id : topLevelDestinationIds) {
                topLevelDestinations.add(id);
            }
        }
    }
}
