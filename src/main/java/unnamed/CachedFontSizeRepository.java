/*
 * Supplies font-size presets by asking the factory for a fresh reader on every request, so each
 * call reads the preference store again and nothing is held between calls.
 */
package unnamed;

import com.lorvedor.app.model.FontSizeModel;

import java.util.List;

public class CachedFontSizeRepository implements FontSizeRepository {
    private static CachedFontSizeRepository instance;
    private FontSizeStoreFactory factory;

    private CachedFontSizeRepository(FontSizeStoreFactory factory) {
        this.factory = factory;
    }

    /**
     * Later calls return the first instance and ignore the factory passed.
     */
    public static CachedFontSizeRepository getInstance(FontSizeStoreFactory factory) {
        if (instance == null) {
            instance = new CachedFontSizeRepository(factory);
        }
        return instance;
    }

    @Override
    public List<FontSizeModel> getFontSizes() {
        return factory.createReader().getFontSizes();
    }
}
