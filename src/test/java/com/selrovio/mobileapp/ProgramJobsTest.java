/*
 * Drives the Programs tab under Robolectric: searching by category and age, reading the results
 * and a program's details, opening its meetings and signing a family member up through to
 * checkout. The static helpers chain. searchTennisForTen fills the form and returns the results
 * screen, and openProgram taps a row and hands off to waitForDetails. waitForDetails returns only
 * once the bottom bar is visible and no update is running, so later taps act on loaded data. The
 * screen, dialog and text helpers come from ClassJobsTest.
 */
package com.selrovio.mobileapp;

import static com.selrovio.mobileapp.ClassJobsTest.openTab;
import static com.selrovio.mobileapp.ClassJobsTest.pickerOffers;
import static com.selrovio.mobileapp.ClassJobsTest.tapDialog;
import static com.selrovio.mobileapp.ClassJobsTest.tapRow;
import static com.selrovio.mobileapp.ClassJobsTest.tapText;
import static com.selrovio.mobileapp.ClassJobsTest.texts;
import static com.selrovio.mobileapp.ClassJobsTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selrovio.mobileapp.data.MenuItem;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.EventParticipantsFragment;
import com.selrovio.mobileapp.ui.fragments.checkout.CheckoutFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramClassListFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramConfirmSignUpFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramDetailsFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramsListFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramsSearchFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Searching programs, their results and details, meetings and signing up, run from the
 * launcher against the club server.
 */
public class ProgramJobsTest extends AppTest {

    /** Programs tab: Tennis for a 10-year-old at the favourite club; ends on the results. */
    static ProgramsListFragment searchTennisForTen(StartActivity app) {
        ProgramsSearchFragment search = (ProgramsSearchFragment) openTab(app, MenuItem.PROGRAMS, ProgramsSearchFragment.class);
        // Waits for the favourite club to fill in before choosing, so the search includes it.
        waitFor("the favourite club", () -> texts(app).contains("Downtown Club"));
        search.binding.viewClickProgramsCategory.performClick();
        tapDialog("Tennis");
        search.binding.viewClickProgramsAge.performClick();
        tapDialog("10");
        search.binding.buttonProgramsSend.performClick();
        ProgramsListFragment list = waitForScreen(app, ProgramsListFragment.class);
        // Returns only once the list has at least one row, so callers can tap a result right away.
        waitFor("results", () -> list.binding.recyclerView.getAdapter().getItemCount() > 0);
        return list;
    }

    static ProgramDetailsFragment openProgram(StartActivity app, ProgramsListFragment list, String name) {
        tapRow(list.binding.recyclerView, name, 0);
        return waitForDetails(app);
    }

    static ProgramDetailsFragment waitForDetails(StartActivity app) {
        ProgramDetailsFragment details = waitForScreen(app, ProgramDetailsFragment.class);
        // Requires the bottom bar and a finished info update, so Sign Up and the meetings row act
        // on loaded data.
        waitFor("the bottom bar", () -> details.binding.relativeLayoutBottom.getVisibility() == View.VISIBLE
                && !details.isInfoUpdating());
        return details;
    }

    @Test
    public void searchNeedsACategoryThenFindsProgramsForTheAgeAndOpensOne() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        ProgramsSearchFragment search = (ProgramsSearchFragment) openTab(app, MenuItem.PROGRAMS, ProgramsSearchFragment.class);
        // Sending with no category must show the category error and keep the search screen.
        search.binding.buttonProgramsSend.performClick();
        assertEquals(app.getString(R.string.programs_screen_category_error),
                String.valueOf(search.binding.textInputProgramsCategoryLayout.getError()));
        assertTrue(currentScreen(app) instanceof ProgramsSearchFragment);
        // The category picker closed without a choice leaves the program picker working.
        ProgramsSearchFragment form = search;
        // On each poll it opens the program picker again only while it does not yet offer All
        // Programs, since the options may load after the first tap.
        waitFor("the program picker", () -> {
            if (!pickerOffers("All Programs")) {
                form.binding.viewClickProgramsProgram.performClick();
            }
            return pickerOffers("All Programs");
        });
        ShadowDialog.getLatestDialog().cancel();
        // Waits two seconds of wall-clock time so the program-list requests started by the pickers
        // can finish before the next checks.
        long quiet = System.currentTimeMillis() + 2000;
        waitFor("the program lists asked for", () -> System.currentTimeMillis() > quiet);
        form.binding.viewClickProgramsCategory.performClick();
        // After cancelling, both pickers must still open with their options, so a cancelled choice
        // leaves the form usable.
        assertTrue(pickerOffers("Tennis"));
        ShadowDialog.getLatestDialog().cancel();
        form.binding.viewClickProgramsProgram.performClick();
        assertTrue(pickerOffers("All Programs"));
        ShadowDialog.getLatestDialog().cancel();

        // Tennis at Downtown: the junior academy (ages 8-14) but not the adult clinic.
        ProgramsListFragment list = searchTennisForTen(app);
        // The results header repeats the criteria and a count of 1, so the adult clinic is
        // filtered out by age.
        assertTrue(texts(app), texts(app).contains("Tennis, 10 Yrs Old, Downtown Club, 1 results, Junior Tennis Academy"));
        ProgramDetailsFragment details = openProgram(app, list, "Junior Tennis Academy");
        assertTrue(texts(app), texts(app).contains("Days, Tuesday, Thursday, Time, 4:00 PM - 5:00 PM, Age range, 8 - 14"));
        assertTrue(texts(app), texts(app).contains("Fee, $180.00, Instructors, David Chen, 12"));

        details.binding.relativeLayoutMeetings.performClick();
        waitForScreen(app, ProgramClassListFragment.class);
        waitFor("the meetings", () -> texts(app).contains("4:00 PM - 5:00 PM"));
        // The meeting screen's texts start with the class-list title, so the meetings open on
        // their own screen.
        assertTrue(texts(app), texts(app).startsWith("[" + app.getString(R.string.class_list)));

        // A second program's meetings are its own: Learn to Swim meets on Saturdays at 10:00 AM.
        app.onBackPressed();
        app.onBackPressed();
        waitForScreen(app, ProgramsListFragment.class);
        shadowOf(app).clickMenuItem(R.id.menuSearch);
        search = waitForScreen(app, ProgramsSearchFragment.class);
        search.binding.viewClickProgramsCategory.performClick();
        tapDialog("Aquatics");
        // This search sets no age, so only the category narrows it.
        search.binding.buttonProgramsSend.performClick();
        ProgramsListFragment swim = waitForScreen(app, ProgramsListFragment.class);
        waitFor("results", () -> texts(app).contains("Learn to Swim"));
        openProgram(app, swim, "Learn to Swim").binding.relativeLayoutMeetings.performClick();
        waitForScreen(app, ProgramClassListFragment.class);
        waitFor("its meetings", () -> texts(app).contains("10:00 AM - 10:45 AM"));
        // The second program's meetings must not include the first program's time, so the meeting
        // list is reloaded per program.
        assertFalse(texts(app), texts(app).contains("4:00 PM - 5:00 PM"));
    }

    @Test
    public void signUpForAPaidProgramGoesToCheckoutWithItsPrice() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        ProgramDetailsFragment details = openProgram(app, searchTennisForTen(app), "Junior Tennis Academy");
        tapText(details.binding.relativeLayoutBottom, "Sign Up");
        EventParticipantsFragment people = waitForScreen(app, EventParticipantsFragment.class);
        // Picks the family member to sign up, then Next moves on to the confirm screen.
        tapRow(people.binding.recyclerViewEventParticipants, "Leo Miller", 0);
        shadowOf(app).clickMenuItem(R.id.menuNext);
        ProgramConfirmSignUpFragment confirm = waitForScreen(app, ProgramConfirmSignUpFragment.class);
        // Confirm is enabled only after the confirm screen has loaded its participant and price.
        waitFor("Confirm enabled", () -> confirm.binding.buttonConfirm.isEnabled());
        assertTrue(texts(app), texts(app).contains("Leo Miller"));
        assertTrue(texts(app), texts(app).contains("$180.00"));
        confirm.binding.buttonConfirm.performClick();
        waitForScreen(app, CheckoutFragment.class);
        // Checkout must carry the program's price as its total and show its own title.
        waitFor("the total", () -> texts(app).contains("$180.00"));
        assertEquals("Checkout", toolbarTitle(app));
    }
}
