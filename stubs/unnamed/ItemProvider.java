/* Stand-in for the DI-bound item provider that ProvidesModule contributes to a multibound set. */
package unnamed;

public interface ItemProvider {
}
