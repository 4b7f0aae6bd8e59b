// Stand-in for a media library's platform info: the device SDK level.
package unnamed;

import android.os.Build;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
