/*
 * Stand-in for the transport runtime's wall-time clock: current time in milliseconds.
 */
package unnamed;

public interface WallClock {
    long getTime();
}
