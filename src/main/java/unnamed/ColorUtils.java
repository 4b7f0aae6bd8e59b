/*
 * Thin wrappers over Context resource lookups. toStateList ignores its context and wraps the
 * colour into a single-colour state list.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/* Colour and drawable lookups by resource id. */
public final class ColorUtils {
    public static int getColor(Context context, int res) {
        return context.getColor(res);
    }

    public static Drawable getDrawable(Context context, int res) {
        return context.getDrawable(res);
    }

    public static ColorStateList toStateList(Context context, int color) {
        return ColorStateList.valueOf(color);
    }
}
