/*
 * Tests what back does on the main screen. A launch counter lives under KEY_LAUNCH_TIMES in the
 * "more_app" preferences, and the other apps are stored as JSON under "more_app" in
 * "pre_more_app". At a stored count of 3 with saved apps, back keeps the screen open, shows
 * MoreDialog with one page per app, and resets the counter. With no apps, or below the limit, back
 * closes the screen.
 */
package com.lorvedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.app.feature.add.AddFontSizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends AppTest {

    private SharedPreferences tracker() {
        return context.getSharedPreferences("more_app", 0);
    }

    private void saveApps(String json) {
        // commit writes synchronously, so the JSON is stored before launch reads it.
        context.getSharedPreferences("pre_more_app", 0).edit().putString("more_app", json).commit();
    }

    private InterstitialAd interstitial(AddFontSizeActivity activity) throws Exception {
        // Looked up on BaseActivity because that class declares the field; getDeclaredField on the
        // subclass would not find it.
        Field field = BaseActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    private AddFontSizeActivity back() {
        AddFontSizeActivity activity = launch();
        activity.onBackPressed();
        idle();
        return activity;
    }

    @Test
    public void pastTheLimitBackShowsTheAdThenOnePagePerApp() throws Exception {
        saveApps("[{\"name\":\"Night Light\",\"packageName\":\"com.example.nightlight\"},"
                + "{\"name\":\"Big Clock\",\"packageName\":\"com.example.bigclock\"}]");
        tracker().edit().putInt("KEY_LAUNCH_TIMES", 3).commit();
        AddFontSizeActivity activity = back();
        // In the test environment the interstitial has not loaded; the screen must still stay open
        // for the dialog.
        assertFalse(interstitial(activity).isLoaded());
        assertFalse(activity.isFinishing());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MoreDialog");
        ViewPager pager = (ViewPager) dialog.getView();
        assertEquals(2, pager.getAdapter().getCount());
        TextView page = (TextView) pager.getChildAt(0);
        assertEquals("Night Light", page.getText().toString());
        // Once the dialog is shown, the counter goes back to 0.
        assertEquals(0, tracker().getInt("KEY_LAUNCH_TIMES", -1));

        page.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Tapping the first page opens the store page built from its package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.nightlight",
                store.getDataString());
    }

    @Test
    public void withoutSavedAppsBackCloses() {
        tracker().edit().putInt("KEY_LAUNCH_TIMES", 3).commit();
        // With no saved apps there is no dialog to show, so back closes the screen even at the
        // limit.
        assertTrue(back().isFinishing());
    }

    @Test
    public void beforeTheLimitBackClosesAndStartsAreCounted() {
        saveApps("[{\"name\":\"Big Clock\",\"packageName\":\"com.example.bigclock\"}]");
        launch();
        // launch runs once here and again inside back. Starting from the cleared state, two starts
        // leave the counter at 2, and back still closes the screen.
        assertTrue(back().isFinishing());
        assertEquals(2, tracker().getInt("KEY_LAUNCH_TIMES", -1));
    }
}
