/*
 * Implements PreferenceStore on Android SharedPreferences. Font-size presets are JSON read under
 * "font_size" from the shared AppPreferences file, with a bundled string resource as the default.
 * Other values live in one preferences file per namespace, opened through NamedPreferences on each
 * call. Failures never reach the caller: the value methods log and return false or an empty
 * string, and the preset read returns null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lorvedor.app.R;
import com.lorvedor.app.model.FontSizeModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SharedPreferenceStore implements PreferenceStore {
    private Context context;
    private AppPreferences preferences;
    private Gson gson;

    public SharedPreferenceStore(Context context) {
        this.context = context;
        this.preferences = AppPreferences.getInstance(context);
        this.gson = new GsonBuilder().create();
    }

    @Override
    public List<FontSizeModel> getFontSizes() {
        // If "font_size" was never saved, the bundled preset JSON from resources is parsed
        // instead.
        String json = preferences.getString("font_size",
                context.getString(R.string.font_size_presets));
        List<FontSizeModel> fontSizes = null;
        // Empty text skips parsing, so the method returns null.
        if (!TextUtils.isEmpty(json)) {
            try {
                Type type = new TypeToken<List<FontSizeModel>>() {
                }.getType();
                fontSizes = gson.fromJson(json, type);
            } catch (Exception e) {
                // unreadable JSON leaves the result null
            }
        }
        return fontSizes;
    }

    @Override
    public Boolean saveValue(String namespace, String key, String value) {
        try {
            NamedPreferences preferences = new NamedPreferences(context, namespace);
            preferences.putString(key, value);
            // True means the write was handed to apply(); the disk write finishes later in the
            // background.
            return true;

        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    @Override
    public String getValue(String namespace, String key) {
        try {
            NamedPreferences preferences = new NamedPreferences(context, namespace);
            // A missing key, or any failure, yields an empty string, which LocalMoreAppStore
            // treats as no cached data.
            return preferences.getString(key, "");

        } catch (Exception e) {
            ErrorLogger.log(e);
            return "";
        }
    }

    @Override
    public Boolean removeValue(String namespace, String key) {
        try {
            NamedPreferences preferences = new NamedPreferences(context, namespace);
            preferences.remove(key);
            // As with saveValue, true means the removal was queued.
            return true;

        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }
}
