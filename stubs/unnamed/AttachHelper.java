/* Stand-in for AndroidX MultiDex.install: nothing to install on the JVM. */
package unnamed;

import android.content.Context;

public class AttachHelper {

    public static void attach(Context context) {
    }
}
