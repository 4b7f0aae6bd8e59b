/*
 * The home menu's night-mode switch: flips App.nightMode, stores it as NIGHT_MODE and recreates
 * the activity, whose onCreate applies the theme for it.
 */
package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.ui.home.HomeFragment;

public class NightModeRunnable implements Runnable {
    final HomeFragment fragment;

    public NightModeRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        App app = App.getInstance();
        app.nightMode = !app.nightMode;
        App.defaultPrefs.edit().putBoolean("NIGHT_MODE", app.nightMode).apply();
        fragment.getHostActivity().recreate();
    }
}
