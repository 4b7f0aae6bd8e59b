/* Stand-in for Guava's shrunk catching future: takes the source's value, or the fallback's when the source fails with the given type. */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public abstract class FallbackFuture extends CompletableFuture<Object> {
    public final ListenableSource source;
    public final Class exceptionType;
    public final Object fallback;

    public FallbackFuture(ListenableSource source, Class exceptionType, Object fallback) {
        this.source = source;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    public abstract Object applyFallback(Object fallback, Throwable throwable);

    public abstract void setValue(Object value);

    public void set(Object value) {
        complete(value);
    }

    /** Reads the finished source and sets this future's value. */
    public void run() {
        try {
            set(source.get());
        } catch (ExecutionException e) {
            if (exceptionType.isInstance(e.getCause())) {
                setValue(applyFallback(fallback, e.getCause()));
            } else {
                completeExceptionally(e.getCause());
            }
        } catch (InterruptedException e) {
            completeExceptionally(e);
        }
    }
}
