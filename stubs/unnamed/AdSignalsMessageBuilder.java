/* Stand-in for AdSignalsMessage's protobuf-lite Builder: holds the new message it fills. */
package unnamed;

public final class AdSignalsMessageBuilder {
    public final AdSignalsMessage instance;

    public AdSignalsMessageBuilder(Object unused) {
        this.instance = (AdSignalsMessage) AdSignalsMessage.getDefaultInstance().dynamicMethod(4, null, null);
    }
}
