/*
 * Posts the alarm notification for an alarm type code and, when overlays are allowed, starts a
 * banner or floating overlay service for it. showNotification picks message, icon and channel from
 * the type; type 10004 draws rotating text from a built-in array or the user's own list and saves
 * its progress in preferences. It then builds and posts the notification and calls
 * showBannerOverlay. The static bannerResId is shared state: showNotification sets it per type and
 * showBannerOverlay sends it to the banner service.
 */
package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.NotificationActivity;
import amman.apps.auto_athkar.floating_view.BannerService;
import amman.apps.auto_athkar.floating_view.FloatingViewService;

import ammanify.apps.auto_athkar.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * Helper class for showing notifications.
 */
public class NotificationHelper {

    /**
     * Set only for types 10001 to 10003, 10005 and 10006; other types leave the previous value,
     * which showBannerOverlay still sends.
     */
    public static int bannerResId;

    /**
     * Shows the notification of the given alarm type and, where allowed, its overlay.
     *
     * @param context       The application context.
     * @param contentTitle  The title of the notification.
     * @param time          The time of alam through the day
     * @param contentIntent The intent to send when the notification is clicked.
     * @param alarmType     The type of alarm
     */
    public static void showNotification(Context context, String contentTitle, String time, PendingIntent contentIntent, int alarmType) {
        // time must look like "H:M" with integer parts, or this throws before anything is posted;
        // "07:30" gives alarmTime 7 * 60 + 30 = 450 minutes after midnight.
        String[] stringTime = time.split(":");
        int hourOfDay = Integer.parseInt(stringTime[0]);
        int minute = Integer.parseInt(stringTime[1]);
        int alarmTime = hourOfDay * 60 + minute;

        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        int nowTime = hour * 60 + minute;

        // Default values
        int smallIcon = R.drawable.img_notification;
        String message = "حان الآن موعد المنبه الذي قمت بوضعه في تطبيق أذكار المسلم الذكي";
        // Type 10004 uses the auto channel id, the other low-importance types 10003 and 10005 the
        // low id, and every other type shares the default id.
        String channel = alarmType == 10004
                ? context.getString(R.string.auto_notification_channel_id)
                : alarmType == 10003 || alarmType == 10005
                ? context.getString(R.string.low_notification_channel_id)
                : context.getString(R.string.default_notification_channel_id);

        // Case 0 keeps the default message and icon, while any unlisted type swaps in only a
        // generic message.
        switch (alarmType) {
            case 10001: // morning athkar
                message = "حان الآن موعد قرآءة أذكار الصباح";
                smallIcon = R.drawable.img_sabah;
                bannerResId = R.drawable.sabah_banner;
                break;
            case 10002: // evening athkar
                message = "حان الآن موعد قرآءة أذكار المساء";
                smallIcon = R.drawable.img_masa2;
                bannerResId = R.drawable.masa_banner;
                break;
            case 10003: // sleep athkar
                message = "حان الآن موعد قرآءة أذكار النوم";
                smallIcon = R.drawable.img_nawm;
                bannerResId = R.drawable.nawm_banner;
                break;
            case 10004: // auto athkar
                smallIcon = R.drawable.img_border;
                String[] athkar = App.appContext.getResources().getStringArray(R.array.array_service_auto_athkar);
                int athkarSize = athkar.length;
                ArrayList<String> userDefinedNotifications = App.prefs.getList(Constants.USER_ATHKAR);
                // The first stored entry is not user text, so it is removed only when at least one
                // user entry follows, leaving exactly userDefinedSize entries for the random pick.
                int userDefinedSize = userDefinedNotifications.size() - 1; //The first index is not a user defined notification
                if (userDefinedSize > 0)
                    userDefinedNotifications.remove(0);
                // index walks the built-in array across calls and restarts at 0 once it reaches
                // the length, for example stored 10 with length 10.
                int index = App.prefs.preferences.getInt("AUTO_ATHKAR_INDEX_KEY", 0);
                if (index >= athkarSize) index = 0;
                int athkarCounter = App.prefs.preferences.getInt("STATS_AUTO_ATHKAR_COUNTER_KEY", 0);
                String newAthkar = athkar[0];
                // Two calls in three take the built-in entry at index; when the counter is a
                // multiple of three, including the first call at 0, a random user entry is used if
                // the user has entries and enabled them.
                if (athkarCounter % 3 != 0) {
                    try {
                        newAthkar = App.appContext.getResources().getStringArray(R.array.array_service_auto_athkar)[index];
                    } catch (Exception e1) {
                        newAthkar = App.appContext.getResources().getStringArray(R.array.array_service_auto_athkar)[0];
                        e1.printStackTrace();
                    }
                } else {
                    Random random = new Random(System.currentTimeMillis());
                    //if user defined customised azkar, get a random one from it,
                    if (userDefinedSize > 0) {
                        boolean useUserDefined = App.defaultPrefs.getBoolean("auto_athkar_user_defined_new", false);
                        if (useUserDefined)
                            newAthkar = userDefinedNotifications.get(random.nextInt(userDefinedSize));
                        else {
                            try {
                                newAthkar = App.appContext.getResources().getStringArray(R.array.array_service_auto_athkar)[index];
                            } catch (Exception e1) {
                                newAthkar = App.appContext.getResources().getStringArray(R.array.array_service_auto_athkar)[0];
                                e1.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            newAthkar = App.appContext.getResources().getStringArray(R.array.array_service_auto_athkar)[index];
                        } catch (Exception e1) {
                            newAthkar = App.appContext.getResources().getStringArray(R.array.array_service_auto_athkar)[0];
                            e1.printStackTrace();
                        }
                    }
                }
                message = newAthkar;
                // Both values advance on every auto call, even when user text was shown: counter 2
                // and index 2 become 3 and 3.
                athkarCounter++;
                index++;
                App.prefs.putInt("STATS_AUTO_ATHKAR_COUNTER_KEY", athkarCounter);
                App.prefs.putInt("AUTO_ATHKAR_INDEX_KEY", index);
                break;
            case 10005: // surat al-mulk
                message = "حان الآن موعد قرآءة سورة الملك";
                smallIcon = R.drawable.img_quran;
                bannerResId = R.drawable.surat_mulk_banner;
                break;
            case 10006: // surat al-kahf
                message = "حان الآن موعد قرآءة سورة الكهف";
                smallIcon = R.drawable.img_quran;
                bannerResId = R.drawable.surat_kahf_banner;
                break;
            case 0:
                break;
            default:
                message = "حان الآن موعد قراءة الأذكار";
                break;
        }

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationBuilder builder;
        if (alarmType == 10004) {
            // The value defaults to true and stays true if reading throws; when false nothing is
            // posted and no overlay is shown.
            boolean show = true;
            try {
                App.defaultPrefs = PrefsHelper.getDefaultPrefs(App.appContext);
                show = App.defaultPrefs.getBoolean("auto_athkar_show_notification_new", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!show)
                return;

            // Tapping opens NotificationActivity in a fresh task with NOTIFICATION_ID 10004,
            // ignoring the caller's contentIntent.
            Intent notificationIntent = new Intent(context, NotificationActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.putExtra("NOTIFICATION_ID", 10004);
            PendingIntent contentIntentPending;
            // From Android 12 a PendingIntent must declare its mutability; FLAG_CANCEL_CURRENT
            // replaces an earlier matching pending intent with request code 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contentIntentPending = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                contentIntentPending = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }

            // Low priority, auto-cancel, alert once, gold colour, a vibrate pattern holding a
            // single 0, and no sound.
            builder = new NotificationBuilder(context, channel);
            builder.notification.icon = smallIcon;
            builder.setContentTitle(contentTitle);
            builder.setContentText(message);
            builder.setPriority(Notification.PRIORITY_LOW);
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            builder.notification.vibrate = new long[]{0L};
            builder.color = ColorUtils.getColor(context, R.color.colorGold);
            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
            builder.contentIntent = contentIntentPending;
        } else {
            // The default setting, simple notification
            builder = new NotificationBuilder(context, channel);
            builder.notification.icon = smallIcon;
            builder.setContentTitle(contentTitle);
            builder.setContentText(message);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.color = ColorUtils.getColor(context, R.color.TURQUOISE);
            builder.setPriority(Notification.PRIORITY_LOW);
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            builder.setSound(sound);
            builder.contentIntent = contentIntent;
            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        }

        // Get an instance of the Notification manager
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Importance is LOW for types 10003, 10004 and 10005 and HIGH otherwise; Android never
            // raises an existing channel's importance, so the low types keep to their own ids.
            NotificationChannel notificationChannel = new NotificationChannel(channel,
                    "أذكار المسلم", NotificationManager.IMPORTANCE_LOW);

            if (alarmType == 10004 ||
                    alarmType == 10005 ||
                    alarmType == 10003) {
                notificationChannel = new NotificationChannel(channel,
                        "أذكار المسلم", NotificationManager.IMPORTANCE_LOW);
            } else {
                notificationChannel = new NotificationChannel(channel,
                        "أذكار المسلم", NotificationManager.IMPORTANCE_HIGH);
            }
            notificationChannel.setShowBadge(true);

            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // Types 10004 to 10006 post under their own type as id, replacing only their own earlier
        // notification; all others share id 0.
        int notificationID = 0;
        if (alarmType == 10004 ||
                alarmType == 10005 ||
                alarmType == 10006) {
            notificationID = alarmType;
        }
        // Issue the notification
        if (alarmType == 10004) {
            mNotificationManager.notify(notificationID, builder.build());
            showBannerOverlay(alarmType, message);
        } else {
            // Set 450 and now 480 gives 30, which passes; a now earlier than the alarm time gives
            // a negative difference, which passes too.
            if (nowTime - alarmTime < 240 /*4 hours*/) {
                boolean isConstAthkarNotificationEnabled = true;
                // These types can be muted one by one under ALARM_NOTIFICATION_ plus the type;
                // prefs are created if missing, and any exception counts as enabled.
                if ((alarmType == 10001) ||
                        (alarmType == 10002) ||
                        (alarmType == 10003) ||
                        (alarmType == 10006) ||
                        (alarmType == 10005)) {
                    try {
                        if (App.prefs == null) App.prefs = new AppPrefs(App.appContext);
                        isConstAthkarNotificationEnabled = App.prefs.isEnabled("ALARM_NOTIFICATION_" + alarmType);
                    } catch (Exception NullEx) {
                        NullEx.printStackTrace();
                        isConstAthkarNotificationEnabled = true;
                    }
                }

                if (isConstAthkarNotificationEnabled)
                    mNotificationManager.notify(notificationID, builder.build());

                // The overlay is offered even when the per-type switch muted the notification.
                showBannerOverlay(alarmType, message);
            }
        }
    }

    /**
     * Shows a banner on other apps using draw over other apps permission
     *
     * @param alarmType     The type of alarm.
     * @param message       The banner message.
     */
    public static void showBannerOverlay(int alarmType, String message) {
        // These types start BannerService with message, type and the current bannerResId, only
        // below Android 6, where overlays need no runtime grant, or when that permission is
        // granted.
        switch (alarmType) {
            case 10001:
            case 10002:
            case 10003:
            case 10005:
            case 10006: {
                PrefsHelper.getDefaultPrefs(App.appContext);
                boolean print = false;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(App.appContext)) {
                    print = true;
                }

                if (print) {
                    Intent intent = new Intent(App.appContext, BannerService.class);
                    intent.putExtra("message", message);
                    intent.putExtra("mType", alarmType);
                    intent.putExtra("drawableResId", bannerResId);

                    CompatUtils.startForegroundService(App.appContext, intent);
                }
            }
            break;

            // The auto overlay needs the auto switch on, then starts at most once per configured
            // interval counted from its last start.
            case 10004: {
                boolean isAutoAthkarEnabled = PrefsHelper.getDefaultPrefs(App.appContext).getBoolean("switch_auto_athkar_new", false);
                if (!isAutoAthkarEnabled)
                    return;

                SharedPreferences pref = PrefsHelper.getDefaultPrefs(App.appContext);
                // With no stored time the default is now, so delta is about 0 and only the
                // first-time rule can start the service.
                Long default_init_long = System.currentTimeMillis();
                Long interval_after_closing = pref.getLong("athkar_was_closed_new", default_init_long);
                Long current_time_timespamp = System.currentTimeMillis();

                Long delta = current_time_timespamp - interval_after_closing;

                String frequencyString = pref.getString("auto_athkar_frequency_new", "");
                // The string must parse as whole minutes, so the empty default throws; "15" gives
                // 15 * 60000 - 10000 = 890000 ms, ten seconds short of the interval.
                Long frequency = Integer.parseInt(frequencyString) * 60000L - 10000L;

                boolean startAthkarService = delta >= frequency;

                // On failure the error is reported, preferences are fetched and read again, and an
                // unknown-error toast is shown.
                boolean firstTimeToStartService;
                try {
                    firstTimeToStartService = pref.getBoolean("FirstTimeToShowDislplay", false);
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                    pref = PrefsHelper.getDefaultPrefs(App.appContext);
                    firstTimeToStartService = pref.getBoolean("FirstTimeToShowDislplay", false);
                    e.printStackTrace();
                    Utils.showToast(App.appContext.getString(R.string.unknown_error));
                }

                // While the flag is unset the service starts regardless of elapsed time, and the
                // flag is then set so this happens once.
                if (!firstTimeToStartService) {
                    pref.edit().putBoolean("FirstTimeToShowDislplay", true).apply();
                    startAthkarService = true;
                }

                if (startAthkarService) {
                    boolean print = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(App.appContext)) {
                        print = true;
                    }
                    // The timestamp moves only when the service is started, so without the overlay
                    // permission the next call compares against the old time.
                    if (print) {
                        Intent intent = new Intent(App.appContext, FloatingViewService.class);
                        intent.putExtra("message", message);
                        CompatUtils.startForegroundService(App.appContext, intent);
                        Long time = System.currentTimeMillis();
                        pref.edit().putLong("athkar_was_closed_new", time).apply();
                    }
                }
            }
            break;

            default:
                break;
        }
    }
}
