/* Stand-in for the library service built by MultiProvider: keeps its context, executor and config provider. */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextualService {
    public final Context context;
    public final Executor executor;
    public final ConfigProvider configProvider;

    public ContextualService(Context context, Executor executor, ConfigProvider configProvider) {
        this.context = context;
        this.executor = executor;
        this.configProvider = configProvider;
    }
}
