// Stand-in for the Pendo analytics SDK (not served by any registry here): holds the trigger and
// guide named by the last direct (deep) link.
package sdk.pendo.io.events;

import android.net.Uri;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Keeps the trigger id and guide id of the last direct link the app opened.
 */
public final class DirectLinkEventManager {

    private static final DirectLinkEventManager INSTANCE = new DirectLinkEventManager();

    private Pair<Integer, String> mDirectLinkData;

    private DirectLinkEventManager() {
    }

    public static DirectLinkEventManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the "trigger_id" and "guide_id" query parameters of link; a link without a valid
     * trigger id clears the data.
     */
    public synchronized void handleDirectLink(Uri link) {
        mDirectLinkData = null;
        String triggerId = link == null ? null : link.getQueryParameter("trigger_id");
        if (triggerId != null) {
            try {
                mDirectLinkData = Pair.of(Integer.parseInt(triggerId),
                        link.getQueryParameter("guide_id"));
            } catch (NumberFormatException ignored) {
                // not a direct link of the SDK
            }
        }
    }

    /** (trigger id, guide id) of the last direct link, or null. */
    public synchronized Pair<Integer, String> getDirectLinkData() {
        return mDirectLinkData;
    }
}
