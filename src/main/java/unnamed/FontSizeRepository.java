/*
 * Entry point that presenters use to obtain the list of font-size presets.
 */
package unnamed;

import com.lorvedor.app.model.FontSizeModel;

import java.util.List;

public interface FontSizeRepository {
    List<FontSizeModel> getFontSizes();
}
