/*
 * Robolectric tests of the result screen and of the boot receiver, both of which post the
 * notification with id 999. posted reads that notification from the shadow NotificationManager,
 * and title reads its title extra, so each test checks the scale through the title text. A test
 * either builds ResultActivity from ResultActivity.createIntent, with a model or with null, or
 * calls the receiver's onReceive directly.
 */
package com.lorvedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.lorvedor.app.feature.add.AddFontSizeActivity;
import com.lorvedor.app.feature.result.ResultActivity;
import com.lorvedor.app.model.FontSizeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultTest extends AppTest {

    private Notification posted() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Returns null when nothing has been posted under id 999, which the boot test relies on.
        return shadowOf(manager).getNotification(999);
    }

    private String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private ResultActivity openResult(FontSizeModel model) {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                ResultActivity.createIntent(context, model)).setup().get();
        idle();
        return activity;
    }

    @Test
    public void resultShowsSuccessAndPostsTheModelScale() {
        FontSizeModel model = new FontSizeModel();
        // A scale of 1.2 is expected to appear in the title as "120%".
        model.setScale(1.2f);
        ResultActivity activity = openResult(model);
        assertEquals(context.getString(R.string.result_label_result),
                activity.getSupportActionBar().getTitle().toString());
        assertEquals(context.getString(R.string.add_label_change_success),
                ((TextView) activity.findViewById(R.id.result_text)).getText().toString());
        Notification notification = posted();
        assertTrue(title(notification).contains("120%"));
        // Tapping the notification is expected to reopen AddFontSizeActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AddFontSizeActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void resultWithoutModelPostsTheSystemScaleRoundedUp() {
        // With no model the system font scale is used: 1.234 gives 123.4 percent, which rounds up
        // to 124.
        Settings.System.putFloat(context.getContentResolver(), Settings.System.FONT_SCALE, 1.234f);
        openResult(null);
        assertTrue(title(posted()).contains("124"));
    }

    @Test
    public void backClosesOnlyAfterTheMinimumDuration() {
        ResultActivity activity = openResult(null);
        activity.onBackPressed();
        idle();
        // The first back press does not finish the screen; only after one second of main-looper
        // time has passed is it finishing.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bootPostsTheSystemScaleAndOtherActionsNothing() throws Exception {
        // The receiver is found through the manifest query for BOOT_COMPLETED in this package, and
        // the first match is built by reflection with its no-argument constructor.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(
                new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()), 0);
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(
                receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance();

        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
        // An action other than boot posts no notification.
        assertNull(posted());

        Settings.System.putFloat(context.getContentResolver(), Settings.System.FONT_SCALE, 1.3f);
        receiver.onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // A system scale of 1.3 is expected as "130" in the title.
        assertTrue(title(posted()).contains("130"));
    }
}
