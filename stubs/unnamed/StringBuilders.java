/* Stand-in for the shrunk string-builder helper: a builder of the given capacity holding the given parts. */
package unnamed;

public final class StringBuilders {
    public static StringBuilder create(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix);
    }
}
