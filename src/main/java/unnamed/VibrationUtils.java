/*
 * Vibration: the user's on/off switch (the screens' vibrate menu item, kept in the default
 * preferences) and one short vibration.
 */
package unnamed;

import amman.apps.auto_athkar.App;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrationUtils {

    static final String KEY = "VIBRATION_ENABLED";

    /**
     * True until the user first turns vibration off.
     */
    public static boolean isOn() {
        return PrefsHelper.getDefaultPrefs(App.appContext).getBoolean(KEY, true);
    }

    /**
     * Flips the stored switch and shows the new state in an Arabic toast.
     */
    public static void toggle() {
        boolean on = !isOn();
        PrefsHelper.getDefaultPrefs(App.appContext).edit().putBoolean(KEY, on).apply();
        Utils.showToast(on ? "تم تفعيل الاهتزاز" : "تم إيقاف الاهتزاز");
    }

    @SuppressWarnings("deprecation")
    public static void vibrate() {
        Vibrator vibrator = (Vibrator) App.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;
        // From API 26 this is a 300 ms one-shot at default amplitude; earlier versions use the
        // deprecated duration-only call, also 300 ms. Without a vibrator service nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
        else vibrator.vibrate(300);
    }
}
