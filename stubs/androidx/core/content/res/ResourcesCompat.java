/* Stand-in for AndroidX Core's ResourcesCompat (needed at run time by real Glide for resource images): the platform call it wraps. */
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
