/*
 * Logs a throwable at error level with its stack trace; the message part may be null.
 */
package unnamed;

import android.util.Log;

public class ErrorLogger {
    private static final String TAG = ErrorLogger.class.getSimpleName();

    public static void log(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);
    }
}
