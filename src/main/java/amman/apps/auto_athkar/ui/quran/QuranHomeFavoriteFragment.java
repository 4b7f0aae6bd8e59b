/*
 * Lists the bookmarked verses from the Quran database and lets the toolbar search narrow them.
 * loadFavorites fills the shared favorites list from rows with bookmark = 1 and marks where each
 * sora's run begins; onCreateView hands that list to an AyahAdapter with sticky headers. Each
 * change in the search text either queries the bookmarked rows again with a diacritic-free LIKE
 * pattern or, on an empty query, reloads them all, and then replaces the adapter. Back presses
 * return to the Quran home destination.
 */
package amman.apps.auto_athkar.ui.quran;

import amman.apps.auto_athkar.MainActivity;
import ammanify.apps.auto_athkar.R;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.Normalizer;
import java.util.ArrayList;

import unnamed.AyahAdapter;
import unnamed.BackPressedCallback;
import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.OpenFavoritesClickListener;
import unnamed.OpenIndexClickListener;
import unnamed.OpenSearchClickListener;
import unnamed.QuranDatabaseHelper;
import unnamed.QuranFabClickListener;
import unnamed.StickyHeaderDecoration;
import unnamed.TextBuilder;
import unnamed.VerseItem;

public class QuranHomeFavoriteFragment extends BaseFragment implements SearchView.OnQueryTextListener {
    public RecyclerView recyclerView;
    /**
     * Shared by loading, search and the first adapter, which holds this same list instance, so
     * clearing the list changes what that adapter holds.
     */
    public ArrayList<VerseItem> favorites = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Popping to nav_quran_home with inclusive false leaves that destination on top, instead
        // of going back only one step.
        BackPressedCallback callback = new BackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                MainActivity.navController.popBackStack(R.id.nav_quran_home, false);
            }
        };
        // Registering with the fragment as lifecycle owner ties the callback to this fragment's
        // lifecycle.
        getHostActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        net.steamcrafted.materialiconlib.MaterialMenuInflater materialMenu = new net.steamcrafted.materialiconlib.MaterialMenuInflater(getHostActivity(), inflater);
        materialMenu.setDefaultColorResource(R.color.white);
        materialMenu.inflate(R.menu.names_search_menu, menu);
        final MenuItem menuItemSearch = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) menuItemSearch.getActionView();
        // Unlike the names screen there is no null check here, so the search item must have a
        // SearchView as its action view.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quran_home_new_favorite, container, false);
        // Each new view gets a fresh list, which loadFavorites then fills and the adapter below
        // shares.
        favorites = new ArrayList<>();

        view.findViewById(R.id.btnFahras).setOnClickListener(new OpenIndexClickListener(this));
        view.findViewById(R.id.btnSearch).setOnClickListener(new OpenSearchClickListener(this));
        view.findViewById(R.id.btnFavorite).setOnClickListener(new OpenFavoritesClickListener(this));

        loadFavorites();

        recyclerView = view.findViewById(R.id.recyclerView_home);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StickyHeaderDecoration.Builder(R.id.rl_small_pinned_header, RecyclerView.VERTICAL)
                .setDrawShadow(false)
                .build());
        // favorites is already filled at this point, since loadFavorites ran above.
        AyahAdapter adapter = new AyahAdapter(getHostActivity(), favorites);
        recyclerView.setAdapter(adapter);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCalled = true;
        MainActivity.setFabVisible(false);
        // The button is hidden, but its shared click handler is still replaced with this
        // fragment's.
        MainActivity.fab.setOnClickListener(new QuranFabClickListener(this));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // A non-empty query runs a database search; an empty one falls through to the full reload
        // below.
        if (query.length() > 0) {
            // strip diacritics so the query matches the searchable column
            query = Normalizer.normalize(query, Normalizer.Form.NFKD);
            // NFKD splits accented characters into a base letter plus combining marks, and \p{M}
            // removes the marks: é becomes e followed by a combining acute, which leaves e.
            query = query.replaceAll("\\p{M}", "");
            QuranDatabaseHelper databaseHelper = new QuranDatabaseHelper(getContext());
            SQLiteDatabase database = null;
            try {
                // A failure to open is logged and then rethrown, so the search callback ends with
                // that exception.
                databaseHelper.openDataBase();
                databaseHelper.close();
                database = databaseHelper.getReadableDatabase();
            } catch (SQLException sqle) {
                Logger.log(sqle, TextBuilder.create("open >>"), "Dev - DataAdapter");
                throw sqle;
            }

            // If the query held only marks, it is now empty: no query runs, and favorites keeps
            // its previous contents.
            if (query.length() > 0) {
                favorites.clear();
                // The query text is bound as a parameter inside % wildcards, so it matches
                // anywhere in searchable, and only bookmarked rows come back.
                Cursor cursor = database.rawQuery("SELECT sora, aya, text FROM ayah WHERE bookmark = 1 AND (searchable LIKE ?)",
                        new String[]{"%" + query + "%"});
                try {
                    int count = cursor.getCount();
                    int[] ayahs = new int[count];
                    int[] soras = new int[count];
                    String[] texts = new String[count];

                    // Rows are copied into arrays first, with moveToPosition visiting each index
                    // in order.
                    for (int i = 0; i < count; i++) {
                        cursor.moveToPosition(i);
                        soras[i] = cursor.getInt(0);
                        ayahs[i] = cursor.getInt(1);
                        texts[i] = cursor.getString(2);
                    }

                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            // Section starts are left at 0 here and worked out in the pass below.
                            VerseItem item = new VerseItem(soras[i], ayahs[i], texts[i], 0);
                            favorites.add(item);
                        }
                    } else {
                        favorites.clear();
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            databaseHelper.close();

            // Copies into a new list, skipping aya 0, and sets sectionStart to 1 whenever the sora
            // differs from the previous kept item. sora starts at 0, so the first kept item opens
            // a section: (2,5), (2,7), (3,1) get 1, 0, 1.
            ArrayList<VerseItem> filteredFavorites = new ArrayList<>();
            int sora = 0;
            for (int i = 0; i < favorites.size(); i++) {
                if (favorites.get(i).aya != 0) {
                    int start = 0;
                    if (sora != favorites.get(i).sora) start = 1;
                    sora = favorites.get(i).sora;
                    favorites.get(i).showHeader = start;
                    filteredFavorites.add(favorites.get(i));
                }
            }
            recyclerView.setAdapter(new AyahAdapter(getHostActivity(), filteredFavorites));
        } else {
            // An empty query brings back every bookmark, with the section marks that loadFavorites
            // sets.
            loadFavorites();
            recyclerView.setAdapter(new AyahAdapter(getHostActivity(), favorites));
        }
        return false;
    }

    /**
     * Clears and refills favorites in place rather than replacing it, so an adapter already
     * holding the list still sees the same object.
     */
    public final void loadFavorites() {
        favorites.clear();

        QuranDatabaseHelper databaseHelper = new QuranDatabaseHelper(getContext());
        SQLiteDatabase database = null;
        try {
            databaseHelper.openDataBase();
            databaseHelper.close();
            database = databaseHelper.getReadableDatabase();
        } catch (SQLException sqle) {
            Logger.log(sqle, TextBuilder.create("open >>"), "Dev - DataAdapter");
            throw sqle;
        }

        // There is no ORDER BY, so rows come in whatever order SQLite returns them, and sections
        // are detected only between consecutive rows.
        Cursor cursor = database.rawQuery("SELECT sora, aya, text FROM ayah WHERE bookmark = 1", null);
        try {
            int count = cursor.getCount();
            int[] ayahs = new int[count];
            int[] soras = new int[count];
            String[] texts = new String[count];

            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                soras[i] = cursor.getInt(0);
                ayahs[i] = cursor.getInt(1);
                texts[i] = cursor.getString(2);
            }

            if (count > 0) {
                int sora = 0;
                for (int i = 0; i < count; i++) {
                    // Rows with aya 0 are left out and do not update the sora being tracked.
                    if (ayahs[i] != 0) {
                        int start = 0;
                        if (sora != soras[i]) start = 1;
                        sora = soras[i];

                        VerseItem item = new VerseItem(soras[i], ayahs[i], texts[i], start);
                        favorites.add(item);
                    }
                }
            } else {
                favorites.clear();
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        databaseHelper.close();
    }

}
