package amman.apps.auto_athkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import ammanify.apps.auto_athkar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void noOverlayPrompt() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    MainActivity start(Intent intent) {
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    int current() {
        return MainActivity.navController.getCurrentDestination().id;
    }

    @Test
    public void firstStartGoesThroughTheFirstTimeScreen_theSecondGoesStraightToMain() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstTimeActivity.class.getName(), next.getComponent().getClassName());

        Activity first = Robolectric.buildActivity(FirstTimeActivity.class, next).setup().get();
        first.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenStartsAtHomeWithTheMainMenu_andStoresThePackageSum() {
        start(null);
        assertEquals(R.id.nav_home, current());
        assertEquals(R.menu.main, MainActivity.menuResId);
        assertEquals(2549, App.prefs.getInt("_dxdq"));
    }

    @Test
    public void handleIntentExtrasOpensTheScreenTheExtrasName() {
        MainActivity activity = start(new Intent().putExtra("Reminder_Type", "10002"));
        assertEquals(R.id.nav_athkar, current());
        assertEquals(3, App.prefs.getInt("ALL_ATHKAR_ACTIVITY_INTENT_EXTRAS"));

        Bundle message = new Bundle();
        message.putString("type", "text");
        activity.handleIntentExtras(message);
        assertEquals(R.id.nav_fcm_home, current());

        Bundle kahf = new Bundle();
        kahf.putString("Reminder_Type", "10006");
        activity.handleIntentExtras(kahf);
        assertEquals(R.id.nav_quran_reader, current());
        assertEquals(18, App.prefs.getInt("QURAN_SURA_NUMBER"));
    }

    @Test
    public void theRatePromptComesOnTheThirdStartAfterADay_andNoStopsIt() {
        App.defaultPrefs.edit().putLong("launch_count_new3", 1)
                .putLong("date_firstlaunch_new3", System.currentTimeMillis() - 2 * 86400000L).apply();
        start(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        start(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.prefs.getBoolean("dontshowagainAnyMore_new3"));
    }
}
