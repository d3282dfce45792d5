/*
 * What a presenter may ask of its view: a Context, and to show or hide loading.
 */
package unnamed;

import android.content.Context;

public interface BaseView {
    Context getContext();

    void showLoading();

    void hideLoading();
}
