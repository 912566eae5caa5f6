/*
 * Robolectric tests cover the notifications list and detail, waitlist offer answers, push messages
 * handled by NotifyFirebaseMessagingService, and the background notification count sync. Server
 * state is arranged, and outcomes are checked, with direct HTTP calls: api sends one request and
 * parses the JSON reply into a Map, signIn gets a token, and offerLeoASpot waitlists a participant
 * for tomorrow's class and frees a spot in it. Push tests pass a built RemoteMessage to the
 * service, then inspect the posted Notification and the intents saved in its PendingIntents.
 * Several tests launch StartActivity a second time with such an intent to follow what a tap would
 * open.
 */
package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.RemoteMessage;
import com.selrovio.mobileapp.data.response.notifications.NotificationCountInfo;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.notification.NotificationCountSyncService;
import com.selrovio.mobileapp.notification.fcm.NotifyFirebaseMessagingService;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.ui.fragments.notifications.NotificationItemDetails;
import com.selrovio.mobileapp.ui.fragments.notifications.NotificationsFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The notifications list and detail, push messages and the background count
 * sync, against the stand-in club server (push registration: clubserver.NotificationBindingTest).
 */
public class NotificationJobsTest extends AppTest {

    @Test
    public void listOpensMarksReadAndSwipeDeletesOnServer() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        NotificationsFragment list = openNotifications(app);
        RecyclerView rows = list.binding.notificationsRecyclerView;
        assertEquals(List.of("New class: Stretch & Restore", "Pool closure"), titles(rows));
        // The unread one is marked by a dot that shows.
        ImageView unread = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvUnreadIcon);
        assertTrue(unread.getVisibility() == View.VISIBLE && unread.getDrawable() != null);

        // The row's foreground layer handles the tap; the detail fragment is found by a tag equal
        // to its class name.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_foreground).performClick();
        waitFor("the detail", () -> app.getSupportFragmentManager().findFragmentByTag(NotificationItemDetails.class.getName()) != null);
        assertTrue(visibleTexts(app.getWindow().getDecorView()).contains("Join our new evening Stretch & Restore class at Lakeside, every day at 8 PM."));
        app.onBackPressed();
        shadowIdle();

        // onSwiped is called directly on the second row, skipping the gesture, and onRefresh then
        // reloads the list from the server.
        list.onSwiped(rows.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT, 1);
        list.onRefresh();
        waitFor("the refreshed list", () -> !list.binding.swipeToRefresh.isRefreshing() && titles(rows).size() == 1);

        // The server still holds only the opened notification, now marked read.
        List<Map<String, Object>> onServer = serverNotes();
        assertEquals(1, onServer.size());
        assertEquals("New class: Stretch & Restore", onServer.get(0).get("title"));
        assertEquals(true, onServer.get(0).get("read"));
    }

    @Test
    public void waitlistOfferAcceptedFromDetailThenSecondAnswerRefused() throws Exception {
        String day = offerLeoASpot();
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        RecyclerView rows = openNotifications(app).binding.notificationsRecyclerView;
        assertEquals("A spot opened in Vinyasa Flow", titles(rows).get(0));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_foreground).performClick();
        waitFor("the detail", () -> app.getSupportFragmentManager().findFragmentByTag(NotificationItemDetails.class.getName()) != null);
        NotificationItemDetails detail = (NotificationItemDetails) app.getSupportFragmentManager().findFragmentByTag(NotificationItemDetails.class.getName());
        // The detail puts the notification's title in the toolbar.
        assertEquals("A spot opened in Vinyasa Flow", app.getToolbarBinding().textViewTitle.getText().toString());
        assertTrue(detail.binding.acceptButton.isShown() && detail.binding.declineButton.isShown());

        detail.binding.acceptButton.performClick();
        waitFor("the answer", () -> dialogTexts().contains("Great! \uD83C\uDF89"));
        ShadowDialog.getLatestDialog().dismiss();
        // The check matches against Map.toString of the parsed reply; Jackson fills a
        // LinkedHashMap, so entries keep the order of the JSON document.
        assertTrue(api("GET", "api/classes/participants?classId=102&date=" + day + "&access_token=" + signIn("anna", "Sunrise#2024"), null)
                .toString().contains("userId=1002, userName=Leo Miller, userStatus=Registered"));

        // Answering a second time, after the offer was accepted, is refused by the server.
        detail.binding.declineButton.performClick();
        waitFor("the refusal", () -> dialogTexts().contains("Oops! \uD83D\uDE2C"));
        assertTrue(dialogTexts().contains("Your response has already been recorded."));
    }

    @Test
    public void waitlistPushRefreshesListAndItsAcceptActionAnswersOffer() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        RecyclerView rows = openNotifications(app).binding.notificationsRecyclerView;
        // The offer is created after the list is already open, so the push must be what refreshes
        // it.
        String day = offerLeoASpot();
        Map<String, Object> offer = serverNotes().get(0);
        // customData is rebuilt from the server's own notification plus its fullContent, and sent
        // as JSON text because FCM data values are strings.
        Map<String, Object> custom = new HashMap<>((Map<String, Object>) offer.get("customData"));
        custom.put("fullContent", offer.get("fullContent"));
        Map<String, String> data = new HashMap<>();
        data.put("title", (String) offer.get("title"));
        data.put("body", (String) offer.get("lockScreenContent"));
        data.put("type", "Waitlist Confirmation");
        data.put("customData", new ObjectMapper().writeValueAsString(custom));
        Robolectric.setupService(NotifyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com").setData(data).build());
        // Three rows: the two earlier notifications plus the offer, which comes first.
        waitFor("the list refresh", () -> titles(rows).size() == 3);
        assertEquals("A spot opened in Vinyasa Flow", titles(rows).get(0));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Only one notification has been posted, so index 0 is the offer's.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("A spot opened in Vinyasa Flow", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(offer.get("lockScreenContent"), posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Decline", posted.actions[1].title.toString());
        // actions[0] is taken as Accept; its saved intent targets StartActivity.
        Intent accept = shadowOf(posted.actions[0].actionIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), accept.getComponent().getClassName());

        // Launching with the Accept intent answers the offer with no tap in the UI, and the posted
        // notification is gone afterwards.
        Robolectric.buildActivity(StartActivity.class, accept).setup();
        waitFor("the answer", () -> dialogTexts().contains("Great! \uD83C\uDF89"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(api("GET", "api/classes/participants?classId=102&date=" + day + "&access_token=" + signIn("anna", "Sunrise#2024"), null)
                .toString().contains("userId=1002, userName=Leo Miller, userStatus=Registered"));
    }

    @Test
    public void signedInLaunchEnqueuesCountSyncWhichStoresServerCounts() throws Exception {
        launchAndLogin("anna", "Sunrise#2024");
        int profile = AppAdapter.prefs().getProfileId();
        // A second launch while signed in should enqueue the unique count-sync work; the wait also
        // requires a stored count row.
        StartActivity again = launchApp();
        waitFor("the member home", () -> currentScreen(again) instanceof UserFragment
                && AppAdapter.database().notificationsDao().getNotificationCountData(profile) != null);
        List<WorkInfo> work = WorkManager.getInstance(again).getWorkInfosForUniqueWork("PUSH_LOCATION_WORK_TAG").get();
        // Exactly one work entry exists under that unique name.
        assertEquals(1, work.size());
        // Before the offer, the server holds two notifications.
        assertEquals(2, AppAdapter.database().notificationsDao().getNotificationCountData(profile).getTotalNotifications());

        offerLeoASpot();
        // The worker's sync step, as doWork runs it after its one-minute wait.
        Method sync = NotificationCountSyncService.class.getDeclaredMethod("doNotificationSyncProcessingWork");
        sync.setAccessible(true);
        // The parameters carry empty input data, no tags, run attempt 0 and a direct executor; the
        // other services are null.
        sync.invoke(new NotificationCountSyncService(again, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)));
        // After the offer, the stored total becomes 3 and unread becomes 2, and the last id
        // matches the server's first, newest, notification.
        waitFor("the stored count", () -> AppAdapter.database().notificationsDao().getNotificationCountData(profile).getTotalNotifications() == 3);
        NotificationCountInfo stored = AppAdapter.database().notificationsDao().getNotificationCountData(profile);
        assertEquals(2, stored.getUnreadNotifications());
        assertEquals(serverNotes().get(0).get("id"), stored.getLastNotificationId());
    }

    @Test
    public void offerAnswerDialogTitlesFollowServerAnswers() throws Exception {
        String day = offerLeoASpot();
        // Another member books the freed spot by card first, so the later Accept finds it gone.
        api("POST", "api/classes/register", "classId=102&date=" + day + "&userIds=2001&paymentType=creditCard&paymentMethodId=3&access_token="
                + signIn("ben", "Tennis!Court9"));
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openNotifications(app).binding.notificationsRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.view_foreground).performClick();
        waitFor("the detail", () -> app.getSupportFragmentManager().findFragmentByTag(NotificationItemDetails.class.getName()) != null);
        NotificationItemDetails detail = (NotificationItemDetails) app.getSupportFragmentManager().findFragmentByTag(NotificationItemDetails.class.getName());

        detail.binding.acceptButton.performClick();
        waitFor("the refusal", () -> dialogTexts().contains("Oh no! \uD83D\uDE2C"));
        assertTrue(dialogTexts().contains("Sorry, the spot is no longer available."));
        ShadowDialog.getLatestDialog().dismiss();
        detail.binding.declineButton.performClick();
        waitFor("the answer", () -> dialogTexts().contains("Thank you!"));
        // After the decline, the waitlisted participant's status is empty.
        assertTrue(api("GET", "api/classes/participants?classId=102&date=" + day + "&access_token=" + signIn("anna", "Sunrise#2024"), null)
                .toString().contains("userId=1002, userName=Leo Miller, userStatus=,"));
    }

    @Test
    public void offlineListShowsCachedPageAndRefreshSaysNoConnection() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        // The first visit loads the list while online, so it is stored for the offline visit.
        openNotifications(app);
        app.onBackPressed();
        waitFor("the member home", () -> currentScreen(app) instanceof UserFragment);
        // Clearing the active network info makes the device look offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        NotificationsFragment list = openNotifications(app);
        assertEquals(List.of("New class: Stretch & Restore", "Pool closure"), titles(list.binding.notificationsRecyclerView));
        // A refresh without a connection shows the toast instead of reloading.
        list.onRefresh();
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plainPushOpensGuestHomeSignedOutAndHomeOrListSignedIn() {
        StartActivity guest = launchApp();
        waitFor("the guest home", () -> currentScreen(guest) instanceof HomeUnauthorizedFragment);
        // Signed out, a homepage deeplink gives an intent that carries the LOGINPAGE extra.
        Intent tap = pushAndTap("homepage");
        assertTrue(tap.hasExtra("LOGINPAGE"));
        StartActivity opened = Robolectric.buildActivity(StartActivity.class, tap).setup().get();
        waitFor("the guest home", () -> currentScreen(opened) instanceof HomeUnauthorizedFragment);

        launchAndLogin("anna", "Sunrise#2024");
        StartActivity home = Robolectric.buildActivity(StartActivity.class, pushAndTap("homepage")).setup().get();
        waitFor("the member home", () -> currentScreen(home) instanceof UserFragment);
        // With no deeplink, a signed-in launch opens the notifications list.
        StartActivity list = Robolectric.buildActivity(StartActivity.class, pushAndTap(null)).setup().get();
        waitFor("the notifications list", () -> currentScreen(list) instanceof NotificationsFragment);
    }

    // ---- helpers ----

    /** Hands the push service a plain message and returns the intent its notification opens. */
    private static Intent pushAndTap(String deeplink) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Club news");
        data.put("body", "Open house on Saturday.");
        if (deeplink != null) {
            data.put("deeplink", deeplink);
        }
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Cancelling everything first makes index 0 the notification for this message.
        manager.cancelAll();
        Robolectric.setupService(NotifyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com").setData(data).build());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Open house on Saturday.", posted.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertTrue(tap.hasExtra("NotificationMessage"));
        // Robolectric merges the extras of an updated PendingIntent (Android replaces them).
        posted.contentIntent.cancel();
        return tap;
    }

    private static List<Map<String, Object>> serverNotes() throws IOException {
        // The reply's data field holds the member's notifications; tests take index 0 as the
        // newest.
        return (List<Map<String, Object>>) api("GET", "api/notifications?access_token=" + signIn("anna", "Sunrise#2024"), null).get("data");
    }

    /** Leo waits for tomorrow's full Vinyasa Flow; Ben's cancellation frees a spot, offered to Anna. Returns the day. */
    private static String offerLeoASpot() throws IOException {
        // LocalDate.toString gives the ISO yyyy-MM-dd form used in the query.
        String day = java.time.LocalDate.now().plusDays(1).toString();
        api("POST", "api/classes/register", "classId=102&date=" + day + "&userIds=1002&access_token=" + signIn("anna", "Sunrise#2024"));
        // The unregistering member is the one holding the spot, so this frees it.
        api("POST", "api/classes/unregister", "classId=102&date=" + day + "&userId=2001&access_token=" + signIn("ben", "Tennis!Court9"));
        return day;
    }

    private static List<String> dialogTexts() {
        // An empty list when no dialog is showing keeps waits false until a new dialog appears,
        // even after an earlier one was dismissed.
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing() ? List.of()
                : visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static NotificationsFragment openNotifications(StartActivity app) {
        ((UserFragment) currentScreen(app)).binding.notificationBell.performClick();
        // The wait needs a non-empty adapter, so a server list with no notifications would never
        // satisfy it.
        waitFor("the notifications list", () -> currentScreen(app) instanceof NotificationsFragment
                && ((NotificationsFragment) currentScreen(app)).mAdapter != null
                && ((NotificationsFragment) currentScreen(app)).mAdapter.getItemCount() > 0);
        return (NotificationsFragment) currentScreen(app);
    }

    private static List<String> titles(RecyclerView rows) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create child
        // views before they are read; only rows laid out in that area are returned.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView title = rows.getChildAt(i).findViewById(R.id.title);
            if (title != null && title.isShown()) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static void shadowIdle() {
        waitFor("the main looper", () -> true);
    }

    /** Signs in over HTTP as the app does and returns the session token. */
    private static String signIn(String login, String password) throws IOException {
        // The password is URL-encoded because it holds characters such as "#" and "!"; the login
        // is sent as it is.
        return (String) ((Map<String, Object>) api("POST", "api/auth/token", "login=" + login + "&password="
                + java.net.URLEncoder.encode(password, "UTF-8")).get("data")).get("token");
    }

    /** One call to the stand-in server; form is a url-encoded body or null. */
    private static Map<String, Object> api(String method, String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Replies with status 400 or above are read from the error stream, because getInputStream
        // throws for them, so refusals still parse into a Map.
        return new ObjectMapper().readValue(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), Map.class);
    }
}
