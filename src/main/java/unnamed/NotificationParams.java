/*
 * The notification part of a cloud message's data bundle: the "gcm.n." (or older
 * "gcm.notification.") keys, present when the "e" flag is "1".
 */
package unnamed;

import android.os.Bundle;

public class NotificationParams {

    public final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"));
    }

    /** getString("title") reads gcm.n.title, falling back to gcm.notification.title. */
    public String getString(String key) {
        String value = bundle.getString("gcm.n." + key);
        return value != null ? value : bundle.getString("gcm.notification." + key);
    }
}
