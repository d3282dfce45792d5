/*
 * Loads font-size presets from the repository, flags the one whose scale equals the system font
 * scale, and hands the list to the view. loadCurrentScale must run before loadFontSizes. Otherwise
 * currentScale stays 0 and no preset with a nonzero scale is marked.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.lorvedor.app.model.FontSizeModel;

import java.util.List;

public class FontSizeListPresenterImpl implements FontSizeListPresenter {
    private FontSizeListView view;
    private FontSizeRepository repository;
    /**
     * System font scale as last read by loadCurrentScale.
     */
    private float currentScale;
    private List<FontSizeModel> fontSizes;

    public FontSizeListPresenterImpl(FontSizeRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(FontSizeListView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // do nothing
    }

    @Override
    public void loadFontSizes() {
        fontSizes = repository.getFontSizes();
        markSelected(fontSizes);
        view.showFontSizes(fontSizes);
    }

    private void markSelected(List<FontSizeModel> fontSizes) {
        // A null or empty list is left alone, but loadFontSizes still passes it on to the view.
        if (null != fontSizes && !fontSizes.isEmpty()) {
            for (FontSizeModel fontSize : fontSizes) {
                // Exact float equality: a preset scale of 1.15 is selected only when the system
                // holds that same float value.
                if (fontSize.getScale() == currentScale) {
                    fontSize.setSelected(true);
                } else {
                    fontSize.setSelected(false);
                }
            }
        }
    }

    @Override
    public void loadCurrentScale(Context context) {
        currentScale = readSystemFontScale(context);
    }

    private float readSystemFontScale(Context context) {
        float scale;
        try {
            scale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE);

        } catch (Settings.SettingNotFoundException e) {
            ErrorLogger.log(e);
            // A missing setting counts as the default scale 1.0.
            scale = 1.0f;
        }
        return scale;
    }
}
