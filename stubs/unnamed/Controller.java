/* Stand-in for a Play services ads request controller: its queue flushes and reports each request's outcome to its callback. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    public final Queue queue = new Queue();

    public static class Queue {
        public final List<Request> pending = new ArrayList<>();

        public void flush() {
            pending.clear();
        }

        public void complete(Request request, Callback callback) {
            callback.onComplete(request, false);
        }

        public void fail(Request request, Callback callback) {
            callback.onComplete(request, true);
        }
    }
}
