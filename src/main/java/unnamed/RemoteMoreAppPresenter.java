/*
 * Extends the generic Presenter, typed to MoreAppView, with one parameterless loadMoreApps
 * operation.
 */
package unnamed;

public interface RemoteMoreAppPresenter extends Presenter<MoreAppView> {

    void loadMoreApps();
}
