/*
 * Stand-in for a Play services ads raw event as delivered to a receiver: code, message and time.
 */
package unnamed;

public final class RawEvent {
    public final int code;
    public final String message;
    public final long timestamp;

    public RawEvent(int code, String message, long timestamp) {
        this.code = code;
        this.message = message;
        this.timestamp = timestamp;
    }
}
