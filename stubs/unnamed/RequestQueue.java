/* Stand-in for the ads service's request queue: results still to be handed on, newest first. */
package unnamed;

import java.util.ArrayDeque;

public final class RequestQueue {
    public final ArrayDeque<Result> pending = new ArrayDeque<>();
}
