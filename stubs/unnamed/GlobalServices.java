/* Stand-in for the Play services global service holder: its clock reads the system time, its cache store keeps values by key. */
package unnamed;

public final class GlobalServices {
    public static final GlobalServices instance = new GlobalServices();

    public final Clock clock = new Clock();
    public final CacheStore cacheStore = new CacheStore();
    public final RuntimeConfig runtimeConfig = new RuntimeConfig();

    /** Cached values by key. */
    public static final class CacheStore {
        public final java.util.Map<String, Object> values = new java.util.HashMap<>();

        public Object load(String key) {
            return values.get(key);
        }
    }

    /** Whether the runtime is switched on; ads show nothing here, so it is off. */
    public static final class RuntimeConfig {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
