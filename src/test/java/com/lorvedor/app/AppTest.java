package com.lorvedor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.lorvedor.app.feature.add.AddFontSizeActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

/**
 * Starts each test as the app starts: singletons that outlive a Robolectric test are cleared, and
 * the main screen is launched through the manifest's launcher entry.
 */
public abstract class AppTest {
    protected Context context;
    protected ActivityController<AddFontSizeActivity> controller;

    @Before
    public void resetApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        for (String name : new String[] {"AppPreferences", "CachedFontSizeRepository",
                "FontSizeStoreFactory", "MoreAppRepositoryFactory", "MoreAppRepositoryImpl"}) {
            Field instance = Class.forName("unnamed." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Background loads run at once; their results still post to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    protected AddFontSizeActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        controller = Robolectric.buildActivity(AddFontSizeActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** Lets this app write system settings, as the user allows it on the system screen. */
    protected void allowWriteSettings(int mode) {
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), mode);
    }

    protected float systemFontScale() {
        return Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE, -1);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
