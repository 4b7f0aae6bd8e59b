/* Stand-in for a Play services ads request callback; the queue tells it the outcome. */
package unnamed;

public interface Callback {
    void onComplete(Request request, boolean failed);
}
