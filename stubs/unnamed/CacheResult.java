/* Stand-in for a Play services ads cache snapshot: the cached JSON and two flags. */
package unnamed;

public class CacheResult {
    public final String json;
    public final boolean updated;
    public final boolean enabled;

    public CacheResult(String json, boolean updated, boolean enabled) {
        this.json = json;
        this.updated = updated;
        this.enabled = enabled;
    }
}
