/* Degrees to radians for the moon-phase formula, after bringing the angle into 0..360. */
package unnamed;

public class AngleCalculator {

    public double toRadians(double degrees) {
        return Math.toRadians(degrees - 360.0 * Math.floor(degrees / 360.0));
    }
}
