/*
 * Clock-face arithmetic for the home clock: wraps counts into a dial range and turns hours and
 * minutes into hand angles in degrees, clockwise from twelve o'clock.
 */
package unnamed;

public final class ClockMath {

    /** value brought into 0..range-1, also for negative values: wrap(13, 12) is 1, wrap(-1, 60) is 59. */
    public static int wrap(int value, int range) {
        return ((value % range) + range) % range;
    }

    /** Angle of the long hand: 6 degrees per step of sixty. */
    public static float fromSeconds(int seconds) {
        return seconds * 6f;
    }

    /** Angle of the short hand: 30 degrees per unit of twelve plus half a degree per step of sixty. */
    public static float toAngle(int units, int steps) {
        return units * 30f + steps * 0.5f;
    }

    public static float hourHandAngle(int hours, int minutes) {
        return toAngle(hours, minutes);
    }

    public static float minuteHandAngle(int minutes) {
        return fromSeconds(minutes);
    }
}
