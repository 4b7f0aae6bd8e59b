/* Stand-in for the Play services ads holder of a response cache. */
package unnamed;

public class CacheHolder {
    public ResponseCache cache;
}
