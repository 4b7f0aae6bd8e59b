/*
 * Drives the athkar screens inside MainActivity: the group list, the reader, the user's own athkar
 * and a user-defined group. open() navigates with the shared navController and returns the current
 * fragment. Dialog buttons are pressed through dialog() and press(). Persistence is checked by
 * restart(), which builds a new MainActivity over the same stored data and expects the changes to
 * still be there.
 */
package amman.apps.auto_athkar.ui.athkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;

import ammanify.apps.auto_athkar.R;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import unnamed.BaseFragment;

@RunWith(RobolectricTestRunner.class)
public class AthkarScreensTest {

    @Before
    public void start() {
        ShadowSettings.setCanDrawOverlays(true);
        // Marks first launch and the zoom tip as already seen, so neither shows when an activity
        // is built.
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true)
                .putBoolean("TellingUsersAboutZooming", true).apply();
        restart();
    }

    static void restart() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends BaseFragment> T open(int destination) {
        MainActivity.navController.navigate(destination, null, null);
        idle();
        return (T) MainActivity.navController.currentFragment;
    }

    static String text(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_athkar_text)).getText().toString();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void groupsAreListed_aBlankNameIsRefused_andAnAddedGroupLastsAcrossARestart() {
        AthkarHomeFragment home = open(R.id.nav_athkar_home);
        assertEquals(7, home.recyclerView.getChildCount()); // header, five groups, footer
        assertEquals("أذكار الصباح", text(home.recyclerView, 1));

        MainActivity.fab.performClick();
        EditText name = dialog().findViewById(R.id.et_dialog_add_edit);
        name.setText("   ");
        // Whitespace alone counts as blank, so the add button stays disabled.
        assertFalse(dialog().getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        name.setText("أذكار السفر");
        press(dialog(), AlertDialog.BUTTON_POSITIVE);

        home.onQueryTextChange("المساء"); // a group added while a search narrows the list
        MainActivity.fab.performClick();
        ((EditText) dialog().findViewById(R.id.et_dialog_add_edit)).setText("أذكار الصلاة");
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        // Added under a search, the new group is row 2, right after the one group that matches.
        assertEquals("أذكار الصلاة", text(home.recyclerView, 2));

        restart();
        home = open(R.id.nav_athkar_home);
        // After the restart both added groups are kept, in the order added, after the five
        // built-in ones.
        assertEquals(9, home.recyclerView.getChildCount());
        assertEquals("أذكار السفر", text(home.recyclerView, 6));
        assertEquals("أذكار الصلاة", text(home.recyclerView, 7));
        // The saved position of the entry at index 7 equals that index, even though this group was
        // added while the list was narrowed.
        assertEquals(7, home.athkarList.get(7).position);
    }

    @Test
    public void aGroupIsRenamed_aBlankRenameOnlyAsksForTheName_andDeletingAsksFirst() {
        AthkarHomeFragment home = open(R.id.nav_athkar_home);
        MainActivity.fab.performClick();
        ((EditText) dialog().findViewById(R.id.et_dialog_add_edit)).setText("أذكار السفر");
        press(dialog(), AlertDialog.BUTTON_POSITIVE);

        home.recyclerView.getChildAt(6).performLongClick();
        ((EditText) dialog().findViewById(R.id.et_dialog_add_edit)).setText(" ");
        // A blank rename keeps the dialog's job to a toast asking for the name and leaves the
        // title as it was.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("يرجى كتابة اسم المجموعة", ShadowToast.getTextOfLatestToast());
        assertEquals("أذكار السفر", text(home.recyclerView, 6));

        home.onQueryTextChange(""); // a cleared search puts a new adapter on the list
        home.recyclerView.getChildAt(6).performLongClick();
        ((EditText) dialog().findViewById(R.id.et_dialog_add_edit)).setText("دعاء السفر");
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("دعاء السفر", text(home.recyclerView, 6));
        restart();
        home = open(R.id.nav_athkar_home);
        assertEquals("دعاء السفر", text(home.recyclerView, 6));

        home.recyclerView.getChildAt(6).performLongClick();
        // The neutral button asks for delete; the count is still 8 until the next dialog's
        // positive button confirms it.
        press(dialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(8, home.recyclerView.getChildCount());
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(7, home.recyclerView.getChildCount());
        restart();
        assertEquals(7, ((AthkarHomeFragment) open(R.id.nav_athkar_home)).recyclerView.getChildCount());
    }

    @Test
    public void aGroupOpensInTheReader_andCountingAThikrDownToZeroMovesOn() {
        AthkarHomeFragment home = open(R.id.nav_athkar_home);
        home.recyclerView.getChildAt(1).performClick(); // أذكار الصباح
        idle();
        AthkarFragment reader = (AthkarFragment) MainActivity.navController.currentFragment;
        // Three athkar in the morning group plus the footer, so row 2 is the third thikr.
        assertEquals(5, reader.recyclerView.getChildCount()); // four athkar, footer
        View third = reader.recyclerView.getChildAt(2);
        TextView count = third.findViewById(R.id.tv_athkar_count);
        assertEquals("3", count.getText().toString());

        // Each tap on the row counts down by one, from 3.
        third.performClick();
        assertEquals("2", count.getText().toString());
        third.performClick();
        third.performClick();
        idle();
        assertEquals("0", count.getText().toString());
        RecyclerView list = reader.recyclerView; // the next thikr is brought into view
        // Reaching zero scrolls the list until the next row's bottom is within the visible area.
        assertTrue(list.getChildAt(3).getBottom() <= list.getScrollY() + list.getHeight());
        // A tap at zero leaves the count at 0.
        third.performClick();
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void searchKeepsTheMatchingGroups_andHidesTheAddButtonWhenNoneMatch() {
        AthkarHomeFragment home = open(R.id.nav_athkar_home);
        home.onQueryTextChange("الصباح");
        assertEquals(3, home.recyclerView.getChildCount()); // header, the match, footer
        assertEquals("أذكار الصباح", text(home.recyclerView, 1));
        // The add button is hidden by alpha, not by visibility: 1 while something matches, 0 when
        // nothing does.
        assertEquals(1f, MainActivity.fab.getAlpha(), 0f);
        home.onQueryTextChange("لا يوجد");
        assertEquals(0f, MainActivity.fab.getAlpha(), 0f); // the add button is hidden
        home.onQueryTextChange("");
        assertEquals(7, home.recyclerView.getChildCount());
    }

    @Test
    public void zoomStartsAt24_isClampedTo60_andTheSizeIsKeptOnLeaving() {
        AthkarFragment reader = open(R.id.nav_athkar); // no size stored yet; zoom tapped on the bar
        ((Toolbar) reader.getHostActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_zoomin, 0);
        // With nothing stored the size starts at 24 sp, and one zoom-in step adds 4, giving 28.
        assertEquals(28f, sp(reader), 0.01f);
        open(R.id.nav_athkar_home);
        App.prefs.putInt("ATHKAR_TEXT_SIZE_KEY", 58);
        reader = open(R.id.nav_athkar);
        // 58 + 4 would be 62, which is clamped to 60.
        shadowOf(reader.getHostActivity()).clickMenuItem(R.id.action_zoomin);
        assertEquals(60f, sp(reader), 0.01f);
        open(R.id.nav_athkar_home);
        // Leaving the reader stores the clamped size.
        assertEquals(60, App.prefs.getInt("ATHKAR_TEXT_SIZE_KEY"));
    }

    static float sp(AthkarFragment reader) {
        // getTextSize is in pixels; dividing by scaledDensity gives sp again.
        return ((TextView) reader.recyclerView.getChildAt(0).findViewById(R.id.tv_athkar_text)).getTextSize()
                / reader.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void myAthkar_addsATextAndRemovesItWithUndo() {
        AthkaryFragment mine = open(R.id.nav_athkary);
        MainActivity.fab.performClick();
        ((EditText) dialog().findViewById(R.id.et_dialog_add_edit)).setText("اللهم اغفر لي");
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("اللهم اغفر لي", text(mine.recyclerView, 1));

        mine.recyclerView.getChildAt(1).findViewById(R.id.iv_athkar_delete).performClick();
        // Deleting at once leaves just the header and footer and updates the stored list.
        assertEquals(2, mine.recyclerView.getChildCount()); // header, footer
        assertEquals("", App.prefs.preferences.getString("USER_ATHKAR", null));

        // The Snackbar lives in the window, hence the search from the root view, and its action
        // undoes the delete.
        mine.rootView.getRootView().findViewById(R.id.snackbar_action).performClick();
        assertEquals("اللهم اغفر لي", text(mine.recyclerView, 1));
        restart();
        assertEquals("اللهم اغفر لي", text(((AthkaryFragment) open(R.id.nav_athkary)).recyclerView, 1));
    }

    @Test
    public void aUserGroupStartsWithItsTitle_andAddsAndRemovesAthkarThatLast() {
        // The group key and title are stored in prefs before navigating, because they are read
        // from there when the screen opens.
        App.prefs.putString("USER_DEFINED_ATHKAR_ACTIVITY_INTENT_EXTRAS_KEY", "USER_ATHKAR_GROUP_1");
        App.prefs.putString("USER_DEFINED_ATHKAR_ACTIVITY_INTENT_EXTRAS_TITLE", "أذكار السفر");
        UserDefinedAthkarFragment group = open(R.id.nav_your_list);
        // The title shows as the group's first entry.
        assertEquals("أذكار السفر", text(group.recyclerView, 0));

        group.getView().findViewById(R.id.fabInAd).performClick();
        ((EditText) dialog().findViewById(R.id.et_dialog_add_thker_title)).setText("سبحان الذي سخر لنا هذا");
        ((EditText) dialog().findViewById(R.id.et_dialog_add_thker_repeat)).setText("1");
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        // After the add, row 0 is still the title entry, and deleting it leaves only the added
        // thikr, which is what the restart expects.
        group.recyclerView.getChildAt(0).findViewById(R.id.iv_athkar_delete).performClick();

        restart();
        group = open(R.id.nav_your_list);
        assertEquals(1, group.recyclerView.getChildCount());
        assertEquals("سبحان الذي سخر لنا هذا", text(group.recyclerView, 0));
    }
}
