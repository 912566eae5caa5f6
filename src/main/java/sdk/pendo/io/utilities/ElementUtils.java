/*
 * Collects, for the elements of a guide, the state-sensitive click events paired with their
 * triggers that pass flow and condition checks against the current root view. Elements are walked
 * in list order, and one flag shared across all of them lets the first accepted full-screen insert
 * trigger through. Later full-screen ones are skipped, while other triggers are still kept.
 */
package sdk.pendo.io.utilities;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

import sdk.pendo.io.events.EventsManager;
import sdk.pendo.io.events.IdentificationData;
import sdk.pendo.io.events.InsertEvent;
import sdk.pendo.io.listeners.ApplicationObservers;
import sdk.pendo.io.network.responses.ElementModel;
import sdk.pendo.io.network.responses.TriggerModel;

public final class ElementUtils {

    private ElementUtils()
    {
    }

    /**
     * Returns one pair per event with at least one accepted trigger. It is empty when no elements
     * come back or nothing qualifies.
     */
    public static List<Pair<InsertEvent, List<TriggerModel>>> chooseClickEventsByView(String guideId, IdentificationData identificationData) {
        List<Pair<InsertEvent, List<TriggerModel>>> clickEventPairs = new ArrayList<>();

        List<ElementModel> allElements = EventsManager.getInstance().getAllElements(guideId, identificationData);
        Activity currentVisibleActivity = ApplicationObservers.getInstance().getCurrentVisibleActivity();
        // The root view is resolved once, so every trigger's conditions are checked against the
        // same view.
        View rootView = ViewHierarchyUtility.INSTANCE.getCurrentRootView(currentVisibleActivity);
        if (allElements != null) {
            boolean isEventInsertTriggered = false;
            for (ElementModel element : allElements) {
                InsertEvent event = EventsManager.getInstance().getEventByActionAndElement(InsertEvent.EventActions.CLICK, element);
                // Events that are not state sensitive are skipped with all their triggers.
                if (event != null && event.getConfiguration().isStateSensitive()) {
                    List<TriggerModel> clickTriggers = new ArrayList<>();
                    if (event.getTriggers() != null) {
                        for (TriggerModel trigger : event.getTriggers()) {
                            // Worked example: element A has full-screen trigger T1 that passes,
                            // and element B has full-screen T2 and regular T3 that pass. The
                            // result is A with [T1] and B with [T3]. Because of short-circuiting,
                            // T2's flow and conditions are never evaluated.
                            boolean isEventInsertType = TriggerUtils.isFullScreenInsertTrigger(trigger);
                            // At most one full screen insert trigger is collected across all elements
                            if ((!isEventInsertTriggered || !isEventInsertType) && trigger.satisfiesFlow() &&
                                    TriggerUtils.satisfiesAllConditions(trigger, rootView)) {
                                clickTriggers.add(trigger);
                                if (isEventInsertType) {
                                    isEventInsertTriggered = true;
                                }
                            }
                        }
                    }

                    // Events left with no accepted triggers are omitted from the result.
                    if (!clickTriggers.isEmpty()) {
                        clickEventPairs.add(Pair.of(event, clickTriggers));
                    }
                }
            }
        }
        return clickEventPairs;
    }
}
