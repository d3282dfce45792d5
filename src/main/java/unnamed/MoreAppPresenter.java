/*
 * Contract for loading the "more apps" list, either choosing the source itself or forcing a remote
 * fetch.
 */
package unnamed;

public interface MoreAppPresenter extends Presenter<MoreAppView> {

    void loadMoreApps();

    void loadRemoteMoreApps();
}
