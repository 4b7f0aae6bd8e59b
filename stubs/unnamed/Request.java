/* Stand-in for an ads service request (shrunk name). */
package unnamed;

public class Request {
    public Result result;

    public Result getResult() {
        return result;
    }
}
