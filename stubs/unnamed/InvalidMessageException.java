/* Stand-in for protobuf's InvalidProtocolBufferException: fromInputStream marks a failure read from an InputStream. */
package unnamed;

import java.io.IOException;

public class InvalidMessageException extends IOException {
    public boolean fromInputStream;

    public InvalidMessageException(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
