/*
 * Thin wrapper over one private preferences file chosen by name, offering string put, get and
 * remove.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

class NamedPreferences {
    private SharedPreferences preferences;

    public NamedPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getString sees the new value.
        preferences.edit()
                .putString(key, value)
                .apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Also asynchronous; removing a key that is not present has no effect.
     */
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
