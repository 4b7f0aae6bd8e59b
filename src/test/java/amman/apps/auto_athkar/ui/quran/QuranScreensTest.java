/*
 * Robolectric tests for the Quran screens hosted in MainActivity: the index tabs, the reader,
 * favorites, search and replacing an old database. start launches the activity with the
 * first-launch and zoom-tip preferences stored. open navigates and returns the current fragment
 * under the caller's expected type. openQuranDatabases counts the SQLite connections still open on
 * the Quran database file, so tests can check that screens close them after use. The bundled data
 * gives four suras in the index, one juz, two pages and one hizb.
 */
package amman.apps.auto_athkar.ui.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import amman.apps.auto_athkar.ui.quran.newui.MainQuranActivity;

import ammanify.apps.auto_athkar.R;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDebug;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;

import unnamed.BaseFragment;
import unnamed.QuranDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class QuranScreensTest {

    @Before
    public void start() {
        ShadowSettings.setCanDrawOverlays(true);
        // The zoom-tip flag is stored as well as the first-launch flag.
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true)
                .putBoolean("TellingUsersAboutZooming", true).apply();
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

    /** Connections to the Quran database that are still open. */
    static int openQuranDatabases() {
        int open = 0;
        for (SQLiteDebug.DbStats stats : SQLiteDebug.getDatabaseInfo().dbStats) {
            // Matched by suffix, so a full path in front of the file name still counts.
            if (stats.dbName.endsWith(QuranDatabaseHelper.DATABASE_NAME)) open++;
        }
        return open;
    }

    static String ayaText(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_AyaText)).getText().toString();
    }

    @Test
    public void indexListsEachTabFromTheDatabase() {
        QuranHomeFragment index = open(R.id.nav_quran_home);

        assertEquals(4, index.homeRecycler.getChildCount());
        assertEquals(1, index.juzRecycler.getChildCount());
        assertEquals(2, index.pagesRecycler.getChildCount());
        assertEquals(1, index.hizbRecycler.getChildCount());
        // Row 3 of the sura index is titled "الناس".
        assertEquals("الناس", ((TextView) index.homeRecycler.getChildAt(3).findViewById(R.id.tv_index_title)).getText().toString());
    }

    @Test
    public void suraOpensInReaderAndBookmarkAppearsInFavoritesUntilRemoved() {
        QuranHomeFragment index = open(R.id.nav_quran_home);
        index.homeRecycler.getChildAt(3).performClick();
        idle();
        QuranReaderFragment reader = (QuranReaderFragment) MainActivity.navController.currentFragment;
        // Row 0 of the reader is taken by the header, so for this sura row n shows verse n, and
        // row 6 shows the last verse.
        assertEquals("قل أعوذ برب الناس", ayaText(reader.recyclerView, 1));
        assertEquals("من الجنة والناس", ayaText(reader.recyclerView, 6));
        MainQuranActivity.controlsView = null; // the tabs screen is not open: its bar is not there to toggle
        reader.pageText.performClick();

        // The first long press bookmarks verse 1, which favorites then lists and still shows after
        // filtering by "برب".
        reader.recyclerView.getChildAt(1).findViewById(R.id.card_view).performLongClick();
        QuranHomeFavoriteFragment favorites = open(R.id.nav_quran_favorite);
        assertEquals(1, favorites.recyclerView.getChildCount());
        assertTrue(ayaText(favorites.recyclerView, 0).startsWith("قل أعوذ برب الناس"));
        favorites.onQueryTextChange("برب");
        assertEquals(1, favorites.recyclerView.getChildCount());

        reader = open(R.id.nav_quran_reader);
        // A second long press on the same verse removes the bookmark, leaving favorites empty and
        // no Quran connection open.
        reader.recyclerView.getChildAt(1).findViewById(R.id.card_view).performLongClick();
        favorites = open(R.id.nav_quran_favorite);
        assertEquals(0, favorites.recyclerView.getChildCount());
        assertEquals(0, openQuranDatabases());
    }

    @Test
    public void aSuraMissingFromTheDatabaseOpensTheBuiltInSuraUnderItsOwnName() {
        // The stored sura number 10, its name and its 109 verses are not found in the bundled
        // data, so the reader must open "سورة الكهف" with 110 verses instead of the stored name
        // and count.
        App.prefs.putInt("QURAN_SURA_NUMBER", 10);
        App.prefs.putString("QURAN_SURA_NAME", "يونس");
        App.prefs.putInt("QURAN_SURA_NOMOFAYAT", 109);
        QuranReaderFragment reader = open(R.id.nav_quran_reader);
        assertEquals("سورة الكهف", ((TextView) reader.recyclerView.getChildAt(0).findViewById(R.id.tv_suraname)).getText().toString());
        assertEquals(110, reader.ayahCount);
    }

    @Test
    public void anOlderDatabaseIsReplacedAtTheNextStart() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath(QuranDatabaseHelper.DATABASE_NAME);
        file.delete();
        // A version-1 file whose only table, ayah, is empty is placed at the Quran database path;
        // after a new launch the index must again show four suras, so the file was replaced.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null); // an earlier release's file
        old.execSQL("CREATE TABLE ayah (sora INTEGER, aya INTEGER, text TEXT)");
        old.setVersion(1);
        old.close();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(4, ((QuranHomeFragment) open(R.id.nav_quran_home)).homeRecycler.getChildCount());
    }

    @Test
    public void searchFindsVersesWithAWordAndNoneWithoutIt() {
        QuranHomeSearchFragment search = open(R.id.nav_quran_search);

        search.onQueryTextChange("الفلق");
        assertEquals(1, search.resultsRecycler.getChildCount());
        // With a single match, the count line is the fixed one-verse sentence around the query
        // word.
        assertEquals("ذكرت (الفلق) في القرآن الكريم في آية واحدة.", search.countView.getText().toString());

        search.onQueryTextChange("زكاة");
        assertEquals(0, search.resultsRecycler.getChildCount());

        search.onQueryTextChange("أعوذ"); // a hamza letter, as in 113:1 and 114:1
        assertEquals(2, search.resultsRecycler.getChildCount());

        search.onQueryTextChange("بَ"); // one letter and its mark: too short, like one letter
        assertEquals(0, search.resultsRecycler.getChildCount());
        // No Quran connection may remain open after the searches.
        assertEquals(0, openQuranDatabases());
    }

    @Test
    public void aSearchResultOpensTheReaderAtItsVerse() {
        QuranHomeSearchFragment search = open(R.id.nav_quran_search);
        search.onQueryTextChange("يوسوس"); // 114:5
        search.resultsRecycler.getChildAt(0).performClick();
        idle();
        RecyclerView list = ((QuranReaderFragment) MainActivity.navController.currentFragment).recyclerView;
        // Row 5 is verse 5; its top and bottom must lie between the list's scroll offset and that
        // offset plus the list height, so the verse is in view.
        View verse = list.getChildAt(5); // in view
        assertTrue(verse.getTop() >= list.getScrollY() && verse.getBottom() <= list.getScrollY() + list.getHeight());
    }
}
