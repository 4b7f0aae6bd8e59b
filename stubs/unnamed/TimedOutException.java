/* Stand-in for Guava's shrunk TimeoutFuture exception. */
package unnamed;

import java.util.concurrent.TimeoutException;

public class TimedOutException extends TimeoutException {
    public TimedOutException(String message) {
        super(message);
    }
}
