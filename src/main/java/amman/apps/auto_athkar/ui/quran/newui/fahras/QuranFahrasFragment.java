/*
 * Shows a Quran index with four lists: suras, juz starts, page starts, and hizb quarters.
 * onCreateView checks every child view and reads the four lists from a SQLite database, copying
 * cursor rows into arrays and then into model objects. It sizes a sura grid from the screen width
 * and attaches one adapter per list. The options menu adds a SearchView whose text callbacks go to
 * onQueryTextSubmit and onQueryTextChange. onQueryTextChange filters the suras list and swaps a new adapter onto suraRecycler. The lists,
 * recyclers and spanCount are filled in onCreateView, and the search path relies on them being set
 * there first.
 */
package amman.apps.auto_athkar.ui.quran.newui.fahras;

import ammanify.apps.auto_athkar.R;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.FragmentQuranHomeNewBinding;
import unnamed.Hizb;
import unnamed.HizbAdapter;
import unnamed.Juz;
import unnamed.JuzAdapter;
import unnamed.Logger;
import unnamed.Page;
import unnamed.PageAdapter;
import unnamed.QuranDatabaseHelper;
import unnamed.Sura;
import unnamed.SuraAdapter;
import unnamed.TextBuilder;
import unnamed.ViewBindings;

public class QuranFahrasFragment extends BaseFragment implements SearchView.OnQueryTextListener {
    /**
     * Assigned in onCreateView and nulled in onDestroyView.
     */
    public FragmentQuranHomeNewBinding binding;
    /**
     * Replaced with a new list on each onCreateView. Searching filters it without changing it, so
     * each query starts from the full list.
     */
    public ArrayList<Sura> suras = new ArrayList<>();
    public ArrayList<Juz> juzs = new ArrayList<>();
    public ArrayList<Page> pages = new ArrayList<>();
    public ArrayList<Hizb> hizbs = new ArrayList<>();
    /**
     * These point at views from the binding. They are assigned in onCreateView and are not cleared
     * by onDestroyView.
     */
    public RecyclerView suraRecycler, juzRecycler, pageRecycler, hizbRecycler;
    /**
     * Read by the span-size lookup so that the first grid item fills a whole row.
     */
    public int spanCount;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Existing items are removed first, so only this fragment's menu remains after inflating.
        menu.clear();
        net.steamcrafted.materialiconlib.MaterialMenuInflater menuInflater = new net.steamcrafted.materialiconlib.MaterialMenuInflater(getHostActivity(), inflater);
        menuInflater.setDefaultColorResource(R.color.white);
        menuInflater.inflate(R.menu.names_search_menu, menu);
        // The search item's action view is cast to SearchView, and its query callbacks are
        // handled by this fragment.
        SearchView searchView =
                (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quran_home_new, container, false);
        // Declared outside the labeled block so the exception after it can name the last ID that
        // was looked up.
        int id;
        // Every child view must exist; a missing one ends in the exception after this block
        missingView:
        {
            id = R.id.h1;
            AppCompatTextView h1 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (h1 == null) break missingView;
            id = R.id.h2;
            AppCompatTextView h2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (h2 == null) break missingView;
            id = R.id.h3;
            AppCompatTextView h3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (h3 == null) break missingView;
            id = R.id.h4;
            AppCompatTextView h4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (h4 == null) break missingView;
            id = R.id.home_header;
            ConstraintLayout homeHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (homeHeader == null) break missingView;
            id = R.id.recyclerView_home;
            RecyclerView recyclerViewHome = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerViewHome == null) break missingView;
            id = R.id.rv_hizb;
            RecyclerView rvHizb = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvHizb == null) break missingView;
            id = R.id.rvHolder;
            ConstraintLayout rvHolder = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (rvHolder == null) break missingView;
            id = R.id.rv_joz2;
            RecyclerView rvJoz2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvJoz2 == null) break missingView;
            id = R.id.rv_pages;
            RecyclerView rvPages = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvPages == null) break missingView;
            id = R.id.tv_hezb;
            RelativeLayout tvHezb = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (tvHezb == null) break missingView;
            id = R.id.tv_joz2;
            RelativeLayout tvJoz2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (tvJoz2 == null) break missingView;
            id = R.id.tv_name;
            FrameLayout tvName = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (tvName == null) break missingView;
            id = R.id.tv_page;
            RelativeLayout tvPage = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (tvPage == null) break missingView;
            id = R.id.tv_raqm;
            RelativeLayout tvRaqm = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (tvRaqm == null) break missingView;
            // The layout root must be a ConstraintLayout, or this cast throws.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new FragmentQuranHomeNewBinding(root, h1, h2, h3, h4, homeHeader, recyclerViewHome, rvHizb,
                    rvHolder, rvJoz2, rvPages, tvHezb, tvJoz2, tvName, tvPage, tvRaqm);
            // Fresh lists stop a recreated view from appending rows to lists kept from an earlier
            // onCreateView.
            suras = new ArrayList<>();
            juzs = new ArrayList<>();
            pages = new ArrayList<>();
            hizbs = new ArrayList<>();
            QuranDatabaseHelper myDbHelper = new QuranDatabaseHelper(getContext());
            SQLiteDatabase db;
            // A SQLException from opening is logged and rethrown, so view creation stops. That
            // rethrow is also why db is always assigned after this block.
            try {
                myDbHelper.openDataBase();
                myDbHelper.close();
                db = myDbHelper.getReadableDatabase();
            } catch (SQLException sqle) {
                Logger.log(sqle, TextBuilder.create("open >>"), "Sami - DataAdapter");
                throw sqle;
            }
            // Columns are read by position: 0 sura, 1 aya, 2 juz, 3 page, 4 type, 5 title. This
            // relies on the column order of titles. The try-with-resources closes the cursor even
            // if a read throws.
            try (Cursor cursor = db.rawQuery("SELECT distinct * FROM titles", null)) {
                int count = cursor.getCount();
                int[] sura = new int[count];
                int[] aya = new int[count];
                int[] juz = new int[count];
                String[] page = new String[count];
                String[] type = new String[count];
                String[] title = new String[count];
                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    sura[i] = cursor.getInt(0);
                    aya[i] = cursor.getInt(1);
                    juz[i] = cursor.getInt(2);
                    page[i] = cursor.getString(3);
                    type[i] = cursor.getString(4);
                    title[i] = cursor.getString(5);
                }
                // With no rows, the list is cleared. It is already empty from the fresh list
                // created above.
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        Sura item = new Sura(sura[i], aya[i], juz[i], page[i], type[i], title[i]);
                        suras.add(item);
                    }
                } else {
                    suras.clear();
                }
            }

            // One row per ayah flagged as a juz start, giving where each juz begins.
            try (Cursor cursor = db.rawQuery("SELECT sora,aya,joza FROM ayah WHERE juz_start = 1", null)) {
                int count = cursor.getCount();
                int[] sura = new int[count];
                int[] aya = new int[count];
                int[] joza = new int[count];

                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    sura[i] = cursor.getInt(0);
                    aya[i] = cursor.getInt(1);
                    joza[i] = cursor.getInt(2);
                }
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        Juz item = new Juz(sura[i], aya[i], joza[i]);
                        juzs.add(item);
                    }
                } else {
                    juzs.clear();
                }
            }

            // One row per ayah flagged as a page start, in query order.
            try (Cursor cursor = db.rawQuery("SELECT page, sora, aya FROM ayah WHERE page_start = 1", null)) {
                int count = cursor.getCount();
                int[] page = new int[count];
                int[] sura = new int[count];
                int[] aya = new int[count];
                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    page[i] = cursor.getInt(0);
                    sura[i] = cursor.getInt(1);
                    aya[i] = cursor.getInt(2);
                }
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        Page item = new Page(page[i], sura[i], aya[i]);
                        pages.add(item);
                    }
                } else {
                    pages.clear();
                }
            }

            // One row per quarter start. The select order (hezb, quarter, sora, aya) fixes the
            // indexes used below.
            try (Cursor cursor = db.rawQuery("SELECT hezb, quarter, sora, aya FROM ayah WHERE quarter_start = 1", null)) {
                int count = cursor.getCount();
                int[] quarter = new int[count];
                int[] sura = new int[count];
                int[] aya = new int[count];
                String[] hezb = new String[count];
                int[] isHezb = new int[count];
                for (int i = 0; i < count; i++) {
                    cursor.moveToPosition(i);
                    quarter[i] = cursor.getInt(1);
                    // Quarters 2, 3 and 4 become fraction labels with isHezb 0. Any other value
                    // becomes the hezb number with isHezb 1. For example, hezb 5 with quarter 3
                    // gives "1/2" and 0, while hezb 5 with quarter 1 gives "5" and 1.
                    switch (quarter[i]) {
                        case 2:
                            hezb[i] = "1/4";
                            isHezb[i] = 0;
                            break;
                        case 3:
                            hezb[i] = "1/2";
                            isHezb[i] = 0;
                            break;
                        case 4:
                            hezb[i] = "3/4";
                            isHezb[i] = 0;
                            break;
                        default:
                            // Concatenating with an empty string turns the int into its decimal
                            // text.
                            hezb[i] = cursor.getInt(0) + "";
                            isHezb[i] = 1;
                            break;
                    }
                    sura[i] = cursor.getInt(2);
                    aya[i] = cursor.getInt(3);
                }
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        Hizb item = new Hizb(hezb[i], isHezb[i], sura[i], aya[i]);
                        hizbs.add(item);
                    }
                } else {
                    hizbs.clear();
                }
            }
            myDbHelper.close();

            suraRecycler = binding.recyclerViewHome;
            juzRecycler = binding.rvJoz2;
            pageRecycler = binding.rvPages;
            hizbRecycler = binding.rvHizb;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Converts pixels to dp by dividing by densityDpi / 160. For example, 1080 px at 480
            // dpi is 1080 / 3 = 360 dp, which gives spanCount 360 / 300 = 1. A width of 1280 dp
            // gives 4. The int cast drops the remainder, and a width under 300 dp still gives 1.
            float dpWidth = displayMetrics.widthPixels / (getHostActivity().getResources().getDisplayMetrics().densityDpi / 160f);
            spanCount = Math.max(1, (int) (dpWidth / 300));

            GridLayoutManager gridLayoutManager =
                    new GridLayoutManager(getHostActivity(), spanCount);
            // Item 0 spans all columns, and every other item takes one. With spanCount 3, item 0
            // sits alone on the first row and items 1 to 3 share the next row.
            gridLayoutManager.mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? spanCount : 1;
                }
            };

            // Juz, page and hizb lists use separate vertical managers, because a RecyclerView
            // needs its own layout manager.
            LinearLayoutManager juzLinearLayoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);
            LinearLayoutManager pageLinearLayoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);
            LinearLayoutManager hizbLinearLayoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);

            suraRecycler.setLayoutManager(gridLayoutManager);
            juzRecycler.setLayoutManager(juzLinearLayoutManager);
            pageRecycler.setLayoutManager(pageLinearLayoutManager);
            hizbRecycler.setLayoutManager(hizbLinearLayoutManager);

            // The adapters are given the lists just filled. The sura adapter is replaced later by
            // search results.
            suraRecycler.setAdapter(new SuraAdapter(getHostActivity(), suras));
            juzRecycler.setAdapter(new JuzAdapter(getHostActivity(), juzs));
            pageRecycler.setAdapter(new PageAdapter(getHostActivity(), pages));
            hizbRecycler.setAdapter(new HizbAdapter(getHostActivity(), hizbs));
            onDataLoaded(true);
            setHasOptionsMenu(true);
            return root;
        }
        // Reached only through a break in the block above, when the view for id was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        // Marks the view as gone and drops the binding. The recycler fields and lists are kept.
        super.onDestroyView();
        isViewDestroyed = true;
        binding = null;
    }

    /**
     * Returns false and does nothing with the text.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Collects the suras whose joined fields contain the query as a case-sensitive substring.
        // An empty query matches every sura, which restores the full list. A new adapter is then
        // set on suraRecycler.
        ArrayList<Sura> filteredSuras = new ArrayList<>();
        for (int i = 0; i < suras.size(); i++) {
            Sura sura = suras.get(i);
            // The four numbers and the title are joined without separators, so a query can match
            // across the boundary between two fields, or match the sura's name.
            String matchKey = sura.sora + sura.page + sura.juz + sura.aya + sura.title;
            if (matchKey.contains(query)) {
                filteredSuras.add(suras.get(i));
            }
        }
        suraRecycler.setAdapter(new SuraAdapter(getHostActivity(), filteredSuras));

        return false;

    }
}
