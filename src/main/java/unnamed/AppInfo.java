package unnamed;

public final class AppInfo extends GeneratedMessageBase<AppInfo, AppInfoBuilder> implements MessageOrBuilder {
    private static final AppInfo DEFAULT_INSTANCE = new AppInfo();
    private int presenceBits;
    private int version;
    private Details details;
    private String label = "";
    private boolean enabled;
    private boolean ready;
    private boolean active;

    static {
        GeneratedMessageBase.registerDefaultInstance(AppInfo.class, DEFAULT_INSTANCE);
    }

    public static AppInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches the message operation selected by the one-based method index.
    @Override
    public final Object dynamicMethod(int method, Object argument, Object extra) {
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new AppInfoBuilder(null);
            }
            case 3: {
                return new AppInfo();
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            }
            case 0: 
        }
        return (byte) 1;
    }

    public final Details getDetails() {
        Details details = this.details;
        return details == null ? Details.getDefaultInstance() : details;
    }

    public static AppInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLabel(AppInfo appInfo, String value) {
        appInfo.label = value;
        appInfo.presenceBits |= 2;
    }

    public final boolean hasDetails() {
        return (this.presenceBits & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final boolean hasTag() {
        return (this.presenceBits & 32) != 0;
    }

    public final boolean isActive() {
        return this.active;
    }
}
