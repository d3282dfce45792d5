/*
 * Source of the font-size presets; StoreFontSizeReader reads them from a PreferenceStore.
 */
package unnamed;

import com.lorvedor.app.model.FontSizeModel;

import java.util.List;

public interface FontSizeReader {
    List<FontSizeModel> getFontSizes();
}
