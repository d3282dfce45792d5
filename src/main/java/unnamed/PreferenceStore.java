/*
 * Storage contract for font-size presets plus string values grouped by namespace, with Boolean
 * results for writes.
 */
package unnamed;

import com.lorvedor.app.model.FontSizeModel;

import java.util.List;

public interface PreferenceStore {
    List<FontSizeModel> getFontSizes();

    Boolean saveValue(String namespace, String key, String value);

    String getValue(String namespace, String key);

    Boolean removeValue(String namespace, String key);
}
