/* Stand-in for the library's background executor: hands each task to the executor it wraps. */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    private final Executor delegate;

    public TaskExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
