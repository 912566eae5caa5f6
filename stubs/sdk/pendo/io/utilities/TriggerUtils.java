// Stand-in for the Pendo analytics SDK (not served by any registry here): trigger checks.
package sdk.pendo.io.utilities;

import android.view.View;

import sdk.pendo.io.network.responses.TriggerModel;

/**
 * Trigger checks of the SDK.
 */
public final class TriggerUtils {

    private TriggerUtils() {
    }

    /** Whether the trigger shows a guide that covers the whole screen. */
    public static boolean isFullScreenInsertTrigger(TriggerModel trigger) {
        return trigger.getConfiguration() != null && trigger.getConfiguration().isFullScreen();
    }

    /**
     * True when every view the trigger requires (by id name) is found and shown under rootView.
     */
    public static boolean satisfiesAllConditions(TriggerModel trigger, View rootView) {
        if (trigger.getConfiguration() == null
                || trigger.getConfiguration().getRequiredViewIds().isEmpty()) {
            return true;
        }
        if (rootView == null) {
            return false;
        }
        for (String idName : trigger.getConfiguration().getRequiredViewIds()) {
            int id = rootView.getResources().getIdentifier(idName, "id",
                    rootView.getContext().getPackageName());
            View view = id == 0 ? null : rootView.findViewById(id);
            if (view == null || !view.isShown()) {
                return false;
            }
        }
        return true;
    }
}
