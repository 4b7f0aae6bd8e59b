/* Stand-in for a media-player connection failure. */
package unnamed;

public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
