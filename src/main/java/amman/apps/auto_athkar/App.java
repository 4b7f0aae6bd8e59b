/*
 * Application subclass that, in onCreate, publishes the application context, an AppPrefs wrapper,
 * the default SharedPreferences and itself through static fields, then loads nightMode from the
 * NIGHT_MODE preference; these statics stay null until onCreate runs.
 */
package amman.apps.auto_athkar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AppPrefs;
import unnamed.AttachHelper;
import unnamed.BaseApplication;
import unnamed.PrefsHelper;
import unnamed.StartupInitializer;

public class App extends BaseApplication {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public boolean nightMode = false;

    public static AppPrefs prefs;
    public static SharedPreferences defaultPrefs;
    public static App instance;

    /**
     * Returns the instance stored by onCreate; called earlier, it builds a bare App that never ran
     * onCreate, so its nightMode is false, and onCreate later replaces it.
     */
    public static App getInstance()
    {
        if(instance == null)
            instance = new App();
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AttachHelper.attach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        prefs = new AppPrefs(appContext);
        defaultPrefs = PrefsHelper.getDefaultPrefs(this);

        StartupInitializer.init();

        instance = this;

        nightMode = defaultPrefs.getBoolean("NIGHT_MODE", false);

    }

}
