package unnamed;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.util.Objects;

public final class AppTimingMessage extends GeneratedMessageBase<AppTimingMessage, AppTimingMessageBuilder> implements MessageOrBuilder {
    private static final AppTimingMessage DEFAULT_INSTANCE;
    private long startTime;
    private long endTime;
    private String versionName;
    private String packageName;
    private int bitField;
    private long duration;

    public AppTimingMessage() {
        this.packageName = "";
        this.versionName = "";
    }

    public static AppTimingMessage parseFrom(ByteString bytes) {
        try {
            AppTimingMessage defaultInstance = DEFAULT_INSTANCE;
            ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
            CodedInput input = new CodedInput(bytes.newCodedInput());
            GeneratedMessageBase message = (GeneratedMessageBase) defaultInstance.dynamicMethod(4, null, null);
            try {
                ParseSchema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
                InputReader reader = input.reader;
                schema.mergeFrom(message, reader == null ? new InputReader(input) : reader, registry);
                schema.makeImmutable(message);
            } catch (InvalidMessageException e) {
                throw e.fromInputStream ? new InvalidMessageException(e) : e;
            } catch (IOException e) {
                if (e.getCause() instanceof InvalidMessageException) {
                    throw (InvalidMessageException) e.getCause();
                }
                throw new InvalidMessageException(e);
            } catch (RuntimeException e) {
                if (e.getCause() instanceof InvalidMessageException) {
                    throw (InvalidMessageException) e.getCause();
                }
                throw e;
            }
            input.checkLastTagWas(0);
            GeneratedMessageBase.checkInitialized(message);
            GeneratedMessageBase.checkInitialized(message);
            return (AppTimingMessage) message;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static AppTimingMessage parseFrom(ByteString bytes, ExtensionRegistry registry) {
        return GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public static void setPackageName(AppTimingMessage message, String packageName) {
        Objects.requireNonNull(packageName);
        message.bitField |= 1;
        message.packageName = packageName;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public static void setVersionName(AppTimingMessage message, String versionName) {
        Objects.requireNonNull(versionName);
        message.bitField |= 2;
        message.versionName = versionName;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public static void setStartTime(AppTimingMessage message, long startTime) {
        message.bitField |= 4;
        message.startTime = startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public static void setEndTime(AppTimingMessage message, long endTime) {
        message.bitField |= 8;
        message.endTime = endTime;
    }

    public final long getDuration() {
        return this.duration;
    }

    public static void setDuration(AppTimingMessage message, long duration) {
        message.bitField |= 16;
        message.duration = duration;
    }

    public static AppTimingMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AppTimingMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppTimingMessage getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", "", "", "", ""};
                AppTimingMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fieldInfo);
            case 3:
                return new AppTimingMessage();
            case 4:
                return new AppTimingMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        AppTimingMessage instance = new AppTimingMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(AppTimingMessage.class, instance);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
