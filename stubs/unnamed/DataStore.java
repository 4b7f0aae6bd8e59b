/*
 * Stand-in for a Play services ads signal store: values looked up by key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DataStore {
    public final Map<String, Object> values = new HashMap<>();

    public Object query(String key, String tag, String token) {
        return values.get(key);
    }
}
