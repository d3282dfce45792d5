/*
 * Contract for loading font-size presets and the current system scale into a list view.
 */
package unnamed;

import android.content.Context;

public interface FontSizeListPresenter extends Presenter<FontSizeListView> {
    void loadFontSizes();

    void loadCurrentScale(Context context);
}
