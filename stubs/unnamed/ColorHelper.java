// Stand-in for AndroidX ColorUtils: replaces a colour's alpha.
package unnamed;

public final class ColorHelper {
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
