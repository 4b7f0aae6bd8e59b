/* Stand-in for a media-player HTTP connection: opens the endpoint's URL connection with the given timeout. */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens a URLConnection for the endpoint, setting its connect timeout and connecting only when
 * asked.
 */
public class Connection {
    public final String endpoint;
    public final long timeoutMillis;
    public final boolean keepAlive;
    public final boolean followRedirects;
    public URLConnection urlConnection;

    public Connection(String endpoint, long timeoutMillis, boolean keepAlive, boolean followRedirects) {
        this.endpoint = endpoint;
        this.timeoutMillis = timeoutMillis;
        this.keepAlive = keepAlive;
        this.followRedirects = followRedirects;
    }

    public void open(boolean connect) throws ConnectionException, IOException {
        if (endpoint == null) {
            throw new ConnectionException("No endpoint");
        }
        urlConnection = new URL(endpoint).openConnection();
        urlConnection.setConnectTimeout((int) timeoutMillis);
        if (connect) {
            urlConnection.connect();
        }
    }
}
