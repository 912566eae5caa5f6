package com.selrovio.mobileapp.utils;

import android.text.TextUtils;

import com.selrovio.mobileapp.general.AppAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Address and OAuth client credentials of the club server the app talks to: the custom server
 * when one is set in prefs, otherwise the named server chosen on the change-server screen.
 */
public final class ApiCredentials {

    private static final String DEFAULT_SERVER = "Dev7";

    /**
     * Named servers in the order the change-server screen lists them: base URL, client id, secret.
     */
    private static final Map<String, String[]> SERVERS = new LinkedHashMap<>();

    static {
        SERVERS.put("Dev7", new String[]{"https://dev7.example.com/", "mobile-app-dev7", "dev7-client-secret"});
        SERVERS.put("QA", new String[]{"https://qa.example.com/", "mobile-app-qa", "qa-client-secret"});
        SERVERS.put("Staging", new String[]{"https://staging.example.com/", "mobile-app-staging", "staging-client-secret"});
        SERVERS.put("Demo", new String[]{"https://demo.example.com/", "mobile-app-demo", "demo-client-secret"});
    }

    private ApiCredentials() {
    }

    public static List<String> getAllServerNames() {
        return new ArrayList<>(SERVERS.keySet());
    }

    /**
     * Always ends with "/", so paths can be appended directly.
     */
    public static String getBaseUrl() {
        String url = isCustom() ? AppAdapter.prefs().getCustomUrl().trim() : chosenServer()[0];
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getClientId() {
        return isCustom() ? AppAdapter.prefs().getCustomClientId() : chosenServer()[1];
    }

    public static String getClientSecret() {
        return isCustom() ? AppAdapter.prefs().getCustomSecret() : chosenServer()[2];
    }

    private static boolean isCustom() {
        return AppAdapter.prefs().isCustomServer() && !TextUtils.isEmpty(AppAdapter.prefs().getCustomUrl());
    }

    /**
     * The server named in prefs; an unknown or cleared name means the default server.
     */
    private static String[] chosenServer() {
        String[] server = SERVERS.get(AppAdapter.prefs().getDemoAppApiType());
        return server != null ? server : SERVERS.get(DEFAULT_SERVER);
    }
}
