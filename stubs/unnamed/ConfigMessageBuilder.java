/* Stand-in for ConfigMessage's protobuf-lite Builder: holds the new message it fills. */
package unnamed;

public final class ConfigMessageBuilder {
    public final ConfigMessage instance;

    public ConfigMessageBuilder(Object unused) {
        this.instance = (ConfigMessage) ConfigMessage.getDefaultInstance().dynamicMethod(4, null, null);
    }
}
