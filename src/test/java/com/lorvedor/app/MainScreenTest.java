package com.lorvedor.app;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvedor.app.feature.add.AddFontSizeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    @Test
    public void startShowsTheSystemFontScale() {
        Settings.System.putFloat(context.getContentResolver(), Settings.System.FONT_SCALE, 1.3f);
        AddFontSizeActivity activity = launch();
        assertEquals(context.getString(R.string.add_label_adjust_font_size),
                activity.getSupportActionBar().getTitle().toString());
        assertEquals("130%", ((TextView) activity.findViewById(R.id.font_size_text)).getText().toString());
        assertEquals(130, ((SeekBar) activity.findViewById(R.id.seek_bar)).getProgress());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22 * 1.3f + 0.5f,
                context.getResources().getDisplayMetrics()),
                ((TextView) activity.findViewById(R.id.text1)).getTextSize(), 0.01f);
    }

    @Test
    public void startWithoutAFontScaleShowsOneHundredPercent() {
        AddFontSizeActivity activity = launch();
        assertEquals("100%", ((TextView) activity.findViewById(R.id.font_size_text)).getText().toString());
    }
}
