/*
 * Future that, on a failure of the given class, applies a FallbackFunction to the caught throwable
 * and stores results through set.
 */
package unnamed;

public final class CatchingFuture<V, X extends Throwable> extends FallbackFuture {
    public CatchingFuture(ListenableSource<? extends V> listenableSource, Class<X> cls, FallbackFunction<? super X, ? extends V> function) {
        super(listenableSource, cls, function);
    }

    @Override
    public final Object applyFallback(Object fallback, Throwable throwable) {
        // fallback is cast to FallbackFunction, and its return value becomes the recovered result.
        return ((FallbackFunction) fallback).apply(throwable);
    }

    @Override
    public final void setValue(Object value) {
        set(value);
    }
}
