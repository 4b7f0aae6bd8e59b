package unnamed;

import android.content.Context;

/* Stand-in for the ads service's start-up: no ads are loaded, so start-up completes at once. */
public final class ResultFactory {
    public static void register(Context context, ResultListener listener) {
        listener.onInitialized();
    }

    public static Result immediate(Object value) {
        return new Result(value);
    }
}
