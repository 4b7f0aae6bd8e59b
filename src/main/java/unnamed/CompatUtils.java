/* Starts a service that goes foreground, the way each Android version needs. */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class CompatUtils {

    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent);
        else context.startService(intent);
    }
}
