// Stand-in for the Pendo analytics SDK (not served by any registry here): its backend actions.
// There is no backend: analytics are only logged.
package sdk.pendo.io.network;

import sdk.pendo.io.logging.InsertLogger;
import sdk.pendo.io.network.interfaces.ApiAction;

/**
 * Backend actions of the SDK.
 */
public final class BackendApiManager {

    private BackendApiManager() {
    }

    /** Sends a batch of analytics: here it is logged and dropped. */
    public static class SendAnalyticsAction extends ApiAction {
        private final String mPayload;

        public SendAnalyticsAction(String payload) {
            mPayload = payload;
        }

        @Override
        protected void execute() {
            InsertLogger.d("Analytics not sent (no backend): " + mPayload);
        }
    }
}
