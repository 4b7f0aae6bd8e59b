/*
 * Robolectric tests of the launch flow and the main screen. They cover splash routing on the first
 * and a later start, the start destination and menu, how intent extras pick a screen, drawer and
 * options-menu navigation, and the rate prompt. Tests share static state through
 * MainActivity.navController and the app's preferences. start() presets a preference, builds the
 * activity to its resumed state and drains the main looper before any assertion. Destinations are
 * checked by reading the navigation controller's current destination id.
 */
package amman.apps.auto_athkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import amman.apps.auto_athkar.ui.quran.newui.MainQuranActivity;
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
        // Runs before each test and reports the overlay permission as granted, so code that checks
        // it takes the granted path.
        ShadowSettings.setCanDrawOverlays(true);
    }

    MainActivity start(Intent intent) {
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true).apply();
        // setup() runs create, start and resume; the idle after it runs any work those steps
        // posted to the main thread.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    int current() {
        return MainActivity.navController.getCurrentDestination().id;
    }

    @Test
    public void firstStartGoesThroughTheFirstTimeScreen_theSecondGoesStraightToMain() {
        // On a fresh install the splash routes to the first-time screen. Its start button opens
        // the main screen and finishes itself, and after that a second splash in the same test
        // goes straight to main.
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
        // Extras arrive first through the start intent, then through direct handleIntentExtras
        // calls on the live activity, and each call moves to a new destination.
        MainActivity activity = start(new Intent().putExtra("Reminder_Type", "10002"));
        assertEquals(R.id.nav_athkar, current());
        // Besides navigating, the reminder extra stores 3 under the athkar extras key.
        assertEquals(3, App.prefs.getInt("ALL_ATHKAR_ACTIVITY_INTENT_EXTRAS"));

        Bundle message = new Bundle();
        message.putString("type", "text");
        activity.handleIntentExtras(message);
        assertEquals(R.id.nav_fcm_home, current());

        Bundle kahf = new Bundle();
        kahf.putString("Reminder_Type", "10006");
        activity.handleIntentExtras(kahf);
        assertEquals(R.id.nav_quran_reader, current());
        // The Kahf reminder opens the reader and stores the sura's name in preferences.
        assertEquals("الكهف", App.prefs.preferences.getString("QURAN_SURA_NAME", ""));
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        MainActivity activity = start(null);
        View drawer = activity.findViewById(R.id.nav_view);
        // Order matters: each click navigates from the previous item's screen, and home comes last
        // to check a return to the start destination.
        for (int id : new int[]{R.id.nav_athkary, R.id.nav_athkar_home, R.id.nav_settings_home, R.id.nav_masbaha,
                R.id.nav_names, R.id.nav_calendar, R.id.nav_hijri_date, R.id.nav_fcm_home, R.id.nav_sera,
                R.id.nav_your_list, R.id.nav_home}) {
            drawer.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(id, current());
            // A non-null view shows that the destination's fragment was inflated, not just that
            // the id changed.
            assertNotNull(MainActivity.navController.currentFragment.getView());
        }
        // The Quran item starts a separate activity instead of changing destination.
        drawer.findViewById(R.id.nav_quran_activity).performClick();
        assertEquals(MainQuranActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionsItemsDoTheirJob() {
        MainActivity activity = start(null);
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals(FirstTimeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_fcm);
        // The messages item lands on the settings destination, and popping it returns to the
        // previous screen before the night-mode item is clicked.
        assertEquals(R.id.nav_settings_home, current());
        MainActivity.navController.popBackStack();
        shadowOf(activity).clickMenuItem(R.id.action_night);
        // The night-mode preference is read only after the looper clock advances 300 ms, so work
        // delayed that long has run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(App.defaultPrefs.getBoolean("NIGHT_MODE", false));
    }

    @Test
    public void theRatePromptComesOnTheThirdStartAfterADay_andNoStopsIt() {
        // One launch is already counted and the first launch lies two days back, so the first
        // start here shows no prompt and the next one does.
        App.defaultPrefs.edit().putLong("launch_count_new3", 1)
                .putLong("date_firstlaunch_new3", System.currentTimeMillis() - 2 * 86400000L).apply();
        start(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        start(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button sets the never-again flag that is checked below.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.prefs.getBoolean("dontshowagainAnyMore_new3"));
    }
}
