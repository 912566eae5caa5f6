package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.clubserver.ClubServer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.databinding.FragmentAppFeedbackDetailsBinding;
import com.selrovio.mobileapp.databinding.FragmentBarcodeBinding;
import com.selrovio.mobileapp.databinding.FragmentChangePasswordBinding;
import com.selrovio.mobileapp.databinding.FragmentCheckinHistoryBinding;
import com.selrovio.mobileapp.databinding.FragmentStatementInfoBinding;
import com.selrovio.mobileapp.databinding.FragmentTermsPrivacyBinding;
import com.selrovio.mobileapp.databinding.FragmentUserBinding;
import com.selrovio.mobileapp.databinding.FragmetSendStatementBinding;
import com.selrovio.mobileapp.databinding.SettingsBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.ChangeServerFragment;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassInfoFragment;
import com.selrovio.mobileapp.ui.fragments.clubcapacity.ClubCapacityCounterModalFragment;
import com.selrovio.mobileapp.ui.fragments.notifications.NotificationsFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationDetailsFragment;
import com.selrovio.mobileapp.databinding.FragmentEditContactInformationBinding;
import com.selrovio.mobileapp.ui.fragments.user.AppFeedbackDetailsFragment;
import com.selrovio.mobileapp.ui.fragments.user.AppFeedbackFragment;
import com.selrovio.mobileapp.ui.fragments.user.BarcodeFragment;
import com.selrovio.mobileapp.ui.fragments.user.ChangePasswordFragment;
import com.selrovio.mobileapp.ui.fragments.user.ContactInformationFragment;
import com.selrovio.mobileapp.ui.fragments.user.EditContactInformationFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserAccountFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserActivityFragment;
import com.selrovio.mobileapp.ui.fragments.user.checkin.CheckInHistoryFragment;
import com.selrovio.mobileapp.ui.fragments.user.TermsPrivacyFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.ui.fragments.user.settings.SettingsFragment;
import com.selrovio.mobileapp.ui.fragments.user.statement.SendStatementFragment;
import com.selrovio.mobileapp.ui.fragments.user.statement.StatementInfoFragment;
import com.selrovio.mobileapp.views.timeline.WeekTimelineView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A15-A25, A31-A33: the member home, its activity schedule and the account menu's screens.
 */
@Config(qualifiers = "w400dp-h900dp")
public class AccountJobsTest extends AppTest {

    /**
     * Each test starts on a fresh club server and a fresh app: AppAdapter's cached prefs, database
     * and API of the previous test's application are dropped.
     */
    @Before
    public void freshServerAndApp() throws Exception {
        for (String name : new String[] {"preferences", "database", "clubApi", "resources"}) {
            Field field = AppAdapter.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        server.stop();
        server = new ClubServer(0).start();
        pointAppAtServer();
    }

    @Test
    public void memberHomeShowsNameFamilyCardAndBadge() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        FragmentUserBinding home = ((UserFragment) currentScreen(app)).binding;
        waitFor("the notification badge", () -> home.notificationBadge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.spinnerUser.getVisibility());
        assertEquals("Anna Miller", ((TextView) home.spinnerUser.getSelectedView().getTag()).getText().toString());
        assertEquals("Access card 100100777", home.textViewBarcodeOwnerMemberId.getText().toString());
        assertTrue(home.imageViewBarcode.getDrawable() != null);
        // Favourites are in the main menu, so the home has no favourites button.
        assertEquals(View.GONE, home.buttonFavorite.getVisibility());

        home.spinnerUser.setSelection(1);
        waitFor("Leo's card", () -> home.textViewBarcodeOwnerMemberId.getText().toString().equals("Access card 100100778"));
        assertEquals(1002, AppAdapter.prefs().getSelectedProfileId());
        home.tabLayout.getTabAt(1).select();
        waitFor("the account tab", () -> home.viewPagerFragments.getCurrentItem() == 1);
        home.notificationBell.performClick();
        waitFor("the notifications", () -> currentScreen(app) instanceof NotificationsFragment
                && visibleTexts(currentScreen(app).getView()).contains("Pool closure"));
    }

    @Test
    public void scheduleOpensTomorrowsClass() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        UserActivityFragment schedule = page(app, UserActivityFragment.class);
        // Anna's Mastercard has expired.
        waitFor("the expired-card warning", () -> schedule.binding.expiredCardContainer.getVisibility() == View.VISIBLE);
        pickDay(schedule.binding.datePickerTimeLine, 1);
        waitFor("the class row", () -> visibleTexts(schedule.binding.recyclerView).contains("Vinyasa Flow"));
        schedule.binding.recyclerView.getChildAt(0).findViewById(R.id.user_activity_layout).performClick();
        waitFor("the class details", () -> currentScreen(app) instanceof ClassInfoFragment);
    }

    @Test
    public void scheduleOpensAndCancelsReservation() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        UserActivityFragment schedule = page(app, UserActivityFragment.class);
        pickDay(schedule.binding.datePickerTimeLine, 2);
        waitFor("the reservation row", () -> visibleTexts(schedule.binding.recyclerView).contains("Court 1"));
        View row = schedule.binding.recyclerView.getChildAt(0);
        row.findViewById(R.id.user_activity_layout).performClick();
        waitFor("the reservation details", () -> currentScreen(app) instanceof ReservationDetailsFragment);
        app.onBackPressed();
        waitFor("the member home", () -> currentScreen(app) instanceof UserFragment);
        UserActivityFragment again = page(app, UserActivityFragment.class);
        pickDay(again.binding.datePickerTimeLine, 2);
        waitFor("the reservation row", () -> visibleTexts(again.binding.recyclerView).contains("Cancel"));
        findText(again.binding.recyclerView, "Cancel").performClick();
        waitFor("the cancel dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to cancel this reservation?", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the emptied day", () -> again.binding.textViewLabel.getVisibility() == View.VISIBLE);
        assertFalse(serverGet("api/activities?profileId=1001&date=" + day(2)).contains("Court 1"));
    }

    @Test
    public void accountMenuRowsFollowTheSelectedProfile() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        UserAccountFragment account = accountTab(app);
        assertEquals(List.of("Contact Information", "Club Locations", "Statements", "Payment Methods", "Pay My Bill",
                "Packages", "Check-in History", "Notifications"), rowTitles(account).subList(0, 8));
        // Leo is not the primary profile: the payment rows go.
        ((UserFragment) currentScreen(app)).binding.spinnerUser.setSelection(1);
        waitFor("the rows without payments", () -> !rowTitles(account).contains("Payment Methods"));
        assertFalse(rowTitles(account).contains("Pay My Bill"));
        openAccountRow(app, "Check-in History");
        waitFor("the check-in history", () -> currentScreen(app) instanceof CheckInHistoryFragment);
    }

    @Test
    public void contactInformationShowsProfileAndLinkedProfile() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "Contact Information");
        waitFor("Anna's contact information", () -> currentScreen(app) instanceof ContactInformationFragment
                && visibleTexts(currentScreen(app).getView()).contains("77 Elm Street"));
        List<String> texts = visibleTexts(currentScreen(app).getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("First name", "Anna", "Cell phone", "(217) 555-0101",
                "Emergency contact", "Mark Miller", "Leo Miller")));
        ((ContactInformationFragment) currentScreen(app)).binding.recycleViewLinkedProfiles.getChildAt(0).performClick();
        waitFor("Leo's contact information", () -> visibleTexts(currentScreen(app).getView()).contains("Leo"));
        assertEquals("Leo's Profile", app.getTitle().toString());
    }

    @Test
    public void editContactInformationChecksFieldsAndSaves() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "Contact Information");
        waitFor("the contact information", () -> currentScreen(app) instanceof ContactInformationFragment);
        shadowOf(app).clickMenuItem(R.id.menuEditContactInfo);
        waitFor("the edit screen", () -> currentScreen(app) instanceof EditContactInformationFragment);
        FragmentEditContactInformationBinding edit = ((EditContactInformationFragment) currentScreen(app)).binding;
        waitFor("the filled form", () -> "Springfield".equals(edit.textFieldCity.getValue()));

        edit.textFieldEmail.setValue("anna.miller");
        edit.textFieldZip.setValue("627");
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        assertTrue(visibleTexts(edit.textFieldEmail).contains("Please enter a valid email."));
        assertTrue(visibleTexts(edit.textFieldZip).contains("Please enter a valid zip code."));
        edit.textFieldEmail.setValue("");
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        assertTrue(visibleTexts(edit.textFieldEmail).contains("Please enter your email."));

        // A 9-digit phone passes the form (phones are checked on leaving the field) but the club refuses it.
        edit.textFieldEmail.setValue("anna@mail.example");
        edit.textFieldZip.setValue("62702");
        edit.textFieldWorkPhone.setValue("217555010");
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        waitFor("the refusal", () -> "Please enter a 10-digit phone number.".equals(ShadowToast.getTextOfLatestToast()));

        edit.textFieldWorkPhone.setValue("");
        edit.textFieldCity.setValue("Chatham");
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        waitFor("the contact information again", () -> currentScreen(app) instanceof ContactInformationFragment);
        String profiles = serverGet("api/profiles?imagesScale=2");
        assertTrue(profiles, profiles.contains("\"city\":\"Chatham\"") && profiles.contains("\"zip\":\"62702\"")
                && profiles.contains("anna@mail.example"));
        waitFor("the new city", () -> visibleTexts(currentScreen(app).getView()).contains("Chatham"));
    }

    @Test
    public void changePasswordChecksAndSignsInAgain() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "Login Information");
        waitFor("the login screen", () -> currentScreen(app) instanceof ChangePasswordFragment);
        FragmentChangePasswordBinding form = ((ChangePasswordFragment) currentScreen(app)).binding;
        waitFor("the current login", () -> "anna".equals(form.textFieldLogin.getValue()));
        form.cta.performClick();
        assertTrue(visibleTexts(form.textFieldCurrentPassword).contains("Please enter your password."));

        form.textFieldCurrentPassword.setValue("Sunset#2024");
        form.textFieldNewPassword.setValue("Moonrise#2025");
        form.cta.performClick();
        waitFor("the refusal", () -> "The current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));

        form.textFieldCurrentPassword.setValue("Sunrise#2024");
        form.cta.performClick();
        waitFor("the success screen", () -> currentScreen(app) instanceof SuccessScreenFragment);
        assertTrue(visibleTexts(currentScreen(app).getView()).contains("Your login information has been updated."));
        assertTrue(serverPost("api/auth/token", "scope=private&login=anna&password=Moonrise%232025").contains("\"success\":true"));
        assertTrue(serverPost("api/auth/token", "scope=private&login=anna&password=Sunrise%232024").contains("\"success\":false"));
    }

    @Test
    public void checkInHistoryListsVisitsAndEmailsReport() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "Check-in History");
        waitFor("the check-ins", () -> currentScreen(app) instanceof CheckInHistoryFragment
                && ((CheckInHistoryFragment) currentScreen(app)).binding.recyclerView.getChildCount() > 0);
        FragmentCheckinHistoryBinding history = ((CheckInHistoryFragment) currentScreen(app)).binding;
        assertTrue(visibleTexts(history.recyclerView).contains("Downtown Club"));
        assertEquals("anna.miller@mail.example", history.editText.getText().toString());
        history.editText.setText("anna.miller");
        shadowOf(app).clickMenuItem(R.id.menuSend);
        assertEquals("Please enter a valid email address.", ShadowToast.getTextOfLatestToast());
        history.editText.setText("mark@mail.example");
        shadowOf(app).clickMenuItem(R.id.menuSend);
        waitFor("the success screen", () -> currentScreen(app) instanceof SuccessScreenFragment);
        assertEquals("mark@mail.example", outbox().get(outbox().size() - 1).get("to"));
    }

    @Test
    public void appFeedbackIsSent() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "App Feedback");
        waitFor("the feedback choice", () -> currentScreen(app) instanceof AppFeedbackFragment);
        ((AppFeedbackFragment) currentScreen(app)).binding.relativeLayoutTermsContainer.performClick();
        waitFor("the feedback form", () -> currentScreen(app) instanceof AppFeedbackDetailsFragment);
        FragmentAppFeedbackDetailsBinding form = ((AppFeedbackDetailsFragment) currentScreen(app)).binding;
        form.message.setText("   ");
        assertFalse(form.buttonSendFeedback.isEnabled());
        form.message.setText("The map does not open");
        assertEquals("21/2000", form.txtCharCount.getText().toString());
        form.buttonSendFeedback.performClick();
        waitFor("the success screen", () -> currentScreen(app) instanceof SuccessScreenFragment);
        Map<String, Object> mail = outbox().get(outbox().size() - 1);
        assertEquals("ReportAProblem", mail.get("subject"));
        assertEquals("The map does not open", mail.get("message"));
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "Terms and Privacy");
        waitFor("the terms screen", () -> currentScreen(app) instanceof TermsPrivacyFragment);
        FragmentTermsPrivacyBinding terms = ((TermsPrivacyFragment) currentScreen(app)).binding;
        assertTrue(visibleTexts(terms.getRoot()).toString(), visibleTexts(terms.getRoot()).toString().contains("9.5.0"));
        terms.relativeLayoutTermsContainer.performClick();
        assertEquals("https://www.vendor.example/terms-of-use/", shadowOf(app).getNextStartedActivity().getDataString());
        terms.relativeLayoutPrivacyContainer.performClick();
        assertEquals("https://www.vendor.example/privacy-policy/", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void accessCardOpensMembershipCard() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        FragmentUserBinding home = ((UserFragment) currentScreen(app)).binding;
        home.spinnerUser.setSelection(1);
        waitFor("Leo's card", () -> home.textViewBarcodeOwnerMemberId.getText().toString().endsWith("100100778"));
        home.imageViewBarcode.performClick();
        waitFor("the membership card", () -> currentScreen(app) instanceof BarcodeFragment);
        FragmentBarcodeBinding card = ((BarcodeFragment) currentScreen(app)).binding;
        waitFor("Leo's membership card", () -> visibleTexts(card.getRoot()).containsAll(
                List.of("Leo Miller", "Member ID: 0001002", "100100778")));
        assertTrue(card.imageViewBarcode.getDrawable() != null);
    }

    @Test
    public void logOutEndsTheSessionAndShowsGuestHome() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        String token = AppAdapter.prefs().getToken();
        openAccountRow(app, "Log Out");
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
        assertEquals(null, AppAdapter.prefs().getAuthData());
        assertTrue(serverGet("api/profiles?imagesScale=2", token).contains("Login Required"));
    }

    @Test
    public void capacityPopupOpensStatusPage() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        waitFor("the capacity popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class).performClick();
        waitFor("the capacity page", () -> currentScreen(app) instanceof ClubCapacityCounterModalFragment);
        WebView page = findView(currentScreen(app).getView(), WebView.class);
        assertEquals(server.getBaseUrl() + "capacity-status", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void statementsShowAndAreEmailed() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "Statements");
        waitFor("the statement", () -> currentScreen(app) instanceof StatementInfoFragment);
        FragmentStatementInfoBinding statement = ((StatementInfoFragment) currentScreen(app)).binding;
        waitFor("the balance and statement", () -> visibleTexts(statement.getRoot()).contains("Your balance: 192.50")
                && statement.textViewSummary.getText().length() > 0);
        // The month of the cafe purchase, 12 days ago, picked from the months that have a statement.
        String month = LocalDate.now().minusDays(12).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
        statement.textViewMonth.performClick();
        waitFor("the months", () -> ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), month) != null);
        ((View) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), month).getParent()).performClick();
        waitFor("the month's lines", () -> visibleTexts(statement.getRoot()).containsAll(List.of(month, "Cafe purchase", "$14.50")));
        shadowOf(app).clickMenuItem(R.id.menuSend);
        waitFor("the send screen", () -> currentScreen(app) instanceof SendStatementFragment);
        FragmetSendStatementBinding send = ((SendStatementFragment) currentScreen(app)).binding;
        waitFor("the months", () -> send.recyclerView.getChildCount() > 0);
        assertEquals("anna.miller@mail.example", send.editTextEmail.getText().toString());
        shadowOf(app).clickMenuItem(R.id.menuSend);
        assertEquals("Please select at least one month.", ShadowToast.getTextOfLatestToast());
        send.recyclerView.getChildAt(0).findViewById(R.id.relativeLayoutContainer).performClick();
        send.editTextEmail.setText("anna@");
        shadowOf(app).clickMenuItem(R.id.menuSend);
        assertEquals("Please enter a valid email address.", ShadowToast.getTextOfLatestToast());
        send.editTextEmail.setText("anna@mail.example");
        shadowOf(app).clickMenuItem(R.id.menuSend);
        waitFor("the statement again", () -> currentScreen(app) instanceof StatementInfoFragment);
        Map<String, Object> mail = outbox().get(outbox().size() - 1);
        assertEquals("anna@mail.example", mail.get("to"));
        // The first month listed is the latest with a statement: that of the dues charged 2 days ago.
        assertEquals(List.of(YearMonth.from(LocalDate.now().minusDays(2)).toString()), mail.get("months"));
    }

    @Test
    public void notificationSettingsShowPermissionAndOpenSystemPage() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "Notifications");
        waitFor("the settings", () -> currentScreen(app) instanceof SettingsFragment);
        SettingsBinding settings = ((SettingsFragment) currentScreen(app)).binding;
        assertEquals("On", settings.textViewPushNotificationsValue.getText().toString());
        settings.linearLayoutPushNotifications.performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        settings.textViewApiServer.performClick();
        waitFor("the server chooser", () -> currentScreen(app) instanceof ChangeServerFragment);
    }

    /** Opens the member home's Account tab. */
    static UserAccountFragment accountTab(StartActivity app) {
        ((UserFragment) currentScreen(app)).binding.tabLayout.getTabAt(1).select();
        UserAccountFragment account = page(app, UserAccountFragment.class);
        waitFor("the account rows", () -> account.binding.recycleViewUserActions.getAdapter() != null);
        return account;
    }

    /** The titles of the account menu's rows, scrolling through them. */
    static List<String> rowTitles(UserAccountFragment account) {
        RecyclerView rows = account.binding.recycleViewUserActions;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            titles.add(visibleTexts(rows.findViewHolderForAdapterPosition(i).itemView).get(0));
        }
        return titles;
    }

    /** Taps the account menu row of that title, scrolling to it as a user would. */
    static void openAccountRow(StartActivity app, String title) {
        RecyclerView rows = accountTab(app).binding.recycleViewUserActions;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && findText(row.itemView, title) != null) {
                row.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The page of the member home's pager of the given class. */
    static <T> T page(StartActivity app, Class<T> type) {
        for (Fragment f : currentScreen(app).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** "yyyy-MM-dd" of today plus the given days. */
    static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /** Taps the day in the week strip when it shows; a day of another week is selected as a swipe would. */
    static void pickDay(WeekTimelineView strip, int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        RecyclerView weeks = findView(strip, RecyclerView.class);
        View week = weeks.getLayoutManager().findViewByPosition(
                ((LinearLayoutManager) weeks.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        View cell = week == null ? null : findText(week, String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        if (cell != null && fromToday < 7) {
            ((View) cell.getParent()).performClick();
        } else {
            strip.selectDate(c.getTime());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** POST of a form to the club server; answers the body. */
    static String serverPost(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The mails the club server has sent (read from its state). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> outbox() {
        try {
            Field state = ClubServer.class.getDeclaredField("state");
            state.setAccessible(true);
            Object club = state.get(server);
            Field outbox = club.getClass().getDeclaredField("outbox");
            outbox.setAccessible(true);
            return (List<Map<String, Object>>) outbox.get(club);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** GET on the club server as the signed-in member; answers the body. */
    static String serverGet(String pathAndQuery) {
        return serverGet(pathAndQuery, AppAdapter.prefs().getToken());
    }

    static String serverGet(String pathAndQuery, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + pathAndQuery
                    + "&access_token=" + token).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
