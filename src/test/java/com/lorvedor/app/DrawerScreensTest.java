/*
 * Robolectric tests for the drawer screens, run with the system font scale set to 1.3. open
 * launches the main screen, clicks a drawer item, runs the looper so the fragment commit happens,
 * and returns whatever fills the container. rows forces a layout so the list creates its rows, and
 * shown reads the fragment's private list by reflection.
 */
package com.lorvedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvedor.app.feature.add.AddFontSizeActivity;
import com.lorvedor.app.feature.result.ResultActivity;
import com.lorvedor.app.model.FontSizeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest extends AppTest {
    private AddFontSizeActivity activity;

    @Before
    public void setTheSystemScale() {
        // JUnit runs AppTest's @Before first, so this runs after the singletons are reset. With
        // 1.3, the preset shown as 130% should be the selected one.
        Settings.System.putFloat(context.getContentResolver(), Settings.System.FONT_SCALE, 1.3f);
    }

    private Fragment open(int item) {
        activity = launch();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private RecyclerView rows(Fragment fragment) {
        RecyclerView list = (RecyclerView) fragment.getView();
        // RecyclerView creates no child rows until it is measured and laid out, so without this
        // getChildCount would be 0. A height of 1600 leaves room for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @SuppressWarnings("unchecked")
    private List<FontSizeModel> shown(Fragment fragment) throws Exception {
        Field field = fragment.getClass().getDeclaredField("fontSizes");
        field.setAccessible(true);
        return (List<FontSizeModel>) field.get(fragment);
    }

    @Test
    public void newInstallListsThePresetSizesWithTheCurrentOneSelected() throws Exception {
        Fragment fragment = open(R.id.nav_font_sizes);
        RecyclerView list = rows(fragment);
        // A fresh install has four presets. The fourth reads 130%, which matches the 1.3 system
        // scale, so it alone is selected.
        assertEquals(4, list.getChildCount());
        assertEquals("130%", ((TextView) list.getChildAt(3).findViewById(R.id.font_size_text)).getText());
        assertEquals(false, shown(fragment).get(0).isSelected());
        assertEquals(true, shown(fragment).get(3).isSelected());

        // The fragment was added with addToBackStack, so back pops it and the main screen's seek
        // bar shows again.
        activity.onBackPressed();
        idle();
        assertTrue(activity.findViewById(R.id.seek_bar).isShown());
    }

    @Test
    public void deleteRemovesTheSizeFromTheStore() {
        rows(open(R.id.nav_font_sizes)).getChildAt(0).findViewById(R.id.delete_button).performClick();
        // The same fragment is looked up again so the reloaded list, now one row shorter, can be
        // counted.
        RecyclerView list = rows(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(3, list.getChildCount());
        // Opening the screen again builds a new fragment. Still seeing 3 rows shows the delete
        // reached stored preferences, not just the list in memory.
        assertEquals(3, rows(open(R.id.nav_font_sizes)).getChildCount());
    }

    @Test
    public void applyWritesTheSizeAndOpensTheResult() {
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        // The first preset has scale 0.85. Applying it should write exactly 0.85 to the system
        // setting and start ResultActivity.
        rows(open(R.id.nav_font_sizes)).getChildAt(0).findViewById(R.id.apply_button).performClick();
        assertEquals(0.85f, systemFontScale(), 0f);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void guideShowsItsText() {
        // The guide fragment's root view is a TextView holding the guide text.
        TextView guide = (TextView) open(R.id.nav_guide).getView();
        assertEquals(context.getString(R.string.guide_text), guide.getText().toString());
    }
}
