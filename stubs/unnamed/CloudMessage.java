/*
 * Stand-in for Firebase's RemoteMessage (shrunk here to unnamed.CloudMessage): the message's raw
 * bundle, its data map (the bundle's own keys, without the "google."/"gcm." transport keys) and
 * its notification part, if any.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class CloudMessage {

    public final Bundle bundle;
    public Notification notification;

    public CloudMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The title and body of the message's notification part. */
    public static class Notification {
        public final String title;
        public final String body;

        public Notification(NotificationParams params, Resources resources) {
            title = params.getString("title");
            body = params.getString("body");
        }
    }
}
