/* Stand-in for AndroidX PreferenceManager: the default SharedPreferences of a context. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static SharedPreferences getDefaultPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
