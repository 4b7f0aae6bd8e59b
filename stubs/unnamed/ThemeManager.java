/*
 * Stand-in for AppCompatDelegate.setDefaultNightMode: keeps the chosen mode (1 day, 2 night) for
 * the activities created afterwards.
 */
package unnamed;

public class ThemeManager {

    public static int nightMode = -1;

    public static void apply(int mode) {
        nightMode = mode;
    }
}
