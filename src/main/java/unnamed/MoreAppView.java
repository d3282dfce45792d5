/*
 * View contract that receives the filtered "more apps" list for display.
 */
package unnamed;

import com.lorvedor.app.model.MoreModel;

import java.util.List;

public interface MoreAppView extends BaseView {
    void showMoreApps(List<MoreModel> apps);
}
