package unnamed;

import com.lorvedor.app.model.MoreModel;

import java.util.List;

public class MoreAppRepositoryImpl implements MoreAppRepository {
    private static MoreAppRepositoryImpl instance;

    private final MoreAppRepositoryFactory factory;

    private MoreAppRepositoryImpl(MoreAppRepositoryFactory factory) {
        this.factory = factory;
    }

    public static MoreAppRepositoryImpl getInstance(MoreAppRepositoryFactory factory) {
        if (instance == null) {
            instance = new MoreAppRepositoryImpl(factory);
        }
        return instance;
    }

    @Override
    public List<MoreModel> getRemoteMoreApps() {
        final MoreAppStore store = factory.createRemoteStore();
        return store.getRemoteMoreApps();
    }

    @Override
    public List<MoreModel> getLocalMoreApps() {
        final MoreAppStore store = factory.createLocalStore();
        return store.getLocalMoreApps();
    }

    @Override
    public Boolean saveMoreApps(List<MoreModel> apps) {
        final MoreAppStore store = factory.createLocalStore();
        return store.saveMoreApps(apps);
    }
}
