/*
 * View contract for the font-scale screen: preview and applied models, a rounded percent, and a
 * permission prompt.
 */
package unnamed;

import com.lorvedor.app.model.FontSizeModel;

public interface FontScaleView extends BaseView {
    void showFontSize(FontSizeModel fontSizeModel);

    void showPermissionRequest();

    void updateFontSize(FontSizeModel fontSizeModel);

    void showScalePercent(int percent);
}
