/*
 * Stand-in for the AndroidX NavigationUI helpers (shrunk here to unnamed.NavigationUtils).
 */
package unnamed;

import java.util.Set;

public class NavigationUtils {

    /** Whether the destination is one of the given ids. */
    public static boolean matchDestinations(NavDestination destination, Set<Integer> destinationIds) {
        return destinationIds.contains(destination.id);
    }
}
