/*
 * Stand-in for a Play services ads event/error value: code, message and time.
 */
package unnamed;

public class Event {
    public final int code;
    public final String message;
    public final long timestamp;

    public Event(int code, String message, long timestamp) {
        this.code = code;
        this.message = message;
        this.timestamp = timestamp;
    }
}
