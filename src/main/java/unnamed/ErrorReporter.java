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
}
