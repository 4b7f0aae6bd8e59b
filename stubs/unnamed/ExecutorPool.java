/* Stand-in for the library's shared executor pool: one background executor over the common pool. */
package unnamed;

import java.util.concurrent.ForkJoinPool;

public final class ExecutorPool {
    public static final TaskExecutor shared = new TaskExecutor(ForkJoinPool.commonPool());
}
