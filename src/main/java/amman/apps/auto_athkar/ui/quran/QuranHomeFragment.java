/*
 * Builds the Quran index screen from the bundled Quran database, loading four lists in
 * onCreateView: suras from the titles table, and from the ayah table the rows flagged as juz
 * starts, page starts and quarter-hizb starts. Each list is kept in a field and shown in its own
 * RecyclerView through a matching adapter. The column header colours depend on night mode. The
 * toolbar search box filters only the sura list, and the three buttons and the floating action
 * button get listeners that hold this fragment.
 */
package amman.apps.auto_athkar.ui.quran;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import ammanify.apps.auto_athkar.R;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.BackPressedCallback;
import unnamed.BaseFragment;
import unnamed.ColorUtils;
import unnamed.QuranFabClickListener;
import unnamed.OpenIndexClickListener;
import unnamed.OpenFavoritesClickListener;
import unnamed.HizbAdapter;
import unnamed.Hizb;
import unnamed.HostActivity;
import unnamed.Juz;
import unnamed.JuzAdapter;
import unnamed.Logger;
import unnamed.Page;
import unnamed.PageAdapter;
import unnamed.QuranDatabaseHelper;
import unnamed.OpenSearchClickListener;
import unnamed.Sura;
import unnamed.SuraAdapter;
import unnamed.TextBuilder;

public class QuranHomeFragment extends BaseFragment implements SearchView.OnQueryTextListener {

    /**
     * Filled by onCreateView; the search handler reads surahs but only swaps the adapter, so these
     * lists keep the full data for later queries.
     */
    public RecyclerView homeRecycler, juzRecycler, pagesRecycler, hizbRecycler;
    public ArrayList<Sura> surahs = new ArrayList<>();
    public ArrayList<Juz> juzs = new ArrayList<>();
    public ArrayList<Page> pages = new ArrayList<>();
    public ArrayList<Hizb> hizbs = new ArrayList<>();

    public int pageColor;
    public int nameColor;
    public int hezbColor;
    public int juzColor;
    /**
     * Number of sura grid columns, derived from screen width in onCreateView and read later by the
     * span-size lookup.
     */
    public int spanCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back pops the stack down to the home destination and keeps it (inclusive false), instead
        // of returning to whatever screen opened this one.
        BackPressedCallback callback = new BackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                MainActivity.navController.popBackStack(R.id.nav_home, false);
            }
        };
        requireActivity().onBackPressedDispatcher.addCallback(this, callback);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so items left by other fragments don't pile up with this one's
        // search item.
        menu.clear();

        HostActivity activity = requireActivity();
        net.steamcrafted.materialiconlib.MaterialMenuInflater menuInflater = new net.steamcrafted.materialiconlib.MaterialMenuInflater(activity, inflater);
        menuInflater.setDefaultColorResource(R.color.white);
        menuInflater.inflate(R.menu.names_search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The query listener is this fragment, so typing calls onQueryTextChange below.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_quran_home_new, container, false);

        // Picks one of two colour sets by the app-wide night-mode flag; the sura name and number
        // headers share nameColor.
        if (App.getInstance().nightMode) {
            pageColor = ColorUtils.getColor(App.appContext, R.color.col1hd);
            nameColor = ColorUtils.getColor(App.appContext, R.color.col2hd);
            hezbColor = ColorUtils.getColor(App.appContext, R.color.col3hd);
            juzColor = ColorUtils.getColor(App.appContext, R.color.col4hd);
        } else {
            pageColor = ColorUtils.getColor(App.appContext, R.color.col1_h);
            nameColor = ColorUtils.getColor(App.appContext, R.color.col2_h);
            hezbColor = ColorUtils.getColor(App.appContext, R.color.col3_h);
            juzColor = ColorUtils.getColor(App.appContext, R.color.col4_h);
        }

        root.findViewById(R.id.tv_page).setBackgroundColor(pageColor);
        root.findViewById(R.id.tv_name).setBackgroundColor(nameColor);
        root.findViewById(R.id.tv_raqm).setBackgroundColor(nameColor);
        root.findViewById(R.id.tv_hezb).setBackgroundColor(hezbColor);
        root.findViewById(R.id.tv_joz2).setBackgroundColor(juzColor);

        // The lists are replaced on every view creation, so recreating the view reloads them
        // instead of appending duplicate rows.
        surahs = new ArrayList<>();
        juzs = new ArrayList<>();
        pages = new ArrayList<>();
        hizbs = new ArrayList<>();

        QuranDatabaseHelper quranDatabaseHelper = new QuranDatabaseHelper(getContext());
        SQLiteDatabase database;
        // The helper's database is opened and closed once before a readable handle is taken; an
        // SQLException is logged and rethrown, so the screen fails rather than showing empty
        // lists.
        try {
            quranDatabaseHelper.openDataBase();
            quranDatabaseHelper.close();
            database = quranDatabaseHelper.getReadableDatabase();
        } catch (SQLException e) {
            Logger.log(e, TextBuilder.create("open >>"), "Rami - DataAdapter");
            throw e;
        }
        String surasQuery = "SELECT distinct * FROM titles";

        // Columns are read by position 0 to 5 (sura, aya, juz, page, type, title), so the column
        // order of the titles table must match this order; try-with-resources closes each cursor.
        try (Cursor cursor = database.rawQuery(surasQuery, null)) {
            int count = cursor.getCount();

            int[] sora = new int[count];
            int[] aya = new int[count];
            int[] juz = new int[count];
            String[] page = new String[count];
            String[] type = new String[count];
            String[] title = new String[count];

            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                sora[i] = cursor.getInt(0);
                aya[i] = cursor.getInt(1);
                juz[i] = cursor.getInt(2);
                page[i] = cursor.getString(3);
                type[i] = cursor.getString(4);
                title[i] = cursor.getString(5);
            }


            // An empty result leaves surahs empty; clear() here empties a list that is already
            // empty.
            if (count > 0) {
                for (int m = 0; m < count; m++) {
                    Sura sura = new Sura(sora[m], aya[m], juz[m], page[m], type[m], title[m]);
                    surahs.add(sura);
                }
            } else {
                surahs.clear();
            }

        }

        // Only ayahs flagged as juz starts are read, giving one row per juz with its sura, aya and
        // juz number.
        String juzStartsQuery = "SELECT sora,aya,joza FROM ayah WHERE juz_start = 1";

        try (Cursor cursor = database.rawQuery(juzStartsQuery, null)) {
            int count = cursor.getCount();

            int[] sora = new int[count];
            int[] aya = new int[count];
            int[] juz = new int[count];

            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                sora[i] = cursor.getInt(0);
                aya[i] = cursor.getInt(1);
                juz[i] = cursor.getInt(2);
            }


            if (count > 0) {
                for (int m = 0; m < count; m++) {
                    Juz juz1 = new Juz(sora[m], aya[m], juz[m]);
                    juzs.add(juz1);
                }
            } else {
                juzs.clear();
            }

        }

        // Same pattern for pages: one row per page start, giving the page number and the sura and
        // aya it opens with.
        String pageStartsQuery = "SELECT page, sora, aya FROM ayah WHERE page_start = 1";

        try (Cursor cursor = database.rawQuery(pageStartsQuery, null)) {
            int count = cursor.getCount();

            int[] pageNum = new int[count];
            int[] sora = new int[count];
            int[] aya = new int[count];

            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                pageNum[i] = cursor.getInt(0);
                sora[i] = cursor.getInt(1);
                aya[i] = cursor.getInt(2);
            }


            if (count > 0) {
                for (int m = 0; m < count; m++) {
                    Page page1 = new Page(pageNum[m], sora[m], aya[m]);
                    pages.add(page1);
                }
            } else {
                pages.clear();
            }

        }

        String quarterStartsQuery = "SELECT hezb, quarter, sora, aya FROM ayah WHERE quarter_start = 1";

        try (Cursor cursor = database.rawQuery(quarterStartsQuery, null)) {
            int count = cursor.getCount();

            String[] name = new String[count];
            int[] hezb = new int[count];
            int[] quarter = new int[count];
            int[] sora = new int[count];
            int[] aya = new int[count];

            // Quarter values 2, 3 and 4 get a fraction label and flag 0; any other value takes the
            // hizb number as its label with flag 1. For example, hezb 5 with quarter 3 gives
            // "1/2", 0, and hezb 5 with quarter 1 gives "5", 1.
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                quarter[i] = cursor.getInt(1);
                switch (quarter[i]) {
                    case 2:
                        name[i] = "1/4";
                        hezb[i] = 0;
                        break;
                    case 3:
                        name[i] = "1/2";
                        hezb[i] = 0;
                        break;
                    case 4:
                        name[i] = "3/4";
                        hezb[i] = 0;
                        break;
                    default:
                        name[i] = cursor.getInt(0) + "";
                        hezb[i] = 1;
                        break;
                }
                sora[i] = cursor.getInt(2);
                aya[i] = cursor.getInt(3);
            }


            if (count > 0) {
                for (int m = 0; m < count; m++) {
                    Hizb hizb1 = new Hizb(name[m], hezb[m], sora[m], aya[m]);
                    hizbs.add(hizb1);
                }
            } else {
                hizbs.clear();
            }

        }
        quranDatabaseHelper.close();

        homeRecycler = root.findViewById(R.id.recyclerView_home);
        juzRecycler = root.findViewById(R.id.rv_joz2);
        pagesRecycler = root.findViewById(R.id.rv_pages);
        hizbRecycler = root.findViewById(R.id.rv_hizb);

        root.findViewById(R.id.btnFahras).setOnClickListener(new OpenIndexClickListener(this));
        root.findViewById(R.id.btnSearch).setOnClickListener(new OpenSearchClickListener(this));
        root.findViewById(R.id.btnFavorite).setOnClickListener(new OpenFavoritesClickListener(this));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Pixels are converted to dp by dividing by densityDpi/160. For example, 1080 px at 420
        // dpi is 1080 / 2.625 ≈ 411 dp, which gives one column; 2560 px at 320 dpi is 1280 dp,
        // which gives four.
        float dpWidth = displayMetrics.widthPixels / (requireActivity().getResources().getDisplayMetrics().densityDpi / 160.0f);

        // one column per 300dp of screen width, and at least one
        spanCount = Math.max(1, (int) (dpWidth / 300));


        GridLayoutManager surasLayoutManager = new GridLayoutManager(requireActivity(), spanCount);
        surasLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans the full row, and every other sura takes one column.
                return position == 0 ? spanCount : 1;
            }
        });

        // Each LinearLayoutManager gets the activity, VERTICAL and false; the same pair is used for
        // the juz, page and hizb lists.
        RecyclerView.LayoutManager juzsLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);

        RecyclerView.LayoutManager pagesLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);

        RecyclerView.LayoutManager hizbsLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);

        homeRecycler.setLayoutManager(surasLayoutManager);
        juzRecycler.setLayoutManager(juzsLayoutManager);
        pagesRecycler.setLayoutManager(pagesLayoutManager);
        hizbRecycler.setLayoutManager(hizbsLayoutManager);

        homeRecycler.setAdapter(new SuraAdapter(requireActivity(), surahs));
        juzRecycler.setAdapter(new JuzAdapter(requireActivity(), juzs));
        pagesRecycler.setAdapter(new PageAdapter(requireActivity(), pages));
        hizbRecycler.setAdapter(new HizbAdapter(requireActivity(), hizbs));

        // Makes the host call onCreateOptionsMenu, which wires up the search box.
        setHasOptionsMenu(true);

        return root;
    }

    @Override
    public void onPause() {
        // Sets mCalled after the superclass method; mCalled is not declared in this file.
        super.onPause();
        mCalled = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCalled = true;
        // The fab is hidden, but it still gets a listener bound to this fragment; MainActivity.fab
        // must already be set here because it is not null-checked.
        MainActivity.setFabVisible(false);

        MainActivity.fab.setOnClickListener(new QuranFabClickListener(this));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // Returning false leaves the submit action to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        ArrayList<Sura> filteredSuras = new ArrayList<>();
        for (int i = 0; i < surahs.size(); i++) {
            Sura currentSora = surahs.get(i);
            // The match key joins sora, page, juz, aya and title with no separators. For example,
            // sora 2, page "2", juz 1 and aya 286 give "221286" before the title, so "286" or "22"
            // both match, and so does the sura's name.
            String matchKey = currentSora.sora + currentSora.page + currentSora.juz + currentSora.aya + currentSora.title;
            if (matchKey.contains(newText)) {
                filteredSuras.add(surahs.get(i));
            }
        }

        // A new adapter is set over the filtered copy while surahs is left untouched, so an empty
        // query, which every key contains, shows all suras again.
        homeRecycler.setAdapter(new SuraAdapter(requireActivity(), filteredSuras));

        return false;
    }
}
