// Stand-in for AndroidX ViewCompat: forwards to the framework View methods.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class ViewCompat {
    public static void saveAttributeDataForStyleable(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray t, int defStyleAttr, int defStyleRes) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, t, defStyleAttr, defStyleRes);
        }
    }

    public static final class Api17Impl {
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }
}
