/*
 * Robolectric tests for the main font-size screen. At start it shows the system font scale as a
 * percent, a seek-bar position and scaled sample text. Moving the seek bar changes the scale and
 * logs it. Saving with write-settings permission stores the scale and opens ResultActivity.
 * Without permission, saving asks for it, sends the user to the system settings screen, and offers
 * to apply on return, or shows a try-again alert when that screen cannot be opened.
 */
package com.lorvedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvedor.app.feature.add.AddFontSizeActivity;
import com.lorvedor.app.feature.result.ResultActivity;
import com.lorvedor.app.model.FontSizeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    private TextView text(AddFontSizeActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Converts dp to pixels with the test display's density, matching how the sample sizes are
     * checked.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * setProgress calls the seek bar's change listener, so the activity updates just as it would
     * for a drag.
     */
    private AddFontSizeActivity launchAt(int progress) {
        AddFontSizeActivity activity = launch();
        ((SeekBar) activity.findViewById(R.id.seek_bar)).setProgress(progress);
        return activity;
    }

    private void save(AddFontSizeActivity activity) {
        // Runs the save menu action, then lets any posted work finish.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void startShowsTheSystemFontScale() {
        // Stored before launch so the screen reads 1.2 when it starts.
        Settings.System.putFloat(context.getContentResolver(), Settings.System.FONT_SCALE, 1.2f);
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        AddFontSizeActivity activity = launch();
        assertEquals(context.getString(R.string.add_label_adjust_font_size),
                activity.getSupportActionBar().getTitle().toString());
        assertEquals("120%", text(activity, R.id.font_size_text).getText().toString());
        assertEquals(120, ((SeekBar) activity.findViewById(R.id.seek_bar)).getProgress());
        // The sample text is expected at 22 × scale + 0.5 dp; at 1.2 that is 26.9 dp.
        assertEquals(dp(22 * 1.2f + 0.5f), text(activity, R.id.text1).getTextSize(), 0.01f);
        save(activity);
        assertEquals(1.2f, systemFontScale(), 0f);
    }

    @Test
    public void startWithoutAFontScaleShowsOneHundredPercent() {
        AddFontSizeActivity activity = launch();
        assertEquals("100%", text(activity, R.id.font_size_text).getText().toString());
    }

    @Test
    public void seekBarSetsTheScaleAndLogsIt() {
        AddFontSizeActivity activity = launchAt(150);
        assertEquals("150%", text(activity, R.id.font_size_text).getText().toString());
        assertEquals(dp(22 * 1.5f + 0.5f), text(activity, R.id.text1).getTextSize(), 0.01f);
        assertEquals(dp(14 * 1.5f + 0.5f), text(activity, R.id.text3).getTextSize(), 0.01f);
        // Progress 150 gives scale 1.5, which Analytics logs as "set_font_scale: 1.5".
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.equals("set_font_scale: 1.5")));

        ((SeekBar) activity.findViewById(R.id.seek_bar)).setProgress(0);
        // Progress 0 shows 50%, not 0%.
        assertEquals("50%", text(activity, R.id.font_size_text).getText().toString());
    }

    @Test
    public void saveWithPermissionWritesTheScaleAndOpensTheResult() {
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        AddFontSizeActivity activity = launchAt(150);
        save(activity);
        assertEquals(1.5f, systemFontScale(), 0f);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The result intent carries the saved FontSizeModel under this key with scale 1.5.
        assertEquals(1.5f, ((FontSizeModel) result.getSerializableExtra("com.lorvedor.app.font_size")).getScale(), 0f);
    }

    @Test
    public void saveWithoutPermissionAsksForItThenAppliesOnReturn() {
        // MODE_ERRORED denies write-settings access, so saving must not write anything.
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        AddFontSizeActivity activity = launchAt(150);
        save(activity);
        // -1 is systemFontScale's default, so the setting is still unset.
        assertEquals(-1f, systemFontScale(), 0f);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The "package:" URI opens the settings screen for this app only.
        assertEquals("package:" + context.getPackageName(), settings.getDataString());

        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        // Permission is granted first, then leaving for the settings screen and coming back is
        // simulated, which should bring up the apply dialog.
        controller.pause().stop().restart().start().resume();
        idle();
        AlertDialog apply = latestDialog();
        assertEquals(context.getString(R.string.add_label_apply_font_size), message(apply));
        apply.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1.5f, systemFontScale(), 0f);
    }

    @Test
    public void writeSettingsScreenMissingShowsTheTryAgainAlert() {
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        // With checkActivities on, Robolectric throws for intents that no activity handles, so
        // opening the settings screen fails and the try-again alert appears.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        save(launchAt(150));
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(context.getString(R.string.action_try_again), message(latestDialog()));
    }
}
