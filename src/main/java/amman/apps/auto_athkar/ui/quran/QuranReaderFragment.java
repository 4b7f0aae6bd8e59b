/*
 * Loads the sura chosen in preferences into a list of QuranItem rows and shows them in a
 * RecyclerView through QuranPagesAdapter. onCreate builds the ayahs list, and onCreateView hands
 * that same list to the adapter, so loading has to finish first. The verses come from the SQLite
 * ayah table, or from string-array resources when that source is switched off, flagged or returns
 * nothing. A scroll listener keeps the page and juz labels in step with the visible row. A touch
 * listener on the side scrollbar maps touch height to a verse number and scrolls there, sharing
 * touchOutside, controlsHidden, viewHeight, viewWidth and currentPosition with the fade helpers
 * that receive this fragment.
 */
package amman.apps.auto_athkar.ui.quran;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.MainActivity;
import amman.apps.auto_athkar.ui.quran.newui.MainQuranActivity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import ammanify.apps.auto_athkar.R;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.BaseFragment;
import unnamed.HostActivity;
import unnamed.Logger;
import unnamed.QuranDatabaseHelper;
import unnamed.QuranIndex;
import unnamed.QuranItem;
import unnamed.QuranPagesAdapter;
import unnamed.FadeOutListener;
import unnamed.RecyclerLayoutListener;
import unnamed.RulerLayoutListener;
import unnamed.ScrollDownClickListener;
import unnamed.ShareUtils;
import unnamed.StickyHeaderDecoration;
import unnamed.TextBuilder;

public class QuranReaderFragment extends BaseFragment {
    public RecyclerView recyclerView;
    /**
     * Rows handed to the adapter; index 0 can be an extra item (type 1 for suras 1 and 9 from the
     * database, a default QuranItem in the resource path) ahead of the verses.
     */
    public ArrayList<QuranItem> ayahs;
    public String suraName = "";
    public String suraType = "";
    /**
     * The 1 defaults here are replaced in onCreate by preference values whose own default is 0.
     */
    public int ayahCount = 1;
    public int suraNumber = 1;
    public RelativeLayout scrollbar;
    public AppCompatImageView scrollbarImage;
    public AppCompatImageView upArrow;
    public AppCompatImageView downArrow;
    /**
     * Set when a scrollbar touch falls outside 0..viewWidth horizontally; only ACTION_DOWN sets it
     * back to false.
     */
    public boolean touchOutside = false;
    /**
     * Keeps an outside touch from starting the fade-out again once the controls are already fading
     * or hidden.
     */
    public boolean controlsHidden = false;
    public int viewHeight;
    public int viewWidth;
    public LinearLayoutManager layoutManager;
    public LinearLayout goToAyaLayout;
    public TextView goToAyaText;
    public TextView pageText;
    public TextView jozaText;
    public Boolean databaseError = false;
    public int limit = 100;
    /**
     * Last position read in the scroll listener; the scrollbar compares it with the touched verse
     * to decide whether layoutManager.scrollToPosition is called before smooth scrolling.
     */
    public int currentPosition = 1;

    /**
     * One fade-out Animation instance is started on both the scrollbar and the go-to label, so
     * they run together, and FadeOutListener gets the fragment to act when it ends.
     */
    public static void fadeOutControls(QuranReaderFragment quranReaderFragment) {
        Animation toggleAnimation = AnimationUtils.loadAnimation(quranReaderFragment.getHostActivity(), R.anim.m_fade_out);
        toggleAnimation.setAnimationListener(new FadeOutListener(quranReaderFragment));
        quranReaderFragment.scrollbar.startAnimation(toggleAnimation);
        quranReaderFragment.goToAyaLayout.startAnimation(toggleAnimation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sura metadata is saved by other screens; missing keys give sura 0, empty names and 0
        // verses.
        suraNumber = App.prefs.preferences.getInt("QURAN_SURA_NUMBER", 0);
        suraName = App.prefs.preferences.getString("QURAN_SURA_NAME", "");
        suraType = App.prefs.preferences.getString("QURAN_SURA_TYPE", "");
        ayahCount = App.prefs.preferences.getInt("QURAN_SURA_NOMOFAYAT", 0);
        ayahs = new ArrayList<>();

        // Source order: the alternativeQuran preference forces resource verses; otherwise
        // databaseError records dbError_ and uses resources; only then is the database read.
        if (App.prefs.getBoolean("alternativeQuran"))
            loadFallbackVerses();
        else if (databaseError) {
            App.prefs.putBoolean("dbError_", true);
            loadFallbackVerses();
        } else {
            QuranDatabaseHelper dataBaseHelper = new QuranDatabaseHelper(getContext());
            SQLiteDatabase database;
            try {
                // The helper opens and closes the database once before the readable handle is
                // taken; an SQLException is logged and rethrown, so this path does not fall back
                // to resources.
                dataBaseHelper.openDataBase();
                dataBaseHelper.close();
                database = dataBaseHelper.getReadableDatabase();
            } catch (SQLException e) {
                Logger.log(e, TextBuilder.create("open >>"), "Tester - DataAdapter");
                throw e;
            }
            // suraNumber is an int, so the concatenated WHERE clause is always numeric; the column
            // order here fixes the indexes 0 to 10 read below, and try-with-resources closes the
            // cursor.
            try (Cursor cursor = database.rawQuery("SELECT distinct aya, quran_aya_id, text, bookmark, page_start, page, joza, hezb, quarter, quarter_start, sajda FROM ayah WHERE sora = " + suraNumber, null)) {
                // Suras 1 and 9 get one leading type 1 item before their verses.
                if (suraNumber == 1 || suraNumber == 9) {
                    QuranItem quranItem = new QuranItem();
                    quranItem.type = 1;
                    ayahs.add(quranItem);
                }
                // All rows are first copied into parallel arrays of cursor.getCount() length, then
                // a second pass builds one QuranItem per row.
                int[] aya = new int[cursor.getCount()];
                int[] quran_aya_id = new int[cursor.getCount()];
                String[] text = new String[cursor.getCount()];
                int[] bookmark = new int[cursor.getCount()];
                int[] page_start = new int[cursor.getCount()];
                int[] page = new int[cursor.getCount()];
                int[] joza = new int[cursor.getCount()];
                int[] hezb = new int[cursor.getCount()];
                int[] quarter = new int[cursor.getCount()];
                int[] quarter_start = new int[cursor.getCount()];
                int[] sajda = new int[cursor.getCount()];

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    aya[i] = cursor.getInt(0);
                    quran_aya_id[i] = cursor.getInt(1);
                    text[i] = cursor.getString(2);
                    bookmark[i] = cursor.getInt(3);
                    page_start[i] = cursor.getInt(4);
                    page[i] = cursor.getInt(5);
                    joza[i] = cursor.getInt(6);
                    hezb[i] = cursor.getInt(7);
                    quarter[i] = cursor.getInt(8);
                    quarter_start[i] = cursor.getInt(9);
                    sajda[i] = cursor.getInt(10);
                }
                if (cursor.getCount() > 0) {
                    for (int y = 0; y < cursor.getCount(); y++) {
                        // The fourth constructor argument is 1 for every verse; joza, hezb,
                        // quarter, quarterStart and sajda are set on the item after it is built.
                        final QuranItem quranItem = new QuranItem(aya[y], quran_aya_id[y], text[y], 1, bookmark[y], page_start[y], page[y]);
                        quranItem.joza = joza[y];
                        quranItem.hizbNumber = hezb[y];
                        quranItem.hizbType = quarter[y];
                        quranItem.hizbFlag = quarter_start[y];
                        quranItem.sajdaFlag = sajda[y];
                        ayahs.add(quranItem);
                    }
                } else
                    ayahs.clear();
            }
            dataBaseHelper.close();
            // An empty result switches to resource verses; a filled one stores alternativeQuran as
            // false.
            if (ayahs.size() == 0)
                loadFallbackVerses();
            else
                App.prefs.putBoolean("alternativeQuran", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items already in the menu are cleared before this fragment's menu resource is inflated.
        menu.clear();
        HostActivity hostActivity = getHostActivity();
        new net.steamcrafted.materialiconlib.MaterialMenuInflater(hostActivity, inflater).inflate(R.menu.main_nofcm, menu);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_quran_view, container, false);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // used.
        setHasOptionsMenu(true);

        this.recyclerView = view.findViewById(R.id.recyclerView_home);
        pageText = view.findViewById(R.id.tv_page);
        jozaText = view.findViewById(R.id.tv_joza);
        scrollbar = view.findViewById(R.id.scrollbar);
        scrollbarImage = view.findViewById(R.id.iv_scrollbar);
        upArrow = view.findViewById(R.id.iv_up);
        downArrow = view.findViewById(R.id.iv_down);
        goToAyaLayout = view.findViewById(R.id.rlGoToAya);
        goToAyaText = view.findViewById(R.id.tvGoToAya);

        // Tapping the page label or the juz label toggles the static
        // MainQuranActivity.controlsView between VISIBLE and GONE, once that screen has set it.
        pageText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainQuranActivity.controlsView == null) return;
                if (MainQuranActivity.controlsView.getVisibility() == View.VISIBLE) {
                    MainQuranActivity.controlsView.setVisibility(View.GONE);
                } else {
                    MainQuranActivity.controlsView.setVisibility(View.VISIBLE);
                }
            }
        });

        jozaText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainQuranActivity.controlsView == null) return;
                if (MainQuranActivity.controlsView.getVisibility() == View.VISIBLE) {
                    MainQuranActivity.controlsView.setVisibility(View.GONE);
                } else {
                    MainQuranActivity.controlsView.setVisibility(View.VISIBLE);
                }
            }
        });

        this.recyclerView.setHasFixedSize(true);
        HostActivity hostActivity = getHostActivity();
        layoutManager = new LinearLayoutManager(hostActivity);

        this.recyclerView.setLayoutManager(layoutManager);

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Position 0 is skipped, since it may be the extra first row; a position at or
                // past the end labels from the previous row, e.g. with 8 rows, position 8 reads
                // ayahs.get(7).
                currentPosition = layoutManager.findFirstVisibleItemPosition();
                if (currentPosition > 0 && currentPosition < ayahs.size()) {
                    // The labels read "صفحة" (page) and "الجزء" (juz) followed by the row's page
                    // and joza numbers.
                    pageText.setText(" صفحة " + ayahs.get(currentPosition).pageNumber + " ");
                    jozaText.setText(" الجزء " + ayahs.get(currentPosition).joza + " ");
                }

                if (currentPosition >= ayahs.size()) {
                    pageText.setText(" صفحة " + ayahs.get(currentPosition - 1).pageNumber + " ");
                    jozaText.setText(" الجزء " + ayahs.get(currentPosition - 1).joza + " ");
                }
            }
        });

        // The sticky header decoration is built for rl_small_pinned_header, vertical, and switched
        // off before it is added to the list.
        StickyHeaderDecoration.Builder decorationBuilder = new StickyHeaderDecoration.Builder(R.id.rl_small_pinned_header, RecyclerView.VERTICAL);
        decorationBuilder.enabled = false;
        this.recyclerView.addItemDecoration(decorationBuilder.build());

        QuranPagesAdapter quranPagesAdapter = new QuranPagesAdapter(ayahs, suraName, suraType, ayahCount, suraNumber);
        recyclerView.setAdapter(quranPagesAdapter);
        RelativeLayout rulerLayout = view.findViewById(R.id.ruler);

        rulerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new RulerLayoutListener(this, rulerLayout));
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new RecyclerLayoutListener(this, recyclerView));


        // A pending go-to request is used once: the saved position QURAN_GOTO_AYA goes to scrollToPosition and
        // the flag is set back to 0; any exception is only printed.
        if (App.prefs.preferences.getInt("QURAN_CHECK_GOTO_AYA", 0) == 1) {
            try {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                layoutManager.scrollToPosition(App.prefs.preferences.getInt("QURAN_GOTO_AYA", 0));
                App.prefs.putInt("QURAN_CHECK_GOTO_AYA", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // One scroller instance is created per view and reused on every ACTION_UP; its getVerticalSnapPreference override
        // returns SNAP_TO_START.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getHostActivity()) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        scrollbar.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int targetAyah;
                float touchY = event.getY();
                float touchX = event.getX();

                Log.d("cx", touchX + ", " + viewWidth);
                // The first touch outside the bar starts the fade-out and consumes the event; once
                // controlsHidden is set, outside touches reach the switch, where only ACTION_DOWN
                // acts on them.
                if (touchX > viewWidth || touchX < 0)
                    touchOutside = true;

                if (touchOutside && !controlsHidden) {
                    fadeOutControls(QuranReaderFragment.this);
                    controlsHidden = true;
                    return true;
                }

                if (touchY <= 0) {
                    touchY = 0;
                }
                // map the touch height on the scrollbar to an aya number
                targetAyah = (int) ((touchY / (viewHeight - 80)) * ayahCount);
                if (targetAyah == 0) {
                    targetAyah = 1;
                }

                if (targetAyah > ayahCount) {
                    targetAyah = ayahCount;
                }


                String goToText = TextBuilder.concat("", targetAyah);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (!touchOutside) {
                            goToAyaText.setText(goToText);

                            // Example: currentPosition 10 and target 55 differ by more than 5, so
                            // scrollToPosition receives 55 - 3 = 52 before the smooth scroller is given 55; at a
                            // gap of 5 or less only the smooth scroller is used.
                            final int offset = targetAyah > currentPosition ? -3 : +3;
                            if (Math.abs(targetAyah - currentPosition) > 5) {
                                Objects.requireNonNull(layoutManager);
                                layoutManager.scrollToPosition(targetAyah + offset);
                            }
                            smoothScroller.setTargetPosition(targetAyah);
                            layoutManager.startSmoothScroll(smoothScroller);
                            fadeOutControls(QuranReaderFragment.this);
                        }
                        break;
                    // A fresh press shows the bar image, the two blinking arrows and the go-to
                    // label, and clears both flags so the new gesture starts inside and visible.
                    case MotionEvent.ACTION_DOWN:
                        goToAyaText.setText(goToText);
                        Log.d("xxx", "Xxx");
                        Animation toggleAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.m_fade_in);
                        Animation blinkAnimation = AnimationUtils.loadAnimation(getHostActivity(), R.anim.blink);
                        scrollbarImage.setVisibility(View.VISIBLE);
                        scrollbar.startAnimation(toggleAnimation);
                        upArrow.setVisibility(View.VISIBLE);
                        upArrow.startAnimation(blinkAnimation);
                        downArrow.setVisibility(View.VISIBLE);
                        downArrow.startAnimation(blinkAnimation);
                        goToAyaLayout.setVisibility(View.VISIBLE);
                        goToAyaLayout.startAnimation(toggleAnimation);
                        controlsHidden = false;
                        touchOutside = false;

                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!touchOutside) {
                            goToAyaText.setText(goToText);
                        }
                        break;
                }
                // Every scrollbar touch is consumed, whatever its action.
                return true;
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Rate, both suggest items, share and the facebook item each pass the host activity to a
        // ShareUtils method; the method returns false for every item.
        switch (item.getItemId()) {
            case R.id.action_rate:
                ShareUtils.rateApp(getHostActivity());
                break;
            case R.id.action_suggest:
            case R.id.action_suggest1:
                ShareUtils.sendSuggestion(getHostActivity());
                break;
            case R.id.action_share:
                ShareUtils.shareApp(getHostActivity());
                break;
            case R.id.action_facebook:
                ShareUtils.openFacebook(getHostActivity());
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onResume() {
        // Sets the mCalled field it shares with its base class, and while MainActivity.fab exists
        // turns it into a scroll-down button wired to a ScrollDownClickListener for this fragment.
        super.onResume();
        mCalled = true;
        if (MainActivity.fab != null) {
            MainActivity.fab.setImageResource(R.drawable.img_scroll_down);
            MainActivity.setFabVisible(true);
            MainActivity.fab.setOnClickListener(new ScrollDownClickListener(this));
        }
    }

    /**
     * suraNumber must be a valid index into QuranIndex.suraStarts, which holds string-array
     * resource ids.
     */
    public final void loadFallbackVerses() {
        // Sura 67 is rewritten to index 0 with its name, type and verse count 30, kept in the fields
        // and saved; because 0 is not above 7 it then passes the next check unchanged.
        if (suraNumber == 67) {
            suraNumber = 0;
            suraName = "الملك";
            suraType = "مكية";
            ayahCount = 30;
            App.prefs.putInt("QURAN_SURA_NUMBER", 0);
            App.prefs.putString("QURAN_SURA_NAME", "الملك");
            App.prefs.putString("QURAN_SURA_TYPE", "مكية");
            App.prefs.putInt("QURAN_SURA_NOMOFAYAT", 30);
        }

        // Any number above 7, 18 included, becomes index 1 with its name, type and 110 verses, kept
        // and saved, so a non-negative input reaches the array lookup as 0 through 7.
        if (suraNumber == 18 || suraNumber > 7) {
            suraNumber = 1;
            suraName = "الكهف";
            suraType = "مكية";
            ayahCount = 110;
            App.prefs.putInt("QURAN_SURA_NUMBER", 1);
            App.prefs.putString("QURAN_SURA_NAME", "الكهف");
            App.prefs.putString("QURAN_SURA_TYPE", "مكية");
            App.prefs.putInt("QURAN_SURA_NOMOFAYAT", 110);
        }

        int versesArrayId = QuranIndex.suraStarts[suraNumber];
        // A default QuranItem goes first, then one type 1 item per string, with ayahNumber counting
        // from 1 and the string kept in text.
        QuranItem quranItem = new QuranItem();
        ayahs.add(quranItem);
        for (int i = 0; i < getResources().getStringArray(versesArrayId).length; i++) {
            final QuranItem verse = new QuranItem();
            verse.text = getResources().getStringArray(versesArrayId)[i];
            verse.ayahNumber = (i + 1);
            verse.type = 1;
            ayahs.add(verse);
        }
    }
}
