/* Stand-in for protobuf-lite's GeneratedMessageLite.Builder as the shrunk tasks see it: the message it fills and whether it was built. */
package unnamed;

public class MessageBuilder {
    public Object instance;
    public boolean isBuilt;

    /** Before a built message is changed, the builder works on its own copy; the copy here is the same holder. */
    public void copyOnWrite() {
    }
}
