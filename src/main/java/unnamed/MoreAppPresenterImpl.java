/*
 * Loads the "more apps" list for a view on a background AsyncTask. It fetches remotely when the
 * device is online and reads the cached copy otherwise. Each load cancels the previous task first,
 * so only the latest one delivers results, and onDestroy cancels whatever is running. The task
 * holds the view weakly and reports loading state around the work. It caches a non-null remote
 * result and removes this app's own entry before display.
 */
package unnamed;

import android.os.AsyncTask;

import com.lorvedor.app.model.MoreModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MoreAppPresenterImpl implements MoreAppPresenter {

    private MoreAppView view;
    private MoreAppRepository repository;
    private MoreAppLoadTask loadTask;

    public MoreAppPresenterImpl(MoreAppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(MoreAppView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        cancelLoad();
    }

    @Override
    public void loadMoreApps() {
        // Requires an attached view, since its context is used for the connectivity check.
        if (NetworkUtils.isOnline(view.getContext())) {
            loadRemoteMoreApps();
        } else {
            loadLocalMoreApps();
        }
    }

    @Override
    public void loadRemoteMoreApps() {
        startLoad(1);
    }

    public void loadLocalMoreApps() {
        startLoad(2);
    }

    /**
     * Load type 1 is remote and 2 is the cache. execute must be called on the main thread, and an
     * AsyncTask runs only once, so a new task is built each time.
     */
    private void startLoad(int loadType) {
        cancelLoad();
        loadTask = new MoreAppLoadTask(repository, view);
        loadTask.execute(loadType);
    }

    private void cancelLoad() {
        if (null != loadTask) {
            // A cancelled task skips onPostExecute, so a superseded load never updates the view.
            loadTask.cancel(true);
        }
    }

    static class MoreAppLoadTask extends AsyncTask<Integer, Object, List<MoreModel>> {

        MoreAppRepository repository;
        /**
         * Held weakly so a running task does not keep a destroyed view alive. Once the reference
         * is cleared, the UI callbacks do nothing.
         */
        WeakReference<MoreAppView> viewRef;

        MoreAppLoadTask(MoreAppRepository repository, MoreAppView view) {
            this.repository = repository;
            this.viewRef = new WeakReference<MoreAppView>(view);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (viewRef.get() != null) {
                viewRef.get().showLoading();
            }
        }

        // load type 1 fetches remotely and caches the result, any other reads the cache
        @Override
        protected List<MoreModel> doInBackground(Integer... types) {
            int loadType = types[0];
            List<MoreModel> apps;
            if (loadType == 1) {
                apps = repository.getRemoteMoreApps();
            } else {
                apps = repository.getLocalMoreApps();
            }
            // A null result is not saved, so the previously cached copy stays.
            if (null != apps && loadType == 1) {
                repository.saveMoreApps(apps);
            }
            // Always returns a list, so the view never receives null even when the source returned
            // null.
            return excludeOwnApp(apps);
        }

        @Override
        protected void onPostExecute(List<MoreModel> apps) {
            super.onPostExecute(apps);
            if (viewRef.get() != null) {
                viewRef.get().showMoreApps(apps);
                viewRef.get().hideLoading();
            }
        }

        private List<MoreModel> excludeOwnApp(List<MoreModel> apps) {
            List<MoreModel> remoteApps = new ArrayList<>();
            // If the view is gone, the result is an empty list, since the package name cannot be
            // read.
            if (null != apps && !apps.isEmpty() && viewRef.get() != null) {
                String packageName = viewRef.get().getContext().getPackageName();
                for (MoreModel app : apps) {
                    // A case-insensitive package match drops this app's own entry, e.g. a list of
                    // five that includes this app shows four.
                    if (!app.getPackageName().equalsIgnoreCase(packageName)) {
                        remoteApps.add(app);
                    }
                }
            }
            return remoteApps;
        }
    }
}
