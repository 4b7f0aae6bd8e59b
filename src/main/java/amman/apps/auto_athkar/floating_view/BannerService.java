/*
 * Shows a reminder banner as a draggable overlay window holding one image, driven by the message,
 * mType, drawableResId and cutout_safe_area extras. onStartCommand inflates the view, attaches it
 * and the trash target through FloatingWindowManager, and goes foreground with a minimal
 * notification. It also plays a per-type sound and vibrates when preferences allow, and schedules
 * removal after ten minutes. A tap, the listener's delete callback, the timer and onDestroy all
 * end in stopSelf plus releaseResources. The static message, messageType and drawableResId hold
 * the most recent start's values and are read later by the click handler and the notification.
 */
package amman.apps.auto_athkar.floating_view;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.SplashScreenActivity;

import ammanify.apps.auto_athkar.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.AppPrefs;
import unnamed.FloatingViewListener;
import unnamed.FloatingWindowManager;
import unnamed.FloatingWindowView;
import unnamed.NotificationBuilder;
import unnamed.PrefsHelper;
import unnamed.VibrationUtils;

public class BannerService extends Service implements FloatingViewListener {
    /**
     * Text of the latest started banner, reused as the foreground notification's content text.
     */
    public static String message;
    public FloatingWindowManager floatingViewManager;
    /**
     * Milliseconds before the banner removes itself; set to 600000 in onStartCommand.
     */
    public int autoDismissDelay;
    public MediaPlayer player;
    public static int messageType = 9083151; // default message type, also used as the foreground notification id
    public static int drawableResId = R.drawable.img_sabah; // default drawableResId


    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start intents.
        return null;
    }

    @Override
    public void onFinishDeleted() {
        // stopSelf leads the system to call onDestroy, which releases the overlay and player.
        stopSelf();
        Log.d(BannerService.class.getSimpleName(), getString(R.string.finish_deleted));
    }

    @Override
    public void onTouchFinished(final boolean isFinishing, final int x, final int y) {
        // While the view is being dropped on the trash only a log line is written. Otherwise the
        // final position is saved under the keys that onStartCommand reads back as the next
        // banner's start position.
        if (isFinishing) {
            Log.d(BannerService.class.getSimpleName(), getString(R.string.deleted_soon));
        }
        else {
            Log.d(BannerService.class.getSimpleName(), getString(R.string.touch_finished_position, x, y));

            SharedPreferences.Editor editor = PrefsHelper.getDefaultPrefs(this).edit();
            editor.putInt("PREF_KEY_LAST_POSITION_X1", x);
            editor.putInt("PREF_KEY_LAST_POSITION_Y1", y);
            // apply writes to disk asynchronously, so this callback does not block on storage.
            editor.apply();
        }
    }

    /**
     * Clears the overlay views and drops the manager reference. Because floatingViewManager is
     * nulled, a later onStartCommand builds a fresh banner instead of returning early.
     */
    public final void releaseResources(){
        if(floatingViewManager != null){
            floatingViewManager.removeAllViews();
            floatingViewManager = null;
        }

        if(player != null){
            try{
                // The player is stopped only if it is running or looping. It is always released,
                // and any exception is printed and swallowed so view cleanup is not undone.
                if (player.isPlaying() || player.isLooping()) {
                    player.stop();
                }
                player.release();
            } catch (Exception e){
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

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The banner is already showing
        if (floatingViewManager != null) {
            // A repeat start while the banner is visible reads no extras, so the earlier message,
            // type and image stay in place.
            return Service.START_STICKY;
        }

        // Expects an intent whose extras bundle exists. Bundle.getInt yields 0 for a missing mType
        // or drawableResId.
        Bundle extras = intent.getExtras();
        message = extras.getString("message");
        messageType = extras.getInt("mType");
        drawableResId = extras.getInt("drawableResId");

        final DisplayMetrics metrics = new DisplayMetrics();
        final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);

        // Only density is used later, for the margin.
        wm.getDefaultDisplay().getMetrics(metrics);

        // Tapping the banner opens the app and stops the service
        LayoutInflater inflater = LayoutInflater.from(this);
        // The service_banner layout's root is cast to an ImageView. The click listener and the
        // later findViewById both work on this one view.
        ImageView chatHeadView = (ImageView) inflater.inflate(R.layout.service_banner, null, false);
        chatHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(BannerService.class.getSimpleName(), getString(R.string.chathead_click_message));
                Intent intent = new Intent(BannerService.this, SplashScreenActivity.class);
                intent.putExtra("Reminder_ID", "0");
                // messageType is read at tap time from the static field and passed as a string, so
                // the splash screen can tell which reminder opened it.
                intent.putExtra("Reminder_Type", Integer.toString(messageType));
                // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                BannerService.this.stopSelf();

                releaseResources();
            }
        });

        floatingViewManager = new FloatingWindowManager(this, this);
        floatingViewManager.setFixedTrashIconImage(R.drawable.ic_trash_fixed);
        floatingViewManager.setActionTrashIconImage(R.drawable.ic_trash_action);
        floatingViewManager.setSafeInsetRect(intent.getParcelableExtra("cutout_safe_area"));

        SharedPreferences prefs = PrefsHelper.getDefaultPrefs(this);
        // Converts 4 dp to pixels: on a density of 2.75 this is 11 px.
        final int marginEnd = (int) (4 * metrics.density); // margin from the screen edge
        final boolean saveLastPosition = prefs.getBoolean("settings_save_last_position", false);
        // Integer.MIN_VALUE is the default, marking that no position has been saved yet.
        final int initX = prefs.getInt("PREF_KEY_LAST_POSITION_X1", Integer.MIN_VALUE);
        final int initY = prefs.getInt("PREF_KEY_LAST_POSITION_Y1", Integer.MIN_VALUE);

        // Add the banner to the window
        // Checked before adding, so true only when this banner is the manager's first view.
        boolean isFirstView = floatingViewManager.floatingViews.isEmpty();
        FloatingWindowView floatingWindowView = new FloatingWindowView(floatingViewManager.context);
        floatingWindowView.initX = initX;
        floatingWindowView.initY = initY;
        floatingWindowView.touchListener = floatingViewManager;
        floatingWindowView.shape = 1.0f;
        floatingWindowView.overMargin = marginEnd;
        floatingWindowView.moveDirection = FloatingWindowView.MOVE_DIRECTION_NEAREST;
        floatingWindowView.usePhysics = true;
        floatingWindowView.animateInitialMove = true;
        floatingWindowView.safeInsetRect.set(floatingViewManager.safeInsetRect);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        chatHeadView.setLayoutParams(params);
        floatingWindowView.addView(chatHeadView);
        if (floatingViewManager.displayMode == 2) {
            floatingWindowView.setVisibility(View.GONE);
        }
        floatingViewManager.floatingViews.add(floatingWindowView);
        floatingViewManager.trashView.trashListener = floatingViewManager;
        // The banner window is added first, with its own windowParams, before the observer and
        // trash windows.
        floatingViewManager.windowManager.addView(floatingWindowView, floatingWindowView.windowParams);
        // Only the first view adds the fullscreen observer window and becomes the target view.
        if (isFirstView) {
            floatingViewManager.windowManager.addView(floatingViewManager.fullscreenObserverView, floatingViewManager.fullscreenObserverView.windowParams);
            floatingViewManager.targetView = floatingWindowView;
        } else {
            // Re-add the trash view so it stays above the new view
            try {
                floatingViewManager.windowManager.removeViewImmediate(floatingViewManager.trashView);
            } catch (IllegalArgumentException e) {}
        }
        // Runs in both branches, so the trash window is always added after the banner and sits
        // above it.
        floatingViewManager.windowManager.addView(floatingViewManager.trashView, floatingViewManager.trashView.windowParams);

        // Start the service in the foreground
        int messageId = BannerService.messageType;
        Notification notification = null;

        // On O and later the minimum-importance channel is created before building. Below O there
        // are no channels, so the channel id is carried but unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_floatingview_channel_id);
            String channelName = getString(R.string.default_floatingview_channel_name1);
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_MIN);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationBuilder builder = new NotificationBuilder(this,
                    getString(R.string.default_floatingview_channel_id));
            builder.notification.when = System.currentTimeMillis();
            builder.notification.icon = R.mipmap.ic_launcher;
            builder.setContentTitle(getString(R.string.app_name));
            builder.setContentText(message);
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.priority = Notification.PRIORITY_MIN;
            builder.category = Notification.CATEGORY_SERVICE;
            builder.channelId = getString(R.string.default_floatingview_channel_id);
            notification = builder.build();
        }
        else {
            NotificationBuilder builder = new NotificationBuilder(this,
                    getString(R.string.default_floatingview_channel_id));
            builder.notification.when = System.currentTimeMillis();
            builder.notification.icon = R.mipmap.ic_launcher;
            builder.setContentTitle(getString(R.string.app_name));
            builder.setContentText(message);
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.priority = Notification.PRIORITY_MIN;
            builder.category = Notification.CATEGORY_SERVICE;
            notification = builder.build();
        }

        // A service started with startForegroundService must call startForeground soon after, or
        // the system stops it. This runs before the slower audio and vibration work.
        startForeground(messageId, notification);

        // Main-looper handler, so the dismiss runnable runs on the thread that added the window
        // views.
        final Handler handler = new Handler(Looper.getMainLooper());

        // Removes the banner and stops the service once the delay has passed
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // If the banner was closed earlier, releaseResources finds floatingViewManager null
                // and skips the view removal.
                BannerService.this.stopSelf();
                releaseResources();
            }
        };

        // Fills the shared default preferences lazily when nothing has set them yet.
        if (App.defaultPrefs == null) {
            App.defaultPrefs = PrefsHelper.getDefaultPrefs(App.appContext);
        }

        // 10 × 60 × 1000 = 600000 ms, ten minutes.
        this.autoDismissDelay = 10*60*1000;

        int fontSize = App.defaultPrefs.getInt("auto_athkar_font_size_new1", 18);
        boolean isAudioEnabled = App.defaultPrefs.getBoolean("switch_audio_athkar_new", false);

        AudioManager audio = (AudioManager) App.appContext.getSystemService(AUDIO_SERVICE);
        int  ringerMode = audio.getRingerMode();
        // Sound is considered only in normal ringer mode. In silent or vibrate mode the whole
        // audio block is skipped, but the vibration check further down still runs.
        if(AudioManager.RINGER_MODE_NORMAL == ringerMode) {
            boolean shouldPlayAudio = false;
            try {
                if(App.prefs == null){
                    App.prefs = new AppPrefs(App.appContext);
                }
                // The key is built per type, for example messageType 10001 gives
                // ALARM_AUDIO_10001. If reading it throws, sound stays off.
                shouldPlayAudio = App.prefs.getBoolean("ALARM_AUDIO_" + messageType);
            } catch (Exception e){
                e.printStackTrace();
            }


            int resId = R.raw.a;

            // Types 10001 to 10003, 10005 and 10006 map to their own clips. Any other value,
            // including 10004, falls back to R.raw.a.
            switch (messageType){
                case 10001:
                    resId = R.raw.aas;
                    break;
                case 10002:
                    resId = R.raw.aam;
                    break;
                case 10003:
                    resId = R.raw.aan;
                    break;
                case 10005:
                    resId = R.raw.asm;
                    break;
                case 10006:
                    resId = R.raw.ask;
                    break;
                default:
                    resId = R.raw.a;
                    break;
            }



            if(shouldPlayAudio){
                try {
                    // MediaPlayer.create returns null when the resource cannot be prepared, which
                    // the null check below covers.
                    player = MediaPlayer.create(this, resId);
                    player.setLooping(false);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            if (shouldPlayAudio && player != null && !player.isPlaying()) {
                try {
                    player.start();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        //---- end sound

        ImageView img = chatHeadView.findViewById(R.id.info_text);
        img.setImageResource(drawableResId);

        // Posted after the sound has started, so the ten-minute countdown begins once setup is
        // done.
        handler.postDelayed(myRunnable, autoDismissDelay);

        boolean shouldVibrate = false;
        try {
            if(App.prefs == null){
                App.prefs = new AppPrefs(App.appContext);
            }
            // Same per-type key scheme as the audio flag, for example ALARM_VIBRATE_10001.
            shouldVibrate = App.prefs.getBoolean("ALARM_VIBRATE_" + messageType);
        } catch (Exception e){
            e.printStackTrace();
        }
        if(shouldVibrate) {
            VibrationUtils.vibrate();
        }

        // If the process is killed, the system restarts the service with this same intent, so the
        // extras are available again.
        return Service.START_REDELIVER_INTENT;
    }
}
