/*
 * Shows a temporary overlay card with the message passed in the start intent, can play a sound,
 * and removes itself after a configured delay. onStartCommand builds the whole overlay once. It
 * inflates the layout, attaches it through FloatingWindowManager, posts a foreground notification,
 * reads display and sound settings, then schedules a main-thread runnable that calls stopSelf and
 * releaseResources. Touch callbacks from the manager save the dropped position and, when
 * removeOnDelete is set, close the overlay early. onDestroy and the timed runnable share
 * releaseResources, which tears down the window views and the MediaPlayer held in fields.
 */
package amman.apps.auto_athkar.floating_view;

import amman.apps.auto_athkar.App;

import ammanify.apps.auto_athkar.R;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.Constants;
import unnamed.PrefsHelper;
import unnamed.FloatingWindowView;
import unnamed.FloatingViewListener;
import unnamed.FloatingWindowManager;
import unnamed.NotificationBuilder;

public class FloatingViewService extends Service implements FloatingViewListener {

    // Messages
    public static String notificationMessage;

    // Components
    public MediaPlayer mediaPlayer;
    /**
     * Non-null while the overlay is attached; onStartCommand uses it to avoid building a second
     * overlay, and releaseResources sets it back to null.
     */
    public FloatingWindowManager floatingViewManager;
    public TextView athkarTextView;
    /**
     * Read from App.prefs on each start; when true, ending a drag anywhere except over the trash
     * closes the overlay.
     */
    public Boolean removeOnDelete;

    // Settings
    public int hideFrequency;
    /**
     * Running total of overlays shown, loaded from and saved back to App.prefs so it survives
     * restarts.
     */
    public int athkarCounter;
    public int shownCount;
    public int fontColor;
    public int fontSize;
    /**
     * Position in Constants.AUDIO_THIKR_ARRAY of the next sound to play; it is persisted so that
     * successive overlays rotate through the sounds.
     */
    public int soundIndex;
    public int backColor;
    public int borderColor;
    public boolean audioEnabled;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Stops the service once the manager reports that the deletion animation ended; the views are
     * then torn down by onDestroy through releaseResources.
     */
    @Override
    public void onFinishDeleted() {
        stopSelf();
        Log.d("FloatingViewService", getString(R.string.finish_deleted));
    }

    /**
     * deletedSoon true means the view is being dropped on the trash, so only a log line is
     * written. Otherwise the final x/y is saved under keys distinct from MasbahaService's, so each
     * overlay reopens where it was last left.
     */
    @Override
    public void onTouchFinished(boolean deletedSoon, int x, int y) {
        if (deletedSoon) Log.d("FloatingViewService", getString(R.string.deleted_soon));
        else {

            Log.d("FloatingViewService", getString(R.string.touch_finished_position, x, y));
            SharedPreferences.Editor editor = PrefsHelper.getDefaultPrefs(this).edit();
            editor.putInt("PREF_KEY_LAST_POSITION_X", x);
            editor.putInt("PREF_KEY_LAST_POSITION_Y", y);
            editor.apply();

            if (removeOnDelete) {

                stopSelf();
                releaseResources();

            }

        }

    }

    /**
     * Shared teardown for onDestroy, the auto-remove runnable and an early close. The manager
     * field is nulled after its views are removed, so a repeated call skips the window work.
     */
    public final void releaseResources() {

        if (floatingViewManager != null) {

            floatingViewManager.removeAllViews();
            floatingViewManager = null;

        }

        if (mediaPlayer != null) {

            try {

                // stop is only called on a player that is playing or looping. Any exception from
                // the player is printed and swallowed so the call still returns normally.
                if (mediaPlayer.isPlaying() || mediaPlayer.isLooping())
                    mediaPlayer.stop();
                mediaPlayer.release();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        stopSelf();
        releaseResources();

    }

    /**
     * Builds the overlay in one pass. Layout, window attach, notification, settings, optional
     * sound, view styling, counters and the auto-remove timer run in that order, because the
     * styling needs the inflated views and the timer needs hideFrequency from settings.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A start while the overlay is already attached leaves the existing overlay and its
        // pending timer untouched.
        if (floatingViewManager != null) return START_STICKY;

        //Inflate the floating view layout we created
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

        @SuppressLint("InflateParams")
        RelativeLayout floatingView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.widget_floating_notification, null, false);

        // Floating view click listener
        floatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("FloatingViewService", getString(R.string.chathead_click_message));

            }

        });

        floatingViewManager = new FloatingWindowManager(this, this);
        floatingViewManager.setFixedTrashIconImage(R.drawable.ic_trash_fixed);
        floatingViewManager.setActionTrashIconImage(R.drawable.ic_trash_action);
        floatingViewManager.setSafeInsetRect(intent.getParcelableExtra("cutout_safe_area"));

        notificationMessage = intent.getExtras().getString("message");

        // Floating view options
        SharedPreferences preferences = PrefsHelper.getDefaultPrefs(this);
        // Converts 16 dp to pixels for the window's over margin; at a density of 2.75 this gives
        // (int) 44.0 = 44 px.
        int dp16 = (int) (16 * metrics.density);
        preferences.getBoolean("settings_save_last_position", false);

        // Load last position
        int x = preferences.getInt("PREF_KEY_LAST_POSITION_X", Integer.MIN_VALUE);
        // When no position was saved, both coordinates stay Integer.MIN_VALUE and are handed to
        // FloatingWindowView unchanged.
        int y = preferences.getInt("PREF_KEY_LAST_POSITION_Y", Integer.MIN_VALUE);

        // Add the view to the window
        boolean isFirstAttach = floatingViewManager.floatingViews.isEmpty();
        // The window is configured completely before it is added to the window manager, including
        // a copy of the manager's safe inset rect taken from the intent's cutout extra.
        FloatingWindowView floatingWindow = new FloatingWindowView(floatingViewManager.context);
        floatingWindow.initX = x;
        floatingWindow.initY = y;
        floatingWindow.touchListener = floatingViewManager;
        floatingWindow.shape = 1.0f;
        floatingWindow.overMargin = dp16;
        floatingWindow.moveDirection = FloatingWindowView.MOVE_DIRECTION_NEAREST;
        floatingWindow.usePhysics = true;
        floatingWindow.animateInitialMove = true;
        floatingWindow.safeInsetRect.set(floatingViewManager.safeInsetRect);
        floatingView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        floatingWindow.addView(floatingView);
        if (floatingViewManager.displayMode == 2) floatingWindow.setVisibility(View.GONE);
        floatingViewManager.floatingViews.add(floatingWindow);
        floatingViewManager.trashView.trashListener = floatingViewManager;
        floatingViewManager.windowManager.addView(floatingWindow, floatingWindow.windowParams);
        // isFirstAttach was computed before this window was added to floatingViews. Only the first
        // window also attaches the observer view and becomes the target view; later ones detach
        // the trash view first, ignoring the exception when it was not attached.
        if (isFirstAttach) {
            floatingViewManager.windowManager.addView(floatingViewManager.fullscreenObserverView, floatingViewManager.fullscreenObserverView.windowParams);
            floatingViewManager.targetView = floatingWindow;
        } else {
            try {
                floatingViewManager.windowManager.removeViewImmediate(floatingViewManager.trashView);
            } catch (IllegalArgumentException e) {
                // Trash view was not attached
            }
        }
        // The trash view is added after the floating window, so it is the most recently added of
        // the manager's windows.
        floatingViewManager.windowManager.addView(floatingViewManager.trashView, floatingViewManager.trashView.windowParams);

        //Notification manager
        Notification notification = null;
        // Android 8.0 and later require a notification channel, so one is created with minimum
        // importance before the builder is given that channel id; older versions build the same
        // notification without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(
                    getString(R.string.default_floatingview_channel_id),
                    getString(R.string.default_floatingview_channel_name),
                    NotificationManager.IMPORTANCE_MIN
            );

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);

            NotificationBuilder notificationBuilder = new NotificationBuilder(this, getString(R.string.default_floatingview_channel_id));
            notificationBuilder.notification.when = System.currentTimeMillis();
            notificationBuilder.notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText(notificationMessage);
            notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            notificationBuilder.priority = Notification.PRIORITY_MIN;
            notificationBuilder.category = Notification.CATEGORY_SERVICE;
            notificationBuilder.channelId = getString(R.string.default_floatingview_channel_id);
            notification = notificationBuilder.build();

        } else {

            NotificationBuilder notificationBuilder = new NotificationBuilder(this, getString(R.string.default_floatingview_channel_id));
            notificationBuilder.notification.when = System.currentTimeMillis();
            notificationBuilder.notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText(notificationMessage);
            notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            notificationBuilder.priority = Notification.PRIORITY_MIN;
            notificationBuilder.category = Notification.CATEGORY_SERVICE;
            notification = notificationBuilder.build();

        }

        // Start foreground
        startForeground(9083150, notification);

        // Auto remove handler
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main looper hideFrequency milliseconds after the start (posted at the end of
        // this method). It stops the service and releases the views and player even if the user
        // never touches the overlay.
        final Runnable autoRemove = new Runnable() {
            @Override
            public void run() {

                stopSelf();
                releaseResources();

            }

        };

        // Settings
        if (App.defaultPrefs == null) App.defaultPrefs = PrefsHelper.getDefaultPrefs(App.appContext);

        App.defaultPrefs.getBoolean("auto_athkar_show_notification_new", true);

        // App.prefs is used here without a null check, unlike App.defaultPrefs just above.
        removeOnDelete = App.prefs.getBoolean("auto_athkar_remove_new");
        // Display time in milliseconds; with the default of 5000 the overlay is removed five
        // seconds after it appears.
        hideFrequency = App.defaultPrefs.getInt("auto_hide_athkar_frequency_new1", 5000);
        fontSize = App.defaultPrefs.getInt("auto_athkar_font_size_new1", 18);

        boolean overlayCustomization = App.defaultPrefs.getBoolean("auto_athkar_customization_new", false);
        // Stored colors apply only when customization is switched on; otherwise the built-in
        // colors are used regardless of what is saved.
        if (overlayCustomization) {
            fontColor = App.defaultPrefs.getInt("auto_athkar_font_color_new", Color.WHITE);
            backColor = App.defaultPrefs.getInt("auto_athkar_back_color_new", 0xFF00564D);
            borderColor = App.defaultPrefs.getInt("auto_athkar_border_color_new", 0xFFFFD700);
        } else {
            fontColor = Color.WHITE;
            backColor = 0xFF00564D;
            borderColor = 0xFFFFD700;
        }

        // Load counters
        athkarCounter = App.prefs.preferences.getInt("STATS_AUTO_ATHKAR_COUNTER_KEY", 0);
        soundIndex = App.prefs.preferences.getInt("AUTO_ATHKAR_SOUND_INDEX_KEY", 0);
        // Sound settings
        audioEnabled = App.defaultPrefs.getBoolean("switch_audio_athkar_new", false);

        // Check audio mode
        AudioManager mAudioManager = (AudioManager) App.appContext.getSystemService(AUDIO_SERVICE);
        boolean audioIsActive = false;
        // Sound is considered only in normal ringer mode, so silent and vibrate modes never play
        // audio.
        if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) audioIsActive = true;

        if (audioIsActive) {

            // Create a media sound to play app sound
            if (audioEnabled) {

                try {

                    // Plays the sound at soundIndex, then advances and saves the index. For
                    // example, with three sounds an index of 2 becomes 3, wraps to 0 and is
                    // stored. If create or setLooping throws, the index is not advanced and
                    // mediaPlayer may stay null, which the play check below skips.
                    mediaPlayer = MediaPlayer.create(FloatingViewService.this, Constants.AUDIO_THIKR_ARRAY[soundIndex]);
                    mediaPlayer.setLooping(false);
                    soundIndex++;
                    if (soundIndex >= Constants.AUDIO_THIKR_ARRAY.length) soundIndex = 0;
                    App.prefs.putInt("AUTO_ATHKAR_SOUND_INDEX_KEY", soundIndex);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Play sound
            if (audioEnabled && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                try {
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }

        // Components popup
        LinearLayout linearLayout = floatingView.findViewById(R.id.layout_overlay);
        // Colors and text are applied after settings are read, on views found inside the inflated
        // layout.
        linearLayout.setBackgroundColor(backColor);

        athkarTextView = floatingView.findViewById(R.id.athkarTextOnOverview);
        athkarTextView.setTextColor(fontColor);
        athkarTextView.setText(notificationMessage);
        // TextView.setTextSize(float) takes scaled pixels, so the default 18 means 18 sp.
        athkarTextView.setTextSize(fontSize);

        View overlayBorderUpper = floatingView.findViewById(R.id.rl_overlay_border_upper);
        View overlayBorderLower = floatingView.findViewById(R.id.rl_overlay_border_Lower);
        overlayBorderUpper.setBackgroundColor(borderColor);
        overlayBorderLower.setBackgroundColor(borderColor);

        // Update statistics
        athkarCounter++;
        // shownCount is per instance and not persisted. athkarCounter is stored immediately: a
        // saved total of 41 becomes 42 in App.prefs.
        shownCount++;
        App.prefs.putInt("STATS_AUTO_ATHKAR_COUNTER_KEY", athkarCounter);

        // Auto remove handler
        handler.postDelayed(autoRemove, hideFrequency);

        // Return
        return START_REDELIVER_INTENT;

    }

}
