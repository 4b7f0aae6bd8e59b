package unnamed;

import android.util.Log;

/* The app's error reporter: a caught exception is recorded in the log (no crash service is built). */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public static void report(Throwable e) {
        Log.e("ErrorReporter", String.valueOf(e), e);
    }

    /** Same, with the cause the caller names (the splash screen passes the exception twice). */
    public static void report(Throwable e, Throwable cause) {
        Log.e("ErrorReporter", String.valueOf(e), cause);
    }
}
