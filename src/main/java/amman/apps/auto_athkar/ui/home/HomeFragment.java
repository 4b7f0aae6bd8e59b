/*
 * Builds the home screen: a two-column card grid headed by the current Umm al-Qura date, a
 * background gradient picked by hour of day, an analog clock whose hands animate to the current
 * time, and a header that fades and shrinks as the grid scrolls. onCreateView builds the card list
 * and calls initViews, which wires the grid, the background and the clock; setupHeaderScroll
 * attaches the scroll callback that updates the shared header fields. Two stored preference
 * integers are compared, and when they differ a second list is built and installed on the same
 * grid. Menu items go to sharing helpers, a settings destination or an external app, and onResume
 * reconfigures MainActivity's shared floating button.
 */
package amman.apps.auto_athkar.ui.home;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.FirstTimeActivity;
import amman.apps.auto_athkar.MainActivity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import rm.com.clocks.ClockImageView;

import unnamed.AthkarItem;
import unnamed.BaseFragment;
import unnamed.CircularTimerDrawable;
import unnamed.ClockMath;
import unnamed.ColorUtils;
import unnamed.ErrorReporter;
import unnamed.HandAnimationListener;
import unnamed.HomeCellAdapter;
import unnamed.HomeItem;
import unnamed.HostActivity;
import unnamed.Interpolators;
import unnamed.Logger;
import unnamed.ShareUtils;
import unnamed.Constants;
import unnamed.SpanLookup;
import unnamed.ClockRunnable;
import unnamed.NightModeRunnable;
import unnamed.FabClickListener;

public class HomeFragment extends BaseFragment {
    public RecyclerView recyclerView;
    /**
     * Read from preferences in onCreateView; whether it equals lastCheckedDate decides which card
     * list the grid ends up showing.
     */
    public int lastStoredDate;
    public int lastCheckedDate;
    public ClockImageView clockView;
    public View rootView;

    public ImageView backgroundImage;
    public ImageView gradientImage;

    /**
     * Header state changed only by the scroll callback, which recomputes alpha and height from the
     * running scrollOffset on every scroll event.
     */
    public float headerAlpha;
    public int headerHeight = 50;
    public int maxHeaderHeight = 70;
    public int scrollOffset;

    public RelativeLayout.LayoutParams headerLayoutParams;
    public RelativeLayout headerLayout;
    public View headerTopView;

    /**
     * Asks PackageManager for the package; a normal return means installed, while
     * NameNotFoundException, the ordinary not-installed case, is still sent to ErrorReporter and
     * yields false.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.getInstance().report(e);
            installed = false;
        }
        return installed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ActionBar actionBar;
    public ActionBar.a_2 toggleHelper;
    public ArrayList<HomeItem> items;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any entries already in the menu, so only the items inflated from
        // MainActivity.menuResId remain.
        menu.clear();
        HostActivity activity = getHostActivity();
        MaterialMenuInflater.with(activity, inflater).inflate(MainActivity.menuResId, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        rootView = inflater.inflate(ammanify.apps.auto_athkar.R.layout.fragment_home, container, false);

        // Arabic Date
        String date;
        // The date label is day, Arabic long month name and year, joined by three spaces; if
        // getDisplayName throws, a fixed literal takes the month's place and the day and year are
        // kept.
        UmmalquraCalendar calendarArabic = new UmmalquraCalendar();
        try {
            date = calendarArabic.get(Calendar.DATE) + "   " + calendarArabic.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, new Locale("ar")) +
                    "   " + calendarArabic.get(Calendar.YEAR);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(e);
            date = calendarArabic.get(Calendar.DATE) + "   " + "2" + "   " + calendarArabic.get(Calendar.YEAR);
        }

        items = new ArrayList<>();
        int startColors[] = Constants.HOME_COLORS_START;
        int endColors[] = Constants.HOME_COLORS_END;
        int[] icons = Constants.ITEM_ICONS;

        // Both preference reads default to 0, so when neither key has been stored they are equal
        // and the first branch below is taken.
        lastCheckedDate = App.prefs.sharedPreferences.getInt("_rfcx", 0);
        String[] items_text = getHostActivity().getResources().getStringArray(ammanify.apps.auto_athkar.R.array.array_home);
        final int items_count = items_text.length;

        lastStoredDate = App.prefs.sharedPreferences.getInt("_dxdq", 0);

        // The first card carries only the date text; the span rule in initViews makes position 0
        // take the full row.
        HomeItem item0 = new HomeItem(date);

        items.add(item0);

        // Night mode picks the dark card and line colors. Title i is paired with
        // Constants.ITEM_IMAGES[i], so icons needs at least as many entries as array_home or the loop
        // throws ArrayIndexOutOfBoundsException.
        if (App.getInstance().nightMode) {
            for (int i = 0; i < items_count; i++) {
                HomeItem item = new HomeItem(ColorUtils.getColor(App.appContext, ammanify.apps.auto_athkar.R.color._backgroundCardColor_dark), ColorUtils.getColor(App.appContext, ammanify.apps.auto_athkar.R.color._lineColor_dark),
                        items_text[i],
                        Constants.ITEM_IMAGES[i]);
                items.add(item);
            }
        } else {
            for (int i = 0; i < items_count; i++) {
                HomeItem item = new HomeItem(ColorUtils.getColor(App.appContext, ammanify.apps.auto_athkar.R.color._backgroundCardColor), ColorUtils.getColor(App.appContext, ammanify.apps.auto_athkar.R.color._lineColor),
                        items_text[i],
                        Constants.ITEM_IMAGES[i]);
                items.add(item);
            }
        }

        TextView statsTextView = rootView.findViewById(ammanify.apps.auto_athkar.R.id.auto_stats);
        // Both branches call initViews, which sets recyclerView, backgroundImage and
        // gradientImage; the else branch depends on those fields being set before it uses them.
        if (lastStoredDate == lastCheckedDate) {

            initViews(rootView);

        } else {

            initViews(rootView);

            final View finalRootView = rootView;

            UmmalquraCalendar calendarArabic1 = new UmmalquraCalendar();

            // Add the ArrayList to a RecyclerView
            ArrayList<HomeItem> list = new ArrayList<HomeItem>();

            int startColors1[] = Constants.HOME_COLORS_START;
            int endColors1[] = Constants.HOME_COLORS_END;
            int[] icons1 = Constants.ITEM_ICONS;
            String items1[] = getHostActivity().getResources().getStringArray(ammanify.apps.auto_athkar.R.array.array_home);
            final int items_count1 = items1.length;
            // Unlike item0, this leading item is built with null text.
            HomeItem item1 = new HomeItem(null);
            list.add(item1);

            // Three passes over the same titles are appended, so the list holds 1 + 3 × count
            // entries; with 8 titles that is 25 items.
            for (int i = 0; i < items_count1; i++) {
                int[] accentColors = Constants.ITEM_COLORS;
                HomeItem item = new HomeItem(ColorUtils.getColor(App.appContext, accentColors[0]), ColorUtils.getColor(App.appContext, accentColors[1]), items1[i],
                        Constants.ITEM_IMAGES[i]);
                list.add(item);
            }

            for (int i = 0; i < items_count1; i++) {
                HomeItem item = new HomeItem(ColorUtils.getColor(App.appContext, startColors1[2]), ColorUtils.getColor(App.appContext, endColors1[2]), items1[i],
                        icons1[i]);
                list.add(item);
            }

            int startColors2[] = Constants.HOME_COLORS_START;
            int endColors2[] = Constants.HOME_COLORS_END;
            int[] icons2 = Constants.ITEM_ICONS;
            for (int i = 0; i < items_count1; i++) {
                HomeItem item = new HomeItem(ColorUtils.getColor(App.appContext, startColors2[2]), ColorUtils.getColor(App.appContext, endColors2[2]), items1[i],
                        icons2[i]);
                list.add(item);
            }

            // Each saved item is recolored with the accent pair and given the newly-added drawable
            // in place, directly on the objects in the loaded list.
            ArrayList<AthkarItem> item2 = App.prefs.loadList(Constants.ADDED_ITEMS_KEY, AthkarItem.class);

            for (int i = 0; i < item2.size(); i++) {
                AthkarItem temp = item2.get(i);
                int[] accentColors = Constants.ITEM_COLORS;

                temp.backgroundColor = ColorUtils.getColor(App.appContext, accentColors[0]);

                temp.lineColor = ColorUtils.getColor(App.appContext, accentColors[1]);

                temp.iconRes = ammanify.apps.auto_athkar.R.drawable.n_newadded;

            }

            setupHeaderScroll(recyclerView, finalRootView);

            recyclerView.setHasFixedSize(true);

            // Grid with 2 columns
            GridLayoutManager mLayoutManager = new GridLayoutManager(this.getHostActivity(), 2);

            // The grid is again given two columns, and SpanLookup, built with this fragment, is
            // stored in mSpanSizeLookup in place of the rule set by initViews.
            mLayoutManager.mSpanSizeLookup = new SpanLookup(this);

            recyclerView.setLayoutManager(mLayoutManager);

            Calendar c = Calendar.getInstance();
            // The hour sits in a one-element array that is handed to ClockRunnable together with
            // the Calendar, and the runnable runs once, one second later, on the main looper.
            int[] hour = new int[]{c.get(Calendar.HOUR_OF_DAY)};
            int minute = c.get(Calendar.MINUTE);

            updateBackground(hour[0]);

            new Handler(Looper.getMainLooper()).postDelayed(new ClockRunnable(this, hour, c), 1000);

            // Installing this adapter replaces the one initViews attached, so in this branch the
            // grid shows the longer list.
            HomeCellAdapter mHomeCellAdapter = new HomeCellAdapter(list, getHostActivity());
            recyclerView.setAdapter(mHomeCellAdapter);
        }

        return rootView;
    }

    /**
     * Looks up the header views and keeps the top view's layout params so the scroll callback can
     * change their height and re-apply them; the new grid starts at the top, so the offset restarts
     * at 0.
     */
    public final void setupHeaderScroll(RecyclerView recyclerView, final View rootView) {
        scrollOffset = 0;
        headerLayout = rootView.findViewById(ammanify.apps.auto_athkar.R.id.home_header);
        headerTopView = rootView.findViewById(ammanify.apps.auto_athkar.R.id.home_header_top);
        headerLayoutParams = (RelativeLayout.LayoutParams) headerTopView.getLayoutParams();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Worked example: a total offset of 200 gives ratio 0.5, alpha 0.5 and height 70 −
                // 50 = 20 px. Alpha reaches its 0.1 floor at an offset of 360, and once integer
                // division drops the height below 2 (an offset of 276 gives 1) it is held at 2.
                scrollOffset += dy;
                float ratio = scrollOffset / 400f;
                headerAlpha = 1 - ratio;
                if (headerAlpha < 0.1f) {
                    headerAlpha = 0.1f;
                }

                headerHeight = maxHeaderHeight - scrollOffset / 4;
                if (headerHeight < 2) {
                    headerHeight = 2;
                }

                // Only mutating the params object does not resize the view; setLayoutParams below
                // applies it.
                headerLayoutParams.height = headerHeight;

                // A failure while changing the views is passed to ErrorReporter and swallowed, so
                // scrolling goes on.
                try {
                    headerLayout.setAlpha(headerAlpha);
                    headerTopView.setLayoutParams(headerLayoutParams);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case ammanify.apps.auto_athkar.R.id.action_night:
                // The night-mode switch runs 250 ms later on the main looper, through
                // NightModeRunnable, which holds this fragment.
                new Handler(Looper.getMainLooper()).postDelayed(new NightModeRunnable(this), 250);
                break;

            case ammanify.apps.auto_athkar.R.id.action_share:
                ShareUtils.shareApp(getHostActivity());
                break;
            case ammanify.apps.auto_athkar.R.id.action_rate:
                ShareUtils.rateApp(getHostActivity());
                break;
            case ammanify.apps.auto_athkar.R.id.action_facebook:
                ShareUtils.openFacebook(getHostActivity());
                break;
            // Both suggestion ids go to the same handler.
            case ammanify.apps.auto_athkar.R.id.action_suggest1:
            case ammanify.apps.auto_athkar.R.id.action_suggest:
                ShareUtils.sendSuggestion(getHostActivity());
                break;

            case ammanify.apps.auto_athkar.R.id.action_about: {
                // The about entry opens FirstTimeActivity.
                Intent aboutIntent = new Intent(getHostActivity(), FirstTimeActivity.class);
                startActivity(aboutIntent);
            }
            break;
            case ammanify.apps.auto_athkar.R.id.action_telegram:
                openTelegram();
                break;

            case ammanify.apps.auto_athkar.R.id.action_fcm:
                // The settings destination id is passed with two nulls to MainActivity's static
                // navController.
                MainActivity.navController.navigate(ammanify.apps.auto_athkar.R.id.nav_settings_home, null, null);
                break;

            default:
                break;
        }

        // Every branch falls through to false, which tells Android the selection was not consumed
        // here.
        return false;
    }

    public static final int INITIAL_FLAG = 0;

    @Override
    public void onResume() {
        super.onResume();
        // The floating button is a static field on MainActivity shared by screens, so each resume
        // sets its icon, shows it and points its click handler at this fragment again.
        mCalled = true;
        // A failure setting the icon is only printed, and the visibility and click listener below
        // are still applied.
        try {
            MainActivity.fab.setImageResource(ammanify.apps.auto_athkar.R.drawable.ic_note3);
        } catch (Exception e) {
            e.printStackTrace();

        }
        MainActivity.setFabVisible(true);
        MainActivity.fab.setOnClickListener(new FabClickListener(this));
    }

    /**
     * Needs backgroundImage and gradientImage already found, which initViews does before calling
     * this. Night mode overrides the hour; otherwise the bands are 5–6, 7–8, 9–16, 17–18 and
     * 19–21, and hours 0–4 and 22–23 share the night palette. Hour 12, for example, takes the 9–16
     * branch, and the image's plain color is set to the gradient's top color.
     */
    public final void updateBackground(int hour) {
        GradientDrawable gd;
        if (App.getInstance().nightMode) {
            gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0xFF17282F, 0xFF000000});
            backgroundImage.setBackgroundColor(0xFF17282F);
        } else if (hour >= 5 && hour <= 6) {
            gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0xFF9BC5ED, 0xFF637E98});
            backgroundImage.setBackgroundColor(0xFF9BC5ED);
        } else if (hour >= 7 && hour <= 8) {
            gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0xFF94DBF8, 0xFF5E8C9E});
            backgroundImage.setBackgroundColor(0xFF94DBF8);
        } else if (hour >= 9 && hour <= 16) {
            gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0xFF87CEEB, 0xFF568496});
            backgroundImage.setBackgroundColor(0xFF87CEEB);
        } else if (hour >= 17 && hour <= 18) {
            gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0xFFE47A54, 0xFF955E3B});
            backgroundImage.setBackgroundColor(0xFFE47A54);
        } else if (hour >= 19 && hour <= 21) {
            gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0xFF141852, 0xFF0D0F35});
            backgroundImage.setBackgroundColor(0xFF141852);
        } else {
            gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{0xFF17282F, 0xFF000000});
            backgroundImage.setBackgroundColor(0xFF17282F);
        }
        // The radius is 0, so the gradient fills the view with square corners.
        gd.setCornerRadius(0f);

        gradientImage.setBackground(gd);
    }

    /**
     * recyclerView has to be assigned first because setupHeaderScroll uses it, and the two
     * background views must be found before updateBackground runs.
     */
    public final void initViews(View rootView) {
        recyclerView = rootView.findViewById(ammanify.apps.auto_athkar.R.id.recyclerView_home);

        setupHeaderScroll(recyclerView, rootView);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this.getHostActivity(), 2);

        // Positions 0, 1, 4 and 7 get span 2, the full column count, and every other position gets
        // 1, so those cards fill a whole row.
        mLayoutManager.mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0 || position == 1 || position == 4 || position == 7)
                    return 2;
                else return 1;
            }
        };


        recyclerView.setLayoutManager(mLayoutManager);
        HomeCellAdapter mHomeCellAdapter = new HomeCellAdapter(items, getHostActivity());
        recyclerView.setAdapter(mHomeCellAdapter);


        backgroundImage = rootView.findViewById(ammanify.apps.auto_athkar.R.id.home_background);

        gradientImage = rootView.findViewById(ammanify.apps.auto_athkar.R.id.gradientBackGround);

        clockView = rootView.findViewById(ammanify.apps.auto_athkar.R.id.clocks);
        Calendar c = Calendar.getInstance();
        // The hour and minute are captured now, so the hands animate to the time at which the view
        // was created, one second before the animation starts.
        final int hour = c.get(Calendar.HOUR_OF_DAY);
        final int minute = c.get(Calendar.MINUTE);

        updateBackground(hour);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ClockImageView clock = HomeFragment.this.clockView;
                CircularTimerDrawable clockDrawable = clock.clockDrawable;
                // Any hand animation already running is cancelled first, so the new start angles
                // are read from a stopped drawable.
                if (clockDrawable.isRunning()) {
                    clockDrawable.runningAnimator.cancel();
                }
                OvershootInterpolator interpolator = Interpolators.overshoot;
                // Animate both hands from their current angles to the given time
                clockDrawable.hours = ClockMath.wrap(hour, 12);
                int wrappedMinutes = ClockMath.wrap(minute, 60);
                clockDrawable.minutes = wrappedMinutes;
                int wrappedHours = clockDrawable.hours;
                clockDrawable.totalMinutes = wrappedHours * 60 + wrappedMinutes;
                // Each hand gets its start angle and its signed distance to the target angle, and
                // HandAnimationListener receives both pairs for the update steps.
                float startHourAngle = clockDrawable.hourAngle;
                float startMinuteAngle = clockDrawable.minuteAngle;
                float targetHourAngle = ClockMath.hourHandAngle(wrappedHours, wrappedMinutes);
                float targetMinuteAngle = ClockMath.minuteHandAngle(clockDrawable.minutes);
                float hourDelta = targetHourAngle - clockDrawable.hourAngle;
                float minuteDelta = targetMinuteAngle - clockDrawable.minuteAngle;
                // The drawable's own valueAnimator is reused, and each run of this runnable adds a
                // further update listener before starting it.
                ValueAnimator animator = clockDrawable.valueAnimator;
                animator.addUpdateListener(new HandAnimationListener(clockDrawable, startHourAngle, hourDelta, startMinuteAngle, minuteDelta));
                animator.start();
            }
        }, 1000);
    }

    public final void openTelegram() {
        // The installed check picks how the channel is opened: the app's own deep-link scheme if
        // present, otherwise the web address.
        boolean installed = isPackageInstalled(getHostActivity().getApplicationContext(), "org.telegram.messenger");
        if (installed) {
            //This intent will help you to launch if the package is already installed
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleChannel"));
            // Both intents use ACTION_VIEW, so Android chooses which installed activity handles
            // the link.
            startActivity(appIntent);
        } else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://t.me/examplechannel"));
            startActivity(browserIntent);
            // Application isn't installed
        }

    }
}
