/* Stand-in for a Play services ads cache request: the key to load. */
package unnamed;

public class CacheRequest {
    public String key;
}
