// Stand-in for the Pendo analytics SDK (not served by any registry here): its entry point. It keeps
// the application context, the options and the current visitor in memory and sends nothing.
package sdk.pendo.io;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import sdk.pendo.io.listeners.ApplicationObservers;

/**
 * SDK entry point: setup, the visitor session, and the context the SDK helpers read.
 */
public final class Pendo {

    private static Context sApplicationContext;
    private static PendoOptions sPendoOptions;
    private static String sVisitorId;
    private static String sAccountId;
    private static Map<String, Object> sVisitorData = Collections.emptyMap();

    private Pendo() {
    }

    /** Options given at setup. */
    public static class PendoOptions {
        /** True when the host app is a React Native app. */
        public boolean isRNApp;
    }

    /**
     * Starts the SDK for application: remembers its context and options and starts tracking
     * which activity is visible.
     */
    public static synchronized void setup(Application application, PendoOptions options) {
        sApplicationContext = application.getApplicationContext();
        sPendoOptions = options != null ? options : new PendoOptions();
        ApplicationObservers.getInstance().register(application);
    }

    /** The application context given at setup, or null before it. */
    public static synchronized Context getApplicationContext() {
        return sApplicationContext;
    }

    /** The options given at setup, or null before it. */
    public static synchronized PendoOptions getPendoOptions() {
        return sPendoOptions;
    }

    /** Identifies the visitor (and account) of the session from now on. */
    public static synchronized void startSession(String visitorId, String accountId,
            Map<String, Object> visitorData) {
        sVisitorId = visitorId;
        sAccountId = accountId;
        sVisitorData = visitorData == null ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(visitorData));
    }

    /** Ends the visitor's session: the SDK goes back to an anonymous visitor. */
    public static synchronized void clearVisitor() {
        startSession(null, null, null);
    }

    /** The current visitor's id, or null for an anonymous visitor. */
    public static synchronized String getVisitorId() {
        return sVisitorId;
    }
}
