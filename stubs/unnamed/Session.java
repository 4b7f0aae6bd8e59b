/* Stand-in for the ads service session whose request queue JsonResponseHandler feeds. */
package unnamed;

public final class Session {
    public final RequestQueue requestQueue = new RequestQueue();
}
