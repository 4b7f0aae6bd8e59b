/*
 * Robolectric tests that drive the home screen of MainActivity from a fully set-up activity with
 * overlay permission granted and the first-launch preference already written. Each test reaches
 * the current HomeFragment through MainActivity's static navController. It clicks cells or menu
 * items, idles the main looper so posted work runs, and then checks the destination, the started
 * intent, the stored preferences or the colours. The moon test draws MoonView onto a Canvas
 * subclass that only adds up rectangle widths, and compares the totals taken at three moments.
 */
package amman.apps.auto_athkar.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import amman.apps.auto_athkar.floating_view.FloatingViewMasbahaActivity;
import amman.apps.auto_athkar.ui.home.moon_phase.MoonView;

import ammanify.apps.auto_athkar.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.time.Duration;
import java.time.Instant;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import unnamed.LogDate;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Set by start before every test, and used where a test needs the activity's shadow for
     * started intents, menu clicks or resolved colours.
     */
    MainActivity activity;

    @Before
    public void start() {
        // Granted before the activity is built, so anything that checks overlay permission during
        // launch sees it as allowed.
        ShadowSettings.setCanDrawOverlays(true);
        // Written before the activity is built, so the flag is already stored when the launch
        // runs.
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true).apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work that setup posted to the main looper, so the home fragment and its
        // recycler rows exist before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HomeFragment home() {
        // Unchecked cast that throws ClassCastException when the current destination is not the
        // home screen.
        return (HomeFragment) MainActivity.navController.currentFragment;
    }

    @Test
    public void homeShowsTodaysHijriDate_andItsCellsOpenTheirScreens() {
        HomeFragment home = home();
        assertEquals(14, home.recyclerView.getChildCount()); // date, twelve cells, footer
        UmmalquraCalendar today = new UmmalquraCalendar();
        String date = ((TextView) home.recyclerView.getChildAt(0)).getText().toString();
        // The header must start with today's Umm al-Qura day number and end with its year, each
        // joined by three spaces; the month text between them is not checked.
        assertTrue(date, date.startsWith(today.get(Calendar.DATE) + "   "));
        assertTrue(date, date.endsWith("   " + today.get(Calendar.YEAR)));

        // Idling after the click lets the navigation finish before the destination id is read.
        home.recyclerView.getChildAt(6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_names, MainActivity.navController.getCurrentDestination().id);
    }

    @Test
    public void theSmartMasbahaCellStartsTheFloatingMasbaha_andItsTipIsShownUntilDismissed() {
        // One click both starts the floating masbaha activity and shows the tip dialog; pressing
        // the tip's positive button must store TellingUsersAboutoverlay as true.
        home().recyclerView.getChildAt(7).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FloatingViewMasbahaActivity.class.getName(), started.getComponent().getClassName());
        AlertDialog tip = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.prefs.getBoolean("TellingUsersAboutoverlay"));
    }

    @Test
    public void theMoonPhaseChangesWithTheDate() {
        MoonView moon = home().rootView.findViewById(R.id.moon);
        long newMoon = shaded(moon, "2024-01-11T11:57:00Z");
        long firstQuarter = shaded(moon, "2024-01-18T03:53:00Z");
        long fullMoon = shaded(moon, "2024-01-25T17:54:00Z");
        // Integer checks that the dark width shrinks as the moments advance: with firstQuarter
        // 100, firstQuarter * 3 / 2 is 150, so newMoon must be at least 151, and fullMoon must be
        // at most 33 so that 100 > fullMoon * 3.
        assertTrue(newMoon + " " + firstQuarter, newMoon > firstQuarter * 3 / 2);
        assertTrue(firstQuarter + " " + fullMoon, firstQuarter > fullMoon * 3);
    }

    @Test
    public void aDateWithAnEnglishMonthIsReadOnAnArabicDevice() {
        Locale device = Locale.getDefault();
        // Switching the default locale to Arabic checks that LogDate reads the English month name
        // whatever the locale; the finally block restores it so later tests run under the device
        // locale.
        Locale.setDefault(new Locale("ar"));
        try {
            assertEquals(Instant.parse("2024-01-11T11:57:00Z").toEpochMilli(),
                    new LogDate("Jan 11 11:57:00 +0000 2024").getTime());
        } finally {
            Locale.setDefault(device);
        }
    }

    /** Width of all dark strips MoonView paints for the given moment. */
    static long shaded(MoonView moon, String instant) {
        // A fresh LogDate is set to the exact instant, and onDraw is called directly so no layout
        // pass is needed.
        moon.date = new LogDate();
        moon.date.setTime(Instant.parse(instant).toEpochMilli());
        // A one-element array, because the anonymous Canvas can only change a captured variable
        // through a reference.
        long[] area = {0};
        moon.onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                // Only drawRect is overridden, so other drawing calls paint nothing and add
                // nothing; each width is cut to a whole number before it is summed.
                area[0] += (long) (right - left);
            }
        });
        return area[0];
    }

    @Test
    public void theNightMenuItemSwitchesToTheDarkCards() {
        shadowOf(activity).clickMenuItem(R.id.action_night);
        // Idling for 300 ms also runs tasks posted with a delay of up to that long; afterwards
        // both the in-memory flag and the stored preference must be true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(App.getInstance().nightMode);
        assertTrue(App.defaultPrefs.getBoolean("NIGHT_MODE", false));

        // A second launch checks that the saved night mode is applied on start: the card in row 1
        // must use the dark card colour.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ColorDrawable card = (ColorDrawable) home().recyclerView.getChildAt(1).getBackground();
        assertEquals(activity.getColor(R.color._backgroundCardColor_dark), card.getColor());
    }
}
