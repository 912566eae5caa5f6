// Stand-in for the Pendo analytics SDK (not served by any registry here): an event (a click on an
// element, a direct link ...) and the triggers it may fire.
package sdk.pendo.io.events;

import java.util.List;

import sdk.pendo.io.network.responses.ElementModel;
import sdk.pendo.io.network.responses.TriggerModel;

/**
 * An event on an element and its triggers.
 */
public class InsertEvent {

    /** Event actions, with the action name the configuration carries. */
    public enum EventActions {
        CLICK("click"),
        DIRECT_LINK("direct_link");

        public final String action;

        EventActions(String action) {
            this.action = action;
        }
    }

    /** Action name and whether the event depends on the screen's state. */
    public static class EventConfiguration {
        private final String mAction;
        private final boolean mStateSensitive;

        public EventConfiguration(String action, boolean stateSensitive) {
            mAction = action;
            mStateSensitive = stateSensitive;
        }

        public String getAction() {
            return mAction;
        }

        public boolean isStateSensitive() {
            return mStateSensitive;
        }
    }

    private final EventConfiguration mConfiguration;
    private final ElementModel mElement;
    private final List<TriggerModel> mTriggers;

    public InsertEvent(EventConfiguration configuration, ElementModel element,
            List<TriggerModel> triggers) {
        mConfiguration = configuration;
        mElement = element;
        mTriggers = triggers;
    }

    public EventConfiguration getConfiguration() {
        return mConfiguration;
    }

    public ElementModel getElement() {
        return mElement;
    }

    /** May be null when the event has no triggers. */
    public List<TriggerModel> getTriggers() {
        return mTriggers;
    }
}
