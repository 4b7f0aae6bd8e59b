/* Stand-in for AndroidX MultiDexApplication: a plain Application (the JVM needs no multidex). */
package unnamed;

import android.app.Application;

public class BaseApplication extends Application {
}
