/*
 * Presenter contract: attach a view, then receive the onStart, onStop and onDestroy lifecycle
 * calls.
 */
package unnamed;

public interface Presenter<V extends BaseView> {
    void attachView(V view);

    void onStart();

    void onStop();

    void onDestroy();
}
