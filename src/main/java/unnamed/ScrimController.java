/*
 * Shows or hides MainActivity's shared floating button through its alpha, for
 * MainActivity.setFabVisible.
 */
package unnamed;

import amman.apps.auto_athkar.MainActivity;

public class ScrimController {

    public static void setAlpha(float alpha) {
        if (MainActivity.fab != null) {
            MainActivity.fab.setAlpha(alpha);
        }
    }
}
