/*
 * Stand-in for the transport runtime's event clock: the time stamped on each event, in milliseconds.
 */
package unnamed;

public interface EventClock {
    long getTime();
}
