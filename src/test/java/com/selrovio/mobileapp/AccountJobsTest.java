/*
 * Drives the member-side screens end to end under Robolectric. Each test signs the test member in
 * through anna() and navigates as a user would, then checks both what the screens show and what
 * the club server stored or sent. screen polls until the current screen is a given fragment class.
 * page, accountRows and pickDay reach into the member home's pager, its account list and its week
 * strip. find and findText search a view tree depth first, and http and lastMail read the server
 * directly, so saved changes are confirmed outside the app.
 */
package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.selrovio.mobileapp.viewmodel.CheckInHistoryViewModel;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.ChangeServerFragment;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassInfoFragment;
import com.selrovio.mobileapp.ui.fragments.clubcapacity.ClubCapacityCounterModalFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.ui.fragments.notifications.NotificationsFragment;
import com.selrovio.mobileapp.ui.fragments.user.AppFeedbackDetailsFragment;
import com.selrovio.mobileapp.ui.fragments.user.AppFeedbackFragment;
import com.selrovio.mobileapp.ui.fragments.user.BarcodeFragment;
import com.selrovio.mobileapp.ui.fragments.user.ChangePasswordFragment;
import com.selrovio.mobileapp.ui.fragments.user.ContactInformationFragment;
import com.selrovio.mobileapp.ui.fragments.user.EditContactInformationFragment;
import com.selrovio.mobileapp.ui.fragments.user.TermsPrivacyFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserAccountFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserActivityFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.ui.fragments.user.checkin.CheckInHistoryFragment;
import com.selrovio.mobileapp.ui.fragments.user.checkin.CheckInLocationsFragment;
import com.selrovio.mobileapp.ui.fragments.user.settings.SettingsFragment;
import com.selrovio.mobileapp.ui.fragments.user.statement.SendStatementFragment;
import com.selrovio.mobileapp.ui.fragments.user.statement.StatementInfoFragment;
import com.selrovio.mobileapp.views.timeline.WeekTimelineView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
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
import java.util.function.Predicate;

/**
 * The member home, its activity schedule and the account menu's screens.
 */
@Config(qualifiers = "w400dp-h900dp")
public class AccountJobsTest extends AppTest {

    @Test
    public void memberHomeShowsNameFamilyCardAndBadge() {
        StartActivity app = anna();
        var home = screen(app, UserFragment.class).binding;
        waitFor("the notification badge", () -> home.notificationBadge.getVisibility() == View.VISIBLE);
        // Both tab titles, the chosen and the dimmed one, read on the tab bar (the screen's white without its own).
        Drawable bar = home.tabLayout.getBackground();
        // A null background means the screen's white shows through; otherwise the bar is cast to
        // MaterialShapeDrawable and its default fill color is used.
        int tabs = bar == null ? Color.WHITE : ((MaterialShapeDrawable) bar).getFillColor().getDefaultColor();
        for (String tab : new String[]{"Activity", "Account"}) {
            // 4.5 to 1 is the usual minimum contrast ratio for normal-size text, and both the
            // selected and the unselected title must reach it.
            assertTrue(tab, contrast(((TextView) findTextAnyCase(home.tabLayout, tab)).getCurrentTextColor(), tabs) >= 4.5);
        }
        // The badge and the bell show something: a shape, an image.
        assertTrue(home.notificationBadge.getBackground() != null && home.notificationBell.getDrawable() != null);
        assertEquals(View.VISIBLE, home.spinnerUser.getVisibility());
        // The profile name is read from the TextView stored as the selected row's tag, not from
        // the row itself.
        assertEquals("Anna Miller", ((TextView) home.spinnerUser.getSelectedView().getTag()).getText().toString());
        assertEquals("Access card 100100777", home.textViewBarcodeOwnerMemberId.getText().toString());
        assertTrue(home.imageViewBarcode.getDrawable() != null);
        // Favourites are in the main menu, so the home has no favourites button.
        assertEquals(View.GONE, home.buttonFavorite.getVisibility());

        // Picking the second profile must both redraw the card and persist the choice, which is
        // checked in the stored preferences rather than in the view.
        home.spinnerUser.setSelection(1);
        waitFor("Leo's card", () -> home.textViewBarcodeOwnerMemberId.getText().toString().equals("Access card 100100778"));
        assertEquals(1002, AppAdapter.prefs().getSelectedProfileId());
        home.tabLayout.getTabAt(1).select();
        waitFor("the account tab", () -> home.viewPagerFragments.getCurrentItem() == 1);
        home.notificationBell.performClick();
        // The notifications screen alone is not enough: the wait also needs an item loaded from
        // the server.
        waitFor("the notifications", () -> currentScreen(app) instanceof NotificationsFragment && texts(app).contains("Pool closure"));
    }

    @Test
    public void scheduleOpensTomorrowsClass() {
        StartActivity app = anna();
        // The schedule is a page of the home's pager, so it is found among child fragments instead
        // of being waited for as a screen.
        var schedule = page(app, UserActivityFragment.class).binding;
        // Anna's Mastercard has expired.
        waitFor("the expired-card warning", () -> schedule.expiredCardContainer.getVisibility() == View.VISIBLE);
        // When today is the locale's last weekday, tomorrow lies in the next week, and pickDay
        // selects it with selectDate instead of a tap.
        pickDay(schedule.datePickerTimeLine, 1);
        waitFor("the class row", () -> visibleTexts(schedule.recyclerView).contains("Vinyasa Flow"));
        // Taps the first laid-out row, so the class must be the first entry listed for that day.
        schedule.recyclerView.getChildAt(0).findViewById(R.id.user_activity_layout).performClick();
        screen(app, ClassInfoFragment.class);
        waitFor("the class details", () -> texts(app).contains("Maria Lopez"));
    }

    @Test
    public void accountMenuRowsFollowTheSelectedProfile() {
        StartActivity app = anna();
        // Without a row to tap, accountRows returns every title; only the first eight are pinned
        // here.
        assertEquals(List.of("Contact Information", "Club Locations", "Statements", "Payment Methods", "Pay My Bill",
                "Packages", "Check-in History", "Notifications"), accountRows(app, null).subList(0, 8));
        // Leo is not the primary profile: the payment rows go.
        screen(app, UserFragment.class).binding.spinnerUser.setSelection(1);
        // The rows rebuild after the profile switch, so the check is polled rather than made once.
        waitFor("the rows without payments", () -> !accountRows(app, null).contains("Payment Methods"));
        assertFalse(accountRows(app, null).contains("Pay My Bill"));
        // The check-in row stays for a non-primary profile and still opens its screen.
        accountRows(app, "Check-in History");
        screen(app, CheckInHistoryFragment.class);
    }

    @Test
    public void contactInformationShowsProfileAndLinkedProfile() {
        StartActivity app = anna();
        accountRows(app, "Contact Information");
        var contact = screen(app, ContactInformationFragment.class).binding;
        // The form fills from the server, so the street line is waited for before the other fields
        // are checked.
        waitFor("Anna's contact information", () -> texts(app).contains("77 Elm Street"));
        assertTrue(texts(app).toString(), texts(app).containsAll(List.of("First name", "Anna", "Cell phone",
                "(217) 555-0101", "Emergency contact", "Mark Miller", "Leo Miller")));
        // The first linked profile opens its own contact screen, and the activity title changes to
        // that profile's.
        contact.recycleViewLinkedProfiles.getChildAt(0).performClick();
        waitFor("Leo's contact information", () -> texts(app).contains("Leo"));
        assertEquals("Leo's Profile", app.getTitle().toString());
    }

    @Test
    public void editContactInformationChecksFieldsAndSaves() {
        StartActivity app = anna();
        accountRows(app, "Contact Information");
        screen(app, ContactInformationFragment.class);
        shadowOf(app).clickMenuItem(R.id.menuEditContactInfo);
        var edit = screen(app, EditContactInformationFragment.class).binding;
        // Edits wait until the loaded form shows its city, so they are made on a filled form.
        waitFor("the filled form", () -> "Springfield".equals(edit.textFieldCity.getValue()));
        // The first-name area answers a tap with a toast instead of allowing an edit.
        edit.viewClickFirstName.performClick();
        assertEquals("First name cannot be edited here. Please contact the club.", ShadowToast.getTextOfLatestToast());

        edit.textFieldEmail.setValue("anna.miller");
        edit.textFieldZip.setValue("627");
        // One submit flags both bad fields at once, each under its own field.
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        assertTrue(visibleTexts(edit.textFieldEmail).contains("Please enter a valid email."));
        assertTrue(visibleTexts(edit.textFieldZip).contains("Please enter a valid zip code."));
        edit.textFieldEmail.setValue("");
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        // An empty email gets a different message from a malformed one.
        assertTrue(visibleTexts(edit.textFieldEmail).contains("Please enter your email."));

        // A 9-digit phone is flagged on leaving the field; the form still sends it and the club refuses it.
        edit.textFieldEmail.setValue("anna@mail.example");
        edit.textFieldZip.setValue("62702");
        // Focus must be in the work phone before typing, so that moving it to the city afterwards
        // counts as leaving the field.
        edit.textFieldWorkPhone.getEditText().requestFocus();
        edit.textFieldWorkPhone.getEditText().setText("217555010");
        edit.textFieldCity.getEditText().requestFocus();
        assertTrue(visibleTexts(edit.textFieldWorkPhone).contains("Please enter a valid phone number."));
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        // The refusal comes back from the server as a toast, which shows the client's field check
        // did not block the send.
        waitFor("the refusal", () -> "Please enter a 10-digit phone number.".equals(ShadowToast.getTextOfLatestToast()));

        // With the work phone emptied the save goes through and the app returns to the contact
        // screen.
        edit.textFieldWorkPhone.setValue("");
        edit.textFieldCity.setValue("Chatham");
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        screen(app, ContactInformationFragment.class);
        // The token is appended with an ampersand because this path already has a query; the body
        // must show the new city, zip and email.
        String profiles = http("api/profiles?imagesScale=2", token(), null);
        assertTrue(profiles, profiles.contains("\"city\":\"Chatham\"") && profiles.contains("\"zip\":\"62702\"")
                && profiles.contains("anna@mail.example"));
        // The contact screen reloads and must show the new city as well.
        waitFor("the new city", () -> texts(app).contains("Chatham"));
    }

    @Test
    public void changePasswordChecksAndSignsInAgain() {
        StartActivity app = anna();
        accountRows(app, "Login Information");
        var form = screen(app, ChangePasswordFragment.class).binding;
        // The login field fills from the session before the form is used.
        waitFor("the current login", () -> "anna".equals(form.textFieldLogin.getValue()));
        // An empty submit flags the missing current password.
        form.cta.performClick();
        assertTrue(visibleTexts(form.textFieldCurrentPassword).contains("Please enter your password."));

        form.textFieldCurrentPassword.setValue("Sunset#2024");
        form.textFieldNewPassword.setValue("Moonrise#2025");
        form.cta.performClick();
        // A wrong current password passes the client checks and is refused by the server.
        waitFor("the refusal", () -> "The current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));

        form.textFieldCurrentPassword.setValue("Sunrise#2024");
        form.cta.performClick();
        screen(app, SuccessScreenFragment.class);
        assertTrue(texts(app).contains("Your login information has been updated."));
        // The hash in each password is sent as %23 because the body is form-encoded; only the new
        // password may now obtain a token.
        assertTrue(http("api/auth/token", null, "scope=private&login=anna&password=Moonrise%232025").contains("\"success\":true"));
        assertTrue(http("api/auth/token", null, "scope=private&login=anna&password=Sunrise%232024").contains("\"success\":false"));
    }

    @Test
    public void checkInHistoryListsVisitsAndEmailsReport() {
        StartActivity app = anna();
        accountRows(app, "Check-in History");
        var filtered = screen(app, CheckInHistoryFragment.class).binding;
        waitFor("the check-ins", () -> visibleTexts(filtered.recyclerView).contains("Downtown Club"));
        // A club picked in the filter holds for this visit only: the next visit lists every club again.
        var clubs = new ViewModelProvider(app).get(CheckInHistoryViewModel.class).getLocationsData();
        // The ViewModel comes from the activity's ViewModelProvider, so it is the activity-scoped
        // instance; the filter is opened only once its club list has loaded.
        waitFor("the filter's clubs", () -> clubs.getValue() != null && clubs.getValue().data != null);
        filtered.imageViewFilter.performClick();
        // Ticks one club in the filter; confirming with the OK item returns to the history screen.
        clickText(screen(app, CheckInLocationsFragment.class).requireView(), "North Studio");
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        var northOnly = screen(app, CheckInHistoryFragment.class).binding;
        waitFor("North Studio's check-ins only", () -> visibleTexts(northOnly.recyclerView).contains("North Studio")
                && !visibleTexts(northOnly.recyclerView).contains("Downtown Club"));
        // Back leads to the home, from where the history row is opened afresh.
        app.onBackPressed();
        screen(app, UserFragment.class);
        accountRows(app, "Check-in History");
        var history = screen(app, CheckInHistoryFragment.class).binding;
        waitFor("every club's check-ins", () -> visibleTexts(history.recyclerView).contains("Downtown Club"));
        // The report address defaults to the member's email.
        assertEquals("anna.miller@mail.example", history.editText.getText().toString());
        history.editText.setText("anna.miller");
        shadowOf(app).clickMenuItem(R.id.menuSend);
        // The address check is local: the toast is asserted at once, without a wait.
        assertEquals("Please enter a valid email address.", ShadowToast.getTextOfLatestToast());
        history.editText.setText("mark@mail.example");
        shadowOf(app).clickMenuItem(R.id.menuSend);
        screen(app, SuccessScreenFragment.class);
        // The club server's outbox shows the report went to the new address.
        assertEquals("mark@mail.example", lastMail().get("to"));
    }

    @Test
    public void appFeedbackIsSent() {
        StartActivity app = anna();
        accountRows(app, "App Feedback");
        screen(app, AppFeedbackFragment.class).binding.relativeLayoutTermsContainer.performClick();
        var form = screen(app, AppFeedbackDetailsFragment.class).binding;
        // Whitespace alone counts as no text, so send stays disabled.
        form.message.setText("   ");
        assertFalse(form.buttonSendFeedback.isEnabled());
        form.message.setText("The map does not open");
        // The counter shows characters used over the limit: the message has 21 characters, hence
        // 21/2000.
        assertEquals("21/2000", form.txtCharCount.getText().toString());
        form.buttonSendFeedback.performClick();
        screen(app, SuccessScreenFragment.class);
        assertEquals("ReportAProblem", lastMail().get("subject"));
        assertEquals("The map does not open", lastMail().get("message"));
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        StartActivity app = anna();
        accountRows(app, "Terms and Privacy");
        var terms = screen(app, TermsPrivacyFragment.class).binding;
        // The screen shows the app's version number.
        assertTrue(texts(app).toString(), texts(app).toString().contains("9.5.0"));
        terms.relativeLayoutTermsContainer.performClick();
        // getNextStartedActivity consumes each intent, so the second check sees only the privacy
        // page's intent.
        assertEquals("https://www.vendor.example/terms-of-use/", shadowOf(app).getNextStartedActivity().getDataString());
        terms.relativeLayoutPrivacyContainer.performClick();
        assertEquals("https://www.vendor.example/privacy-policy/", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void accessCardOpensMembershipCard() {
        StartActivity app = anna();
        var home = screen(app, UserFragment.class).binding;
        home.spinnerUser.setSelection(1);
        // Waiting for the linked profile's card number makes the click below open that profile's
        // card.
        waitFor("Leo's card", () -> home.textViewBarcodeOwnerMemberId.getText().toString().endsWith("100100778"));
        home.imageViewBarcode.performClick();
        var card = screen(app, BarcodeFragment.class).binding;
        // The member ID is shown zero-padded to seven digits.
        waitFor("Leo's membership card", () -> texts(app).containsAll(List.of("Leo Miller", "Member ID: 0001002", "100100778")));
        assertTrue(card.imageViewBarcode.getDrawable() != null);
    }

    @Test
    public void logOutEndsTheSessionAndShowsGuestHome() {
        StartActivity app = anna();
        // The token is read before logging out, because logout clears the stored auth data.
        String token = token();
        accountRows(app, "Log Out");
        screen(app, HomeUnauthorizedFragment.class);
        assertNull(AppAdapter.prefs().getAuthData());
        // The old token is refused afterwards, so the session ended on the server and was not just
        // dropped locally.
        assertTrue(http("api/profiles?imagesScale=2", token, null).contains("Login Required"));
    }

    @Test
    public void logOutRefusedKeepsTheMemberSignedIn() {
        StartActivity app = anna();
        // With the server stopped, the logout request fails.
        server.stop();
        accountRows(app, "Log Out");
        waitFor("the refusal", () -> "Unable to log out.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(currentScreen(app) instanceof UserFragment);
        assertTrue(AppAdapter.prefs().getAuthData() != null);
    }

    @Test
    public void capacityPopupOpensStatusPage() {
        StartActivity app = anna();
        // The capacity popup appears by itself after sign-in, so the test only waits for it.
        waitFor("the capacity popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Taps the first Button found in the dialog's view tree.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, b -> true).performClick();
        screen(app, ClubCapacityCounterModalFragment.class);
        WebView page = find(currentScreen(app).getView(), WebView.class, w -> true);
        // The WebView must load the capacity-status page under the server's current base URL.
        assertEquals(server.getBaseUrl() + "capacity-status", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void statementsShowAndAreEmailed() {
        StartActivity app = anna();
        accountRows(app, "Statements");
        var statement = screen(app, StatementInfoFragment.class).binding;
        waitFor("the balance and statement", () -> texts(app).contains("Your balance: $192.50")
                && statement.textViewSummary.getText().length() > 0);
        // The month of the cafe purchase, 12 days ago, picked from the months that have a statement.
        String month = LocalDate.now().minusDays(12).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
        statement.textViewMonth.performClick();
        // The month's text sits inside a clickable row, so once the text shows, its parent is
        // tapped.
        waitFor("the months", () -> ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), month) != null);
        ((View) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), month).getParent()).performClick();
        waitFor("the month's lines", () -> texts(app).containsAll(List.of(month, "Cafe purchase", "$14.50")));

        shadowOf(app).clickMenuItem(R.id.menuSend);
        var send = screen(app, SendStatementFragment.class).binding;
        // The month list loads asynchronously, and its first row is needed below.
        waitFor("the months", () -> send.recyclerView.getChildCount() > 0);
        assertEquals("anna.miller@mail.example", send.editTextEmail.getText().toString());
        shadowOf(app).clickMenuItem(R.id.menuSend);
        // Sending with no month ticked is refused locally.
        assertEquals("Please select at least one month.", ShadowToast.getTextOfLatestToast());
        // A quick second tap unticks the month again.
        View latest = send.recyclerView.getChildAt(0).findViewById(R.id.relativeLayoutContainer);
        latest.performClick();
        latest.performClick();
        // Counting toasts proves this send raised a new one, and that the check is not just
        // passing on the earlier message still being the latest.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(app).clickMenuItem(R.id.menuSend);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Please select at least one month.", ShadowToast.getTextOfLatestToast());
        // Ticks the latest month again for the real send.
        send.recyclerView.getChildAt(0).findViewById(R.id.relativeLayoutContainer).performClick();
        send.editTextEmail.setText("anna@");
        shadowOf(app).clickMenuItem(R.id.menuSend);
        // An address with nothing after the at sign is refused.
        assertEquals("Please enter a valid email address.", ShadowToast.getTextOfLatestToast());
        send.editTextEmail.setText("anna@mail.example");
        shadowOf(app).clickMenuItem(R.id.menuSend);
        // A successful send goes back to the statement screen.
        screen(app, StatementInfoFragment.class);
        assertEquals("anna@mail.example", lastMail().get("to"));
        // The first month listed is the latest with a statement: that of the dues charged 2 days ago.
        assertEquals(List.of(YearMonth.from(LocalDate.now().minusDays(2)).toString()), lastMail().get("months"));
    }

    @Test
    public void notificationSettingsShowPermissionAndOpenSystemPage() {
        StartActivity app = anna();
        accountRows(app, "Notifications");
        var settings = screen(app, SettingsFragment.class).binding;
        assertEquals("On", settings.textViewPushNotificationsValue.getText().toString());
        settings.linearLayoutPushNotifications.performClick();
        // The row opens the system's own per-app notification settings page.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // The API server line opens the screen for changing the server.
        settings.textViewApiServer.performClick();
        screen(app, ChangeServerFragment.class);
    }

    /**
     * Signs the test member in with its password and answers the started activity; every test
     * starts here.
     */
    static StartActivity anna() {
        return launchAndLogin("anna", "Sunrise#2024");
    }

    static String token() {
        return AppAdapter.prefs().getToken();
    }

    /** Waits until the app shows a screen of that class and answers it. */
    static <T extends Fragment> T screen(StartActivity app, Class<T> type) {
        // Polls until the current screen is of the class, with the class's simple name describing
        // the wait.
        waitFor(type.getSimpleName(), () -> type.isInstance(currentScreen(app)));
        return type.cast(currentScreen(app));
    }

    static List<String> texts(StartActivity app) {
        return visibleTexts(currentScreen(app).getView());
    }

    /**
     * Opens the member home's Account tab and answers its row titles, scrolling through them as a
     * user would; the row titled tap (if any) is tapped.
     */
    static List<String> accountRows(StartActivity app, String tap) {
        ((UserFragment) currentScreen(app)).binding.tabLayout.getTabAt(1).select();
        // Selecting tab 1 of the home shows the account page, which is then found among the home's
        // child fragments.
        UserAccountFragment account = page(app, UserAccountFragment.class);
        // The adapter is set once the rows exist; until then getItemCount could not be read.
        waitFor("the account rows", () -> account.binding.recycleViewUserActions.getAdapter() != null);
        RecyclerView rows = account.binding.recycleViewUserActions;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // A RecyclerView only holds views for laid-out rows, so each row is scrolled into view
            // and the main looper idled before its holder is read; otherwise
            // findViewHolderForAdapterPosition would answer null.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // The first visible text of a row is taken as its title.
            titles.add(visibleTexts(row).get(0));
            if (titles.get(i).equals(tap)) {
                // Tapping stops the walk, so the answer then holds titles only up to the tapped
                // row; with tap null every title is returned.
                row.performClick();
                // Idles so that the navigation the tap posts has run before the caller checks the
                // screen.
                shadowOf(Looper.getMainLooper()).idle();
                break;
            }
        }
        return titles;
    }

    /** The page of the member home's pager of the given class. */
    static <T> T page(StartActivity app, Class<T> type) {
        // Looks only among the current screen's child fragments, so the home must already be
        // showing; unlike screen, it does not wait.
        for (Fragment f : currentScreen(app).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails at once when no such page is attached.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps the day in the week strip when it shows; a day of another week is selected as a swipe would. */
    static void pickDay(WeekTimelineView strip, int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        RecyclerView weeks = find(strip, RecyclerView.class, r -> true);
        // Only the fully visible week is searched, the one the strip has snapped to.
        View week = weeks.getLayoutManager().findViewByPosition(
                ((LinearLayoutManager) weeks.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        // Cells are matched by day-of-month number, and a single week holds each number at most
        // once.
        View cell = week == null ? null : findText(week, String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        // The guard keeps a date seven or more days away, which lies in a later week, from being
        // tapped through a same-numbered cell of the shown week; for example, 30 days ahead in a
        // 30-day month has today's number. The text's parent is the clickable cell, so the click
        // acts as the user's tap.
        if (cell != null && fromToday < 7) {
            ((View) cell.getParent()).performClick();
        } else {
            // selectDate scrolls to the date's week and reports only onDateSelected, without
            // onViewScrolledByUser.
            strip.selectDate(c.getTime());
        }
        // Idles the main looper so that scrolling and the listener's work finish before the caller
        // checks the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView findText(View root, String text) {
        // Exact, case-sensitive match on the whole text; the first match found depth first wins.
        return find(root, TextView.class, t -> text.equals(t.getText().toString()));
    }

    static <T> T find(View root, Class<T> type, Predicate<T> test) {
        // Checks the root before its children, so the answer is the first match in pre-order, or
        // null.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        // Views that are not groups fail the instanceof test and are not descended into.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The last mail the club server sent (read from its state). */
    static Map<String, Object> lastMail() {
        // With no mail sent, get(-1) throws instead of answering null.
        List<Map<String, Object>> mails = outbox();
        return mails.get(mails.size() - 1);
    }

    /** A GET (no form) or a form POST on the club server, with the session token if given; answers the body. */
    static String http(String pathAndQuery, String token, String form) {
        try {
            // The token is added as "&access_token=", so a path given with a token must already
            // carry a query string.
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + pathAndQuery
                    + (token == null ? "" : "&access_token=" + token)).openConnection();
            if (form != null) {
                // Writing a body turns the request into a POST; without a form it stays a GET.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            // A status of 400 or above is read from the error stream, so refusals such as a
            // login-required body can be asserted on.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any network or IO failure fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
