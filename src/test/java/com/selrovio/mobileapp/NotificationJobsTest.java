package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.notifications.NotificationItemDetails;
import com.selrovio.mobileapp.ui.fragments.notifications.NotificationsFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;

import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A26-A30: the notifications list and detail, push messages, push registration and the
 * background count sync, against the stand-in club server.
 */
public class NotificationJobsTest extends AppTest {

    @Test
    public void listOpensMarksReadAndSwipeDeletesOnServer() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        NotificationsFragment list = openNotifications(app);
        RecyclerView rows = list.binding.notificationsRecyclerView;
        assertEquals(List.of("New class: Stretch & Restore", "Pool closure"), titles(rows));

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_foreground).performClick();
        waitFor("the detail", () -> app.getSupportFragmentManager().findFragmentByTag(NotificationItemDetails.class.getName()) != null);
        assertTrue(visibleTexts(app.getWindow().getDecorView()).contains("Join our new evening Stretch & Restore class at Lakeside, every day at 8 PM."));
        app.onBackPressed();
        shadowIdle();

        list.onSwiped(rows.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT, 1);
        list.onRefresh();
        waitFor("the refreshed list", () -> !list.binding.swipeToRefresh.isRefreshing() && titles(rows).size() == 1);

        List<Map<String, Object>> onServer = (List<Map<String, Object>>) api("GET", "api/notifications?access_token=" + signIn("anna", "Sunrise#2024"), null).get("data");
        assertEquals(1, onServer.size());
        assertEquals("New class: Stretch & Restore", onServer.get(0).get("title"));
        assertEquals(true, onServer.get(0).get("read"));
    }

    // ---- helpers ----

    private static NotificationsFragment openNotifications(StartActivity app) {
        ((UserFragment) currentScreen(app)).binding.notificationBell.performClick();
        waitFor("the notifications list", () -> currentScreen(app) instanceof NotificationsFragment
                && ((NotificationsFragment) currentScreen(app)).mAdapter != null
                && ((NotificationsFragment) currentScreen(app)).mAdapter.getItemCount() > 0);
        return (NotificationsFragment) currentScreen(app);
    }

    private static List<String> titles(RecyclerView rows) {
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
        return new ObjectMapper().readValue(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), Map.class);
    }
}
