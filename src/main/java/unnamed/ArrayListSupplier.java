/*
 * Supplies a fresh, empty ArrayList with initial capacity 2 each time create is called.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier<V> implements Serializable, ListenableSupplier {
    @Override
    public final Object create() {
        return new ArrayList(2);
    }
}
