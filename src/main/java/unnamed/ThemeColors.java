package unnamed;

import android.content.Context;
import android.util.TypedValue;

/* Reads a colour attribute from the context's theme. */
public final class ThemeColors {
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return defaultColor;
        // A nonzero resourceId means the attribute names a colour resource; otherwise data holds
        // the colour value itself, and an unresolved attribute gives defaultColor.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
