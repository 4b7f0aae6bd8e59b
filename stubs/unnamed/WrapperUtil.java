/*
 * Stand-in for the Play services object wrapper helper: wraps a local object so it can pass as a
 * BinderRequest, and unwraps it again (null for anything not wrapped here).
 */
package unnamed;

public final class WrapperUtil {
    private WrapperUtil() {
    }

    public static BinderRequest wrap(Object value) {
        return new Holder(value);
    }

    public static Object unwrap(BinderRequest wrapper) {
        return wrapper instanceof Holder ? ((Holder) wrapper).value : null;
    }

    static final class Holder extends BinderRequest.Stub {
        final Object value;

        Holder(Object value) {
            this.value = value;
        }
    }
}
