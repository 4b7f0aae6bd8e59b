// Stand-in for AndroidX DrawableCompat: forwards to the framework Drawable methods (no wrapping needed).
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    /**
     * Always returns the drawable itself; AndroidX wraps it below API 23.
     */
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }
}
