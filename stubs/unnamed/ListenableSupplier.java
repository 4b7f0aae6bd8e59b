/* Stand-in for Guava's shrunk Supplier of a multimap's value collections: makes a new one each call. */
package unnamed;

public interface ListenableSupplier {
    Object create();
}
