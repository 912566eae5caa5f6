/*
 * Picks which triggers of an event should fire, pairing each chosen trigger with the ids it
 * applies to. For direct-link events, the trigger whose id matches the data held by
 * DirectLinkEventManager is chosen alone, with the link's string as its only id. Otherwise every
 * trigger whose conditional preferences PreferencesUtils accepts is kept with its own insert ids.
 */
package sdk.pendo.io.utilities;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

import sdk.pendo.io.events.DirectLinkEventManager;
import sdk.pendo.io.events.InsertEvent;
import sdk.pendo.io.network.responses.TriggerModel;

public final class TriggersHelper {

    private TriggersHelper() {
        //default constructor.
    }

    public static List<Pair<List<String>, TriggerModel>> chooseTrigger(final InsertEvent insertEvent) {
        List<Pair<List<String>, TriggerModel>> filteredTriggers = new ArrayList<>();

        boolean isDirectLinkEvent = insertEvent.getConfiguration().getAction().equals(InsertEvent.EventActions.DIRECT_LINK.action);
        final Pair<Integer, String> directLinkData = DirectLinkEventManager.getInstance().getDirectLinkData();

        //Filter the triggers and match preferences to device behavior.
        for (final TriggerModel triggerModel : insertEvent.getTriggers()) {
            // A direct-link event without stored link data falls through to the preference check;
            // with data present, non-matching triggers are skipped and never checked.
            if (isDirectLinkEvent && directLinkData != null) {
                if (triggerModel.getId() == directLinkData.getLeft()) {
                    List<String> directLinkTrigger = new ArrayList<>();
                    directLinkTrigger.add(directLinkData.getRight());
                    filteredTriggers.add(Pair.of(directLinkTrigger, triggerModel));
                    // Stops at the first match, so a direct-link result holds at most one pair.
                    break;
                }
            } else if (PreferencesUtils.isConditionalPreferencesValid(triggerModel.getConfiguration().getPreferences())) {
                filteredTriggers.add(Pair.of(triggerModel.getInsertIds(), triggerModel));
            }
        }
        return filteredTriggers;
    }
}
