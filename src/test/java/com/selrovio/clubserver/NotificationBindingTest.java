/*
 * Checks under Robolectric that signing in starts BindingIntentService, and that running it stores
 * one push binding on the test server and reports the member's push identity. Every test starts
 * with Firebase initialized and a token entry planted in the preferences file it reads.
 * Robolectric only records started services, so each test takes the recorded intent and runs the
 * service itself.
 */
package com.selrovio.clubserver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.selrovio.mobileapp.AppTest;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.notification.BindingIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The member home registers the device's push binding with the notify endpoint of the app's
 * server and reports it to the club server (server state read directly).
 */
public class NotificationBindingTest extends AppTest {

    @Before
    public void freshFirebase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        // The FCM token Firebase issued to this device earlier (its servers cannot be reached here).
        long version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
        // The entry carries the installed package's version code and the current time beside the
        // token, in the JSON form stored under this key.
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|100000000001|*",
                "{\"token\":\"device-token-1\",\"appVersion\":\"" + version + "\",\"timestamp\":" + System.currentTimeMillis() + "}").commit();
    }

    @After
    public void dropFirebase() {
        // Removes the FirebaseApp instances so that the next test's initializeApp does not meet an
        // app that is already set up.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void memberHomeRegistersBindingAndReportsIdentity() {
        launchAndLogin("anna", "Sunrise#2024");
        // Login only records the service start; the test checks that it targets
        // BindingIntentService and then runs that same intent.
        Intent start = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BindingIntentService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildIntentService(BindingIntentService.class, start).create().handleIntent();

        // The binding arrives asynchronously, hence the wait, and it must be the only one stored.
        waitFor("the binding", () -> server.state.bindings.size() == 1);
        Map<String, Object> binding = server.state.bindings.get(0);
        assertEquals("member-1001", binding.get("identity"));
        assertEquals("device-token-1", binding.get("Address"));
        assertEquals("fcm", binding.get("BindingType"));
        waitFor("the reported identity", () -> "member-1001".equals(server.state.byLogin("anna").pushIdentity));
        assertEquals("device-token-1", AppAdapter.prefs().getTwilioAddress());
    }

    @Test
    public void noTokenRegistersNothingAndFailedBindingIsRetried() {
        launchAndLogin("anna", "Sunrise#2024");
        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        // The token entry is saved so it can be put back for the second half of the test.
        String stored = app.getSharedPreferences("com.google.android.gms.appid", 0).getString("|T|100000000001|*", null);
        // With the file emptied no token is available, so running the service stores no binding.
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().clear().commit();
        Robolectric.buildIntentService(BindingIntentService.class, start).create().handleIntent();
        waitFor("the main looper", () -> true);
        assertEquals(0, server.state.bindings.size());

        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|100000000001|*", stored).commit();
        // Points the app at a local port that nothing here serves, so the binding request fails.
        AppAdapter.prefs().setCustomUrl("http://127.0.0.1:1/");
        Robolectric.buildIntentService(BindingIntentService.class, start).create().handleIntent();
        // A failed registration starts the service again; peek leaves that intent in place for the
        // next line to take and inspect.
        waitFor("the retry", () -> shadowOf(app).peekNextStartedService() != null);
        assertEquals("member-1001", shadowOf(app).getNextStartedService().getStringExtra("BINDING_IDENTITY"));
        assertEquals(null, AppAdapter.prefs().getTwilioIdentity());
    }
}
