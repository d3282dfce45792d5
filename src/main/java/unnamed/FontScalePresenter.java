/*
 * Contract for a presenter that previews, loads and writes the system font scale, tracking a
 * pending settings-write permission.
 */
package unnamed;

import android.content.Context;

public interface FontScalePresenter extends Presenter<FontScaleView> {
    void setFontScale(float progress);

    void loadCurrentScale(Context context);

    void setPermissionPending(boolean isPending);

    void applyFontScale(Context context);

    boolean isPermissionPending();
}
