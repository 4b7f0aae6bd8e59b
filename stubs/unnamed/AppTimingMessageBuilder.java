/* Stand-in for AppTimingMessage's protobuf-lite Builder: holds the new message it fills. */
package unnamed;

public final class AppTimingMessageBuilder {
    public final AppTimingMessage instance;

    public AppTimingMessageBuilder(Object unused) {
        this.instance = (AppTimingMessage) AppTimingMessage.getDefaultInstance().dynamicMethod(4, null, null);
    }
}
