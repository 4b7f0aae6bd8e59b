/*
 * Serves two different provider bindings from one class, chosen by which constructor ran. With
 * caseIndex 0, create takes an ItemProvider from the first provider and passes it, with the shared
 * ExecutorPool executor, to ProvidesModule.provideSet. With caseIndex 1, it builds a
 * ContextualService from a context, an executor and a ConfigProvider taken from its three
 * providers. Dependencies are fetched anew on every create call.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MultiProvider implements InstanceFactory {
    public final int caseIndex;
    /**
     * Typed Object because it holds the ProvidesModule in case 0 and a Provider in case
     * 1.
     */
    public final Object thirdProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public MultiProvider(final ProvidesModule owner, final Provider storeProvider, final Provider proxiesInterceptorProvider) {
        this.caseIndex = 0;
        this.thirdProvider = owner;
        this.firstProvider = storeProvider;
        this.secondProvider = proxiesInterceptorProvider;
    }

    public MultiProvider(final Provider config, final Provider bootstrapper, final Provider callbacks) {
        this.caseIndex = 1;
        this.firstProvider = config;
        this.secondProvider = bootstrapper;
        this.thirdProvider = callbacks;
    }

    @Override
    public final Object create() {
        switch (this.caseIndex) {
            case 0: {
                final ItemProvider itemProvider = (ItemProvider) this.firstProvider.get();
                final TaskExecutor executor = ExecutorPool.shared;
                // These checks turn a null executor or a null set into a NullPointerException
                // carrying this message, instead of returning null.
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                final Set set = ProvidesModule.provideSet(itemProvider, executor);
                Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
                return set;
            }
            // Every caseIndex other than 0 lands here, and the second constructor sets 1; each
            // call builds a new ContextualService.
            default: {
                final Context context = (Context)this.firstProvider.get();
                final Executor executor = (Executor)this.secondProvider.get();
                return new ContextualService(context, executor, (ConfigProvider)((Provider)this.thirdProvider).get());
            }
        }
    }
}
