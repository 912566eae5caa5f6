// Stand-in for the Pendo analytics SDK (not served by any registry here): collects which of its
// requested permissions the host application holds.
package sdk.pendo.io.information.collectors.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

import sdk.pendo.io.Pendo;
import sdk.pendo.io.information.collectors.Collector;
import sdk.pendo.io.utilities.AndroidUtils;

/**
 * Adds "permissions": each permission the app requests, mapped to whether it is granted.
 */
public class Permissions extends Collector {

    @Override
    public void collectInformation(JSONObject json) {
        Context context = Pendo.getApplicationContext();
        if (context == null) {
            return;
        }
        JSONObject permissions = new JSONObject();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    add(permissions, permission, AndroidUtils.isPermissionGranted(permission));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // an installed app always finds itself
        }
        add(json, "permissions", permissions);
    }
}
