// Stand-in for the Pendo analytics SDK (not served by any registry here): a guide trigger as the
// SDK's backend describes it (held in memory; nothing is fetched).
package sdk.pendo.io.network.responses;

import android.app.Activity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import sdk.pendo.io.listeners.ApplicationObservers;

/**
 * A trigger: which guides (inserts) it shows, on which screen, and under which conditions.
 */
public class TriggerModel {

    private final int mId;
    private final List<String> mInsertIds;
    private final TriggerConfiguration mConfiguration;

    public TriggerModel(int id, List<String> insertIds, TriggerConfiguration configuration) {
        mId = id;
        mInsertIds = insertIds == null ? Collections.<String>emptyList() : insertIds;
        mConfiguration = configuration;
    }

    public int getId() {
        return mId;
    }

    public List<String> getInsertIds() {
        return mInsertIds;
    }

    public TriggerConfiguration getConfiguration() {
        return mConfiguration;
    }

    /**
     * True when the trigger names no screen, or the visible activity is that screen (its simple
     * class name).
     */
    public boolean satisfiesFlow() {
        String screen = mConfiguration == null ? null : mConfiguration.getScreen();
        if (screen == null) {
            return true;
        }
        Activity activity = ApplicationObservers.getInstance().getCurrentVisibleActivity();
        return activity != null && screen.equals(activity.getClass().getSimpleName());
    }

    /** Conditions of a trigger. */
    public static class TriggerConfiguration {
        private final Map<String, String> mPreferences;
        private final boolean mFullScreen;
        private final String mScreen;
        private final List<String> mRequiredViewIds;

        /**
         * @param preferences     shared-preference values the device must hold (key to value)
         * @param fullScreen      whether the guide covers the whole screen
         * @param screen          simple class name of the activity the trigger is for, or null
         * @param requiredViewIds id names of views that must be shown on the screen
         */
        public TriggerConfiguration(Map<String, String> preferences, boolean fullScreen,
                String screen, List<String> requiredViewIds) {
            mPreferences = preferences == null ? Collections.<String, String>emptyMap()
                    : preferences;
            mFullScreen = fullScreen;
            mScreen = screen;
            mRequiredViewIds = requiredViewIds == null ? Collections.<String>emptyList()
                    : requiredViewIds;
        }

        public Map<String, String> getPreferences() {
            return mPreferences;
        }

        public boolean isFullScreen() {
            return mFullScreen;
        }

        public String getScreen() {
            return mScreen;
        }

        public List<String> getRequiredViewIds() {
            return mRequiredViewIds;
        }
    }
}
