/* Stand-in for protobuf's ExtensionRegistry: wraps the lite registry (these messages have no extensions). */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistry {
    private static final ExtensionRegistry EMPTY = new ExtensionRegistry(ExtensionRegistryLite.getEmptyRegistry());
    public final ExtensionRegistryLite lite;

    public ExtensionRegistry(ExtensionRegistryLite lite) {
        this.lite = lite;
    }

    public static ExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }
}
