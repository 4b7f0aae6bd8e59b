/*
 * Robolectric test of MainQuranActivity's bottom navigation. select sets the static
 * bottomNavigation's item, idles, and returns the current fragment from the activity's static
 * navController. The single test copies the Quran database before launch, filters the index tab,
 * searches in the search tab, opens a sura from the index and bookmarks a verse with a long press.
 * It then checks that the favorites tab lists that verse.
 */
package amman.apps.auto_athkar.ui.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.ui.quran.newui.MainQuranActivity;
import amman.apps.auto_athkar.ui.quran.newui.fahras.QuranFahrasFragment;
import amman.apps.auto_athkar.ui.quran.newui.favorites.QuranFavoritesFragment;
import amman.apps.auto_athkar.ui.quran.newui.search.QuranSearchFragment;

import ammanify.apps.auto_athkar.R;

import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseFragment;
import unnamed.QuranDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MainQuranActivityTest {

    /**
     * Returns the fragment as BaseFragment; callers cast it to the tab's type, which throws if the
     * tab did not switch.
     */
    static BaseFragment select(int tab) {
        MainQuranActivity.bottomNavigation.setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return MainQuranActivity.navController.currentFragment;
    }

    @Test
    public void bottomBarSwitchesTabsAndFavoritesShowReaderBookmark() throws Exception {
        // MainActivity copies the database at start; this screen is opened from there.
        new QuranDatabaseHelper(RuntimeEnvironment.getApplication()).checkAndCopyDatabase();
        MainQuranActivity activity = Robolectric.buildActivity(MainQuranActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QuranFahrasFragment index = (QuranFahrasFragment) MainQuranActivity.navController.currentFragment;
        // The index tab starts with four suras from the copied database.
        assertEquals(4, index.suraRecycler.getChildCount());
        assertEquals("الفهرس", activity.getActionBar().getTitle().toString()); // shown in the action bar
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(R.id.menu_search);
        item.expandActionView(); // the index tab's search item on the bar, tapped
        SearchView box = (SearchView) item.getActionView();
        // "604" leaves three suras and "1" leaves all four; going from "604" back to an empty
        // query must restore all four.
        box.setQuery("604", false);
        assertEquals(3, index.suraRecycler.getChildCount());
        box.setQuery("1", false);
        assertEquals(4, index.suraRecycler.getChildCount());
        box.setQuery("604", false);
        box.setQuery("", false);
        assertEquals(4, index.suraRecycler.getChildCount());

        QuranSearchFragment search = (QuranSearchFragment) select(R.id.navigation_quran_search);
        // onQueryTextChange is called directly on the fragment rather than typed into a
        // SearchView; "الصمد" matches one verse.
        search.onQueryTextChange("الصمد");
        assertEquals(1, search.searchRecycler.getChildCount());
        // Counted as too short, like a single letter, so the results are cleared.
        search.onQueryTextChange("بَ"); // one letter and its mark: too short, like one letter
        assertEquals(0, search.searchRecycler.getChildCount());

        index = (QuranFahrasFragment) select(R.id.navigation_quran_fahras);
        // Row 1 of the index opens the reader; the long press on the card in reader row 1
        // bookmarks that verse, which favorites must then list first.
        index.suraRecycler.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuranReaderFragment reader = (QuranReaderFragment) MainQuranActivity.navController.currentFragment;
        reader.recyclerView.getChildAt(1).findViewById(R.id.card_view).performLongClick();

        QuranFavoritesFragment favorites = (QuranFavoritesFragment) select(R.id.navigation_quran_favorites);
        assertEquals(1, favorites.favoritesRecycler.getChildCount());
        assertTrue(((TextView) favorites.favoritesRecycler.getChildAt(0).findViewById(R.id.tv_AyaText))
                .getText().toString().startsWith("قل هو الله أحد"));
    }
}
