/*
 * Checks under Robolectric that, on the sera screen, a click on the llTelegram row and then a
 * click on the activity's floating button each start an ACTION_VIEW intent for the same t.me
 * channel web address. Before the activity is built, the test grants overlay permission and sets a
 * first-launch preference. It then navigates to nav_sera and idles the main looper before reading
 * the current fragment.
 */
package amman.apps.auto_athkar.ui.sera;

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
public class SeraScreenTest {

    @Test
    public void theTelegramRowAndTheButtonOpenTheChannelOnTheWeb_whenTelegramIsMissing() {
        ShadowSettings.setCanDrawOverlays(true);
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.navController.navigate(R.id.nav_sera, null, null);
        // Runs any tasks that navigate queued on the main looper before currentFragment is cast
        // and its view is searched.
        shadowOf(Looper.getMainLooper()).idle();
        SeraNabaweyaFragment sera = (SeraNabaweyaFragment) MainActivity.navController.currentFragment;

        sera.getView().findViewById(R.id.llTelegram).performClick();
        // getNextStartedActivity takes the intent it returns off Robolectric's queue, so the later
        // call sees only the intent started by the button.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://t.me/examplechannel", open.getDataString());

        MainActivity.fab.performClick();
        assertEquals("https://t.me/examplechannel", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
