// Stand-in for Material's theme attribute helper: reads a boolean attribute from the context's theme.
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_INT_BOOLEAN) {
            return defaultValue;
        }
        return value.data != 0;
    }
}
