package com.lorvedor.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.lorvedor.app.feature.add.AddFontSizeActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Starts each test as the app starts: singletons that outlive a Robolectric test are cleared, and
 * the main screen is launched through the manifest's launcher entry.
 */
public abstract class AppTest {
    protected Context context;

    @Before
    public void resetApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        for (String name : new String[] {"AppPreferences", "CachedFontSizeRepository",
                "FontSizeStoreFactory", "MoreAppRepositoryFactory", "MoreAppRepositoryImpl"}) {
            Field instance = Class.forName("unnamed." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected AddFontSizeActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        AddFontSizeActivity activity =
                Robolectric.buildActivity(AddFontSizeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
