/*
 * Drives the reservation flows end to end on a Robolectric phone screen. Each test signs in as a
 * member, walks the screens by tapping views and toolbar items, and checks both what is shown and
 * what the club server holds, read back through http with the signed-in token. The helpers share
 * the app field, which openSearch or launchAndLogin sets before search() can read the current
 * screen's binding. fillTennisSearch chains openSearch, pickService, pickClub, the date dialog,
 * the duration, pickHost and the participants screen, and runSearch then submits the form and
 * returns the slot list once its count has text. Each tap idles the main looper so the work a
 * click posts has run before the next check.
 */
package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrovio.mobileapp.data.MenuItem;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.databinding.FragmentActivityAccountBinding;
import com.selrovio.mobileapp.databinding.FragmentReservationsSearchBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationDetailsFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationParticipantsFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationsAdvancedOptionsFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationsListFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationsLocationsListFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationWaitlistConfirmationFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationsSearchFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserActivityFragment;
import com.selrovio.mobileapp.viewmodel.ParticipantsViewModel;
import com.selrovio.mobileapp.views.timeline.WeekTimelineView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.apptik.widget.MultiSlider;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * Court and room reservations, from the member home's Reservations item through the
 * search form, the free slots, booking, the waitlist, and a booked reservation's details and
 * cancelling.
 */
@Config(qualifiers = "w400dp-h900dp") // a phone's screen: the member home's activity rows are laid out
public class ReservationJobsTest extends AppTest {

    /**
     * Computed once when the class loads, so within a run the form's date, the server queries and
     * the booking posts all name the same day.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

    /**
     * Set by openSearch or launchAndLogin at the start of each test; search(), runSearch and
     * activityOn read the current screen from it, so it must be set before they run.
     */
    private StartActivity app;

    /** Service, club, day, duration, host and a player give tomorrow's free courts; other days' too. */
    @Test
    public void searchFormListsFreeCourtsOfTheChosenClub() {
        // Leaves the form complete: Tennis, Downtown Club, tomorrow, one hour, Anna Miller as host
        // and Priya Shah found by typing Pri.
        fillTennisSearch("Pri", "Priya Shah");
        assertTrue(visibleTexts(search().getRoot()).containsAll(List.of("Tennis", "Downtown Club", "Anna Miller", "Priya Shah")));
        // The date field shows the day in the pattern EEE, MMM d, yyyy, which day() formats with
        // an English locale.
        assertEquals(day(TOMORROW, "EEE, MMM d, yyyy"), search().editTextDate.getText().toString());
        View list = runSearch();
        // 3 courts open 7:00-21:00, hourly: 14 one-hour slots each.
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("Tennis", "Downtown Club", "42 results", "7:00 - 8:00 AM")));
        // The day after: Anna's court at 18:00 is taken. A past day lists nothing.
        WeekTimelineView days = list.findViewById(R.id.datePickerTimeLine);
        // The list reloads for the picked day from the server, so the new count is polled rather
        // than read at once.
        pickDay(days, TOMORROW.plusDays(1));
        waitFor("the next day's slots", () -> visibleTexts(list).contains("41 results"));
        // A day before today can lie off the shown week; pickDay then selects it through the strip
        // instead of a tap.
        pickDay(days, LocalDate.now().minusDays(1));
        waitFor("the past day", () -> visibleTexts(list).contains("0 results"));
    }

    /** Rules: required fields, and the player count the service needs; a switch to a one-person service. */
    @Test
    public void searchFormRefusesMissingChoicesAndTooFewPlayers() {
        openSearch();
        // Each Search tap reports only the first missing choice, in the order service, location,
        // host, participants, so each step clears one error before the next appears.
        click(search().buttonSearch);
        assertEquals("Please choose a service.", String.valueOf(search().textInputService.getError()));
        pickService("Tennis");
        click(search().buttonSearch);
        assertEquals("Please choose a location.", String.valueOf(search().textInputLocation.getError()));
        pickClub();
        click(search().buttonSearch);
        // Choosing a club clears its error before the host check reports.
        assertNull(search().textInputLocation.getError());
        assertEquals("Please choose a host.", String.valueOf(search().textInputHost.getError()));
        // The duration row keeps its prompt until one of its buttons is tapped.
        assertTrue(visibleTexts(search().getRoot()).contains("Choose a duration"));
        tap(search().durationButtonsContainer, "1 hour");
        pickHost();
        click(search().buttonSearch);
        // With host and duration set, the only gap left is the players Tennis needs.
        assertEquals("Please add participants.", String.valueOf(search().textInputParticipant.getError()));
        // Every refusal keeps the member on the form; no slot list opens.
        assertTrue(currentScreen(app) instanceof ReservationsSearchFragment);
        // Another service keeps the club, with the room's own durations and no players to add.
        pickService("Meeting Room");
        tap(search().durationButtonsContainer, "2 hours");
        List<String> form = visibleTexts(search().getRoot());
        // 1.5 hours being absent and no participant row showing prove the room's durations
        // replaced the court's and that it asks for no players.
        assertTrue(form.toString(), form.containsAll(List.of("Meeting Room", "Downtown Club", "1 hour", "2 hours"))
                && !form.contains("1.5 hours") && !form.contains("Select Participants"));
        // With no players needed the same form now passes, and the list keeps the room and club.
        assertTrue(visibleTexts(runSearch()).containsAll(List.of("Meeting Room", "Downtown Club")));
    }

    /** Recent players, a search by name (run once), a phone number typed digit by digit, and a guest typed in. */
    @Test
    public void participantsFromRecentSearchAndGuest() {
        openSearch();
        pickService("Tennis");
        pickClub();
        search().viewClickParticipant.performClick();
        waitFor("the participants screen", () -> currentScreen(app) instanceof ReservationParticipantsFragment);
        View screen = currentScreen(app).getView();
        EditText input = screen.findViewById(R.id.input);
        // Focus on the still empty field brings up the recent players before anything is typed.
        input.requestFocus();
        waitFor("recent players", () -> firstText(screen, "Leo Miller") != null);
        assertTrue(visibleTexts(screen).containsAll(List.of("Recent", "Laura Kim", "Leo Miller")));
        // Typing Pri starts one name search, whose result is awaited before counting begins.
        input.setText("Pri");
        waitFor("the search result", () -> firstText(screen, "Priya Shah") != null);
        // Nothing more typed: no further search starts.
        int[] searches = {0};
        // Registered on the activity-scoped view model after the result has arrived, so it sees
        // only later searches: each LOADING emission adds one, any other status or null adds zero.
        ViewModelProviders.of(app).get(ParticipantsViewModel.class).getSearchedParticipantsLiveData()
                .observeForever(r -> searches[0] += r != null && r.status == Status.LOADING ? 1 : 0);
        // The deadline is fixed before waiting, so waitFor just runs the looper for three seconds
        // of real time; any search started in that span would raise the count.
        long quiet = System.currentTimeMillis() + 3000;
        waitFor("three quiet seconds", () -> System.currentTimeMillis() > quiet);
        assertEquals(0, searches[0]);
        // Choosing the result adds Priya; the input is then reopened through + Add participant.
        tap(screen, "Priya Shah");
        // The reopened field starts empty; a phone number typed digit by digit finds its member.
        tap(screen, "+ Add participant");
        // Looked up again after the reopening, so the typing goes to whatever field the screen now
        // shows.
        EditText phoneInput = screen.findViewById(R.id.input);
        phoneInput.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", phoneInput.getText().toString());
        // Each digit is appended and the looper idled, as a keyboard would deliver it, so whatever
        // reformats the field runs after every keystroke; one setText of the whole number would
        // not take that path.
        for (char digit : "2175550312".toCharArray()) {
            phoneInput.append(String.valueOf(digit));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Ten digits come back formatted with the area code in brackets and a dash before the last
        // four.
        assertEquals("(217) 555-0312", phoneInput.getText().toString());
        // Tom Becker is the member the typed number matched.
        tap(screen, "Tom Becker");
        tap(screen, "+ Add participant");
        EditText guestInput = screen.findViewById(R.id.input);
        guestInput.requestFocus();
        // A digit typed over the whole field, which is then cleared, leaves no phone-length limit on a name.
        for (char digit : "217".toCharArray()) {
            guestInput.append(String.valueOf(digit));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Replaces the three typed digits with one, then clears the field, each step idled; the
        // guest name typed afterwards must not be cut to a phone number's length.
        guestInput.getText().replace(0, guestInput.length(), "5");
        shadowOf(Looper.getMainLooper()).idle();
        guestInput.getText().clear();
        shadowOf(Looper.getMainLooper()).idle();
        guestInput.setText("Samantha Guestwood");
        waitFor("the guest option", () -> firstText(screen, "Add as guest") != null);
        tap(screen, "Add as guest");
        // Three of three: Priya, Tom and the guest fill the count the screen shows.
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(
                List.of("Participants (3/3)", "Priya Shah", "Tom Becker", "Samantha Guestwood")));
        // OK returns to the form, which sums more than one player as Multiple Participants.
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        waitFor("the search form", () -> currentScreen(app) instanceof ReservationsSearchFragment);
        assertEquals("Multiple Participants", search().editTextParticipant.getText().toString());
    }

    /** A court type, a court and a time window narrow the slots. */
    @Test
    public void advancedOptionsNarrowSlotsToCourtTypeAndTimeWindow() {
        fillTennisSearch("Pri", "Priya Shah");
        search().viewClickAdvancedOptions.performClick();
        waitFor("advanced options", () -> currentScreen(app) instanceof ReservationsAdvancedOptionsFragment);
        View screen = currentScreen(app).getView();
        // A first visit shows the whole day.
        assertTrue(visibleTexts(screen).containsAll(List.of("12:00 AM", "11:59 PM")));
        // Choosing a court type and then opening the court list lists only that type's courts;
        // Court 3 is awaited as the clay one.
        tap(screen, "Clay court");
        click(screen.findViewById(R.id.viewClickCategory));
        waitFor("the clay courts", () -> firstText(currentScreen(app).getView(), "Court 3") != null);
        // Tapping the row container picks the listed court.
        click(currentScreen(app).getView().findViewById(R.id.relativeLayoutContainer));
        // OK on the court list returns to advanced options with the court set.
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        waitFor("advanced options", () -> currentScreen(app) instanceof ReservationsAdvancedOptionsFragment);
        View options = currentScreen(app).getView();
        ((MultiSlider) options.findViewById(R.id.timeIntervalSlider)).getThumb(0).setValue(36);
        // Idling lets the slider's listener update the labels before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(options).toString(), visibleTexts(options).containsAll(List.of("Court 3", "6:00 PM", "11:59 PM")));
        // OK carries the court and window back to the form for the search.
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        waitFor("the search form", () -> currentScreen(app) instanceof ReservationsSearchFragment);
        // Court 3 (clay) from 18:00: 18, 19 and 20 o'clock.
        assertTrue(visibleTexts(runSearch()).containsAll(List.of("3 results", "6:00 - 7:00 PM")));
    }

    /** The filter is saved to the device, restored on the next visit, then deleted. */
    @Test
    public void savedFilterIsRestoredAndDeleted() {
        fillTennisSearch("Pri", "Priya Shah");
        // The save container toggles: with no saved filter it saves one, and the second tap near
        // the end deletes it.
        search().linearLayoutSaveFiltersContainer.performClick();
        waitFor("the saved filter", () -> "Filter saved".equals(search().textSaveFilter.getText().toString()));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        ((BottomNavigationView) app.findViewById(R.id.bottomNavigation)).setSelectedItemId(MenuItem.HOME.getId());
        waitFor("home", () -> !(currentScreen(app) instanceof ReservationsSearchFragment));
        ((BottomNavigationView) app.findViewById(R.id.bottomNavigation)).setSelectedItemId(MenuItem.RESERVATIONS.getId());
        // The participant is part of the wait because the form can appear before its restored
        // values.
        waitFor("the restored filter", () -> currentScreen(app) instanceof ReservationsSearchFragment
                && "Priya Shah".equals(search().editTextParticipant.getText().toString()));
        assertTrue(visibleTexts(search().getRoot()).containsAll(List.of("Tennis", "Downtown Club", "Anna Miller", "Filter saved")));
        // Exactly one filter row lives in the local database after the save.
        assertEquals(1, AppAdapter.database().savedFilterWithParticipantsDao().getSavedFilterWithParticipantsTemp().size());
        // A second tap on the same container deletes the filter rather than saving again.
        search().linearLayoutSaveFiltersContainer.performClick();
        waitFor("the deleted filter", () -> "Not saved".equals(ShadowToast.getTextOfLatestToast()));
        // Both the database row and the label are reset.
        assertEquals(0, AppAdapter.database().savedFilterWithParticipantsDao().getSavedFilterWithParticipantsTemp().size());
        assertEquals("Save filter", search().textSaveFilter.getText().toString());
    }

    /** A slot's details and fees (the host's, a member's, a guest's), booked and charged on the
     * server; the list then leaves the court out; a court taken meanwhile is refused. */
    @Test
    public void bookingASlotReservesItOnTheServer() {
        fillTennisSearch("Pri", "Priya Shah");
        search().viewClickParticipant.performClick();
        waitFor("the participants screen", () -> currentScreen(app) instanceof ReservationParticipantsFragment);
        View players = currentScreen(app).getView();
        // Adds Sam Guest beside Priya so the details show all three kinds of fee.
        tap(players, "+ Add participant");
        ((EditText) players.findViewById(R.id.input)).setText("Sam Guest");
        tap(players, "Add as guest");
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        waitFor("the search form", () -> currentScreen(app) instanceof ReservationsSearchFragment);
        View list = runSearch();
        // Row 0 is the earliest slot, Court 1 at 7:00.
        click(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0));
        waitFor("the slot details", () -> currentScreen(app) instanceof ReservationDetailsFragment);
        ReservationDetailsFragment details = (ReservationDetailsFragment) currentScreen(app);
        assertEquals("7:00 AM at Downtown Club", toolbarTitle(app));
        List<String> texts = visibleTexts(details.getView());
        // From Court 1 onward: host Anna $20.00, position 1 Priya as a member $0.00, position 2
        // the guest $10.00, then the total $30.00 = 20 + 0 + 10 and the Reserve button.
        assertEquals(texts.toString(), List.of("Court 1", "Anna Miller", "$20.00", "1", "Priya Shah", "$0.00", "2",
                "Sam Guest (guest)", "$10.00", "$30.00", "Reserve"), texts.subList(texts.indexOf("Court 1"), texts.size()));
        // Tapping the bottom bar books; its text turns to Reserved once the server has answered.
        details.binding.relativeLayoutBottom.performClick();
        waitFor("the booking", () -> "Reserved".equals(details.binding.bottomLayoutText.getText().toString()));
        // Counts startTime keys in the server's raw answer: splitting on a word gives one piece
        // more than it has matches, hence minus one; 42 slots less the booked one leave 41.
        assertEquals(41, http("GET", "api/reservations/search?serviceId=1&date=" + TOMORROW, null).split("startTime").length - 1);
        // The member's statement holds a charge line naming the service, the day and 7:00 AM.
        assertTrue(http("GET", "api/billing/statement?profileId=1001", null).contains("\"Tennis reservation " + TOMORROW + " 7:00 AM\""));
        // Popping the back stack returns to the list, which reloads without the booked court.
        app.getSupportFragmentManager().popBackStack();
        waitFor("the slot list without the booked court", () -> currentScreen(app) instanceof ReservationsListFragment
                && visibleTexts(currentScreen(app).getView()).contains("41 results"));
        assertEquals("Reservations", toolbarTitle(app));
        // The next 7:00 court opens, but is taken meanwhile: the server's refusal of the booking reaches the screen.
        click(((RecyclerView) currentScreen(app).getView().findViewById(R.id.recyclerView)).getChildAt(0));
        // Comparing with details makes sure a new details screen opened, not the old one still on
        // top.
        waitFor("the next slot's details", () -> currentScreen(app) instanceof ReservationDetailsFragment && currentScreen(app) != details);
        // Books courts 2 and 3 at 7:00 (intervalId 420 is 7 × 60 minutes) straight on the server,
        // so whichever of them the open screen shows is taken before its booking is sent.
        for (int court = 2; court <= 3; court++) {
            http("POST", "api/reservations/book", "date=" + TOMORROW + "&intervalId=420&serviceId=1&durationId=60&resourceId=" + court);
        }
        ((ReservationDetailsFragment) currentScreen(app)).binding.relativeLayoutBottom.performClick();
        waitFor("the refusal", () -> "That time is already booked.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button still offers Reserve.
        assertEquals("Reserve", ((ReservationDetailsFragment) currentScreen(app)).binding.bottomLayoutText.getText().toString());
    }

    /** The member's activity lists the booked court; its row opens the host, fees and players. */
    @Test
    public void bookedReservationOpensFromTheMembersActivity() {
        app = launchAndLogin("anna", "Sunrise#2024");
        // Two hours with Laura and a guest: the host's $40.00 and the guest's $10.00.
        http("POST", "api/reservations/book", "date=" + TOMORROW.plusDays(1) + "&intervalId=540&serviceId=1&durationId=120"
                + "&resourceId=2&positionProfileIds=901,-1&positionNames=Laura+Kim,Sam+Guest");
        // Picks the day after tomorrow on the member home's week strip.
        RecyclerView rows = activityOn(TOMORROW.plusDays(1));
        tap(rows, "Court 2");
        waitFor("the reservation's details", () -> currentScreen(app) instanceof ReservationDetailsFragment);
        List<String> texts = visibleTexts(currentScreen(app).getView());
        // $50.00 is the host's 40 plus the guest's 10, so Laura as a member adds nothing.
        assertTrue(texts.toString(), texts.containsAll(List.of(day(TOMORROW.plusDays(1), "MMM d, yyyy"), "9:00 AM - 11:00 AM",
                "COURT TYPE", "Anna Miller", "$40.00", "Laura Kim", "Sam Guest (guest)", "$10.00", "$50.00", "Reserved")));
    }

    /** A day with no free court offers the waitlist; the server keeps the member on it. */
    @Test
    public void joiningTheWaitlistWhenNoCourtIsFree() {
        fillTennisSearch("Pri", "Priya Shah");
        search().viewClickAdvancedOptions.performClick();
        waitFor("advanced options", () -> currentScreen(app) instanceof ReservationsAdvancedOptionsFragment);
        // The location and court type narrow the search before the window is set.
        tap(currentScreen(app).getView(), "Downtown Tennis");
        tap(currentScreen(app).getView(), "Hard court");
        // From 20:30 no one-hour slot fits before closing (21:00).
        ((MultiSlider) currentScreen(app).getView().findViewById(R.id.timeIntervalSlider)).getThumb(0).setValue(41);
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        waitFor("the search form", () -> currentScreen(app) instanceof ReservationsSearchFragment);
        View list = runSearch();
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("0 results"));
        // The waitlist button can appear after the count, so it is awaited on its own.
        waitFor("the waitlist offer", () -> list.findViewById(R.id.buttonJoinReservationWaitList).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.buttonJoinReservationWaitList).performClick();
        waitFor("the waitlist confirmation", () -> currentScreen(app) instanceof ReservationWaitlistConfirmationFragment);
        assertEquals("Waitlist Confirmation", toolbarTitle(app));
        // The confirmation repeats the search's day, its window from 8:30 PM to the end of the
        // day, the host and the court type.
        assertTrue(visibleTexts(currentScreen(app).getView()).containsAll(List.of(day(TOMORROW, "MMM d, yyyy"), "8:30 PM - 11:59 PM", "Anna Miller", "Hard court")));
        currentScreen(app).getView().findViewById(R.id.buttonJoinWaitList).performClick();
        waitFor("the success screen", () -> currentScreen(app) instanceof SuccessScreenFragment);
        assertTrue(visibleTexts(currentScreen(app).getView()).contains("You have been added to the waitlist."));
        // Asking the server again for the same service and day is refused, which shows the member
        // is already stored on the list.
        assertTrue(http("POST", "api/reservations/waitlist", "serviceId=1&date=" + TOMORROW)
                .contains("You are already on the waitlist for that day."));
    }

    /** A reservation's row offers Cancel; the terms are shown and the court is freed on the server. */
    @Test
    public void cancellingAReservationFromTheMembersActivity() {
        app = launchAndLogin("anna", "Sunrise#2024");
        RecyclerView rows = activityOn(TOMORROW.plusDays(1));
        // Reservation 701, Anna's Court 1 booking on the day after tomorrow, is there before the
        // test starts.
        MaterialDialog dialog = cancelTerms(rows);
        assertEquals("Do you want to cancel this reservation?", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The row goes once the server has cancelled.
        waitFor("the emptied day", () -> firstText(rows, "Court 1") == null);
        // Cancel info for 701 now reports it gone.
        assertTrue(http("GET", "api/reservations/cancel-info?reservationId=701", null).contains("Reservation not found."));
    }

    /** Rules: a reservation cancelled elsewhere can be neither opened nor cancelled. */
    @Test
    public void reservationCancelledElsewhereIsRefused() {
        app = launchAndLogin("anna", "Sunrise#2024");
        RecyclerView rows = activityOn(TOMORROW.plusDays(1));
        // The row is awaited before the server-side cancel, so the screen still shows the
        // reservation when it is tapped.
        waitFor("the reservation row", () -> firstText(rows, "Court 1") != null);
        http("POST", "api/reservations/cancel", "reservationId=701");
        // Opening the stale row asks the server, whose refusal appears in a dialog.
        tap(rows, "Court 1");
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Reservation not found."));
        // Dismissed so the next tap reaches the row's Cancel.
        ShadowDialog.getLatestDialog().dismiss();
        tap(rows, "Cancel");
        // Cancel asks the server for the terms and gets the same refusal, this time as a toast.
        waitFor("the cancel refusal", () -> "Reservation not found.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Rules: within 24 hours of the start the terms name the late fee, which the server then charges. */
    @Test
    public void lateCancellingNamesAndChargesTheFee() {
        // A court one to two hours ahead (before 7:00 the first court of today, after 19:00 of tomorrow).
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        // At least 7, the opening hour, otherwise two hours past the current hour: at 10:15 that
        // is the 12:00 court, 1 h 45 min ahead; at 3:00 the 7:00 court.
        int hour = Math.max(7, now.getHour() + 2);
        // Past 20 no one-hour court fits before the 21:00 closing, so tomorrow is used: at 19:30
        // hour is 21 and the day moves on.
        LocalDate day = hour > 20 ? now.toLocalDate().plusDays(1) : now.toLocalDate();
        app = launchAndLogin("anna", "Sunrise#2024");
        // intervalId is minutes after midnight: hour 12 gives 720, and the tomorrow case books
        // 420, the 7:00 court.
        http("POST", "api/reservations/book", "date=" + day + "&intervalId=" + (hour > 20 ? 420 : hour * 60)
                + "&serviceId=1&durationId=60&resourceId=2");
        // The activity rows are read on the day the court was booked, today or tomorrow.
        MaterialDialog dialog = cancelTerms(activityOn(day));
        // Either start lies within 24 hours, so the terms name the $10.00 fee.
        assertEquals("Cancelling now incurs a late cancellation fee of $10.00. Do you want to cancel this reservation?",
                dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The fee reaches the statement only after the server has handled the cancel, so the
        // statement is polled.
        waitFor("the fee on the statement", () -> http("GET", "api/billing/statement?profileId=1001", null)
                .contains("Late cancellation fee"));
    }

    // ---- helpers ----

    private FragmentReservationsSearchBinding search() {
        // Valid only while the search form is the current screen; on any other screen the cast
        // fails.
        return ((ReservationsSearchFragment) currentScreen(app)).binding;
    }

    /**
     * Signs in as Anna and opens the reservation search from the bottom bar, the start of every
     * search test.
     */
    private void openSearch() {
        app = launchAndLogin("anna", "Sunrise#2024");
        // The bar's Reservations item, as a member taps it.
        ((BottomNavigationView) app.findViewById(R.id.bottomNavigation)).setSelectedItemId(MenuItem.RESERVATIONS.getId());
        waitFor("the reservation search", () -> currentScreen(app) instanceof ReservationsSearchFragment);
    }

    /**
     * Opens the service dialog and picks the named entry from it.
     */
    private void pickService(String name) {
        search().viewClickCategory.performClick();
        pickInDialog(name);
    }

    private static void pickInDialog(String name) {
        // The latest dialog's window is read, and the choice is awaited because the list can fill
        // after the dialog shows.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor("the choice " + name, () -> firstText(dialog, name) != null);
        tap(dialog, name);
    }

    /**
     * Opens the club list, which for this member holds exactly one club, ticks its row icon and
     * confirms with OK.
     */
    private void pickClub() {
        search().viewClickLocation.performClick();
        waitFor("the club list", () -> currentScreen(app) instanceof ReservationsLocationsListFragment
                && firstText(currentScreen(app).getView(), "Downtown Club") != null);
        assertEquals(1, ((RecyclerView) currentScreen(app).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(currentScreen(app).getView().findViewById(R.id.locationsListRowIcon));
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        waitFor("the search form", () -> currentScreen(app) instanceof ReservationsSearchFragment);
    }

    /**
     * Picks Anna Miller, the signed-in member, as host from the host dialog.
     */
    private void pickHost() {
        search().viewClickHost.performClick();
        pickInDialog("Anna Miller");
    }

    /**
     * typed goes into the participant search and player is the result then tapped; the method
     * returns on the search form with every field Tennis needs set.
     */
    private void fillTennisSearch(String typed, String player) {
        openSearch();
        pickService("Tennis");
        pickClub();
        search().viewClickDate.performClick();
        // The date field opens a platform DatePickerDialog, which is set and confirmed directly.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog counts months from 0, so the month value is lowered by one.
        date.updateDate(TOMORROW.getYear(), TOMORROW.getMonthValue() - 1, TOMORROW.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(search().durationButtonsContainer, "1 hour");
        pickHost();
        search().viewClickParticipant.performClick();
        waitFor("the participants screen", () -> currentScreen(app) instanceof ReservationParticipantsFragment);
        View screen = currentScreen(app).getView();
        ((EditText) screen.findViewById(R.id.input)).setText(typed);
        waitFor("the search result", () -> firstText(screen, player) != null);
        tap(screen, player);
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        waitFor("the search form", () -> currentScreen(app) instanceof ReservationsSearchFragment);
    }

    /** Taps Search and waits for the slot list's count. */
    private View runSearch() {
        search().buttonSearch.performClick();
        waitFor("the slot list", () -> currentScreen(app) instanceof ReservationsListFragment);
        View list = currentScreen(app).getView();
        // An empty count text means the server has not answered yet.
        waitFor("the results", () -> ((TextView) list.findViewById(R.id.textViewSearchResults)).getText().length() > 0);
        return list;
    }

    /** The member home's activity rows of a day, picked on its week strip as a member taps it. */
    private RecyclerView activityOn(LocalDate day) {
        // The activity page is a child fragment of the home screen; waiting for its view makes its
        // binding usable.
        waitFor("the member's activity", () -> currentScreen(app).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof UserActivityFragment && f.getView() != null));
        FragmentActivityAccountBinding page = currentScreen(app).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserActivityFragment).map(f -> ((UserActivityFragment) f).binding).findFirst().get();
        pickDay(page.datePickerTimeLine, day);
        return page.recyclerView;
    }

    /** Taps the day on a week strip; a day of another week is selected as a swipe shows it. */
    private static void pickDay(WeekTimelineView strip, LocalDate day) {
        // The strip's first child is a horizontal list of week pages.
        RecyclerView weeks = (RecyclerView) strip.getChildAt(0);
        // Only the first fully visible page is searched, so a partly shown neighbouring week is
        // not tapped.
        View week = weeks.getLayoutManager().findViewByPosition(
                ((LinearLayoutManager) weeks.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        // The day is matched by its number as text; when the shown week lacks it, the date goes to
        // the strip and the looper runs the update.
        if (week != null && firstText(week, String.valueOf(day.getDayOfMonth())) != null) {
            tap(week, String.valueOf(day.getDayOfMonth()));
        } else {
            // selectDate takes a java.util.Date; java.sql.Date.valueOf turns the LocalDate into
            // midnight of that day in the local zone.
            strip.selectDate(java.sql.Date.valueOf(day));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the reservation row's Cancel and returns the terms dialog. */
    private static MaterialDialog cancelTerms(RecyclerView rows) {
        // Waits for a MaterialDialog in particular, so an earlier dialog of another kind is not
        // returned.
        tap(rows, "Cancel");
        waitFor("the cancel terms", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** A call to the club server as the signed-in member; the answer's body. */
    private static String http(String method, String path, String form) {
        try {
            // The token goes into the query, joined with & when the path already has one:
            // api/x?a=1 becomes api/x?a=1&access_token=… .
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path + (path.contains("?") ? "&" : "?")
                    + "access_token=" + AppAdapter.prefs().getToken()).openConnection();
            c.setRequestMethod(method);
            // With a form the body is written as UTF-8; GET calls pass null and send no body.
            if (form != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Status 400 and above read the error stream, so refusal messages come back as the
            // body instead of an exception.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any URL or I/O failure fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** The day in the given pattern. */
    private static String day(LocalDate day, String pattern) {
        // The English locale keeps names such as Mon and Jan the same whatever the device's
        // language.
        return day.format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
    }

    /** Taps the visible text (its nearest clickable view). */
    static void tap(View root, String text) {
        // Waits for the text, then climbs the parents to the nearest clickable view, because the
        // matched text view itself may not be clickable.
        waitFor("the text " + text, () -> firstText(root, text) != null);
        View view = firstText(root, text);
        // Stops at the root when no ancestor is clickable, and the click then goes to the last
        // view reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs what the click posted to the main thread before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same click and idle as tap, for a view already in hand.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
