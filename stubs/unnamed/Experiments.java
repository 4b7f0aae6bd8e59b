/* Stand-in for the Play services ads experiment flags: each flag reads its default value. */
package unnamed;

public final class Experiments {
    public static final Experiments instance = new Experiments();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Boolean get(FeatureFlags.Flag flag) {
            return flag.defaultValue;
        }
    }
}
