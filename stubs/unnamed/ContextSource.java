/*
 * Stand-in for the transport runtime's context provider: hands out the application context it holds.
 */
package unnamed;

import android.content.Context;

public final class ContextSource implements Provider<Context> {
    public final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    public Context provide() {
        return context;
    }

    @Override
    public Context get() {
        return provide();
    }
}
