/*
 * Downloads the "more apps" list as JSON and parses it into models. The base URL comes from the
 * "more_apps_url" system property, with a built-in default, and a file name is appended according
 * to the device language. The network call blocks, so it must run off the main thread, as the
 * presenters' AsyncTask does.
 */
package unnamed;

import android.content.Context;

import com.lorvedor.app.model.MoreModel;
import com.google.firebase.crash.FirebaseCrash;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class RemoteMoreAppSource extends ContextHolder implements MoreAppRemoteSource {

    public RemoteMoreAppSource(Context context) {
        super(context);
    }

    @Override
    public List<MoreModel> loadMoreApps() {
        try {
            final JsonHttpRequest request = JsonHttpRequest.create(getJsonUrl());
            final String json = request.fetchBody();
            final Gson gson = new Gson();
            final Type type = new TypeToken<List<MoreModel>>() {
            }.getType();
            // Gson maps the JSON array onto MoreModel entries; a parse failure falls to the
            // general catch.
            return gson.fromJson(json, type);

        } catch (IOException io) {
            ErrorLogger.log(io);
            FirebaseCrash.report(io);

        } catch (Exception e) {
            ErrorLogger.log(e);
            FirebaseCrash.report(e);
        }
        // Every failure, network or parsing, is logged and reported to Firebase Crash, and the
        // method then returns null.
        return null;
    }

    private String getJsonUrl() {
        String url = System.getProperty("more_apps_url", "https://203.0.113.10/apps/");
        String language = Locale.getDefault().getLanguage();
        // Vietnamese devices get the "vi" file; every other language, e.g. "fr", gets the English
        // one.
        if (language.equalsIgnoreCase("vi")) {
            url += "vi_google_play.json";
        } else {
            url += "en_google_play.json";
        }
        return url;
    }
}
