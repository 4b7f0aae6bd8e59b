/* Stand-in for a DI @Provides @ElementsIntoSet module: contributes the item provider as the set's one element. */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ProvidesModule {
    public static Set provideSet(ItemProvider itemProvider, TaskExecutor executor) {
        return Collections.singleton(itemProvider);
    }
}
