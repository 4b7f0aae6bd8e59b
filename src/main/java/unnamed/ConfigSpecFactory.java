/*
 * Returns a new ConfigSpec built from three fixed integers on each call.
 */
package unnamed;

public final class ConfigSpecFactory implements InstanceFactory {
    @Override
    public final Object create() {
        return new ConfigSpec(15, 16, 1005);
    }
}
