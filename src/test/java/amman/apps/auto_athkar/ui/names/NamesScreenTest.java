package amman.apps.auto_athkar.ui.names;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;

import ammanify.apps.auto_athkar.R;

import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class NamesScreenTest {

    @Test
    public void everyNameIsListed_andTheSearchNarrowsTheList() {
        ShadowSettings.setCanDrawOverlays(true);
        App.defaultPrefs.edit().putBoolean("FirstTimeActivityWasLaunchedDB1", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.navController.navigate(R.id.nav_names, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        NamesFragment names = (NamesFragment) MainActivity.navController.currentFragment;
        assertEquals(99, names.recyclerView.getChildCount());

        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search);
        item.expandActionView(); // the search item on the bar, tapped
        SearchView search = (SearchView) item.getActionView();
        search.setQuery("Rahim", false);
        assertEquals(1, names.recyclerView.getChildCount());
        TextView arabic = names.recyclerView.getChildAt(0).findViewById(R.id.arabicTxt);
        assertEquals("الرحيم", arabic.getText().toString());

        search.setQuery("no such name", false);
        assertEquals(0, names.recyclerView.getChildCount());

        search.setQuery("", false);
        assertEquals(99, names.recyclerView.getChildCount());
    }
}
