/* Stand-in for the Play services call result that ResultStateException is made from; only the type is needed. */
package unnamed;

public interface StatusResult {
}
