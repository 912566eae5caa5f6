// Stand-in for the Pendo analytics SDK (not served by any registry here): the report filter of its
// reactive observers.
package sdk.pendo.io.reactive.observers;

import java.io.IOException;

/**
 * Decides which errors of the SDK's streams are worth a report.
 */
public final class InsertObserver {

    private InsertObserver() {
    }

    /** False for network failures (an IOException anywhere in the cause chain). */
    public static boolean shouldReportException(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof IOException) {
                return false;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return throwable != null;
    }
}
