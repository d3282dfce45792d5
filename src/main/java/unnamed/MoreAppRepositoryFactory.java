/*
 * Holds the preference store and the remote source, and builds the two "more apps" stores from
 * them. One is a cache-only store over the preferences; the other is a fetch-only store over the
 * remote source. Each create call returns a new store that shares the same underlying objects.
 */
package unnamed;

public class MoreAppRepositoryFactory {
    private static MoreAppRepositoryFactory instance;
    private final PreferenceStore store;
    private final MoreAppRemoteSource remoteSource;

    private MoreAppRepositoryFactory(PreferenceStore store, MoreAppRemoteSource remoteSource) {
        this.store = store;
        this.remoteSource = remoteSource;
    }

    /**
     * Later calls return the first instance and ignore both arguments.
     */
    public static MoreAppRepositoryFactory getInstance(PreferenceStore store,
                                                       MoreAppRemoteSource remoteSource) {
        if (instance == null) {
            instance = new MoreAppRepositoryFactory(store, remoteSource);
        }
        return instance;
    }

    public MoreAppStore createLocalStore() {
        return new LocalMoreAppStore(store);
    }

    public MoreAppStore createRemoteStore() {
        return new RemoteOnlyMoreAppStore(remoteSource);
    }
}
