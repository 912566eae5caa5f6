// Stand-in for the Pendo analytics SDK (not served by any registry here): its view hierarchy
// helper, a singleton reached through INSTANCE as the SDK's Kotlin object is.
package sdk.pendo.io.utilities;

import android.app.Activity;
import android.view.View;

/**
 * View hierarchy helper of the SDK.
 */
public final class ViewHierarchyUtility {

    public static final ViewHierarchyUtility INSTANCE = new ViewHierarchyUtility();

    private ViewHierarchyUtility() {
    }

    /** The root view of activity's window, or null when there is no activity. */
    public View getCurrentRootView(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }
}
