// Stand-in for the Pendo analytics SDK (not served by any registry here): its exception reports.
// A report is built and logged, never sent anywhere.
package sdk.pendo.io.utilities;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.pendo.io.logging.InsertLogger;

/**
 * Builds exception reports and logs them (nothing leaves the device).
 */
public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    public static JSONObject sendExceptionReport(Throwable throwable) {
        return sendExceptionReport(throwable, null, null);
    }

    /**
     * Builds the report of throwable (type, message, tag and any additional info) and logs it.
     */
    public static JSONObject sendExceptionReport(Throwable throwable, String tag,
            JSONObject additionalInfo) {
        JSONObject report = new JSONObject();
        try {
            report.put("type", throwable.getClass().getName());
            report.put("message", throwable.getMessage());
            report.put("tag", tag);
            report.put("additional_info", additionalInfo);
        } catch (JSONException e) {
            InsertLogger.e(e);
        }
        InsertLogger.e(throwable, "Exception report (not sent): " + report);
        return report;
    }
}
