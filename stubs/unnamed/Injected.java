/*
 * Stand-in for an injection provider (javax.inject.Provider style, as used by the transport runtime's
 * generated factories): hands out one instance of T on each call.
 */
package unnamed;

public interface Injected<T> {
    T get();
}
