/*
 * Appends each part's string form in order to one StringBuilder; a null part appends "null".
 */
package unnamed;

/* Joins values into text, in order. */
public final class TextBuilder {
    public static StringBuilder create(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder;
    }

    public static String concat(Object... parts) {
        return create(parts).toString();
    }
}
