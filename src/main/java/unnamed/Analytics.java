/*
 * A lazily created singleton that writes events to logcat at info level under the tag "Analytics".
 * The context argument is not used.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class Analytics {
    private static final String TAG = Analytics.class.getSimpleName();
    private static Analytics instance;

    public static Analytics getInstance(Context context) {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(String name) {
        Log.i(TAG, name);
    }

    public void logEvent(String name, String value) {
        // Writes "name: value". For example, ("set_font_scale", "1.5") gives "set_font_scale:
        // 1.5".
        Log.i(TAG, name + ": " + value);
    }

    public void logSelection(String name) {
        Log.i(TAG, "selection: " + name);
    }
}
