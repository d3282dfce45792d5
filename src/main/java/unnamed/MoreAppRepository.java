/*
 * Access to the "more apps" list: fetch it remotely, read the cached copy, or replace the cache.
 */
package unnamed;

import com.lorvedor.app.model.MoreModel;

import java.util.List;

public interface MoreAppRepository {

    List<MoreModel> getRemoteMoreApps();

    List<MoreModel> getLocalMoreApps();

    Boolean saveMoreApps(List<MoreModel> apps);
}
