/* Small app-wide helpers: a toast from anywhere and the font scale of the app's resources. */
package unnamed;

import amman.apps.auto_athkar.App;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toast;

public class Utils {

    public static void showToast(String text) {
        Toast.makeText(App.appContext, text, Toast.LENGTH_LONG).show();
    }

    @SuppressWarnings("deprecation")
    public static void setFontScale(float scale) {
        Resources resources = App.appContext.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = scale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
