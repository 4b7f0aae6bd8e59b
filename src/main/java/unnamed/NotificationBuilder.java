/*
 * Collects a notification's parts in public fields and setters and builds an
 * android.app.Notification from them on the given channel.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

public class NotificationBuilder {

    public final Context context;
    /** Holds icon, when, vibrate, sound and flags until build(). */
    public final Notification notification = new Notification();
    /**
     * The channel is passed only on API 26 and later, where the builder takes one.
     */
    public String channelId;
    public String category;
    /**
     * Passed to setPriority, which API 26 and later ignore in favour of the channel's importance.
     */
    public int priority;
    public int color;
    public PendingIntent contentIntent;
    private CharSequence contentTitle, contentText;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // when starts as the construction time, and callers may overwrite notification.when before
        // build().
        notification.when = System.currentTimeMillis();
    }

    public void setContentTitle(CharSequence title) {
        contentTitle = title;
    }

    public void setContentText(CharSequence text) {
        contentText = text;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSound(Uri sound) {
        notification.sound = sound;
    }

    /**
     * Sets or clears bits in notification.flags. build() ORs them into its result, so clearing a
     * bit here can't remove a flag the platform builder set itself.
     */
    public void setFlag(int flag, boolean on) {
        if (on) notification.flags |= flag;
        else notification.flags &= ~flag;
    }

    /**
     * Copies the collected fields into a platform Notification.Builder; the template notification
     * is never shown itself. The no-channel constructor and setPriority are deprecated, hence the
     * suppression.
     */
    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setWhen(notification.when).setSmallIcon(notification.icon)
                .setContentTitle(contentTitle).setContentText(contentText)
                .setPriority(priority).setCategory(category).setColor(color)
                .setContentIntent(contentIntent).setVibrate(notification.vibrate).setSound(notification.sound);
        Notification built = builder.build();
        // The extra flags are ORed in after build(), which keeps whatever flags the platform
        // builder produced.
        built.flags |= notification.flags;
        return built;
    }
}
