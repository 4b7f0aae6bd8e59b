/* Stand-in for AndroidX PreferenceManager.getDefaultSharedPreferences, under the name the splash screen uses. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesProvider {

    public static SharedPreferences get(Context context) {
        return PrefsHelper.getDefaultPrefs(context);
    }
}
