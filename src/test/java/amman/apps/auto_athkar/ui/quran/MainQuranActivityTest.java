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
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.QuranIndex;
import unnamed.QuranDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MainQuranActivityTest {

    @Test
    public void bottomBarSwitchesBetweenIndexSearchAndFavorites() {
        new QuranDatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication()).checkAndCopyDatabase();
        MainQuranActivity activity = Robolectric.buildActivity(MainQuranActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QuranFahrasFragment index = (QuranFahrasFragment) MainQuranActivity.navController.currentFragment;
        assertEquals(4, index.suraRecycler.getChildCount());
        assertEquals("الفهرس", activity.getTitle().toString());

        MainQuranActivity.bottomNavigation.setSelectedItemId(R.id.navigation_quran_search);
        shadowOf(Looper.getMainLooper()).idle();
        QuranSearchFragment search = (QuranSearchFragment) MainQuranActivity.navController.currentFragment;
        search.onQueryTextChange("الصمد");
        assertEquals(1, search.searchRecycler.getChildCount());

        QuranIndex.setBookmark(activity, 6222, 1);
        MainQuranActivity.bottomNavigation.setSelectedItemId(R.id.navigation_quran_favorites);
        shadowOf(Looper.getMainLooper()).idle();
        QuranFavoritesFragment favorites = (QuranFavoritesFragment) MainQuranActivity.navController.currentFragment;
        assertEquals(1, favorites.favoritesRecycler.getChildCount());
        assertTrue(((TextView) favorites.favoritesRecycler.getChildAt(0).findViewById(R.id.tv_AyaText))
                .getText().toString().startsWith("قل هو الله أحد"));
    }
}
