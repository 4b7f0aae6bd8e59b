/* Stand-in for a Play services ads response cache: the cached JSON, when it expires and whether it changed. */
package unnamed;

public class ResponseCache {
    public String cachedJson = "{}";
    public long expirySeconds = Long.MAX_VALUE;
    public boolean updated;
    public boolean available;

    public boolean isAvailable() {
        return available;
    }
}
