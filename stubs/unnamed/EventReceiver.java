/*
 * Stand-in for a Play services ads event receiver base: gets each raw event.
 */
package unnamed;

public abstract class EventReceiver {
    public abstract void onEvent(RawEvent event);
}
