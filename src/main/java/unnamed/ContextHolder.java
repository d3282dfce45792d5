/*
 * Keeps the application context of whatever context it receives, so an Activity passed in is not
 * retained.
 */
package unnamed;

import android.content.Context;

abstract class ContextHolder {
    private final Context appContext;

    ContextHolder(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
