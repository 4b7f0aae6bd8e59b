/*
 * Registers the app's default notification channel, named after the app, at default importance.
 * Below API 26 the method does nothing, since channels exist only from that version on.
 */
package unnamed;

import amman.apps.auto_athkar.App;

import ammanify.apps.auto_athkar.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/* Registers the reminders' notification channel (API 26 and later). */
public class NotificationChannels {

    public static void create() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Calling this again with the same id keeps the existing channel rather than resetting
            // the user's settings for it.
            manager.createNotificationChannel(new NotificationChannel(
                    App.appContext.getString(R.string.default_notification_channel_id),
                    App.appContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
