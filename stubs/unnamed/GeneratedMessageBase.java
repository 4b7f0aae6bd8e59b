/*
 * Stand-in for protobuf-lite's GeneratedMessageLite (shrunk name): keeps each message class's default
 * instance and works through the message's dynamicMethod (1 = initialized flag, 4 = new message,
 * 5 = new builder). The shrunk messages carry no field table, so parsing checks the wire format and
 * skips the fields (see ParseSchema).
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class GeneratedMessageBase<M, B> {
    private static final Map<Class<?>, GeneratedMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg, Object extra);

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase instance) {
        defaultInstances.put(type, instance);
    }

    public final B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }

    public static void checkInitialized(GeneratedMessageBase message) {
        if (((Byte) message.dynamicMethod(1, null, null)) != 1) {
            throw new IllegalStateException("Message was missing required fields.");
        }
    }

    public static <T extends GeneratedMessageBase> T parsePartialFrom(T defaultInstance, ByteString bytes, ExtensionRegistry registry) {
        byte[] data = bytes.toByteArray();
        return parsePartialFrom(defaultInstance, data, 0, data.length, registry.lite);
    }

    public static <T extends GeneratedMessageBase> T parsePartialFrom(T defaultInstance, byte[] bytes, int offset, int length, ExtensionRegistryLite registry) {
        T message = (T) defaultInstance.dynamicMethod(4, null, null);
        CodedInput input = new CodedInput(CodedInputStream.newInstance(bytes, offset, length));
        try {
            ParseSchema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            schema.mergeFrom(message, new InputReader(input), new ExtensionRegistry(registry));
            schema.makeImmutable(message);
            input.checkLastTagWas(0);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return message;
    }
}
