/*
 * Drives the launched app under Robolectric through the class schedule, its search filter, class
 * details, sign-up, the waitlist, unregistering, the favourite star, calendar and share actions,
 * and checks what the screens show against JSON fetched straight from the club server. The static
 * helpers build on one another. tapText finds a view by its text and climbs to a clickable parent,
 * tapRow scrolls a RecyclerView position by position until a row matches, and tapDialog chooses
 * between those two for the latest dialog. openSchedule, openClass, chooseAndConfirm and searchFor
 * chain these into screen-level steps, each waiting for the expected screen or text before
 * returning, so they must be called in the order the screens open. serverGet appends the stored
 * access token, so it needs a signed-in app.
 */
package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.adapters.SearchGroupExAdapter;
import com.selrovio.mobileapp.data.MenuItem;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.ui.fragments.EventParticipantsFragment;
import com.selrovio.mobileapp.ui.fragments.InstructorInfoFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassInfoFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassesConfirmSignUpFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassesListFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassesSearchFragment;
import com.selrovio.mobileapp.ui.fragments.locations.LocationsListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The class schedule and its filter, a class's details and what they offer, signing up,
 * the waitlist and unregistering, run from the launcher against the club server.
 */
public class ClassJobsTest extends AppTest {

    /** Taps the bottom bar of class details once the screen has reloaded its class. */
    static void tapBar(ClassInfoFragment info, String text) {
        // All three conditions must hold together: the details are not mid-update, the bar accepts
        // taps, and it already carries the wanted label. This way the tap lands on the bar built
        // for the reloaded class.
        waitFor("details reloaded", () -> !info.isInfoUpdating() && info.binding.relativeLayoutBottom.isEnabled()
                && findTextAnyCase(info.binding.relativeLayoutBottom, text) != null);
        tapText(info.binding.relativeLayoutBottom, text);
    }

    /** Taps a screen's item on the bottom bar. */
    static Fragment openTab(StartActivity app, MenuItem item, Class<?> screen) {
        // Selecting the item id goes through the bottom navigation's own selection handling, as a
        // user's tap would; the check below then waits for the fragment to change.
        app.getBinding().bottomNavigation.setSelectedItemId(item.getId());
        waitFor(screen.getSimpleName(), () -> screen.isInstance(currentScreen(app)));
        // The screen is read again after the wait, and callers cast it to the class they passed
        // in.
        return currentScreen(app);
    }

    /**
     * isInstance also accepts a subclass of screen, and the returned fragment is already cast, so
     * callers need no cast of their own.
     */
    static <T extends Fragment> T waitForScreen(StartActivity app, Class<T> screen) {
        waitFor(screen.getSimpleName(), () -> screen.isInstance(currentScreen(app)));
        return screen.cast(currentScreen(app));
    }

    /** Taps the first shown view whose text is text, or its nearest clickable parent. */
    static void tapText(View root, String text) {
        View view = findTextAnyCase(root, text);
        // The failure message lists every visible text under root, so a missed label shows what
        // was on screen instead.
        assertTrue("no " + text + " in " + visibleTexts(root), view != null);
        // A label is often a non-clickable TextView inside a clickable row, so parents are climbed
        // until one is clickable. If no View parent remains, the click goes to the topmost view
        // reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor("tap " + text, () -> true);
    }

    /** Scrolls a list to the row showing text and taps the row (or the view viewId in it). */
    static void tapRow(RecyclerView list, String text, int viewId) {
        // Positions are visited one at a time because a RecyclerView binds holders only for rows
        // on screen; scrolling to each position first gets that row bound. getAdapter() must not
        // be null here.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitFor("row " + i, () -> true);
            // The holder is null when position i is still not laid out, and such a row is skipped.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && findTextAnyCase(holder.itemView, text) != null) {
                // A viewId of 0 taps the text itself, or its clickable parent. Any other id clicks
                // that child of the row instead: on the club list the row icon ticks a club in the
                // search, or places a call for a guest.
                if (viewId == 0) {
                    tapText(holder.itemView, text);
                } else {
                    holder.itemView.findViewById(viewId).performClick();
                    waitFor("tap " + text, () -> true);
                }
                // The search stops at the first matching row, so a later row with the same text is
                // never tapped.
                return;
            }
        }
        // This is also reached for an empty adapter, since the loop then never runs.
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    static String texts(StartActivity app) {
        // The visible texts of the whole window are flattened with List.toString, so assertions
        // look for comma-separated runs. For example, a label and its value show up as "Waitlist
        // spots, 3".
        return visibleTexts(app.getWindow().getDecorView()).toString();
    }

    /** A picker shows that offers the item. */
    static boolean pickerOffers(String item) {
        // Only the most recent dialog is considered; an older picker still showing underneath is
        // ignored.
        Dialog shown = ShadowDialog.getLatestDialog();
        // Each item's toString is compared exactly, case included, unlike tapDialog, which matches
        // list items ignoring case.
        return shown instanceof MaterialDialog && shown.isShowing() && ((MaterialDialog) shown).getItems().stream()
                .anyMatch(offered -> item.equals(offered.toString()));
    }

    /** Taps a button of the dialog shown last. */
    static void tapDialog(String button) {
        // The one offering the button: a dialog may open only once its table has data.
        waitFor("a dialog offering " + button, () -> {
            // The dialog qualifies if it shows the text in its window, or, for a MaterialDialog,
            // has a list item equal to it ignoring case. getItems is checked for null because a
            // dialog without a list has no items.
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && (findTextAnyCase(shown.getWindow().getDecorView(), button) != null
                    || shown instanceof MaterialDialog && ((MaterialDialog) shown).getItems() != null
                    && ((MaterialDialog) shown).getItems().stream().anyMatch(item -> button.equalsIgnoreCase(item.toString())));
        });
        // The dialog is read again after the wait; it is the one the condition accepted unless a
        // newer dialog opened in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A list item that is not drawn yet has no text in the window, so the picker's
        // RecyclerView is scrolled through with tapRow. Otherwise the text is tapped directly.
        if (dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getRecyclerView() != null
                && findTextAnyCase(dialog.getWindow().getDecorView(), button) == null) {
            tapRow(((MaterialDialog) dialog).getRecyclerView(), button, 0);
        } else {
            tapText(dialog.getWindow().getDecorView(), button);
        }
    }

    static String dialogTexts() {
        // This flattens the texts the same way as texts, but for the window of the latest dialog.
        return visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    /** A GET on the club server as the signed-in app. */
    static String serverGet(String path) throws Exception {
        // path must already carry a query string, because the token is joined with "&" rather than
        // "?". For example, "api/favorites/classes?profileId=1001" becomes
        // "...?profileId=1001&access_token=" followed by the stored token. The stream is closed by
        // try-with-resources.
        try (InputStream in = new URL(server.getBaseUrl() + path + "&access_token=" + AppAdapter.prefs().getToken()).openStream()) {
            // The whole body is returned as UTF-8 text, and callers search it as a plain string
            // rather than parsing the JSON.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String participantsOf(int classId, LocalDate day) throws Exception {
        // LocalDate.toString gives the ISO yyyy-MM-dd form that goes into the date parameter.
        return serverGet("api/classes/participants?date=" + day + "&classId=" + classId);
    }

    /** Opens the schedule and taps the day on its week strip. */
    static ClassesListFragment openSchedule(StartActivity app, LocalDate day) {
        ClassesListFragment list = (ClassesListFragment) openTab(app, MenuItem.CLASSES, ClassesListFragment.class);
        // The week strip is searched for the bare day-of-month number, so the 7th is looked for as
        // "7".
        String number = String.valueOf(day.getDayOfMonth());
        // If that number is not on the strip as currently shown, the date is set directly instead
        // of by a tap.
        if (findTextAnyCase(list.binding.datePickerTimeLine, number) != null) {
            tapText(list.binding.datePickerTimeLine, number);
        } else {
            // java.sql.Date.valueOf turns the LocalDate into a Date at local midnight, the type
            // selectDate takes.
            list.binding.datePickerTimeLine.selectDate(java.sql.Date.valueOf(day));
        }
        SearchGroupExAdapter adapter = (SearchGroupExAdapter) list.binding.recyclerView.getAdapter();
        // The wait passes only once the first row's date equals the day's ISO string, so rows left
        // over from the previously shown day do not satisfy it. A day with no classes would never
        // pass.
        waitFor("the day's classes", () -> !adapter.getData().isEmpty() && day.toString().equals(adapter.getData().get(0).getDate()));
        return list;
    }

    /** Opens the shown day's class of that name; ends when its bottom bar is built. */
    static ClassInfoFragment openClass(StartActivity app, ClassesListFragment list, String name) {
        tapRow(list.binding.recyclerView, name, 0);
        ClassInfoFragment info = waitForScreen(app, ClassInfoFragment.class);
        // This waits only for the bar to be shown and the details to be idle; tapBar separately
        // waits for the label it needs.
        waitFor("the bottom bar", () -> info.binding.relativeLayoutBottom.getVisibility() == View.VISIBLE && !info.isInfoUpdating());
        return info;
    }

    /** On the participants screen: taps the named people, then Next; ends on the confirm screen. */
    static ClassesConfirmSignUpFragment chooseAndConfirm(StartActivity app, String... names) {
        EventParticipantsFragment people = waitForScreen(app, EventParticipantsFragment.class);
        for (String name : names) {
            // Names are tapped in the order given, each found by scrolling the participants list.
            tapRow(people.binding.recyclerViewEventParticipants, name, 0);
        }
        // Robolectric's clickMenuItem fires the options-menu item as if it were chosen from the
        // toolbar.
        shadowOf(app).clickMenuItem(R.id.menuNext);
        ClassesConfirmSignUpFragment confirm = waitForScreen(app, ClassesConfirmSignUpFragment.class);
        // The Confirm button may start disabled, and the caller clicks it only once it is enabled.
        waitFor("Confirm enabled", () -> confirm.binding.buttonConfirm.isEnabled());
        return confirm;
    }

    @Test
    public void scheduleShowsFavouriteClubsClassesOfTheDayAndOpensOne() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        LocalDate day = classDay("Morning Cycle", 1);
        ClassesListFragment list = openSchedule(app, day);
        // Anna's favourite club is Downtown: on Morning Cycle's days only Morning Cycle meets there.
        assertEquals("Downtown Club", list.binding.textViewTitle.getText().toString());
        // Exactly one row is expected for the favourite club on this day.
        assertEquals(1, list.binding.recyclerView.getAdapter().getItemCount());
        // The result count, the class name and its start time must appear as adjacent texts in the
        // window.
        assertTrue(texts(app), texts(app).contains("1 results, Morning Cycle, 6:30 AM"));

        ClassInfoFragment info = openClass(app, list, "Morning Cycle");
        // An English locale makes the weekday and month abbreviations match the app's display, and
        // dd pads the day to two digits.
        String date = day.format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.ENGLISH));
        assertTrue(texts(app), texts(app).contains(date + ", Time, 6:30 AM - 7:15 AM, Club, Downtown Club"));
        assertTrue(texts(app), texts(app).contains("Instructor, Maria Lopez, Member fee, $0.00"));
        assertTrue(texts(app), texts(app).contains("Waitlist spots, 3"));
    }

    @Test
    public void signUpTwoProfilesThenSeeWhoIsRegistered() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        LocalDate day = classDay("Morning Cycle", 1);
        ClassInfoFragment info = openClass(app, openSchedule(app, day), "Morning Cycle");
        tapBar(info, "Sign Up");
        EventParticipantsFragment people = waitForScreen(app, EventParticipantsFragment.class);
        // Nobody chosen: Next is refused.
        shadowOf(app).clickMenuItem(R.id.menuNext);
        assertEquals(app.getString(R.string.select_participants_error_message), ShadowToast.getTextOfLatestToast());

        ClassesConfirmSignUpFragment confirm = chooseAndConfirm(app, "Anna Miller", "Leo Miller");
        assertTrue(texts(app), texts(app).contains("Anna Miller") && texts(app).contains("Leo Miller"));
        // The names are drawn in the minor text colour on the screen's white: they must read.
        assertTrue(contrast(findText(confirm.requireView(), "Anna Miller").getCurrentTextColor(), Color.WHITE) >= 4.5);
        confirm.binding.buttonConfirm.performClick();
        waitForScreen(app, ClassInfoFragment.class);
        // The View Participants label appearing on the bar marks that the sign-up round trip has
        // finished.
        waitFor("registered", () -> findTextAnyCase(info.binding.relativeLayoutBottom, app.getString(R.string.view_participants_title)) != null);
        // The server's raw JSON is matched as text, so userName must come directly before
        // userStatus, as the server writes it.
        assertTrue(participantsOf(101, day).contains("\"userName\":\"Anna Miller\",\"userStatus\":\"Registered\""));
        assertTrue(participantsOf(101, day).contains("\"userName\":\"Leo Miller\",\"userStatus\":\"Registered\""));
        waitFor("two spots fewer", () -> texts(app).contains("Available spots, 6"));

        tapBar(info, app.getString(R.string.view_participants_title));
        people = waitForScreen(app, EventParticipantsFragment.class);
        waitFor("rows", () -> texts(app).contains("Leo Miller"));
        assertTrue(texts(app), texts(app).contains("Anna Miller, Registered") && texts(app).contains("Leo Miller, Registered"));
    }

    /** From the schedule's search: taps the clubs (Downtown, the favourite, is ticked already) and a category. */
    static ClassesSearchFragment searchFor(StartActivity app, String category, String... clubsToTap) {
        shadowOf(app).clickMenuItem(R.id.menuSearch);
        ClassesSearchFragment search = waitForScreen(app, ClassesSearchFragment.class);
        search.binding.viewClickClassesLocation.performClick();
        LocationsListFragment clubs = waitForScreen(app, LocationsListFragment.class);
        RecyclerView rows = clubs.binding.scrLocationsList;
        // The club list must hold exactly three clubs before any row is tapped.
        waitFor("clubs", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        for (String club : clubsToTap) {
            // Each tap on a row icon toggles that club. Passing the already ticked favourite
            // unticks it: tapping Downtown Club and North Studio leaves North Studio alone ticked.
            tapRow(rows, club, R.id.locationsListRowIcon);
        }
        // OK keeps the ticks; leaving with Back discards them, as
        // filteredSearchShowsWhatTheServerFound checks.
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        ClassesSearchFragment back = waitForScreen(app, ClassesSearchFragment.class);
        // A null category leaves the category field as it was.
        if (category != null) {
            back.binding.viewClickClassesCategory.performClick();
            tapDialog(category);
            assertEquals(category, back.binding.editTextClassesCategory.getText().toString());
        }
        return back;
    }

    @Test
    public void filterByClubAndCategoryThenJoinTheWaitlist() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        LocalDate day = classDay("Vinyasa Flow", 1);
        ClassesListFragment list = openSchedule(app, day);
        // Downtown is unticked and North Studio ticked, so the list's title becomes North Studio
        // alone.
        ClassesSearchFragment search = searchFor(app, "Mind & Body", "Downtown Club", "North Studio");
        waitFor("club chosen", () -> texts(app).contains("North Studio"));
        // Maria Lopez teaches Mind & Body classes.
        search.binding.viewClickClassesInstructor.performClick();
        tapDialog("Maria Lopez");
        search.binding.buttonClassesSend.performClick();

        ClassesListFragment filtered = waitForScreen(app, ClassesListFragment.class);
        SearchGroupExAdapter adapter = (SearchGroupExAdapter) filtered.binding.recyclerView.getAdapter();
        // The wait holds until only one row remains and it is Vinyasa Flow, so the filtered list
        // has replaced the day's full list.
        waitFor("North Studio's classes", () -> adapter.getData().size() == 1 && "Vinyasa Flow".equals(adapter.getData().get(0).getName()));
        list = filtered;
        assertEquals("North Studio", list.binding.textViewTitle.getText().toString());
        // The query line joins the chosen category and instructor with ", ".
        assertEquals("Mind & Body, Maria Lopez", list.binding.textViewQuery.getText().toString());
        assertEquals(1, list.binding.recyclerView.getAdapter().getItemCount());

        // Vinyasa Flow is full that day with two waitlist places; Anna is signed up, Leo is not.
        ClassInfoFragment info = openClass(app, list, "Vinyasa Flow");
        assertTrue(texts(app), texts(app).contains("Available spots, 0, Waitlist spots, 2"));
        tapBar(info, app.getString(R.string.join_waitlist));
        ClassesConfirmSignUpFragment confirm = chooseAndConfirm(app, "Leo Miller");
        confirm.binding.buttonConfirm.performClick();
        waitForScreen(app, ClassInfoFragment.class);
        waitFor("one waitlist place left", () -> texts(app).contains("Waitlist spots, 1"));
        String people = participantsOf(102, day);
        assertTrue(people, people.contains("\"userName\":\"Leo Miller\",\"userStatus\":\"On Waitlist\""));
        assertTrue(people, people.contains("\"userName\":\"Anna Miller\",\"userStatus\":\"Registered\""));
        List<String> bar = List.of("Registered", app.getString(R.string.view_participants_title), app.getString(R.string.event_bar_modify));
        // After joining the waitlist, the bar must show exactly these three labels, in this order,
        // and nothing offering the waitlist again.
        waitFor("no more waitlist offer", () -> bar.equals(visibleTexts(info.binding.relativeLayoutBottom)));
    }

    /** The class names the server finds for a search of that day (query: its other parameters). */
    static List<String> serverFinds(LocalDate day, String query) throws Exception {
        List<String> names = new ArrayList<>();
        // Each value of a "name" key is collected in document order. The count stands for the
        // number of classes only if the response has one such key per class, which the assertions
        // below rely on.
        Matcher name = Pattern.compile("\"name\":\"([^\"]+)\"").matcher(serverGet("api/classes/search?date=" + day + query));
        while (name.find()) {
            names.add(name.group(1));
        }
        return names;
    }

    @Test
    public void filteredSearchShowsWhatTheServerFound() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        // This test uses the next day rather than a day chosen by class name.
        LocalDate day = LocalDate.now().plusDays(1);
        openSchedule(app, day);
        // A club ticked and left with Back, not OK, is not chosen.
        shadowOf(app).clickMenuItem(R.id.menuSearch);
        waitForScreen(app, ClassesSearchFragment.class).binding.viewClickClassesLocation.performClick();
        RecyclerView rows = waitForScreen(app, LocationsListFragment.class).binding.scrLocationsList;
        waitFor("clubs", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        tapRow(rows, "North Studio", R.id.locationsListRowIcon);
        // Back leaves the club list without the OK action, so the North Studio tick must not take
        // effect.
        app.onBackPressed();
        ClassesSearchFragment search = waitForScreen(app, ClassesSearchFragment.class);
        // The location field must still show only the favourite club.
        waitFor("Downtown Club alone", () -> "Downtown Club".equals(search.binding.editTextClassesLocation.getText().toString()));
        // The category picker closed without a choice leaves the class picker working.
        search.binding.viewClickClassesCategory.performClick();
        waitFor("the category picker", () -> pickerOffers("All Categories"));
        // cancel closes the picker without a choice being made.
        ShadowDialog.getLatestDialog().cancel();
        search.binding.viewClickClasses.performClick();
        waitFor("the class picker", () -> pickerOffers("All Classes"));
        ShadowDialog.getLatestDialog().cancel();
        app.onBackPressed();
        waitForScreen(app, ClassesListFragment.class);
        // All clubs (none ticked), then Cardio at all clubs: only what the server found shows.
        searchFor(app, null, "Downtown Club").binding.buttonClassesSend.performClick();
        // An empty query asks the server for every class of the day, giving the count the result
        // line must show.
        int all = serverFinds(day, "").size();
        // The screen check keeps the count from being matched while the search screen is still
        // current.
        waitFor(all + " results", () -> currentScreen(app) instanceof ClassesListFragment && texts(app).contains(all + " results"));
        searchFor(app, "Cardio").binding.buttonClassesSend.performClick();
        ClassesListFragment list = waitForScreen(app, ClassesListFragment.class);
        List<String> found = serverFinds(day, "&category=1");
        waitFor(found.size() + " results", () -> texts(app).contains("Cardio") && texts(app).contains(found.size() + " results"));
        List<String> shown = new ArrayList<>();
        ((SearchGroupExAdapter) list.binding.recyclerView.getAdapter()).getData().forEach(row -> shown.add(row.getName()));
        // The names must match the server's in content and in order.
        assertEquals(found, shown);
    }

    @Test
    public void singleProfileSignsUpThenUnregistersWithNoLateFee() throws Exception {
        StartActivity app = launchAndLogin("ben", "Tennis!Court9");
        LocalDate day = classDay("Stretch & Restore", 1);
        ClassInfoFragment info = openClass(app, openSchedule(app, day), "Stretch & Restore");
        tapBar(info, "Sign Up");
        // No participants screen comes between: this single-profile account goes straight to the
        // confirm screen.
        ClassesConfirmSignUpFragment confirm = waitForScreen(app, ClassesConfirmSignUpFragment.class);
        waitFor("Confirm enabled", () -> confirm.binding.buttonConfirm.isEnabled());
        confirm.binding.buttonConfirm.performClick();
        waitForScreen(app, ClassInfoFragment.class);
        waitFor("registered", () -> findTextAnyCase(info.binding.relativeLayoutBottom, app.getString(R.string.unregister_title)) != null);
        assertTrue(participantsOf(106, day).contains("\"userName\":\"Ben Ortiz\",\"userStatus\":\"Registered\""));

        tapBar(info, app.getString(R.string.unregister_title));
        waitFor("the fee notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The notice must be the no-late-fee text filled in with the member's name.
        assertTrue(dialogTexts(), dialogTexts().contains(app.getString(R.string.unregistration_text_without_late_fee, "Ben Ortiz")));
        tapDialog(app.getString(R.string.unregister_title));
        waitFor("signed off", () -> findTextAnyCase(info.binding.relativeLayoutBottom, "Sign Up") != null);
        // The word is searched in the whole participants JSON, so no participant at all may still
        // be registered.
        assertFalse(participantsOf(106, day).contains("Registered"));

        // One Back leads to the schedule, which stays.
        app.onBackPressed();
        waitForScreen(app, ClassesListFragment.class);
        // Two seconds of simulated time run on the main looper, so any delayed navigation fires
        // before the final check.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(String.valueOf(currentScreen(app)), currentScreen(app) instanceof ClassesListFragment);
    }

    @Test
    public void modifyOnAClassWithNoSpotLimitUnregistersOne() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        LocalDate day = classDay("Stretch & Restore", 1);
        openSchedule(app, day);
        // Downtown is unticked and Lakeside ticked, so the search is for Lakeside alone.
        searchFor(app, null, "Downtown Club", "Lakeside Club").binding.buttonClassesSend.performClick();
        ClassesListFragment list = waitForScreen(app, ClassesListFragment.class);
        int lakeside = serverFinds(day, "&locationIds=2").size();
        // The expected count comes from the server's own search for the same day and club.
        waitFor("Lakeside's classes", () -> texts(app).contains("Lakeside Club") && texts(app).contains(lakeside + " results"));
        ClassInfoFragment info = openClass(app, list, "Stretch & Restore");
        tapBar(info, "Sign Up");
        chooseAndConfirm(app, "Anna Miller", "Leo Miller").binding.buttonConfirm.performClick();
        waitForScreen(app, ClassInfoFragment.class);

        // No spot limit: once Leo is unregistered, Modify lists him as free to sign up again.
        tapBar(info, app.getString(R.string.event_bar_modify));
        EventParticipantsFragment people = waitForScreen(app, EventParticipantsFragment.class);
        waitFor("rows", () -> texts(app).contains("Leo Miller, Registered"));
        tapRow(people.binding.recyclerViewEventParticipants, "Leo Miller", 0);
        // The dialog opened by tapping a registered row offers Unregister.
        tapDialog(app.getString(R.string.unregister_title));
        waitFor("Leo's row without Registered", () -> texts(app).contains("Leo Miller") && !texts(app).contains("Leo Miller, Registered"));
        assertTrue(texts(app), texts(app).contains("Anna Miller, Registered"));
        assertFalse(participantsOf(106, day).contains("\"userName\":\"Leo Miller\",\"userStatus\":\"Registered\""));
        tapRow(people.binding.recyclerViewEventParticipants, "Anna Miller", 0);
        tapDialog(app.getString(R.string.unregister_title));
        // Once the second member is unregistered, no visible text anywhere in the window contains
        // "Registered".
        waitFor("Anna's row without Registered", () -> !texts(app).contains("Registered"));
        assertFalse(participantsOf(106, day).contains("Registered"));
    }

    @Test
    public void favouriteStarAndInstructorProfile() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        ClassInfoFragment info = openClass(app, openSchedule(app, classDay("Morning Cycle", 1)), "Morning Cycle");
        info.binding.imageViewFavorite.performClick();
        // The star counts as saved once it is enabled again after the tap.
        waitFor("saved", () -> info.binding.imageViewFavorite.isEnabled());
        String favourites = serverGet("api/favorites/classes?profileId=1001");
        // Both class ids must appear in the server's favourites for that profile after the star is
        // tapped.
        assertTrue(favourites, favourites.contains("\"classId\":101") && favourites.contains("\"classId\":102"));

        info.binding.relativeLayoutInstructor.performClick();
        waitForScreen(app, InstructorInfoFragment.class);
        assertTrue(texts(app), texts(app).contains("Maria Lopez") && texts(app).contains("9 years"));

        // Back on the schedule, the starred class carries its star.
        app.onBackPressed();
        // The first Back leaves the instructor screen for the details, and the second leaves the
        // details for the schedule.
        app.onBackPressed();
        ClassesListFragment list = waitForScreen(app, ClassesListFragment.class);
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the star is expected
        // on the first row's class name.
        waitFor("the star on Morning Cycle", () -> list.binding.recyclerView.getChildCount() > 0 && ((TextView) list.binding.recyclerView
                .getChildAt(0).findViewById(R.id.textViewClassName)).getCompoundDrawables()[2] != null);
    }

    @Test
    public void calendarAndShareFromDetails() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        LocalDate day = classDay("Morning Cycle", 1);
        ClassInfoFragment info = openClass(app, openSchedule(app, day), "Morning Cycle");
        // Granting both calendar permissions beforehand keeps a permission request from coming
        // before the confirmation dialog.
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        info.binding.imageViewCalendar.performClick();
        assertTrue(dialogTexts(), dialogTexts().contains(app.getString(R.string.add_to_calendar_text, "Morning Cycle", "Downtown Club")));
        tapDialog(app.getString(R.string.yes));
        // getNextStartedActivity returns the intent the app tried to start, here the calendar
        // insert.
        Intent event = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals("Morning Cycle", event.getStringExtra("title"));

        info.binding.imageViewShare.performClick();
        // The share goes out wrapped in a chooser, so the actual send intent is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must name the club and contain the class id followed by the ISO date.
        assertTrue(text, text.contains("Downtown Club") && text.contains("101/" + day));
    }

    @Test
    public void guestCallsAClubFromTheClubList() {
        // The app is launched without signing in, so it must open on the guest home.
        StartActivity app = launchApp();
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
        LocationsListFragment clubs = (LocationsListFragment) openTab(app, MenuItem.LOCATIONS, LocationsListFragment.class);
        RecyclerView rows = clubs.binding.scrLocationsList;
        waitFor("clubs", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // For a guest, the row icon of a club starts a phone call instead of ticking the club.
        tapRow(rows, "Downtown Club", R.id.locationsListRowIcon);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:2175550100", call.getDataString());
    }

    @Test
    public void fullClassWithoutWaitlistOffersNoSignUp() {
        StartActivity app = launchAndLogin("ben", "Tennis!Court9");
        ClassInfoFragment info = openClass(app, openSchedule(app, classDay("HIIT Express", 1)), "HIIT Express");
        List<String> bar = visibleTexts(info.binding.relativeLayoutBottom);
        // For a full class with no waitlist places, the bar shows only "Full", with no sign-up or
        // waitlist option.
        assertEquals(List.of("Full"), bar);
    }
}
