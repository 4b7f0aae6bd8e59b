/* Pixel widths for each StrokeStyle at the context's screen density. */
package unnamed;

import android.content.Context;

public final class StrokeWidths {

    public static float forStyle(StrokeStyle style, Context context) {
        return 2f * context.getResources().getDisplayMetrics().density;
    }
}
