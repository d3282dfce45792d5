/*
 * Caches the "more apps" list as JSON under key "more_app" in the "pre_more_app" namespace of a
 * PreferenceStore. It serves only cache reads and writes; the remote fetch is refused with
 * UnsupportedOperationException.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvedor.app.model.MoreModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class LocalMoreAppStore implements MoreAppStore {
    private final PreferenceStore store;

    LocalMoreAppStore(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public List<MoreModel> getRemoteMoreApps() {
        throw new UnsupportedOperationException("Operation is not available");
    }

    @Override
    public List<MoreModel> getLocalMoreApps() {
        String moreAppJson = store.getValue("pre_more_app", "more_app");
        // A missing or empty value gives an empty list instead of null.
        if (!TextUtils.isEmpty(moreAppJson)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<MoreModel>>() {
            }.getType();
            return gson.fromJson(moreAppJson, type);
        }
        return new ArrayList<>();
    }

    @Override
    public Boolean saveMoreApps(List<MoreModel> apps) {
        // The old entry is removed first, then the whole list is written again as one JSON string.
        // The result is the store's save result.
        store.removeValue("pre_more_app", "more_app");
        final Gson gson = new Gson();
        String json = gson.toJson(apps);
        return store.saveValue("pre_more_app", "more_app", json);
    }
}
