/*
 * Store that only fetches. getRemoteMoreApps delegates to the remote source, while cache reads and
 * saves throw UnsupportedOperationException, so callers must route those to the local store.
 */
package unnamed;

import com.lorvedor.app.model.MoreModel;

import java.util.List;

class RemoteOnlyMoreAppStore implements MoreAppStore {
    private final MoreAppRemoteSource remoteSource;

    RemoteOnlyMoreAppStore(MoreAppRemoteSource remoteSource) {
        this.remoteSource = remoteSource;
    }

    @Override
    public List<MoreModel> getRemoteMoreApps() {
        // Passes the source's result through unchanged, null included.
        return remoteSource.loadMoreApps();
    }

    @Override
    public List<MoreModel> getLocalMoreApps() {
        throw new UnsupportedOperationException("Operation is not available");
    }

    @Override
    public Boolean saveMoreApps(List<MoreModel> apps) {
        throw new UnsupportedOperationException("Operation is not available");
    }
}
