/*
 * Rebuilds each raw event as an Event with the same code, message and timestamp, and hands it to
 * the sink only if one is set.
 */
package unnamed;

public final class DataForwarder extends EventReceiver
{
    public final EventSink sink;

    public DataForwarder(EventSink sink)
    {
        this.sink = sink;
    }

    @Override
    public final void onEvent(RawEvent event)
    {
        if (sink != null)
        {
            sink.handle(new Event(event.code, event.message, event.timestamp));
        }
    }
}
