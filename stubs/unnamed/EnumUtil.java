/*
 * Stand-in for the enum mapping left after the shrinker unboxed a protobuf enum: code holds a value as
 * ordinal + 1 (0 = none), the message stores the enum's wire number (its ordinal).
 */
package unnamed;

public final class EnumUtil {
    public static int toWireValue(int value) {
        return value - 1;
    }

    public static int fromWireValue(int number) {
        return number >= 0 ? number + 1 : 0;
    }
}
