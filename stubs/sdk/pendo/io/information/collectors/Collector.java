// Stand-in for the Pendo analytics SDK (not served by any registry here): the base of its
// device/application information collectors.
package sdk.pendo.io.information.collectors;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.pendo.io.logging.InsertLogger;

/**
 * Adds one kind of information to a JSON object.
 */
public abstract class Collector {

    /** Puts this collector's information into json. */
    public abstract void collectInformation(JSONObject json);

    /** Collects into json; a failure is logged and leaves what was added so far. */
    public void addInformation(JSONObject json) {
        try {
            collectInformation(json);
        } catch (RuntimeException e) {
            InsertLogger.e(e, e.getMessage());
        }
    }

    /** json.put(key, value), logging a rejected value instead of throwing. */
    protected void add(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            InsertLogger.e(e, e.getMessage());
        }
    }
}
