/*
 * Turns a slider progress into a system font scale, shows it as a rounded percentage, and writes
 * it to system settings when the app may modify them. setFontScale stores the chosen scale and
 * pushes a preview model to the view. applyFontScale later writes that stored value, so it must
 * follow setFontScale. loadCurrentScale only displays the current system value and does not change
 * the stored scale. Every public method uses the attached view, so attachView must run first.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.lorvedor.app.model.FontSizeModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FontScalePresenterImpl implements FontScalePresenter {
    private static final String TAG = FontScalePresenterImpl.class.getSimpleName();
    private FontScaleView view;
    private FontSizeRepository repository;
    private FontSizeModel fontSizeModel;
    private boolean permissionPending;
    /**
     * Last scale chosen through setFontScale; this is the value applyFontScale writes.
     */
    private float fontScale;

    public FontScalePresenterImpl(FontSizeRepository repository) {
        this.repository = repository;
        this.permissionPending = false;
    }

    @Override
    public void attachView(FontScaleView view) {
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
    public void setFontScale(float progress) {
        float scale;
        // Progress 0 maps to 0.5 rather than 0; other values are divided by 100, e.g. progress 130
        // becomes 1.3.
        if (0.0f == progress) {
            scale = 50.0f / 100.0f;
        } else {
            scale = progress / 100.0f;
        }
        fontScale = scale;

        Analytics.getInstance(view.getContext())
                .logEvent("set_font_scale", String.valueOf(fontScale));

        updateFontSizeModel(fontScale);
    }

    @Override
    public void loadCurrentScale(Context context) {
        float scale = readSystemFontScale(context);
        Log.d(TAG, "font scale: " + scale);
        updateFontSizeModel(scale);
        updateScalePercent(scale);
    }

    @Override
    public void applyFontScale(Context context) {
        // From Android M on, writing system settings needs the user's grant. Without it, the
        // pending flag is raised and the view asks for permission instead of writing. Older
        // versions write directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(context)) {
                writeFontScale(context, fontScale);
            } else {
                setPermissionPending(true);
                view.showPermissionRequest();
            }
        } else {
            writeFontScale(context, fontScale);
        }
    }

    @Override
    public boolean isPermissionPending() {
        return permissionPending;
    }

    @Override
    public void setPermissionPending(boolean permissionPending) {
        this.permissionPending = permissionPending;
    }

    private float readSystemFontScale(Context context) {
        float scale;
        try {
            scale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE);

        } catch (Settings.SettingNotFoundException e) {
            // A missing setting falls back to the default scale of 1.0.
            ErrorLogger.log(e);
            scale = 1.0f;
        }
        return scale;
    }

    private void updateFontSizeModel(float scale) {
        // The float goes through its shortest decimal text, so 1.1f becomes "1.1" and then 110.
        // Its exact binary value lies slightly above 1.1 and would round up to 111.
        BigDecimal percent = new BigDecimal(String.valueOf(scale)).movePointRight(2);
        // CEILING rounds any fraction up, e.g. 1.155 gives 115.5 and then 116.
        final int roundedPercent = percent.setScale(0, RoundingMode.CEILING).intValue();

        fontSizeModel = new FontSizeModel();
        fontSizeModel.setScale(scale);
        fontSizeModel.setDisplay(roundedPercent + "%");

        view.showFontSize(fontSizeModel);
    }

    private void updateScalePercent(float scale) {
        BigDecimal percent = new BigDecimal(String.valueOf(scale)).movePointRight(2);
        int roundedPercent = percent.setScale(0, RoundingMode.CEILING).intValue();
        view.showScalePercent(roundedPercent);
    }

    /**
     * Writes the scale, then refreshes the view with the model built by the most recent
     * setFontScale or loadCurrentScale.
     */
    private void writeFontScale(Context context, float scale) {
        Settings.System.putFloat(context.getContentResolver(), Settings.System.FONT_SCALE, scale);
        Analytics.getInstance(view.getContext())
                .logEvent("apply_font_scale", String.valueOf(fontScale));
        view.updateFontSize(fontSizeModel);
    }
}
