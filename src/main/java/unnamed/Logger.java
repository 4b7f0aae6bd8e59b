package unnamed;

import android.util.Log;

/* Logs a caught exception under a tag, after a message prefix. */
public final class Logger {
    public static void log(Throwable e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e).toString());
    }
}
