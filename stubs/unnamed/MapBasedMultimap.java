/* Stand-in for Guava's shrunk map-based multimap: the key-to-collection map and the total value count that WrappedCollection keeps. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapBasedMultimap {
    public final Map map = new HashMap();
    public int totalSize;
}
