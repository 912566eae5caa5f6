// Stand-in for the Pendo analytics SDK (not served by any registry here): its logger, writing to
// the Android log under the tag "Pendo".
package sdk.pendo.io.logging;

import android.util.Log;

/**
 * SDK logger over android.util.Log.
 */
public final class InsertLogger {

    private static final String TAG = "Pendo";

    private InsertLogger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public static void e(Throwable throwable) {
        e(throwable, throwable == null ? null : throwable.getMessage());
    }
}
