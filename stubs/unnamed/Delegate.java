/* Stand-in for the library delegate type that DelegateHolder keeps; only the type is needed. */
package unnamed;

public interface Delegate {
}
