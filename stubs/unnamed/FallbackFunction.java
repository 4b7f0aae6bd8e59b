/* Stand-in for Guava's Function as a catching future's fallback: turns the caught throwable into a value. */
package unnamed;

public interface FallbackFunction<I, O> {
    O apply(I input);
}
