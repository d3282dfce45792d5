/*
 * Performs a blocking HTTP GET to one URL and returns the response body as a string. create parses
 * the URL. fetchBody builds a new OkHttpClient with 60-second connect and read timeouts and an
 * in-memory cookie jar, sends the request, then reads and logs the whole body. The last response
 * and body are kept in fields on the instance. Because the call blocks, fetchBody must run off the
 * Android main thread.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JsonHttpRequest implements Callable {
    private URL url;
    private String language;
    private Gson gson;
    private Response response;
    private String responseBody;

    /**
     * Does no request; it only returns the fixed "Not supported." text.
     */
    @Override
    public Object call() {
        return notSupported();
    }

    /**
     * A malformed URL fails here as MalformedURLException, before any network work.
     */
    private JsonHttpRequest(String urlString) throws MalformedURLException {
        this.url = new URL(urlString);
        this.language = Locale.getDefault().getLanguage();
        gson = new Gson();
    }

    public static JsonHttpRequest create(String url) throws MalformedURLException {
        return new JsonHttpRequest(url);
    }

    public String notSupported() {
        return "Not supported.";
    }

    public String fetchBody() throws IOException {
        executeRequest();

        Log.e(getClass().getName(), "request url => " + this.url);
        // string() reads the whole body into memory and closes it, so the body can be consumed
        // once. A non-success HTTP status does not throw; that response's body is returned like
        // any other.
        this.responseBody = this.response.body().string();

        Log.e(getClass().getName(), "response url  => " + this.url);
        Log.e(getClass().getName(), "response body  => " + this.responseBody);

        return this.responseBody;
    }

    private void executeRequest() throws IOException {
        OkHttpClient client = buildClient();

        Request request = new Request.Builder()
                .url(url)
                .headers(buildJsonHeaders())
                .get()
                .build();

        Log.e(getClass().getName(), "header => " + request.headers().toString());

        // Blocks until a response arrives, or throws IOException on a timeout or I/O failure.
        this.response = client.newCall(request).execute();
    }

    private Headers buildJsonHeaders() {
        Headers.Builder builder = new Headers.Builder();
        builder.add("Content-Type", "application/json; charset=utf-8");
        return builder.build();
    }

    /**
     * A new client, and with it a new cookie jar, is built for each request. Cookies therefore
     * last only for that one call, including any redirects it follows.
     */
    private OkHttpClient buildClient() {
        return new OkHttpClient()
                .newBuilder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                // In-memory cookie store keyed by request URL
                .cookieJar(new CookieJar() {
                    // Cookies are keyed by the exact request URL, so a cookie received on one URL
                    // is not sent to another.
                    private final Map<HttpUrl, List<Cookie>> cookies = new HashMap<>();

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Replaces, rather than merges, any cookies already stored for that URL.
                        this.cookies.put(url, cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = this.cookies.get(url);
                        // An unknown URL yields an empty list, which OkHttp treats as no cookies
                        // to send.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .build();
    }
}
