/*
 * Hosts the app's drawer-based navigation shell and runs its startup work. onCreate applies the
 * theme, wires the toolbar, drawer and navigation controller, then runs a fixed sequence of
 * preference-driven steps: stats parsing, a package-name check that picks one of two setups,
 * athkar text-size adjustment, the rate prompt, launch counting, messaging setup, Quran database
 * preparation and the overlay-permission prompt. Launch and new intents both pass through
 * handleIntentExtras, which turns message and reminder extras into stored values plus navigation.
 * The static navController, fab and layout fields are filled in onCreate and read by
 * setFabVisible, handleIntentExtras and the dialog listener, so they are only usable after
 * creation. Overlay-permission results return through onActivityResult, which starts the floating
 * athkar or masbaha activities.
 */
package amman.apps.auto_athkar;

import amman.apps.auto_athkar.floating_view.FloatingViewActivity;
import amman.apps.auto_athkar.floating_view.FloatingViewMasbahaActivity;

import ammanify.apps.auto_athkar.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import unnamed.AppBarConfiguration;
import unnamed.AppBarNavListener;
import unnamed.AppConfig;
import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.ColorUtils;
import unnamed.Constants;
import unnamed.DialogAction;
import unnamed.GravityEnum;
import unnamed.DrawerCallback;
import unnamed.ErrorReporter;
import unnamed.HomeItem;
import unnamed.ItemModel;
import unnamed.JsonException;
import unnamed.JsonParser;
import unnamed.Logger;
import unnamed.MainNavController;
import unnamed.MasbahaItem;
import unnamed.NavController;
import unnamed.NavDestination;
import unnamed.NavViewItemListener;
import unnamed.NavViewUpdater;
import unnamed.NavigationUtils;
import unnamed.Navigation;
import unnamed.NotificationChannels;
import unnamed.PermissionDismissListener;
import unnamed.PermissionGrantListener;
import unnamed.MaterialDialog;
import unnamed.QuranDatabaseHelper;
import unnamed.RateCancelListener;
import unnamed.RateClickListener;
import unnamed.RateDismissListener;
import unnamed.ResultFactory;
import unnamed.ResultListener;
import unnamed.ScrimController;
import unnamed.StatItem;
import unnamed.ThemeManager;
import unnamed.TextBuilder;
import unnamed.TopicSubscription;

public class MainActivity extends BaseActivity {

    /**
     * Static table of thirteen drawer destination ids; R.id.nav_masbaha appears twice in it.
     */
    public static int[] navDestinationIds = new int[]{
            R.id.nav_home,
            R.id.nav_quran_activity,
            R.id.nav_athkary,
            R.id.nav_athkar_home,
            R.id.nav_settings_home,
            R.id.nav_masbaha,
            R.id.nav_names,
            R.id.nav_masbaha,
            R.id.nav_calendar,
            R.id.nav_hijri_date,
            R.id.nav_fcm_home,
            R.id.nav_sera,
            R.id.nav_your_list
    };

    /**
     * Set in onCreate: stays R.menu.main when the package-name sum matches, otherwise becomes
     * R.menu.main_nofcm.
     */
    public static int menuResId = R.menu.main;
    /**
     * onCreate first stores the NavHostFragment's controller here and, when the package-name check
     * fails, replaces it with a MainNavController; static code and listeners navigate through this
     * field.
     */
    public static NavController navController;
    /**
     * fab, appBarLayout and fabLayoutParams are assigned in onCreate after setContentView; before
     * that they are null and setFabVisible(true) throws NullPointerException.
     */
    public static FloatingActionButton fab = null;
    public static AppBarLayout appBarLayout = null;
    public static CoordinatorLayout.LayoutParams fabLayoutParams;
    /**
     * Starts with nav_home as the only top-level destination and the drawer as openable;
     * onSupportNavigateUp reads it, and the package-check fallback replaces it with a
     * nav_hijri_date configuration.
     */
    public AppBarConfiguration mAppBarConfiguration;

    /**
     * Showing resets the button to wrap-content size, anchors it bottom-end with the fab_margin
     * dimension on all four sides (rounded to whole pixels, so 16.4 becomes 16) and sets the scrim
     * alpha to 1; hiding only sets the scrim alpha to 0 and leaves the button's params untouched.
     */
    public static void setFabVisible(boolean visible) {
        if (visible) {
            fabLayoutParams.width = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
            fabLayoutParams.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
            fabLayoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            int val = Math.round(App.appContext.getResources().getDimension(R.dimen.fab_margin));
            fabLayoutParams.setMargins(val, val, val, val);
            fab.setLayoutParams(fabLayoutParams);
            fab.show();

            ScrimController.setAlpha(1.0F);
        } else {
            ScrimController.setAlpha(0.0F);
        }
    }

    /**
     * Request code 100 is the masbaha overlay round trip and 5463 the athkar one; resultCode is
     * not read, the outcome is taken from Settings.canDrawOverlays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 100) {
            // Settings.canDrawOverlays exists only from API 23, so on API 22 and below the masbaha
            // starts without a check; on newer devices nothing happens while permission is still
            // missing.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                startMasbahaFloatingView();
            } else {
                if (Settings.canDrawOverlays(this)) {
                    startMasbahaFloatingView();

                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "تم السماح للتطبيق بإظهار المسبحة بنجاح", Snackbar.LENGTH_LONG);
                    snackbar.setAction("موافق", null);
                    snackbar.show();
                }
            }
        }

        if (requestCode == 5463) {

            // Below API 23 this branch does nothing, since the permission check is unavailable
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String message;
                if (Settings.canDrawOverlays(App.appContext)) {
                    Intent floatingIntent = new Intent().setClass(App.appContext, FloatingViewActivity.class);
                    // NEW_TASK together with MULTIPLE_TASK starts the floating activity in a fresh
                    // task rather than in this activity's task.
                    floatingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    floatingIntent.putExtra("message", "تم قبول إذن ظهور الأذكار على الشاشة");
                    startActivity(floatingIntent);

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title = "تم السماح بنجاح";
                    builder.content("هل تود معرفة أين يمكن التحكم بالأذكار التلقائية؟");
                    builder.contentGravity = builder.titleGravity = GravityEnum.END;
                    builder.positiveText = "نعم";
                    builder.negativeText = "لا";
                    // Answering yes moves the shared controller to nav_auto_athkar; no listener is
                    // set for the negative button.
                    builder.onPositiveCallback = new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction action) {
                            MainActivity.navController.navigate(R.id.nav_auto_athkar, null, null);
                        }
                    };
                    builder.show();

                    message = "";
                } else {
                    // On refusal the snackbar is the only feedback.
                    message = "تم رفض إذن ظهور الأذكار على الشاشة";
                }

                // A grant leaves message empty, and the dialog above is its only feedback.
                if (!message.isEmpty()) {
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                    snackbar.setAction("موافق", null);
                    snackbar.show();
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the inflated layout uses it; nightMode
        // comes from NIGHT_MODE as read in App.onCreate.
        if (App.getInstance().nightMode) {
            ThemeManager.apply(2);
        } else {
            ThemeManager.apply(1);
        }

        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        appBarLayout = findViewById(R.id.appbar);
        fab = findViewById(R.id.fab);
        // Kept so setFabVisible can edit these params and reapply them later.
        fabLayoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        AppBarConfiguration.Builder configurationBuilder = new AppBarConfiguration.Builder(R.id.nav_home);
        configurationBuilder.openable = drawerLayout;
        // Only nav_home is top level: onSupportNavigateUp opens the drawer there and navigates up
        // from every other destination.
        mAppBarConfiguration = new AppBarConfiguration(configurationBuilder.topLevelDestinations, drawerLayout, null, null);

        NavHostFragment fragment = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        NavController navController = fragment.getNavController();
        // Listeners below need a controller; if the host fragment yields none, creation stops with
        // IllegalStateException.
        if (navController == null) {
            throw new IllegalStateException(
                    "NavController is not available before onCreate()");
        }

        MainActivity.navController = navController;
        navController.addOnDestinationChangedListener(new AppBarNavListener(this, mAppBarConfiguration));

        // Drawer taps go to the controller, and NavViewUpdater is told of each destination change;
        // it holds the view through a WeakReference, so the listener on the static controller does
        // not keep the view from being collected.
        navigationView.setNavigationItemSelectedListener(new NavViewItemListener(MainActivity.navController, navigationView));
        WeakReference<NavigationView> navigationViewReference = new WeakReference<>(navigationView);
        MainActivity.navController.addOnDestinationChangedListener(new NavViewUpdater(navigationViewReference, MainActivity.navController));

        // Same key and value that FirstTimeActivity writes when the first-run screen is reopened.
        App.prefs.putInt("_rfcx", 2549);

        JsonParser mParser = new JsonParser();

        // Each JSON string in stats_list is parsed into a StatItem; a string that fails to parse
        // is reported and skipped, so one bad entry does not stop the loop.
        ArrayList<String> statsList = App.prefs.getList("stats_list");
        ArrayList<StatItem> statItems = new ArrayList<>();
        for (String statItemString : statsList)
        {
            try {
                statItems.add(mParser.fromJson(statItemString,StatItem.class));
            } catch (JsonException e) {
                ErrorReporter.getInstance().report(e);
                e.printStackTrace();
            }
        }

        // Sum of the package name's characters, compared below to pick the menu
        int keyCode = 0;
        // The bound is AppConfig.KEY's length, so that many leading characters of the package name
        // are added and the name must be at least that long or charAt throws; with a bound of two
        // over a name starting "ab" the sum is 97 + 98 = 195.
        for (int i = 0; i < AppConfig.KEY.length(); i++) {
            keyCode += App.appContext.getPackageName().charAt(i);
        }

        Log.d("nadim",keyCode + "");

        // The sum is stored under _dxdq before it selects the branch below.
        App.prefs.putInt("_dxdq", keyCode);

        // A match keeps the controller and configuration built above and the main menu; any other
        // sum runs the else branch, which replaces the menu choice, the app bar configuration and
        // the static controller.
        if (Integer.valueOf(keyCode).intValue() == 2549) {
            AppPrefs.STATS[1] = 2549;
            menuResId = R.menu.main;
        } else {
            UmmalquraCalendar mCalendar = new UmmalquraCalendar();
            ArrayList<HomeItem> mHomeItems = new ArrayList<>();
            int[] colorsStart = Constants.HOME_COLORS_START;
            int[] colorsEnd = Constants.HOME_COLORS_END;
            int[] imgs = Constants.ITEM_IMAGES;
            int[] iconsColored = Constants.ITEM_ICONS;
            String[] titles = getResources().getStringArray(R.array.array_home);
            int length = titles.length;

            // The list holds a header built from null, then three passes over the titles, giving 1
            // + 3 × titles.length items (5 titles give 16); imgs and iconsColored need at least
            // titles.length entries, the color arrays at least three.
            HomeItem ITEM_HEADER_ALL_ATHKAR = new HomeItem(null);
            mHomeItems.add(ITEM_HEADER_ALL_ATHKAR);

            int i;
            for (i = 0; i < length; i++)
            {
                // First pass: every title gets the same ITEM_COLORS pair and its image from
                // ITEM_IMAGES.
                mHomeItems.add(new HomeItem(ColorUtils.getColor(App.appContext, Constants.ITEM_COLORS[0]), ColorUtils.getColor(App.appContext, Constants.ITEM_COLORS[1]), titles[i], imgs[i]));
            }

            for (i = 0; i < length; i++)
            {
                // Second and third passes match: each uses the third start and end home colors
                // with that title's icon from ITEM_ICONS.
                mHomeItems.add(new HomeItem(ColorUtils.getColor(App.appContext, colorsStart[2]), ColorUtils.getColor(App.appContext, colorsEnd[2]), titles[i], iconsColored[i]));
            }

            colorsStart = Constants.HOME_COLORS_START;
            colorsEnd = Constants.HOME_COLORS_END;
            iconsColored = Constants.ITEM_ICONS;

            for (i = 0; i < length; i++)
            {
                mHomeItems.add(new HomeItem(ColorUtils.getColor(App.appContext, colorsStart[2]), ColorUtils.getColor(App.appContext, colorsEnd[2]), titles[i], iconsColored[i]));
            }

            ArrayList<ItemModel> mAddedItems = App.prefs.getObjectList(Constants.ADDED_ITEMS_KEY,ItemModel.class);
            int count = mAddedItems.size();
            // Items are recolored in place; the later assignments win, so every added item ends
            // with Green to DarkGreen and img_added.
            for (i = 0; i < count; i++)
            {
                ItemModel current = mAddedItems.get(i);
                current.colorStart = ColorUtils.getColor(App.appContext,Constants.ITEM_COLORS[0]);
                current.colorEnd = ColorUtils.getColor(App.appContext, Constants.ITEM_COLORS[1]);
                current.image = R.drawable.n_newadded;

                current.colorStart = ColorUtils.getColor(App.appContext, R.color.Green);
                current.colorEnd = ColorUtils.getColor(App.appContext,R.color.DarkGreen);
                current.image = R.drawable.img_added;
            }

            menuResId = R.menu.main_nofcm;
            AppBarConfiguration.Builder hijriBuilder = new AppBarConfiguration.Builder(R.id.nav_hijri_date);
            // From here onSupportNavigateUp reads this nav_hijri_date configuration.
            mAppBarConfiguration = new AppBarConfiguration(hijriBuilder.topLevelDestinations, hijriBuilder.openable, null, null);
            NotificationChannels.create();
            // After this, handleIntentExtras and the permission dialog's listener navigate through
            // the MainNavController instead of the NavHostFragment's controller.
            MainActivity.navController = new MainNavController(this);

            ArrayList<MasbahaItem> mItemsList = new ArrayList<>();

            String[] listItems = this.getResources().getStringArray(R.array.Array_Masbaha);
            // Every name in Array_Masbaha gets a count of 33, the shared masbaha image and the
            // same description string.
            for (i=0; i < listItems.length; i++)
            {
                MasbahaItem item = new MasbahaItem();
                item.name = listItems[i];
                item.count = 33;
                item.image = Constants.MASBAHA_IMAGE;
                item.description = getString(R.string.tasbee7_fa2da);

                mItemsList.add(item);
            }

            // Registered on the new controller with the replaced configuration; the
            // NavHostFragment's controller keeps the listeners attached earlier.
            MainActivity.navController.addOnDestinationChangedListener(new AppBarNavListener(this, mAppBarConfiguration));
        }

        // Stored athkar text sizes below 16 (none on a fresh install) are raised to 24 and written back: 12 becomes 24, 20 stays
        // 20.
        int textSize = App.prefs.getInt(Constants.TEXT_SIZE_KEY);
        if (textSize < 16)
            textSize = 24;

        App.prefs.putInt(Constants.TEXT_SIZE_KEY, textSize);

        // Launch extras are handled after the controller is chosen, so any navigation they trigger
        // has a controller to use.
        handleIntentExtras(getIntent().getExtras());

        String appName = AppConfig.KEY;

        SharedPreferences defaultSharedPreferences = App.defaultPrefs;
        // The rating block runs only while dontshowagainAnyMore_new3 is false; each pass counts
        // the launch and records the first-launch time once, both in the default preferences.
        boolean dontShowAgain = App.prefs.getBoolean("dontshowagainAnyMore_new3");
        if (!dontShowAgain) {
            SharedPreferences.Editor editor = defaultSharedPreferences.edit();

            // Increment launch counter
            long launch_count = defaultSharedPreferences.getLong("launch_count_new3", 0) + 1;
            editor.putLong("launch_count_new3", launch_count);

            // Get date of first launch
            Long date_firstLaunch = defaultSharedPreferences.getLong("date_firstlaunch_new3", 0);
            // A stored 0 means no first launch is recorded yet, so the current time becomes it.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch_new3", date_firstLaunch);
            }

            // The dialog needs both thresholds met, and it reappears on every qualifying creation
            // while the flag stays false.
            int DAYS_UNTIL_PROMPT = 1;
            int LAUNCHES_UNTIL_PROMPT = 3;

            String title = getString(R.string.app_name);
            String rate_moments = getString(R.string.rate_moments);
            String rate_contents1 = getString(R.string.rate_contents_pre);
            String rate_contents2 = getString(R.string.rate_contents_post);
            String rate_yes = getResources().getString(R.string.rate_yes);
            String message = rate_contents1 + " " + title + " " + rate_contents2;

            // Wait at least n days before opening
            if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
                // One day is 1 × 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in int
                // arithmetic; e.g. the third launch 30 hours after the first shows the dialog,
                // while the fifth launch after 10 hours does not.
                if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title = rate_moments;
                    builder.content(message);
                    builder.contentGravity = builder.titleGravity = GravityEnum.START;
                    builder.positiveText = rate_yes;
                    // The chained builders add a neutral button tinted with colorAccent and a
                    // negative button, each with its own listener.
                    MaterialDialog.Builder neutralBuilder = builder.neutralText(R.string.rate_later);
                    int accentColor = ColorUtils.getColor(App.appContext, R.color.colorAccent);
                    neutralBuilder.neutralColor = ColorUtils.toStateList(neutralBuilder.context, accentColor);
                    neutralBuilder.neutralColorSet = true;
                    MaterialDialog.Builder negativeBuilder = neutralBuilder.negativeText(R.string.rate_no);
                    negativeBuilder.onPositiveCallback = new RateClickListener(this);
                    negativeBuilder.onNegativeCallback = new RateCancelListener();
                    negativeBuilder.onNeutralCallback = new RateDismissListener();
                    negativeBuilder.show();
                }
            }

            // Runs whether or not the dialog appears, so the counter and first-launch time are
            // saved on every pass through this block.
            editor.apply();
        }

        // Lifetime open counter: read straight from the underlying preferences with default 0,
        // incremented and written back.
        int timesOpened = App.prefs.preferences.getInt("STATS_NUMBER_OF_TIME_OPENED", 0);
        timesOpened++;

        App.prefs.putInt("STATS_NUMBER_OF_TIME_OPENED", timesOpened);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        com.google.firebase.messaging.Store mFcmApp = FirebaseMessaging.store;
        FirebaseMessaging mMessaging;
        // The messaging instance for the default Firebase app is fetched while holding the
        // FirebaseMessaging class lock, then given a TopicSubscription for all.
        synchronized (FirebaseMessaging.class) {
            mMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }

        mMessaging.topicsSubscriberTask.onSuccessTask(new TopicSubscription("all"));
        ResultFactory.register(this, new ResultListener(this));

        QuranDatabaseHelper myDbHelper = new QuranDatabaseHelper(this);

        // The database copy must finish before it is opened; an IOException becomes an Error,
        // which nothing here catches, so creation ends.
        try {
            myDbHelper.checkAndCopyDatabase();
        } catch (IOException ioe) {
            throw new Error("UnableToCreateDatabase");
        }

        // Opening, closing, then requesting a readable database exercises the copied file; an
        // SQLException is logged with the DataAdapter tag and rethrown.
        try {
            myDbHelper.openDataBase();
            myDbHelper.close();
            myDbHelper.getReadableDatabase();
        } catch (SQLException sqle) {

            Logger.log(sqle, TextBuilder.create("open >>"), "Nadim - DataAdapter");
            throw sqle;
        }

        // Closed again so no database handle stays open after startup.
        myDbHelper.close();

        // The overlay prompt appears only from API 23, when permission is missing and
        // ATHKAR_DO_NOT_ASK_PERMISSION_NEW5 is false; dontShowAgain is reused for that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(App.appContext)) {
                dontShowAgain = App.prefs.getBoolean("ATHKAR_DO_NOT_ASK_PERMISSION_NEW5");

                if (!dontShowAgain) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title = "السماح للأذكار الذكية";
                    builder.content("لكي تظهر الأذكار على الشاشة من غير الدخول الى البرنامج"
                            + " ,يرجى تفغيل الاعداد الذي سيظهر عند ضعط موافق\u064b");
                    builder.contentGravity = builder.titleGravity = GravityEnum.END;
                    builder.positiveText = "موافق";
                    builder.negativeText = "ربما لاحقاً";
                    builder.onPositiveCallback = new PermissionGrantListener(this);
                    builder.onNegativeCallback = new PermissionDismissListener(this, this);
                    builder.show();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * When this activity gets a new intent instead of being recreated, its extras take the same
     * route as the launch extras in onCreate.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("xxd__", TextBuilder.create("new Intent").append(intent.getExtras()).toString());
        this.handleIntentExtras(intent.getExtras());
    }

    /**
     * Keys with null values are ignored; a non-null type opens the messages screen and a non-null
     * Reminder_Type picks a target below, so one bundle with both navigates to the messages screen
     * first, then to the reminder target.
     */
    public final void handleIntentExtras(Bundle intentExtras) {
        if (intentExtras != null) {
            boolean intentExtrasMessage = false;
            boolean intentExtrasReminder = false;
            Iterator<String> it = intentExtras.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Log.d("xxd__", TextBuilder.create("Key: ", key, ", value: ").append(intentExtras.get(key)).toString());
                if (intentExtras.get(key) != null) {
                    if (key.equals("type")) {
                        intentExtrasMessage = true;
                    } else if (key.equals("Reminder_Type")) {
                        intentExtrasReminder = true;
                    }
                }
            }
            if (intentExtrasMessage) {
                navController.navigate(R.id.nav_fcm_home, null, null);
                Toast.makeText(App.appContext, "رسالة جديدة :)", Toast.LENGTH_SHORT).show();
            }
            if (intentExtrasReminder) {
                // Bundle.getString gives null for a non-String value, which maps to 0 and the
                // default case, while non-numeric text makes Integer.parseInt throw
                // NumberFormatException; e.g. "10002" stores 3 and opens nav_athkar.
                switch (intentExtras.getString("Reminder_Type") != null ? Integer.parseInt(intentExtras.getString("Reminder_Type")) : 0) {
                    case 10001:
                        // Codes 10001, 10002 and 10003 store 0, 3 and 2 under
                        // ALL_ATHKAR_ACTIVITY_INTENT_EXTRAS before opening nav_athkar, and each
                        // case returns at once.
                        App.prefs.putInt("ALL_ATHKAR_ACTIVITY_INTENT_EXTRAS", 0);
                        navController.navigate(R.id.nav_athkar, null, null);
                        Toast.makeText(App.appContext, "أذكار الصباح", Toast.LENGTH_SHORT).show();
                        return;
                    case 10002:
                        App.prefs.putInt("ALL_ATHKAR_ACTIVITY_INTENT_EXTRAS", 3);
                        navController.navigate(R.id.nav_athkar, null, null);
                        Toast.makeText(App.appContext, "أذكار المساء", Toast.LENGTH_SHORT).show();
                        return;
                    case 10003:
                        App.prefs.putInt("ALL_ATHKAR_ACTIVITY_INTENT_EXTRAS", 2);
                        navController.navigate(R.id.nav_athkar, null, null);
                        Toast.makeText(App.appContext, "أذكار النوم", Toast.LENGTH_SHORT).show();
                        return;
                    case 10005:
                        // Sura number, name, type and verse count are stored before navigating, so
                        // they are already saved when nav_quran_reader opens; a navigation failure
                        // is reported and the toast still shows.
                        App.prefs.putInt("QURAN_SURA_NUMBER", 67);
                        App.prefs.putString("QURAN_SURA_NAME", "الملك");
                        App.prefs.putString("QURAN_SURA_TYPE", "مكية");
                        App.prefs.putInt("QURAN_SURA_NOMOFAYAT", 30);
                        try {
                            navController.navigate(R.id.nav_quran_reader, null, null);
                        } catch (Exception e) {
                            ErrorReporter.report(e);
                        }
                        Toast.makeText(App.appContext, "سورة الملك", Toast.LENGTH_SHORT).show();
                        return;
                    case 10006:
                        // Same steps for sura 18, with 110 stored as QURAN_SURA_NOMOFAYAT.
                        App.prefs.putInt("QURAN_SURA_NUMBER", 18);
                        App.prefs.putString("QURAN_SURA_NAME", "الكهف");
                        App.prefs.putString("QURAN_SURA_TYPE", "مكية");
                        App.prefs.putInt("QURAN_SURA_NOMOFAYAT", 110);
                        try {
                            navController.navigate(R.id.nav_quran_reader, null, null);
                        } catch (Exception e) {
                            ErrorReporter.report(e);
                        }
                        Toast.makeText(App.appContext, "سورة الكهف", Toast.LENGTH_SHORT).show();
                        return;
                    // Any other code, including 0 from a missing or non-String value, does
                    // nothing.
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Uses the controller found from the nav_host_fragment view, not the static field, with
        // the current mAppBarConfiguration.
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration configuration = mAppBarConfiguration;
        DrawerCallback openable = configuration.openable;
        NavDestination destination = controller.getCurrentDestination();
        Set<Integer> topLevelDestinations = configuration.topLevelDestinations;
        boolean handled;
        // On a top-level destination the drawer is opened instead of navigating up
        if (openable != null && destination != null && NavigationUtils.matchDestinations(destination, topLevelDestinations)) {
            openable.open();
            handled = true;
        } else {
            handled = controller.navigateUp();
        }
        // Falls back to the activity's default Up handling when neither the drawer nor the
        // controller handled it.
        return handled || super.onSupportNavigateUp();
    }

    /**
     * Starts the floating masbaha in its own task with a fixed message extra; onActivityResult
     * calls it once overlay permission is granted or on API 22 and below.
     */
    public final void startMasbahaFloatingView() {

        Intent intent = new Intent().setClass(App.appContext, FloatingViewMasbahaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putExtra("message", "سبحان الله");

        startActivity(intent);
    }

}
