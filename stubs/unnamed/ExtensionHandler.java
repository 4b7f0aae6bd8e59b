// Stand-in for a library extension callback type taken by Configurable.withExtension.
package unnamed;

public interface ExtensionHandler<T> {
}
