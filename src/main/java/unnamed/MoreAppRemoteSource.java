/*
 * Source that fetches the "more apps" list over the network; RemoteMoreAppSource implements it.
 */
package unnamed;

import com.lorvedor.app.model.MoreModel;

import java.util.List;

public interface MoreAppRemoteSource {

    List<MoreModel> loadMoreApps();
}
