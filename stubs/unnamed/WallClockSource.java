/*
 * Stand-in for the transport runtime's time module: makes the wall clock from the system time.
 */
package unnamed;

public final class WallClockSource {
    private WallClockSource() {
    }

    public static WallClock create() {
        return System::currentTimeMillis;
    }
}
