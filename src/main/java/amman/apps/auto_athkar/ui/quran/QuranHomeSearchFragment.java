/*
 * Runs a full-text verse search over the Quran database as the user types in the toolbar search
 * box. Each change of two or more characters strips diacritics, runs a LIKE query on the
 * searchable column, and shows the matching verses with a header on the first verse of each sura,
 * plus an Arabic summary line giving the match count. Shorter input hides the summary and empties
 * the list. Back returns to the Quran index, and the buttons and fab get listeners that hold this
 * fragment.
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
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.Normalizer;
import java.util.ArrayList;

import unnamed.AyahAdapter;
import unnamed.BackPressedCallback;
import unnamed.BaseFragment;
import unnamed.HostActivity;
import unnamed.Logger;
import unnamed.QuranDatabaseHelper;
import unnamed.QuranFabClickListener;
import unnamed.OpenIndexClickListener;
import unnamed.OpenFavoritesClickListener;
import unnamed.OpenSearchClickListener;
import unnamed.StickyHeaderDecoration;
import unnamed.TextBuilder;
import unnamed.VerseItem;

public class QuranHomeSearchFragment extends BaseFragment implements SearchView.OnQueryTextListener {

    public RecyclerView resultsRecycler;
    /**
     * searchResults holds the raw rows from the last query, and the adapter is handed a filtered
     * copy built in onQueryTextChange. shownResults only backs the empty adapter set in
     * onCreateView.
     */
    public ArrayList<VerseItem> searchResults = new ArrayList<>();
    public ArrayList<VerseItem> shownResults = new ArrayList<>();

    public TextView countView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BackPressedCallback callback = new BackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Back returns to the Quran index destination and keeps it on the stack.
                MainActivity.navController.popBackStack(R.id.nav_quran_home, false);
            }
        };
        requireActivity().onBackPressedDispatcher.addCallback(this, callback);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();

        HostActivity activity = requireActivity();
        net.steamcrafted.materialiconlib.MaterialMenuInflater menuInflater = new net.steamcrafted.materialiconlib.MaterialMenuInflater(activity, inflater);
        menuInflater.setDefaultColorResource(R.color.white);
        menuInflater.inflate(R.menu.names_search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_quran_home_new_search, container, false);

        shownResults = new ArrayList<>();
        searchResults = new ArrayList<>();
        countView = root.findViewById(R.id.search_count);

        root.findViewById(R.id.btnFahras).setOnClickListener(new OpenIndexClickListener(this));
        root.findViewById(R.id.btnSearch).setOnClickListener(new OpenSearchClickListener(this));
        root.findViewById(R.id.btnFavorite).setOnClickListener(new OpenFavoritesClickListener(this));

        resultsRecycler = root.findViewById(R.id.recyclerView_home);

        RecyclerView.LayoutManager searchLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);

        resultsRecycler.setLayoutManager(searchLayoutManager);
        // Item views whose id is rl_small_pinned_header are pinned at the top while scrolling, and
        // clicks on the pinned header are not handled.
        StickyHeaderDecoration.Builder decorationBuilder = new StickyHeaderDecoration.Builder(R.id.rl_small_pinned_header, RecyclerView.VERTICAL);
        decorationBuilder.headerClickable = false;
        resultsRecycler.addItemDecoration(decorationBuilder.build());
        resultsRecycler.setAdapter(new AyahAdapter(requireActivity(), shownResults));

        setHasOptionsMenu(true);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCalled = true;

        // The fab is touched only when MainActivity has one, so this fragment can resume before
        // the fab exists.
        if (MainActivity.fab != null) {
            MainActivity.setFabVisible(false);

            MainActivity.fab.setOnClickListener(new QuranFabClickListener(this));
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // strip diacritics so the query matches the searchable column
        String normalizedQueryText = Normalizer.normalize(newText, Normalizer.Form.NFKD).replaceAll("\\p{M}", "");

        // The length check uses the text without its marks, so one character, alone or with a
        // diacritic, never reaches the database.
        if (normalizedQueryText.length() > 1) {

            QuranDatabaseHelper quranDatabaseHelper = new QuranDatabaseHelper(getContext());
            SQLiteDatabase database;
            try {
                quranDatabaseHelper.openDataBase();
                quranDatabaseHelper.close();
                database = quranDatabaseHelper.getReadableDatabase();
            } catch (SQLException e) {
                Logger.log(e, TextBuilder.create("open >>"), "Rami - DataAdapter");
                throw e;
            }

            String[] textColumn;
            int[] soraColumn;
            int[] ayaColumn;
            searchResults.clear();

            String searchQuery = "SELECT sora, aya, text FROM ayah WHERE (searchable LIKE ?)";

            // The text is bound as a parameter and wrapped in % on both sides, so it matches
            // anywhere in the searchable column.
            try (Cursor cursor = database.rawQuery(searchQuery, new String[]{"%" + normalizedQueryText + "%"})) {
                int count = cursor.getCount();

                soraColumn = new int[count];
                ayaColumn = new int[count];
                textColumn = new String[count];

                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    soraColumn[i] = cursor.getInt(0);
                    ayaColumn[i] = cursor.getInt(1);
                    textColumn[i] = cursor.getString(2);
                }


                if (count > 0) {
                    for (int m = 0; m < count; m++) {
                        VerseItem verse = new VerseItem(soraColumn[m], ayaColumn[m], textColumn[m], 0);
                        searchResults.add(verse);
                    }
                } else {
                    searchResults.clear();
                }

            }
            quranDatabaseHelper.close();

            // skip aya 0 and mark the first verse of each sura as a header
            int oldSora = 0;
            ArrayList<VerseItem> verses = new ArrayList<>();
            for (int i = 0; i < searchResults.size(); i++) {

                int displayHeader = searchResults.get(i).aya;
                if (displayHeader != 0) {

                    displayHeader = 0;
                    if (oldSora != searchResults.get(i).sora) {
                        displayHeader = 1;
                    }

                    oldSora = searchResults.get(i).sora;
                    searchResults.get(i).showHeader = displayHeader;
                    verses.add(searchResults.get(i));

                }
            }
            resultsRecycler.setAdapter(new AyahAdapter(requireActivity(), verses));

            int count = verses.size();
            String countText;
            StringBuilder strBuilder;
            // The summary uses the normalized text, not what was typed. The wording depends on the
            // count: one phrase for no match and separate wordings for 1, 2, 3 to 10, and 11 or
            // more, the last two starting with the number.
            if (count < 1) {
                countText = String.format("لم تذكر %s في أي آية", normalizedQueryText);
            } else {

                strBuilder = new StringBuilder();

                if (count == 1) {
                    strBuilder.append("آية واحدة.");
                } else if (count == 2) {
                    strBuilder.append("آيتان.");
                } else if (count == 3
                        || count == 4
                        || count == 5
                        || count == 6
                        || count == 7
                        || count == 8
                        || count == 9
                        || count == 10) {
                    strBuilder.append(count).append(" آيات.");
                } else {
                    strBuilder.append(count).append("آية.");
                }

                // The query is passed to TextBuilder.concat between "(" and ")" before it is put into
                // the sentence.
                countText = String.format("ذكرت %s في القرآن الكريم في %s", TextBuilder.concat("(", normalizedQueryText, ")"), strBuilder.toString());
            }

            countView.setVisibility(View.VISIBLE);
            countView.setText(countText);

        } else {
            // Zero or one character hides the count line, drops the stored results and shows an
            // empty list.
            countView.setText("");
            countView.setVisibility(View.GONE);

            searchResults.clear();
            resultsRecycler.setAdapter(new AyahAdapter(requireActivity(), new ArrayList<>()));
        }

        // Returning false leaves the SearchView's own handling of the change in place.
        return false;
    }
}
