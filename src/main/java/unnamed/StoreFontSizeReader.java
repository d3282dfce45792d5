/*
 * Reads font-size presets straight from the given PreferenceStore and passes its result through,
 * null included.
 */
package unnamed;

import com.lorvedor.app.model.FontSizeModel;

import java.util.List;

public class StoreFontSizeReader implements FontSizeReader {
    private PreferenceStore store;

    public StoreFontSizeReader(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public List<FontSizeModel> getFontSizes() {
        return store.getFontSizes();
    }
}
