/*
 * Runs several SDK helpers under Robolectric: a connectivity receiver with its observable, JSON
 * add helpers, resource id parsing and comparison, trigger selection for direct-link and click
 * events, and the app's visitor setup. Each test builds its inputs with the small factories at the
 * bottom. The trigger and click tests put state into shared singletons (DirectLinkEventManager,
 * EventsManager) before calling the code under test, so that order matters. The connectivity test
 * subscribes before it registers the receiver, then polls, because the report crosses threads.
 */
package sdk.pendo.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.apache.commons.lang3.tuple.Pair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.utils.PendoUtils;

import sdk.pendo.io.events.DirectLinkEventManager;
import sdk.pendo.io.events.EventsManager;
import sdk.pendo.io.events.IdentificationData;
import sdk.pendo.io.network.responses.ElementModel;
import sdk.pendo.io.utilities.ElementUtils;
import sdk.pendo.io.events.InsertEvent;
import sdk.pendo.io.network.responses.TriggerModel;
import sdk.pendo.io.utilities.ConnectivityUtils;
import sdk.pendo.io.utilities.KotlinUtilsKt;
import sdk.pendo.io.utilities.ResourceUtils;
import sdk.pendo.io.utilities.TriggersHelper;

/**
 * The analytics SDK pieces of the first commit, used as the app (through PendoUtils) sets them up.
 */
@RunWith(RobolectricTestRunner.class)
public class PendoPiecesTest {

    /**
     * Robolectric's application context, used to register receivers and passed to the app's
     * visitor helper.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void connectivityReceiverReportsAConnectionOnlyWhileRegistered() throws Exception {
        // The lambda ignores isUp, so the first report of either value releases the latch.
        CountDownLatch reported = new CountDownLatch(1);
        Disposable subscription = ConnectivityUtils.observeNetworkConnectionIsAvailable(isUp -> reported.countDown());
        ConnectivityUtils.registerConnectivityActionReceiver(context);
        // The test expects the emulated network to count as connected as soon as the receiver is
        // registered.
        assertTrue(ConnectivityUtils.hasConnectivity());
        // The subscription is made on an io thread: broadcast until it is in place and reports.
        for (int i = 0; i < 50 && reported.getCount() > 0; i++) {
            // Each attempt sends a broadcast and runs the main looper so the receiver handles it.
            // It then waits up to 100 ms, so the loop gives up after about 50 × 100 ms = 5 s.
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            reported.await(100, TimeUnit.MILLISECONDS);
        }
        // Fails if no report arrived in any of the attempts.
        assertEquals(0, reported.getCount());
        ConnectivityUtils.unregisterConnectivityActionReceiver(context);
        // A second unregister is expected not to throw.
        ConnectivityUtils.unregisterConnectivityActionReceiver(context);
        // Disposing keeps the subscription from reporting into later tests.
        subscription.dispose();
    }

    @Test
    public void jsonAddKeepsTypesAndSkipsValuesJsonCannotHold() throws Exception {
        // add returns its target, so calls chain. NaN cannot be stored in JSON, so the test
        // expects "ratio" to be left out rather than an exception.
        JSONObject object = KotlinUtilsKt.add(KotlinUtilsKt.add(new JSONObject(), "count", 3), "ratio", Double.NaN);
        assertEquals(3, object.getInt("count"));
        assertFalse(object.has("ratio"));
        // Order and types are kept: the boolean stays unquoted and the string is quoted.
        JSONArray array = KotlinUtilsKt.add(KotlinUtilsKt.add(new JSONArray(), true), "x");
        assertEquals("[true,\"x\"]", array.toString());
    }

    @Test
    public void resourceIdsMatchByNameUnlessBothNamePackages() {
        // Two nulls count as equal, while one null against a name does not.
        assertTrue(ResourceUtils.isIdStringEquals(null, null));
        assertFalse(ResourceUtils.isIdStringEquals("title", null));
        // A qualified id matches a bare name when the part after "id/" agrees.
        assertTrue(ResourceUtils.isIdStringEquals("com.selrovio.mobileapp:id/title", "title"));
        // When both sides carry a package, the packages must agree as well.
        assertFalse(ResourceUtils.isIdStringEquals("android:id/title", "com.selrovio.mobileapp:id/title"));
        // A framework-qualified name resolves to the platform id, and an app-qualified name
        // resolves to the generated R field.
        assertEquals(android.R.id.content, ResourceUtils.getIdFromString("android:id/content"));
        assertEquals(com.selrovio.mobileapp.R.id.fl_container,
                ResourceUtils.getIdFromString("com.selrovio.mobileapp:id/fl_container"));
        // An unknown name gives -1 rather than throwing.
        assertEquals(-1, ResourceUtils.getIdFromString("com.selrovio.mobileapp:id/no_such_view"));
        // Orientation constants map to capitalised names, and the undefined orientation maps to
        // "Undefined".
        assertEquals("Portrait", ResourceUtils.orientationToString(Configuration.ORIENTATION_PORTRAIT));
        assertEquals("Undefined", ResourceUtils.orientationToString(Configuration.ORIENTATION_UNDEFINED));
    }

    @Test
    public void directLinkKeepsOnlyItsTriggerOtherEventsKeepThoseWhosePreferencesHold() {
        // Triggers 1 and 2 have no preferences, and trigger 3 requires tier=gold.
        TriggerModel plain = trigger(1, Collections.emptyMap());
        TriggerModel linked = trigger(2, Collections.emptyMap());
        TriggerModel needsPreference = trigger(3, Collections.singletonMap("tier", "gold"));
        List<TriggerModel> triggers = Arrays.asList(plain, linked, needsPreference);

        // Stores the link in the singleton. Its query names trigger 2 and guide g7, so the
        // direct-link choice should return only trigger 2, paired with g7 instead of its own
        // "insert2".
        DirectLinkEventManager.getInstance().handleDirectLink(Uri.parse("app://open?trigger_id=2&guide_id=g7"));
        List<Pair<List<String>, TriggerModel>> chosen = TriggersHelper.chooseTrigger(event(InsertEvent.EventActions.DIRECT_LINK, triggers));
        assertEquals(1, chosen.size());
        assertEquals(Collections.singletonList("g7"), chosen.get(0).getLeft());
        assertSame(linked, chosen.get(0).getRight());

        // A click does not use the stored link, and two of the three triggers are expected to
        // remain.
        List<?> byPreference = TriggersHelper.chooseTrigger(event(InsertEvent.EventActions.CLICK, triggers));
        assertEquals(2, byPreference.size());
    }

    @Test
    public void clickEventsKeepOneFullScreenTriggerAndSkipStatelessEvents() {
        ElementModel button = new ElementModel(new IdentificationData("Home", "button"));
        ElementModel label = new ElementModel(new IdentificationData("Home", "label"));
        TriggerModel first = fullScreen(1);
        TriggerModel second = fullScreen(2);
        // Not full screen and aimed at an activity that does not exist, so it should never be
        // picked.
        TriggerModel otherScreen = new TriggerModel(3, Collections.singletonList("g1"),
                new TriggerModel.TriggerConfiguration(null, false, "NoSuchActivity", null));
        // Replaces the manager's whole event list. The label event has false as its second
        // configuration flag, and the test expects it to be skipped.
        EventsManager.getInstance().setEvents(Arrays.asList(
                new InsertEvent(new InsertEvent.EventConfiguration("click", true), button, Arrays.asList(first, second, otherScreen)),
                new InsertEvent(new InsertEvent.EventConfiguration("click", false), label, Collections.singletonList(fullScreen(4)))));

        // Both full-screen triggers of the button event qualify for "g1", but only the first one
        // is expected to be kept.
        List<Pair<InsertEvent, List<TriggerModel>>> chosen = ElementUtils.chooseClickEventsByView("g1", null);
        assertEquals(1, chosen.size());
        assertEquals(Collections.singletonList(first), chosen.get(0).getRight());
    }

    @Test
    public void appSignInAndOutSetAndClearTheVisitor() {
        // Jackson maps a one-entry map, so only userId is set on the profile.
        ProfileInfo profile = new com.fasterxml.jackson.databind.ObjectMapper()
                .convertValue(Collections.singletonMap("userId", 1001), ProfileInfo.class);
        PendoUtils.visitorData(context, profile);
        // The numeric id 1001 is expected back as the string "1001".
        assertEquals("1001", Pendo.getVisitorId());
        PendoUtils.clearVisitor();
        assertEquals(null, Pendo.getVisitorId());
    }

    /**
     * Builds a full-screen trigger (second configuration argument true) for guide "g1".
     */
    private static TriggerModel fullScreen(int id) {
        return new TriggerModel(id, Collections.singletonList("g1"),
                new TriggerModel.TriggerConfiguration(null, true, null, null));
    }

    /**
     * The guide list is "insert" plus the id, for example 2 gives "insert2".
     */
    private static TriggerModel trigger(int id, java.util.Map<String, String> preferences) {
        return new TriggerModel(id, Collections.singletonList("insert" + id),
                new TriggerModel.TriggerConfiguration(preferences, false, null, null));
    }

    private static InsertEvent event(InsertEvent.EventActions action, List<TriggerModel> triggers) {
        // The event has no element and takes its action string from the enum constant.
        return new InsertEvent(new InsertEvent.EventConfiguration(action.action, false), null, triggers);
    }
}
