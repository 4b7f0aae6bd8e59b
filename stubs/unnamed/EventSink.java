/*
 * Stand-in for a Play services ads event listener: takes each rebuilt Event.
 */
package unnamed;

public interface EventSink {
    void handle(Event event);
}
