/*
 * Routes each "more apps" operation to the store that supports it. Remote fetches go to the
 * fetch-only store; cache reads and saves go to the preference-backed store. A fresh store comes
 * from the factory on every call, and sending an operation to the other store would throw
 * UnsupportedOperationException.
 */
package unnamed;

import com.lorvedor.app.model.MoreModel;

import java.util.List;

public class MoreAppRepositoryImpl implements MoreAppRepository {
    private static MoreAppRepositoryImpl instance;

    private final MoreAppRepositoryFactory factory;

    private MoreAppRepositoryImpl(MoreAppRepositoryFactory factory) {
        this.factory = factory;
    }

    /**
     * Later calls return the first instance and ignore the factory passed.
     */
    public static MoreAppRepositoryImpl getInstance(MoreAppRepositoryFactory factory) {
        if (instance == null) {
            instance = new MoreAppRepositoryImpl(factory);
        }
        return instance;
    }

    @Override
    public List<MoreModel> getRemoteMoreApps() {
        return factory.createRemoteStore().getRemoteMoreApps();
    }

    @Override
    public List<MoreModel> getLocalMoreApps() {
        return factory.createLocalStore().getLocalMoreApps();
    }

    @Override
    public Boolean saveMoreApps(List<MoreModel> apps) {
        return factory.createLocalStore().saveMoreApps(apps);
    }
}
