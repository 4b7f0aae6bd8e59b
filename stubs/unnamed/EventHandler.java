/*
 * Stand-in for a mediation ad-load callback holder (typed by ad and ad-callback types): the load
 * callback and the listener that errors are passed to.
 */
package unnamed;

public final class EventHandler<K, V> {
    public final Callback callback;
    public final Listener listener;

    public EventHandler(Callback callback, Listener listener) {
        this.callback = callback;
        this.listener = listener;
    }

    public interface Callback {
        void onLoaded();

        void onLoadFailed(int code, String message);
    }

    public interface Listener {
        void onEvent(Event event);
    }
}
