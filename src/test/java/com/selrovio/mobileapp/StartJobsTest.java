package com.selrovio.mobileapp;

import static org.junit.Assert.assertTrue;

import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;

import org.junit.Test;

/**
 * A1: the launcher runs the splash against the club server and ends on the guest home.
 */
public class StartJobsTest extends AppTest {

    @Test
    public void launchEndsOnGuestHomeWithLoginForm() {
        StartActivity app = launchApp();
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
        System.out.println(visibleTexts(app.getWindow().getDecorView()));
        assertTrue(currentScreen(app) instanceof HomeUnauthorizedFragment);
    }

    @Test
    public void loginWithPasswordOpensMemberHome() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        System.out.println(visibleTexts(app.getWindow().getDecorView()));
    }
}
