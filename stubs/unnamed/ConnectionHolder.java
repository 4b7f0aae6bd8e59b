/* Stand-in for a media-player data-source holder: the endpoint, whether it is active and its open connection. */
package unnamed;

public class ConnectionHolder {
    public String endpoint;
    public boolean active;
    public Connection connection;
}
