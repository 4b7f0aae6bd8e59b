/* Stand-in for Guava's shrunk base class of its Objects helpers: holds nothing. */
package unnamed;

public class ObjectsBase {
}
