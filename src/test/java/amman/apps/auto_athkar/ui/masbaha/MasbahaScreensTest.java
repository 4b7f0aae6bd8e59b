/*
 * Robolectric tests for the masbaha list and its counter screen inside MainActivity. start
 * launches the activity, and the helpers navigate through the static navController, fetch and
 * press the most recent AlertDialog, and send down/up touch pairs. Every helper that changes the
 * UI idles the main looper afterwards, so clicks and navigation take effect before the asserts.
 * The tests expect a list of five phrases plus a footer, beginning with "سبحان الله" and then
 * "الحمد لله".
 */
package amman.apps.auto_athkar.ui.masbaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;

import ammanify.apps.auto_athkar.R;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MasbahaScreensTest {

    @Before
    public void start() {
        ShadowSettings.setCanDrawOverlays(true);
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true).apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MasbahaHomeFragment openList() {
        // Navigates with no arguments or options, then idles so the fragment exists before it is
        // cast.
        MainActivity.navController.navigate(R.id.nav_masbaha, null, null);
        idle();
        return (MasbahaHomeFragment) MainActivity.navController.currentFragment;
    }

    static AlertDialog dialog() {
        // Returns whichever dialog was shown most recently, so each call after a button press may
        // return a different dialog, such as a confirmation.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // downTime and eventTime are the same uptime and metaState is 0, which is enough for a
        // plain touch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void tap(View view) {
        // The point 10,10 lies just inside the view's top-left corner.
        tap(view, 10, 10);
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Down then up at the same point, followed by an idle, so click handlers posted by the
        // view run before the caller asserts.
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    @Test
    public void anAddedTasbeehOpensInTheCounter_tapsCount_resetZeroes_andTheCountSurvivesReopening() {
        MasbahaHomeFragment list = openList();
        assertEquals(6, list.recyclerView.getChildCount()); // five phrases, footer
        // The add button opens the dialog; its title and repeat-count fields are filled in, and
        // the positive button saves the phrase.
        MainActivity.fab.performClick();
        ((EditText) dialog().findViewById(R.id.et_dialog_add_thker_title)).setText("سبحان الله العظيم");
        ((EditText) dialog().findViewById(R.id.et_dialog_add_thker_repeat)).setText("100");
        press(AlertDialog.BUTTON_POSITIVE);

        // The list is reopened so it reloads; the new phrase sits at row 5, after the five
        // existing ones.
        openList().recyclerView.getChildAt(5).performClick();
        idle();
        TasbeehFragment counter = (TasbeehFragment) MainActivity.navController.currentFragment;
        assertEquals("سبحان الله العظيم", counter.masbahaTextView.getText().toString());
        // The repeat count of 100 becomes the progress view's maximum.
        assertEquals(100f, counter.progressView.getMaxValue(), 0f);
        int[] corner = new int[2]; // where the add button, hidden on this screen, sits
        MainActivity.fab.getLocationInWindow(corner);
        // The count of 3 asserted after three taps on backLayout holds only if this touch at the
        // button's spot adds nothing to it.
        tap(MainActivity.fab.getRootView(), corner[0] + 10, corner[1] + 10);

        tap(counter.backLayout);
        tap(counter.backLayout);
        tap(counter.backLayout);
        assertEquals(3, counter.counter);
        assertEquals("3", counter.totalView.getText().toString());
        // Reset zeroes the current count; the two taps after it leave 2 to be restored.
        tap(counter.resetButton);
        assertEquals(0, counter.counter);
        tap(counter.backLayout);
        tap(counter.backLayout);

        // Leaving and reopening the counter builds a new fragment, which must restore count 2 and
        // total 5 (3 taps before reset plus 2 after), so reset does not clear the total.
        openList();
        MainActivity.navController.navigate(R.id.nav_tasbeeh, null, null);
        idle();
        counter = (TasbeehFragment) MainActivity.navController.currentFragment;
        assertEquals(2, counter.counter);
        assertEquals("2", counter.progressView.getShownText());
        assertEquals(5, counter.totalCount);
    }

    @Test
    public void editingNeedsATitleOfThreeLetters_andDeletingAsksFirst() {
        MasbahaHomeFragment list = openList();
        // A long press on the first phrase opens the edit dialog already filled with its title.
        list.recyclerView.getChildAt(0).performLongClick();
        EditText title = dialog().findViewById(R.id.et_dialog_add_thker_title);
        assertEquals("سبحان الله", title.getText().toString());
        // "ab " is three characters, yet the save button stays disabled, so the trailing space
        // does not count toward the three-letter minimum.
        title.setText("ab ");
        assertFalse(dialog().getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());

        // The neutral button only opens a confirmation, and the list keeps its 6 rows; the next
        // positive press goes to that confirmation dialog and deletes the row, after which "الحمد
        // لله" moves to the top.
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(6, list.recyclerView.getChildCount());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(5, list.recyclerView.getChildCount());
        assertEquals("الحمد لله", ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.tv_athkar_text)).getText().toString());
    }
}
