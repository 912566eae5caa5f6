// Stand-in for the Pendo analytics SDK (not served by any registry here): collects the host
// application's name, package and version.
package sdk.pendo.io.information.collectors.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

import sdk.pendo.io.Pendo;
import sdk.pendo.io.information.collectors.Collector;

/**
 * Adds the app's package, label, version name and version code.
 */
public class ApplicationInfo extends Collector {

    @Override
    public void collectInformation(JSONObject json) {
        Context context = Pendo.getApplicationContext();
        if (context == null) {
            return;
        }
        add(json, "package", context.getPackageName());
        add(json, "name", String.valueOf(context.getApplicationInfo()
                .loadLabel(context.getPackageManager())));
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            add(json, "version_name", info.versionName);
            add(json, "version_code", info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            // an installed app always finds itself
        }
    }
}
