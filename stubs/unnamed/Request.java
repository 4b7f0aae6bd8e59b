/* Stand-in for an ads service request (shrunk name). */
package unnamed;

public class Request {
}
