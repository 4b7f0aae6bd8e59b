/* Stand-in for protobuf-lite's Protobuf schema registry: one ParseSchema per message class. */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    private final Map<Class<?>, ParseSchema> schemas = new ConcurrentHashMap<>();

    public ParseSchema schemaFor(Class<?> type) {
        return schemas.computeIfAbsent(type, t -> new ParseSchema());
    }
}
