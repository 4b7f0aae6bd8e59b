/*
 * Stand-in for a Play services ads service host: its engine makes the signal store on first use.
 */
package unnamed;

public final class ServiceHost {
    public final Engine engine = new Engine();

    public static final class Engine {
        public DataStore storage;

        public void ensureInitialized() {
            if (storage == null) {
                storage = new DataStore();
            }
        }
    }
}
