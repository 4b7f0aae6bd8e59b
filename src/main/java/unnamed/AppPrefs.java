/*
 * The app's preference store over the default SharedPreferences: single values, flags, and lists
 * kept as one string (entries joined by a separator; objects stored as JSON through JsonParser).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppPrefs {

    public static int[] STATS = new int[2];

    public static final String SEPARATOR = "‚‗‚";

    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    public AppPrefs(Context context) {
        preferences = PrefsHelper.getDefaultPrefs(context);
        sharedPreferences = preferences;
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Same as getBoolean: true once the flag was stored as true. */
    public boolean hasFlag(String key) {
        return getBoolean(key);
    }

    /** A switch that counts as on until it is stored as false. */
    public boolean isEnabled(String key) {
        return preferences.getBoolean(key, true);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public ArrayList<String> getList(String key) {
        String joined = preferences.getString(key, "");
        if (joined.isEmpty())
            return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(joined.split(SEPARATOR, -1)));
    }

    /** Entries that do not parse are reported and left out. */
    public <T> ArrayList<T> getList(String key, Class<T> type) {
        JsonParser parser = new JsonParser();
        ArrayList<T> list = new ArrayList<>();
        for (String json : getList(key)) {
            try {
                list.add(parser.fromJson(json, type));
            } catch (JsonException e) {
                ErrorReporter.report(e);
            }
        }
        return list;
    }

    public <T> ArrayList<T> getObjectList(String key, Class<T> type) {
        return getList(key, type);
    }

    public <T> ArrayList<T> loadList(String key, Class<T> type) {
        return getList(key, type);
    }

    /** Strings are stored as they are, any other entry as its JSON. */
    public void putList(String key, List<?> list) {
        JsonParser parser = new JsonParser();
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (i > 0)
                joined.append(SEPARATOR);
            joined.append(item instanceof String ? (String) item : parser.toJson(item));
        }
        putString(key, joined.toString());
    }
}
