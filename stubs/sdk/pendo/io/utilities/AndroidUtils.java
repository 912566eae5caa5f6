// Stand-in for the Pendo analytics SDK (not served by any registry here): its Android helpers.
package sdk.pendo.io.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import sdk.pendo.io.Pendo;

/**
 * Android helpers of the SDK.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    /** Whether the host app holds permission; false before the SDK is set up. */
    public static boolean isPermissionGranted(String permission) {
        Context context = Pendo.getApplicationContext();
        return context != null && ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
