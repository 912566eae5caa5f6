package com.selrovio.mobileapp;

import static com.selrovio.mobileapp.ClassJobsTest.openTab;
import static com.selrovio.mobileapp.ClassJobsTest.tapDialog;
import static com.selrovio.mobileapp.ClassJobsTest.tapRow;
import static com.selrovio.mobileapp.ClassJobsTest.tapText;
import static com.selrovio.mobileapp.ClassJobsTest.texts;
import static com.selrovio.mobileapp.ClassJobsTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selrovio.mobileapp.data.MenuItem;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.EventParticipantsFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramClassListFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramConfirmSignUpFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramDetailsFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramsListFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramsSearchFragment;

import org.junit.Before;
import org.junit.Test;

/**
 * B14-B18: searching programs, their results and details, meetings and signing up, run from the
 * launcher against the club server.
 */
public class ProgramJobsTest extends AppTest {

    @Before
    public void freshInstall() throws Exception {
        new ClassJobsTest().freshInstall();
    }

    @Test
    public void explore() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        ProgramsSearchFragment search = (ProgramsSearchFragment) openTab(app, MenuItem.PROGRAMS, ProgramsSearchFragment.class);
        waitFor("x", () -> texts(app).contains("Downtown Club"));
        System.out.println("DBG " + texts(app));
        search.binding.viewClickProgramsCategory.performClick();
        tapDialog("Tennis");
        search.binding.viewClickProgramsAge.performClick();
        tapDialog("10");
        System.out.println("DBG " + texts(app));
        search.binding.buttonProgramsSend.performClick();
        ProgramsListFragment list = waitForScreen(app, ProgramsListFragment.class);
        waitFor("results", () -> list.binding.recyclerView.getAdapter().getItemCount() > 0);
        System.out.println("DBG " + texts(app));
        tapRow(list.binding.recyclerView, "Junior Tennis Academy", 0);
        ProgramDetailsFragment details = waitForScreen(app, ProgramDetailsFragment.class);
        waitFor("bar", () -> details.binding.relativeLayoutBottom.getVisibility() == View.VISIBLE);
        System.out.println("DBG " + texts(app));
        details.binding.relativeLayoutMeetings.performClick();
        waitForScreen(app, ProgramClassListFragment.class);
        waitFor("x", () -> true);
        System.out.println("DBG " + texts(app));
        app.onBackPressed();
        ProgramDetailsFragment details2 = waitForScreen(app, ProgramDetailsFragment.class);
        waitFor("bar", () -> details2.binding.relativeLayoutBottom.getVisibility() == View.VISIBLE);
        tapText(details2.binding.relativeLayoutBottom, "Sign Up");
        EventParticipantsFragment people = waitForScreen(app, EventParticipantsFragment.class);
        tapRow(people.binding.recyclerViewEventParticipants, "Leo Miller", 0);
        shadowOf(app).clickMenuItem(R.id.menuNext);
        ProgramConfirmSignUpFragment confirm = waitForScreen(app, ProgramConfirmSignUpFragment.class);
        waitFor("Confirm enabled", () -> confirm.binding.buttonConfirm.isEnabled());
        System.out.println("DBG " + texts(app));
        confirm.binding.buttonConfirm.performClick();
        waitFor("x", () -> true);
        System.out.println("DBG " + texts(app) + currentScreen(app));
    }
}
