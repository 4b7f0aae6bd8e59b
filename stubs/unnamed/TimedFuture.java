/* Stand-in for Guava's shrunk timeout future: the delegate it waits for and the timer that fails it. */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;

public class TimedFuture<V> extends CompletableFuture<V> {
    public ListenableSource<V> delegate;
    public ScheduledFuture<?> timer;

    public void setFuture(ListenableSource<V> future) {
        try {
            complete(future.get());
        } catch (ExecutionException e) {
            completeExceptionally(e.getCause());
        } catch (InterruptedException e) {
            completeExceptionally(e);
        }
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
