/* Stand-in for the ads service's failure exception. */
package unnamed;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
