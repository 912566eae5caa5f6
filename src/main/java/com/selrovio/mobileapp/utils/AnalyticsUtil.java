package com.selrovio.mobileapp.utils;

import android.app.Activity;

import androidx.annotation.StringRes;

import timber.log.Timber;

/**
 * Records screen views and user events. No analytics service is linked into this build, so each
 * record goes to the app's log under the "Analytics" tag.
 */
public final class AnalyticsUtil {

    private static final String TAG = "Analytics";

    private AnalyticsUtil() {
    }

    public static void logScreenView(Activity activity, String screenName, String screenClass) {
        if (activity == null || screenName == null) {
            return;
        }
        Timber.tag(TAG).i("screen_view name=%s class=%s activity=%s",
                screenName, screenClass, activity.getClass().getSimpleName());
    }

    public static void logSimpleEvent(Activity activity, @StringRes int eventNameRes) {
        if (activity == null) {
            return;
        }
        logSimpleEvent(activity, activity.getString(eventNameRes));
    }

    public static void logSimpleEvent(Activity activity, String eventName) {
        if (activity == null || eventName == null) {
            return;
        }
        Timber.tag(TAG).i("event name=%s activity=%s", eventName, activity.getClass().getSimpleName());
    }
}
