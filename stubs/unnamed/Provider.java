/*
 * Stand-in for javax.inject.Provider (as used by the transport runtime's generated factories):
 * hands out one instance of T on each call.
 */
package unnamed;

public interface Provider<T> {
    T get();
}
