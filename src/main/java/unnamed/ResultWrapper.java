/*
 * Reads the source on every call and returns its value, untyped through the Provider get and typed
 * as a Result through getResult.
 */
package unnamed;

public final class ResultWrapper implements Provider
{
    public final Source source;

    public ResultWrapper(Source source)
    {
        this.source = source;
    }

    @Override
    public final Object get()
    {
        return this.source.get();
    }

    public final Result getResult()
    {
        return this.source.get();
    }
}
