// Stand-in for the Pendo analytics SDK (not served by any registry here): the store of the events
// the SDK knows. The real SDK fills it from its backend; here the events are handed in.
package sdk.pendo.io.events;

import java.util.ArrayList;
import java.util.List;

import sdk.pendo.io.network.responses.ElementModel;
import sdk.pendo.io.network.responses.TriggerModel;

/**
 * Holds the known events and answers which elements and events belong to a guide.
 */
public final class EventsManager {

    private static final EventsManager INSTANCE = new EventsManager();

    private List<InsertEvent> mEvents;

    private EventsManager() {
    }

    public static EventsManager getInstance() {
        return INSTANCE;
    }

    /** Replaces the known events. */
    public synchronized void setEvents(List<InsertEvent> events) {
        mEvents = events == null ? null : new ArrayList<>(events);
    }

    /**
     * Elements of the events that have a trigger showing guideId, limited to those identified by
     * identificationData when it is given. Null while no events are known.
     */
    public synchronized List<ElementModel> getAllElements(String guideId,
            IdentificationData identificationData) {
        if (mEvents == null) {
            return null;
        }
        List<ElementModel> elements = new ArrayList<>();
        for (InsertEvent event : mEvents) {
            ElementModel element = event.getElement();
            if (element == null || elements.contains(element) || !showsGuide(event, guideId)) {
                continue;
            }
            if (identificationData == null
                    || identificationData.equals(element.getIdentificationData())) {
                elements.add(element);
            }
        }
        return elements;
    }

    /** The first event with this action on element, or null. */
    public synchronized InsertEvent getEventByActionAndElement(InsertEvent.EventActions action,
            ElementModel element) {
        if (mEvents == null) {
            return null;
        }
        for (InsertEvent event : mEvents) {
            if (event.getElement() == element && event.getConfiguration() != null
                    && action.action.equals(event.getConfiguration().getAction())) {
                return event;
            }
        }
        return null;
    }

    private static boolean showsGuide(InsertEvent event, String guideId) {
        if (event.getTriggers() == null) {
            return false;
        }
        for (TriggerModel trigger : event.getTriggers()) {
            if (trigger.getInsertIds().contains(guideId)) {
                return true;
            }
        }
        return false;
    }
}
