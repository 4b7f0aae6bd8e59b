package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class AdSignalsMessage extends GeneratedMessageBase<AdSignalsMessage, AdSignalsMessageBuilder> implements MessageOrBuilder {
    private static final AdSignalsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ByteString signal1_;
    private ByteString signal2_;
    private ByteString signal3_;
    private ByteString signal4_;

    public final ByteString getSignal2() {
        return signal2_;
    }

    public final ByteString getSignal4() {
        return signal4_;
    }

    public final ByteString getSignal3() {
        return signal3_;
    }

    public final ByteString getSignal1() {
        return signal1_;
    }

    static {
        AdSignalsMessage adSignalsMessage = new AdSignalsMessage();
        DEFAULT_INSTANCE = adSignalsMessage;
        GeneratedMessageBase.registerDefaultInstance(AdSignalsMessage.class, adSignalsMessage);
    }

    public AdSignalsMessage() {
        ByteString empty = ByteString.EMPTY;
        signal1_ = empty;
        signal2_ = empty;
        signal3_ = empty;
        signal4_ = empty;
    }

    public static AdSignalsMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AdSignalsMessage parseFrom(byte[] bytes, ExtensionRegistryLite registry) {
        AdSignalsMessage message = GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, bytes, 0, bytes.length, registry);
        GeneratedMessageBase.checkInitialized(message);
        return message;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                AdSignalsMessage adSignalsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(adSignalsMessage, "", objArr);
            case 3:
                break;
            case 4:
                return new AdSignalsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }

        return new AdSignalsMessage();
    }

    public static void setSignal1(AdSignalsMessage adSignalsMessage, ByteString value) {
        adSignalsMessage.bitField0_ |= 1;
        adSignalsMessage.signal1_ = value;
    }

    public static void setSignal2(AdSignalsMessage adSignalsMessage, ByteString value) {
        adSignalsMessage.bitField0_ = 2 | adSignalsMessage.bitField0_;
        adSignalsMessage.signal2_ = value;
    }

    public static void setSignal3(AdSignalsMessage adSignalsMessage, ByteString value) {
        adSignalsMessage.bitField0_ = 4 | adSignalsMessage.bitField0_;
        adSignalsMessage.signal3_ = value;
    }

    public static void setSignal4(AdSignalsMessage adSignalsMessage, ByteString value) {
        adSignalsMessage.bitField0_ = 8 | adSignalsMessage.bitField0_;
        adSignalsMessage.signal4_ = value;
    }

    public static AdSignalsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
