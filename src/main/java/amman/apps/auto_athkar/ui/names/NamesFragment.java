/*
 * Shows the names as a searchable grid. onCreateView builds one NameItem per index from four
 * parallel string-array resources, sizes the grid to the screen width and hands the array to a
 * NamesAdapter. The names field keeps that full list, and each change in the toolbar search box
 * filters it into a fresh adapter. setHasOptionsMenu is called only after names and
 * recyclerView are set, because the search callback reads both. onResume points MainActivity's
 * shared floating button at this fragment.
 */
package amman.apps.auto_athkar.ui.names;

import amman.apps.auto_athkar.MainActivity;
import ammanify.apps.auto_athkar.R;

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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.LayoutReadyListener;
import unnamed.NamesFabClickListener;

public class NamesFragment extends BaseFragment implements SearchView.OnQueryTextListener {

    public RecyclerView recyclerView;
    /**
     * spanCount is the column count worked out in onCreateView; the span lookup and every filtered
     * adapter read it again.
     */
    public int itemLimit = 100, spanCount;
    public NamesAdapter.NameItem[] names;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any entries already in the menu, so only the search menu remains.
        menu.clear();
        net.steamcrafted.materialiconlib.MaterialMenuInflater materialMenu = new net.steamcrafted.materialiconlib.MaterialMenuInflater(getHostActivity(), inflater);
        materialMenu.setDefaultColorResource(R.color.white);
        materialMenu.inflate(R.menu.names_search_menu, menu);
        final MenuItem menuItemSearch = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) menuItemSearch.getActionView();
        // A listener is attached only when the search item has an action view; without one, no
        // filtering happens.
        if (searchView != null) {
            searchView.setOnQueryTextListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_names, container, false);

        recyclerView = view.findViewById(android.R.id.list);

        // The window metrics give the width in pixels, and dividing by densityDpi / 160 turns it
        // into dp.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // number of columns: screen width in dp divided by 300, and at least one
        spanCount = Math.max(1, (int) (displaymetrics.widthPixels / (getHostActivity().getResources().getDisplayMetrics().densityDpi / 160f) / 300));

        // For a screen 1080 pixels wide at 480 dpi: 480 / 160 = 3, 1080 / 3 = 360 dp, 360 / 300 =
        // 1.2, which the cast makes 1 column; 1600 pixels at 320 dpi gives 800 dp and 2 columns;
        // a window under 300 dp wide still gets 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first position fills a whole row and every other card takes one column; this
                // goes by position, so after filtering whichever item comes first spans the row.
                if (position == 0) return spanCount;
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // names_ar and names_ar_plain are indexed without a bounds check, so both must hold at
        // least 99 entries; names_name and names_desc may be shorter, which leaves name or
        // description null for the remaining items.
        String[] names_ar = getResources().getStringArray(R.array.names_ar);
        String[] names_name = getResources().getStringArray(R.array.names_name);
        String[] names_desc = getResources().getStringArray(R.array.names_desc);
        String[] names_ar_plain = getResources().getStringArray(R.array.names_ar_plain);

        names = new NamesAdapter.NameItem[99];
        for (int i = 0; i < names.length; i++) {
            NamesAdapter.NameItem item = new NamesAdapter.NameItem();
            item.arabic = names_ar[i];
            item.plainArabic = names_ar_plain[i];
            // number keeps the resource index, so the adapter still shows each name's original
            // position and picks out the first name by it, even after filtering.
            item.number = i;
            if (names_name.length > i) item.name = names_name[i];
            if (names_desc.length > i) item.description = names_desc[i];
            names[i] = item;
        }

        // More than one column switches on the adapter's longest-description mode.
        NamesAdapter adapter = new NamesAdapter(getHostActivity(), names, spanCount > 1);
        recyclerView.setAdapter(adapter);

        setHasOptionsMenu(true);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutReadyListener(this, recyclerView));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCalled = true;
        // The floating button is static and shared between fragments, so each onResume sets its
        // own image, visibility and click handler.
        MainActivity.fab.setImageResource(R.drawable.img_scroll_down);
        MainActivity.setFabVisible(true);
        MainActivity.fab.setOnClickListener(new NamesFabClickListener(this));
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Matching is a case-sensitive substring test on NameItem.toString; an empty query matches
        // every item and brings back the full list.
        ArrayList<NamesAdapter.NameItem> filtered = new ArrayList<>();
        for (NamesAdapter.NameItem name : names) {
            String text = name.toString();
            if (text.contains(s)) {
                filtered.add(name);
            }
        }

        // Each change builds a new adapter instead of updating the old one, so the longest
        // description is worked out again over the filtered items only.
        NamesAdapter adapter = new NamesAdapter(getHostActivity(),
                filtered.toArray(new NamesAdapter.NameItem[0]), spanCount > 1);
        recyclerView.setAdapter(adapter);

        return false;
    }


}
