/*
 * Runs one queue step for a request. It flushes the controller's queue first, then completes the
 * request with its callback when the request has no result, otherwise fails it.
 */
package unnamed;

public final class ScheduledRunnable implements Runnable {
    public final Controller controller;
    public final Request request;
    public final Callback callback;

    public ScheduledRunnable(Controller controller, Request request, Callback callback) {
        this.controller = controller;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        controller.queue.flush();
        // A null result is the success path here, and any non-null result is routed to fail.
        if (request.getResult() == null) {
            controller.queue.complete(request, callback);
        } else {
            controller.queue.fail(request, callback);
        }
    }
}
