/*
 * Shows an on-screen tally counter overlay: tapping its body adds one, and tapping the counter
 * text twice in a row resets it to zero. onStartCommand builds the overlay once through
 * FloatingWindowManager, posts a foreground notification, schedules removal after hideDelayMillis
 * and optionally vibrates. Touch callbacks save the dropped position under keys separate from
 * FloatingViewService's. The count lives only in fields of this instance and is not saved, so it
 * starts at zero each time the service is created. onDestroy and the timed runnable both remove
 * the views and null floatingViewManager.
 */
package amman.apps.auto_athkar.floating_view;

import amman.apps.auto_athkar.App;

import ammanify.apps.auto_athkar.R;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppPrefs;
import unnamed.PrefsHelper;
import unnamed.FloatingWindowView;
import unnamed.FloatingViewListener;
import unnamed.FloatingWindowManager;
import unnamed.NotificationBuilder;
import unnamed.TextBuilder;
import unnamed.VibrationUtils;

public class MasbahaService extends Service implements FloatingViewListener {

    // Components
    public FloatingWindowManager floatingViewManager;

    // Counting & timing
    public int tapCount = 0;
    /**
     * 0 means no reset is pending; 1 means the counter text was tapped once and the next tap on it
     * resets the count.
     */
    public int tapState = 0;
    /**
     * Lifetime of the overlay before automatic removal: 600000 ms is ten minutes.
     */
    public int hideDelayMillis = 600000;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Stops the service once the drop on the trash has finished; onDestroy then removes the views.
     */
    @Override
    public void onFinishDeleted() {

        stopSelf();
        Log.d("BannerService", getString(R.string.finish_deleted));

    }

    /**
     * While finishing (dropped on the trash), only logs are written and the position is not saved.
     * Otherwise the position is stored under the X1/Y1 keys that onStartCommand reads back.
     */
    @Override
    public void onTouchFinished(boolean isFinishing, int x, int y) {
        if (isFinishing) {

            // Finishing
            Log.d("BannerService", getString(R.string.deleted_soon));
            Log.d("BannerService", getString(R.string.touch_finished_position, x, y));
            return;

        }

        // Finished here
        // Save last position
        Log.d("BannerService", getString(R.string.touch_finished_position, x, y));
        SharedPreferences.Editor editor = PrefsHelper.getDefaultPrefs(this).edit();
        editor.putInt("PREF_KEY_LAST_POSITION_X1", x);
        editor.putInt("PREF_KEY_LAST_POSITION_Y1", y);
        editor.apply();

    }

    /**
     * Removes every window the manager added and clears the field, so the auto-remove runnable
     * finds null and does nothing.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        // Check for null
        stopSelf();
        if (floatingViewManager != null) {

            floatingViewManager.removeAllViews();
            floatingViewManager = null;

        } else return;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Tapping the notification sends the stop action
        if ("stop".equals(intent.getAction())) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // A repeated start while the overlay exists keeps the current count and timer.
        if (floatingViewManager != null) return START_STICKY;

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = ((WindowManager) getSystemService(WINDOW_SERVICE));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflate the floating view layout we created
        @SuppressLint("InflateParams")
        final RelativeLayout floatingView = (RelativeLayout)
                inflater.inflate(R.layout.service_masbaha, null, false);

        // Counter click listener
        final TextView counterView = floatingView.findViewById(R.id.service_masbaha_counter);
        counterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("BannerService", "TV");

                // Two-step reset: the first tap only shows a confirmation prompt, and a second
                // consecutive tap zeroes the count. Example: count 7, tap text (prompt), tap text
                // again gives 0.
                if (tapState < 1) {

                    tapState++;
                    counterView.setText("صفر؟");

                } else {

                    tapState = 0;
                    tapCount = 0;
                    counterView.setText("0");

                }

            }
        });

        // Floating view click listener
        floatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("BannerService", getString(R.string.chathead_click_message));
                // A body tap cancels any pending reset and increments: count 7 with the prompt
                // showing becomes 8 and tapState returns to 0.
                tapState = 0;
                tapCount++;
                counterView.setText(TextBuilder.create("").append(tapCount).toString());

            }

        });

        // Floating functions & options
        floatingViewManager = new FloatingWindowManager(this, this);
        floatingViewManager.setFixedTrashIconImage(R.drawable.ic_trash_fixed);
        floatingViewManager.setActionTrashIconImage(R.drawable.ic_trash_action);
        floatingViewManager.setSafeInsetRect(intent.getParcelableExtra("cutout_safe_area"));

        // Display mode & visibility of existing views
        floatingViewManager.displayMode = 3;
        // Marks the manager's display mode and makes any windows already in its list visible
        // before the new window is added.
        for (FloatingWindowView existingWindow : floatingViewManager.floatingViews)
            existingWindow.setVisibility(View.VISIBLE);

        // Floating view options
        SharedPreferences prefs = PrefsHelper.getDefaultPrefs(this);
        int lastX;
        int lastY;
        // Unlike FloatingViewService, which uses 16 dp, this window gets no over margin.
        int overMargin = 0;

        prefs.getBoolean("settings_save_last_position", false);

        // Load last position
        lastX = prefs.getInt("PREF_KEY_LAST_POSITION_X1", Integer.MIN_VALUE);
        // Integer.MIN_VALUE is used when no position has been saved yet.
        lastY = prefs.getInt("PREF_KEY_LAST_POSITION_Y1", Integer.MIN_VALUE);

        // Add the view to the window.
        boolean isFirstAttach = floatingViewManager.floatingViews.isEmpty();
        FloatingWindowView floatingWindow = new FloatingWindowView(floatingViewManager.context);
        floatingWindow.initX = lastX;
        floatingWindow.initY = lastY;
        floatingWindow.touchListener = floatingViewManager;
        floatingWindow.shape = 1.4142f;
        floatingWindow.overMargin = overMargin;
        floatingWindow.moveDirection = 3;
        floatingWindow.usePhysics = true;
        floatingWindow.animateInitialMove = true;
        floatingWindow.safeInsetRect.set(floatingViewManager.safeInsetRect);
        floatingView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        floatingWindow.addView(floatingView);
        // displayMode was set to 3 above, so this check does not hide the window.
        if (floatingViewManager.displayMode == 2) floatingWindow.setVisibility(View.GONE);
        floatingViewManager.floatingViews.add(floatingWindow);
        floatingViewManager.trashView.trashListener = floatingViewManager;
        floatingViewManager.windowManager.addView(floatingWindow, floatingWindow.windowParams);
        // Same attach sequence as FloatingViewService: observer and target only for the first
        // window, otherwise the trash view is detached and then re-added after the floating
        // window.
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
        floatingViewManager.windowManager.addView(floatingViewManager.trashView, floatingViewManager.trashView.windowParams);

        // Start notification
        Notification notification = null;
        PendingIntent stopIntent = PendingIntent.getService(this, 0, new Intent(this, MasbahaService.class).setAction("stop"), PendingIntent.FLAG_IMMUTABLE);

        // Create notification and start foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same channel id as FloatingViewService but its own channel name string.
            String NOTIFICATION_CHANNEL_ID = getString(R.string.default_floatingview_channel_id);
            String channelName = getString(R.string.default_floatingview_channel_name1);
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_MIN);
            NotificationManager notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
            if (notificationManager != null) notificationManager.createNotificationChannel(channel);
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, NOTIFICATION_CHANNEL_ID);
            notificationBuilder.notification.when = System.currentTimeMillis();
            notificationBuilder.notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText("مسبحة ذكية على الشاشة");
            notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            notificationBuilder.priority = Notification.PRIORITY_MIN;
            notificationBuilder.category = Notification.CATEGORY_SERVICE;
            notificationBuilder.contentIntent = stopIntent;
            notificationBuilder.channelId = NOTIFICATION_CHANNEL_ID;
            notification = notificationBuilder.build();
        } else {
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, getString(R.string.default_floatingview_channel_id));
            notificationBuilder.notification.when = System.currentTimeMillis();
            notificationBuilder.notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText("مسبحة ذكية على الشاشة");
            notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            notificationBuilder.priority = Notification.PRIORITY_MIN;
            notificationBuilder.category = Notification.CATEGORY_SERVICE;
            notificationBuilder.contentIntent = stopIntent;
            notification = notificationBuilder.build();
        }

        // Its notification id differs from FloatingViewService's, so both services can hold
        // separate foreground notifications at once.
        startForeground(9083152, notification);

        // Auto removal handler
        Handler handler = new Handler(Looper.getMainLooper());
        // Stops the service and removes the views; if onDestroy already ran, the field is null and
        // nothing more happens.
        final Runnable autoRemove = new Runnable() {
            @Override
            public void run() {
                stopSelf();
                if (floatingViewManager != null) {

                    floatingViewManager.removeAllViews();
                    floatingViewManager = null;

                } else return;

            }
        };

        // Additional options
        // Start settings content
        if (App.defaultPrefs == null) App.defaultPrefs = PrefsHelper.getDefaultPrefs(App.appContext);

        // The timer is posted before the vibration setting is read, so a failure there does not
        // prevent removal.
        handler.postDelayed(autoRemove, hideDelayMillis);

        boolean shouldVibrate = false;
        try {
            // App.prefs is created on demand here; any exception while creating or reading it is
            // printed and leaves shouldVibrate false.
            if (App.prefs == null) App.prefs = new AppPrefs(App.appContext);
            shouldVibrate = App.prefs.getBoolean("ALARM_VIBRATE_9083152");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Vibrate
        if (shouldVibrate) VibrationUtils.vibrate();

        // Return
        return START_REDELIVER_INTENT;

    }

}
