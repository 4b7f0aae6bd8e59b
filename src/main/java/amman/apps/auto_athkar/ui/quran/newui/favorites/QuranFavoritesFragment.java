/*
 * Shows the ayah rows stored with bookmark = 1 in a vertical list, and narrows that list with a
 * search box in the options menu. onCreateView inflates the layout, checks that the recycler view
 * exists, loads every bookmarked ayah through loadFavorites and attaches an AyahAdapter over
 * favoriteAyahs. onCreateOptionsMenu registers this fragment as the search view's text listener,
 * so onQueryTextChange handles query text from it. A non-empty query re-reads the bookmarked rows whose searchable column contains
 * the mark-stripped text, and an empty one reloads the full list. favoriteAyahs is shared by all
 * these paths and is cleared and refilled in place, with a header flag set on the first kept ayah
 * of each sora.
 */
package amman.apps.auto_athkar.ui.quran.newui.favorites;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.Normalizer;
import java.util.ArrayList;

import ammanify.apps.auto_athkar.R;
import unnamed.AyahAdapter;
import unnamed.VerseItem;
import unnamed.FragmentQuranHomeNewFavoriteBinding;
import unnamed.QuranDatabaseHelper;
import unnamed.ViewBindings;
import unnamed.BaseFragment;
import unnamed.HostActivity;
import unnamed.StickyHeaderDecoration;

public class QuranFavoritesFragment extends BaseFragment implements SearchView.OnQueryTextListener {
    /**
     * Holds the current rows, and the adapter set in onCreateView wraps this same list;
     * onQueryTextChange and loadFavorites clear and refill it rather than replacing it.
     */
    public ArrayList<VerseItem> favoriteAyahs = new ArrayList<>();
    public RecyclerView favoritesRecycler;
    public FragmentQuranHomeNewFavoriteBinding favoritesBinding;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Existing items are removed first, so inflating the search menu again does not add
        // duplicate items.
        menu.clear();
        HostActivity activity = getHostActivity();
        net.steamcrafted.materialiconlib.MaterialMenuInflater menuInflater =
                new net.steamcrafted.materialiconlib.MaterialMenuInflater(activity, inflater);
        menuInflater.setDefaultColorResource(R.color.white);
        menuInflater.inflate(R.menu.names_search_menu, menu);

        MenuItem searchViewMenuItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchViewMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quran_home_new_favorite, container, false);

        // The binding needs this recycler, so a failed lookup throws at once with the resource
        // name of the missing id in the message.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView_home);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView_home);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout rootView = (ConstraintLayout) view;
        favoritesBinding = new FragmentQuranHomeNewFavoriteBinding(rootView, recyclerView);
        // A fresh list is made before loading, so a recreated view does not start with rows from
        // an earlier one.
        favoriteAyahs = new ArrayList<>();
        loadFavorites();

        favoritesRecycler = favoritesBinding.recyclerViewHome;
        favoritesRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false));
        StickyHeaderDecoration.Builder headerBuilder = new StickyHeaderDecoration.Builder(R.id.rl_small_pinned_header, RecyclerView.VERTICAL);
        headerBuilder.headerClickable = false;
        favoritesRecycler.addItemDecoration(headerBuilder.build());
        // The adapter receives favoriteAyahs itself, which loadFavorites has just filled.
        favoritesRecycler.setAdapter(new AyahAdapter(getHostActivity(), favoriteAyahs));

        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops the binding reference; onCreateView builds a new one when the view is inflated again.
        super.onDestroyView();
        this.isViewDestroyed = true;
        favoritesBinding = null;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Does nothing and returns false; all filtering happens in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // It returns false in every branch. Any non-empty text runs the search, and an empty string
        // restores the full bookmark list through loadFavorites.
        if (query.length() > 0) {

            // NFKD splits composed characters into a base letter plus combining marks, so the
            // regex below can drop the marks. For example, "é" becomes "e" plus U+0301 and then
            // just "e".
            query = Normalizer.normalize(query, Normalizer.Form.NFKD);

            String normalizedQuery = query.replaceAll("\\p{M}", "");
            QuranDatabaseHelper databaseHelper = new QuranDatabaseHelper(getContext());
            SQLiteDatabase database;
            try {
                databaseHelper.openDataBase();
                databaseHelper.close();
                database = databaseHelper.getReadableDatabase();
            } catch (SQLException e) {
                Log.e("Dev - DataAdapter", "open >>" + e.toString());
                throw e;
            }


            // Stripping can leave nothing, for a query made only of combining marks. In that case
            // no query runs, and the loop below re-marks whatever favoriteAyahs already holds.
            if (normalizedQuery.length() > 0) {

                favoriteAyahs.clear();
                int[] soraInts;
                int[] ayaInts;
                String[] textStrs;
                // Only bookmarked rows can match. The text is bound as the LIKE argument wrapped
                // in %, so it matches anywhere in searchable; "abc" is bound as "%abc%".
                try (Cursor cursor = database.rawQuery("SELECT sora, aya, text FROM ayah WHERE bookmark = 1 " +
                        "AND (searchable LIKE ?)", new String[]{"%" + normalizedQuery + "%"})) {
                    // Rows are copied into arrays sized by the cursor count. VerseItems are then
                    // built with header 0 as a placeholder, which the marking loop overwrites.
                    int n = cursor.getCount();
                    //store Sora Id
                    soraInts = new int[n];
                    //store Aya Id
                    ayaInts = new int[n];
                    //store Text
                    textStrs = new String[n];

                    // Read sora, aya and text of each row
                    for (int i = 0; i < n; i++) {
                        cursor.moveToPosition(i);
                        soraInts[i] = cursor.getInt(0);
                        ayaInts[i] = cursor.getInt(1);
                        textStrs[i] = cursor.getString(2);
                    }
                    if (n > 0) {
                        for (int i = 0; i < n; i++) {
                            VerseItem verse = new VerseItem(soraInts[i], ayaInts[i], textStrs[i], 0);
                            favoriteAyahs.add(verse);
                        }
                    } else {
                        favoriteAyahs.clear();
                    }
                }
            }
            databaseHelper.close();

            ArrayList<VerseItem> searchAyahs = new ArrayList<>();
            int header = 1;
            int currentSora = 0;
            // Mark the first ayah of each sora so its header is shown
            for (int i = 0; i < favoriteAyahs.size(); i++) {
                // Rows with aya 0 are skipped. header becomes 1 when the sora differs from the
                // previous kept row, and 0 otherwise; currentSora starts at 0, so the first kept
                // row gets 1. For soras 2, 2, 3 the flags are 1, 0, 1. The flags are written onto
                // the same items held in favoriteAyahs.
                if (favoriteAyahs.get(i).aya != 0) {
                    header = currentSora != favoriteAyahs.get(i).sora ? 1 : 0;
                    currentSora = favoriteAyahs.get(i).sora;
                    favoriteAyahs.get(i).showHeader = header;
                    searchAyahs.add(favoriteAyahs.get(i));
                }
            }

            // A new adapter over the filtered copy replaces the old one, while favoriteAyahs keeps
            // every matched row, including any with aya 0.
            favoritesRecycler.setAdapter(new AyahAdapter(getHostActivity(), searchAyahs));
        } else { //if query is empty
            // Reloading builds new items, so header flags left by an earlier search are discarded.
            loadFavorites();
            favoritesRecycler.setAdapter(new AyahAdapter(getHostActivity(), favoriteAyahs));
        }

        return false;
    }

    /**
     * Refills favoriteAyahs with every bookmark = 1 row, skipping aya 0 rows and setting header
     * flags while it builds the items, so no separate marking pass is needed. The database is
     * opened as in onQueryTextChange, and a failure there is logged and rethrown.
     */
    public final void loadFavorites() {
        favoriteAyahs.clear();
        QuranDatabaseHelper databaseHelper = new QuranDatabaseHelper(getContext());
        SQLiteDatabase database;
        try {
            databaseHelper.openDataBase();
            databaseHelper.close();
            database = databaseHelper.getReadableDatabase();
        } catch (SQLException e) {
            Log.e("Dev - DataAdapter", "open >>" + e.toString());
            throw e;
        }

        int[] soraInts;
        int[] ayaInts;
        String[] textStrs;
        try (Cursor cursor = database.rawQuery("SELECT sora, aya, text FROM ayah WHERE bookmark = 1", null)) {
            int n = cursor.getCount();
            //store Sora Id
            soraInts = new int[n];
            //store Aya Id
            ayaInts = new int[n];
            //store Text
            textStrs = new String[n];

            // Read sora, aya and text of each row
            for (int i = 0; i < n; i++) {
                cursor.moveToPosition(i);
                soraInts[i] = cursor.getInt(0);
                ayaInts[i] = cursor.getInt(1);
                textStrs[i] = cursor.getString(2);
            }
            if (n > 0) {
                int header;
                int currSora = 0;
                // Mark the first ayah of each sora so its header is shown
                for (int i = 0; i < n; i++) {
                    // A skipped row does not update currSora, so each header flag depends only on
                    // the previous kept row.
                    if (ayaInts[i] == 0)
                        continue;
                    header = currSora != soraInts[i] ? 1 : 0;
                    currSora = soraInts[i];
                    VerseItem verse = new VerseItem(soraInts[i], ayaInts[i], textStrs[i], header);
                    favoriteAyahs.add(verse);
                }
            } else {
                // With no rows the list stays empty, so the adapter shows nothing.
                favoriteAyahs.clear();
            }
        }
        databaseHelper.close();
    }
}
