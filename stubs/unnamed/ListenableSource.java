/* Stand-in for Guava's ListenableFuture under its shrunk name: a Future. */
package unnamed;

import java.util.concurrent.Future;

public interface ListenableSource<V> extends Future<V> {
}
