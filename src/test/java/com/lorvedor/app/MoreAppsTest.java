/*
 * Robolectric tests of the more-apps screen against a local HTTP server that answers each request
 * from files under stubs/more-apps by its path, with "[]" for any path under /empty/ and 404
 * otherwise. Each test points the more_apps_url system property at one folder of that server,
 * opens MoreActivity, runs queued work with idle(), then checks the laid-out rows, the empty view
 * and the request paths the server recorded. The server is started before each test and stopped
 * after it, and the property and default locale are reset so that no test leaks them into the
 * next.
 */
package com.lorvedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvedor.app.feature.add.AddFontSizeActivity;
import com.lorvedor.app.feature.more.view.more.MoreActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest extends AppTest {
    private HttpServer server;
    /**
     * Every request path, in arrival order, so that tests can count fetches: a refresh adds a
     * second entry, and an offline open adds none.
     */
    private final List<String> paths = new ArrayList<>();

    /** The stand-in server: stubs/more-apps as it is, and "[]" under /empty/. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which serve reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            // The path is resolved against the working directory, so "/apps/en_google_play.json"
            // reads stubs/more-apps/apps/en_google_play.json.
            Path file = Paths.get("stubs/more-apps" + path);
            // The /empty/ check wins over the file lookup, so every path under it answers "[]"
            // with status 200.
            boolean empty = path.startsWith("/empty/");
            boolean found = Files.isRegularFile(file);
            byte[] body = empty ? "[]".getBytes() : found ? Files.readAllBytes(file) : "Not found".getBytes();
            // The exact body length is sent as the length header, and a missing file gets the "Not
            // found" body with 404.
            exchange.sendResponseHeaders(empty || found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Tests that never call serve fetch from /apps/.
        serve("apps");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("more_apps_url");
        Locale.setDefault(Locale.US);
    }

    /**
     * The URL ends with a slash, and the screen's request is expected to add the file name, as the
     * recorded "/apps/en_google_play.json" shows.
     */
    private void serve(String folder) {
        System.setProperty("more_apps_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/" + folder + "/");
    }

    private MoreActivity openMore() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        idle();
        return activity;
    }

    private List<String> names(MoreActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // RecyclerView creates rows only after measure and layout, so only the rows that fit in
        // 480 by 800 pixels are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row view is cast to TextView, so the row layout must be a TextView.
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private boolean emptyShown(MoreActivity activity) {
        return activity.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE;
    }

    @Test
    public void drawerOpensTheServedAppsWithoutThisAppAndSavesThem() {
        AddFontSizeActivity main = launch();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_more, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());

        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, next).setup().get();
        idle();
        assertEquals(context.getString(R.string.communicate_more),
                activity.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Night Light", "Big Clock"), names(activity));
        assertEquals(Arrays.asList("/apps/en_google_play.json"), paths);
        // The saved data contains this app's package, while the shown list has only the two other
        // names.
        assertTrue(context.getSharedPreferences("pre_more_app", 0).getString("more_app", "")
                .contains("com.lorvedor.app"));

        ((SwipeRefreshLayout.OnRefreshListener) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).onRefresh();
        idle();
        // onRefresh triggers a second request to the server.
        assertEquals(2, paths.size());
    }

    @Test
    public void tapOpensTheStorePage() {
        MoreActivity activity = openMore();
        // Lays out the rows, so that child 1, the "Big Clock" row, exists to be clicked.
        names(activity);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.bigclock",
                store.getDataString());
    }

    @Test
    public void offlineShowsTheSavedList() {
        openMore();
        serve("missing");
        // The first open saved the list; now the server answers 404 and there is no active
        // network.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MoreActivity activity = openMore();
        assertEquals(Arrays.asList("Night Light", "Big Clock"), names(activity));
        // One path means the offline open made no request.
        assertEquals(1, paths.size());
    }

    @Test
    public void errorOrEmptyAnswerShowsTheEmptyView() {
        serve("missing");
        assertTrue(emptyShown(openMore()));
        serve("empty");
        MoreActivity activity = openMore();
        assertTrue(emptyShown(activity));
        assertEquals(0, names(activity).size());
        // Both the 404 and the "[]" answer show the empty view; each open makes one request.
        assertEquals(2, paths.size());
    }

    @Test
    public void vietnameseFetchesTheVietnameseList() {
        // stopServer resets the locale to US after this test.
        Locale.setDefault(new Locale("vi"));
        assertEquals(Arrays.asList("Đèn ngủ"), names(openMore()));
        assertEquals(Arrays.asList("/apps/vi_google_play.json"), paths);
    }
}
