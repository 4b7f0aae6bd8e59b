// Stand-in for javax.inject.Provider under the unnamed name the generated factories use (same as Injected).
package unnamed;

public interface Provider<T> extends Injected<T> {
}
