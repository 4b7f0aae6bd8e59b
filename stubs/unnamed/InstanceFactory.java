/*
 * Stand-in for a generated DI factory type (transport-runtime style): a provider of Object. The
 * given factories implement either get() or create(); each default forwards to the other, so the
 * one a factory overrides answers both.
 */
package unnamed;

public interface InstanceFactory extends Provider<Object> {
    @Override
    default Object get() {
        return create();
    }

    default Object create() {
        return get();
    }
}
