/* Stand-in for the Play services ads feature-flag table: the flags read here, off by default. */
package unnamed;

public final class FeatureFlags {
    public static final Flag RESPONSE_CACHE_ENABLED = new Flag(false);

    public static final class Flag {
        public final Boolean defaultValue;

        public Flag(Boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
