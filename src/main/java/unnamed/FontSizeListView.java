/*
 * View contract that receives the font-size presets, each already flagged as selected or not.
 */
package unnamed;

import com.lorvedor.app.model.FontSizeModel;

import java.util.List;

public interface FontSizeListView extends BaseView {
    void showFontSizes(List<FontSizeModel> fontSizes);
}
