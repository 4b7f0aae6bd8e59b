/* Stand-in for AppInfo's nested protobuf-lite message: only its default instance is read. */
package unnamed;

public final class Details {
    private static final Details DEFAULT_INSTANCE = new Details();

    public static Details getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
