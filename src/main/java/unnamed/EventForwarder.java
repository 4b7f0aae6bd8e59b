/*
 * Adapts the callback stub's dispatch to a handler: each event passed in goes unchanged to that
 * handler's listener, and the owner is kept alongside.
 */
package unnamed;

public final class EventForwarder extends BannerCallbackStub {
    public final EventOwner owner;
    public final EventHandler<EventKey, EventValue> handler;

    public EventForwarder(EventOwner owner, EventHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void dispatch(Event event) {
        handler.listener.onEvent(event);
    }
}
