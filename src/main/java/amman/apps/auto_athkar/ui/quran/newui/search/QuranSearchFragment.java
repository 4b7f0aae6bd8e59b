/*
 * Runs a text search over every row of the ayah table and lists the matches with a count message.
 * onCreateView binds the recycler and the two text views and starts with an empty list, and
 * onCreateOptionsMenu hooks the fragment to the search view so onQueryTextChange receives query
 * text. With at least two characters, onQueryTextChange strips combining marks, queries the
 * searchable column, marks the first kept ayah of each sora as a header and swaps in a new
 * adapter. It then hides the hint and shows the count text. Shorter input clears the results,
 * shows the hint and hides the count; searchResults holds the raw query rows between calls.
 */
package amman.apps.auto_athkar.ui.quran.newui.search;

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
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.Normalizer;
import java.util.ArrayList;

import ammanify.apps.auto_athkar.R;
import unnamed.AyahAdapter;
import unnamed.VerseItem;
import unnamed.FragmentQuranHomeNewSearchBinding;
import unnamed.QuranDatabaseHelper;
import unnamed.ViewBindings;
import unnamed.BaseFragment;
import unnamed.HostActivity;
import unnamed.StickyHeaderDecoration;

public class QuranSearchFragment extends BaseFragment implements SearchView.OnQueryTextListener {
    /**
     * Stays empty in this fragment; it only gives the adapter set in onCreateView something to show
     * before any search.
     */
    public ArrayList<VerseItem> initialResults = new ArrayList<>();
    /**
     * Raw rows of the last query, including any with aya 0; onQueryTextChange clears and refills it
     * in place.
     */
    public ArrayList<VerseItem> searchResults = new ArrayList<>();
    public RecyclerView searchRecycler;
    public TextView searchHint, searchCount;
    public FragmentQuranHomeNewSearchBinding searchBinding;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Existing items are cleared before the search menu is inflated into the menu.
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
        View view = inflater.inflate(R.layout.fragment_quran_home_new_search, container, false);

        // Each of the three views must be found. A missing one throws with its resource name,
        // before the binding or any field is set.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView_home);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerView_home);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView countText = (TextView) ViewBindings.findChildViewById(view, R.id.search_count);
        if (countText == null) {
            String resourceName = view.getResources().getResourceName(R.id.search_count);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView hintText = (TextView) ViewBindings.findChildViewById(view, R.id.search_hint);
        if (hintText == null) {
            String resourceName = view.getResources().getResourceName(R.id.search_hint);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout rootView = (ConstraintLayout) view;
        searchBinding = new FragmentQuranHomeNewSearchBinding(rootView, recyclerView, countText, hintText);
        // New lists are made, and the view fields are taken from the new binding, each time the
        // view is created.
        initialResults = new ArrayList<>();
        searchResults = new ArrayList<>();
        searchRecycler = searchBinding.recyclerViewHome;
        searchHint = searchBinding.searchHint;
        searchCount = searchBinding.searchCount;
        searchRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false));
        StickyHeaderDecoration.Builder headerBuilder = new StickyHeaderDecoration.Builder(R.id.rl_small_pinned_header, RecyclerView.VERTICAL);
        headerBuilder.headerClickable = false;
        searchRecycler.addItemDecoration(headerBuilder.build());
        searchRecycler.setAdapter(new AyahAdapter(getHostActivity(), initialResults));

        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops the binding; onCreateView sets a new binding and new view fields when the view is
        // made again.
        super.onDestroyView();
        this.isViewDestroyed = true;
        searchBinding = null;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Does no work; onQueryTextChange does all the searching, and both return false.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // NFKD splits composed characters into a base letter plus combining marks, so the
        // regex can drop the marks; "é" ends up as "e".
        query = Normalizer.normalize(query, Normalizer.Form.NFKD);

        String normalizedQuery = query.replaceAll("\\p{M}", "");

        // Needs at least two characters without marks, so a single letter, alone or with a
        // diacritic, is handled like an empty box.
        if (normalizedQuery.length() > 1) {

            QuranDatabaseHelper databaseHelper = new QuranDatabaseHelper(getContext());
            SQLiteDatabase database;
            try {
                databaseHelper.openDataBase();
                databaseHelper.close();
                database = databaseHelper.getReadableDatabase();
            } catch (SQLException e) {
                // A failure while opening the database is logged and rethrown out of
                // onQueryTextChange.
                Log.e("Dev - DataAdapter", "open >>" + e.toString());
                throw e;
            }


            searchResults.clear();
            // No bookmark filter applies here, so every row whose searchable column contains
            // the text matches; "abc" is bound as "%abc%".
            try (Cursor cursor = database.rawQuery("SELECT sora, aya, text FROM ayah WHERE " +
                    "(searchable LIKE ?)", new String[]{"%" + normalizedQuery + "%"})) {
                int n = cursor.getCount();
                //store Sora Id
                int[] soraInts = new int[n];
                //store Aya Id
                int[] ayaInts = new int[n];
                //store Text
                String[] textStrs = new String[n];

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
                        searchResults.add(verse);
                    }
                } else {
                    searchResults.clear();
                }
            }
            databaseHelper.close();

            ArrayList<VerseItem> searchAyahs = new ArrayList<>();
            int header = 1;
            int currentSora = 0;
            // Mark the first ayah of each sora so its header is shown
            for (int i = 0; i < searchResults.size(); i++) {
                // Rows with aya 0 are left out. header is 1 when the sora differs from the
                // previous kept row, and 0 otherwise, so soras 5, 5, 7 give 1, 0, 1. The first
                // kept row always gets 1, because currentSora starts at 0.
                if (searchResults.get(i).aya != 0) {
                    header = currentSora != searchResults.get(i).sora ? 1 : 0;
                    currentSora = searchResults.get(i).sora;
                    searchResults.get(i).showHeader = header;
                    searchAyahs.add(searchResults.get(i));
                }
            }

            searchRecycler.setAdapter(new AyahAdapter(getHostActivity(), searchAyahs));

            // The results take the hint's place, and searchCount carries the message instead.
            searchHint.setVisibility(View.INVISIBLE);
            String countText;
            int itemCount = searchAyahs.size();
            // Zero kept results give a message that the bracketed query appears in no ayah.
            // Otherwise the message names the bracketed query together with a count phrase from
            // the switch.
            if (itemCount < 1)
                countText = String.format("لم تذكر %s في أي آية", "(" + normalizedQuery + ")");
            else {
                String countStr;
                // Counts of one and two use their own words with no number. The listed small
                // counts put the plural noun after the number, so 4 gives "4 آيات.", and the
                // default puts the singular noun after it, so 25 gives "25 آية.".
                switch (itemCount) {
                    case 1:
                        countStr = "آية واحدة.";
                        break;
                    case 2:
                        countStr = "آيتان.";
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        countStr = itemCount + " آيات.";
                        break;
                    case 8:
                    case 9:
                    case 10:
                        countStr = itemCount + " آيات.";
                        break;
                    default:
                        countStr = itemCount + " آية.";
                }

                countText = String.format("ذكرت %s في القرآن الكريم في %s", "(" + normalizedQuery + ")", countStr);

            }
            searchCount.setVisibility(View.VISIBLE);
            searchCount.setText(countText);
        } else { //if query is too short
            // Short input resets the view: the count text is emptied and removed from layout with
            // GONE, stored results are dropped, the hint is shown again and an empty adapter is
            // attached.
            searchCount.setText("");
            searchCount.setVisibility(View.GONE);
            searchResults.clear();
            ArrayList<VerseItem> searchAyahs = new ArrayList<>();
            searchHint.setVisibility(View.VISIBLE);
            searchRecycler.setAdapter(new AyahAdapter(getHostActivity(), searchAyahs));
        }

        return false;
    }
}
