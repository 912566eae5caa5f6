package com.selrovio.mobileapp.utils;

import android.app.Application;
import android.content.Context;

import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.general.AppAdapter;

import java.util.HashMap;
import java.util.Map;

import sdk.pendo.io.Pendo;

/**
 * Reaches the in-app guide SDK: sets it up at start, identifies the signed-in member as its
 * visitor and goes back to an anonymous visitor on logout.
 */
public final class PendoUtils {

    private PendoUtils() {
    }

    /**
     * Sets the SDK up for the application. Runs before AppAdapter has a context, so it reads no
     * prefs.
     */
    public static void init(Application application) {
        Pendo.setup(application, new Pendo.PendoOptions());
    }

    /**
     * Starts the SDK's session for profile: the member's user id is the visitor, the club
     * location the account, with name and email as visitor data. The prefs flag then records
     * that a visitor is set.
     */
    public static void visitorData(Context context, ProfileInfo profile) {
        if (profile == null) {
            return;
        }
        if (Pendo.getApplicationContext() == null && context != null) {
            init((Application) context.getApplicationContext());
        }
        Map<String, Object> data = new HashMap<>();
        data.put("firstName", profile.getFirstName());
        data.put("lastName", profile.getLastName());
        data.put("email", profile.getEmail());
        Pendo.startSession(String.valueOf(profile.getUserId()), profile.getEntityId() == null
                ? null : String.valueOf(profile.getEntityId()), data);
        AppAdapter.prefs().setPendoVisitor(true);
    }

    /**
     * Ends the member's session; the SDK goes back to an anonymous visitor and the prefs flag is
     * cleared.
     */
    public static void clearVisitor() {
        Pendo.clearVisitor();
        AppAdapter.prefs().setPendoVisitor(false);
    }
}
