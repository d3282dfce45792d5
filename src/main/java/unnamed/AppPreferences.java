/*
 * Lazily creates one shared wrapper over the private "PreferenceApi" preferences file and reads
 * string values from it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static AppPreferences instance;

    private SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("PreferenceApi", Context.MODE_PRIVATE);
    }

    /**
     * The first call's context opens the file; later calls return that same instance and ignore
     * their argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
