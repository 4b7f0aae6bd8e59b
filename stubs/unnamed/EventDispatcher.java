/*
 * Stand-in for a Play services ads event dispatcher: sends a named event with its parameters to the ad.
 */
package unnamed;

import java.util.Map;

public interface EventDispatcher {
    void dispatchEvent(String name, Map parameters);
}
