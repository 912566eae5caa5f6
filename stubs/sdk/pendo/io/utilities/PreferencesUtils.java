// Stand-in for the Pendo analytics SDK (not served by any registry here): checks a trigger's
// preference conditions against the host app's default shared preferences.
package sdk.pendo.io.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import sdk.pendo.io.Pendo;

/**
 * Preference checks of the SDK.
 */
public final class PreferencesUtils {

    private PreferencesUtils() {
    }

    /**
     * True when every key of preferences is stored in the app's default shared preferences with
     * the given value (compared as text). No conditions hold trivially; before setup none hold.
     */
    public static boolean isConditionalPreferencesValid(Map<String, String> preferences) {
        if (preferences == null || preferences.isEmpty()) {
            return true;
        }
        Context context = Pendo.getApplicationContext();
        if (context == null) {
            return false;
        }
        SharedPreferences stored = context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        Map<String, ?> all = stored.getAll();
        for (Map.Entry<String, String> condition : preferences.entrySet()) {
            Object value = all.get(condition.getKey());
            if (value == null || !String.valueOf(value).equals(condition.getValue())) {
                return false;
            }
        }
        return true;
    }
}
