/*
 * Launches MainActivity with overlay permission and the first-launch flag, navigates to
 * nav_calendar and checks that PrayerFragment is shown with the floating button fully transparent.
 * It then clicks the share menu item and expects a chooser that wraps an ACTION_SEND intent.
 */
package amman.apps.auto_athkar.ui.prayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;

import ammanify.apps.auto_athkar.R;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PrayerScreenTest {

    @Test
    public void prayerScreenHidesTheButton_andItsMenuShares() {
        ShadowSettings.setCanDrawOverlays(true);
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.navController.navigate(R.id.nav_calendar, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PrayerFragment.class, MainActivity.navController.currentFragment.getClass());
        // An exact alpha of 0 (the tolerance is 0): the button is hidden by transparency on this
        // screen.
        assertEquals(0f, MainActivity.fab.getAlpha(), 0f);

        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The started activity is the chooser; the send intent it offers travels in its
        // EXTRA_INTENT extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }
}
