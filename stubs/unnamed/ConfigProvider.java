/* Stand-in for the DI-bound config provider a ContextualService is built with. */
package unnamed;

public interface ConfigProvider {
}
