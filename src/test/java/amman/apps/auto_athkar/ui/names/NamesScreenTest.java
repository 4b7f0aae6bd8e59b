/*
 * Robolectric tests for the names screen. openNames launches MainActivity with overlay permission
 * and the first-launch flag set, navigates to nav_names and idles. The tests check that all 99
 * names are listed and that the toolbar SearchView filters them. They also check that a 280dp-wide
 * window gives one grid column, and that a view holder rebound from an item without a description
 * to one with a description shows it.
 */
package amman.apps.auto_athkar.ui.names;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;

import ammanify.apps.auto_athkar.R;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class NamesScreenTest {

    static MainActivity openNames() {
        ShadowSettings.setCanDrawOverlays(true);
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.navController.navigate(R.id.nav_names, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void everyNameIsListed_andTheSearchNarrowsTheList() {
        MainActivity activity = openNames();
        NamesFragment names = (NamesFragment) MainActivity.navController.currentFragment;
        // All 99 rows must be laid out as children before any search.
        assertEquals(99, names.recyclerView.getChildCount());

        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search);
        item.expandActionView(); // the search item on the bar, tapped
        SearchView search = (SearchView) item.getActionView();
        // setQuery with submit false filters on each change; the Latin text "Rahim" matches
        // exactly one entry, whose Arabic text is "الرحيم".
        search.setQuery("Rahim", false);
        assertEquals(1, names.recyclerView.getChildCount());
        TextView arabic = names.recyclerView.getChildAt(0).findViewById(R.id.arabicTxt);
        assertEquals("الرحيم", arabic.getText().toString());

        search.setQuery("no such name", false);
        assertEquals(0, names.recyclerView.getChildCount());

        // Clearing the query must bring back all 99 rows.
        search.setQuery("", false);
        assertEquals(99, names.recyclerView.getChildCount());
    }

    @Test
    @Config(qualifiers = "w280dp-h560dp")
    public void aWindowNarrowerThanOneCardShowsTheNamesInOneColumn() {
        openNames();
        NamesFragment names = (NamesFragment) MainActivity.navController.currentFragment;
        assertEquals(1, ((GridLayoutManager) names.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void aCardReusedForANameWithADescriptionShowsTheDescription() {
        // Only the second item has a description; binding one holder first to the plain item and
        // then to the described one checks that a reused card shows the description view again
        // with its text.
        NamesAdapter.NameItem plain = new NamesAdapter.NameItem(), described = new NamesAdapter.NameItem();
        plain.number = 5;
        described.number = 6;
        described.description = "The Merciful";
        NamesAdapter adapter = new NamesAdapter(RuntimeEnvironment.getApplication(),
                new NamesAdapter.NameItem[]{plain, described}, false);
        NamesAdapter.NameViewHolder holder = (NamesAdapter.NameViewHolder)
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 1);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.nameOfAyatView.getVisibility());
        assertEquals("The Merciful", holder.nameOfAyatView.getText().toString());
    }
}
