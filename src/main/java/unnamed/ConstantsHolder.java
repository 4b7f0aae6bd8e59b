package unnamed;

public final class ConstantsHolder {
    public static final int VALUE;

    static {
        VALUE = 0;
        // Reading the field makes sure the other class is initialized first.
        int marker = LinkedConstants.marker;
    }
}
