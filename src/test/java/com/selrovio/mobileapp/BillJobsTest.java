package com.selrovio.mobileapp;

import com.selrovio.mobileapp.ui.activity.StartActivity;

import org.junit.Test;

/**
 * Pay my bill: overview, paying (C8, C9), account activity (C16) and paying on account.
 */
public class BillJobsTest extends AppTest {

    @Test
    public void overview() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        PackageJobsTest.openAccountRow(app, "Pay My Bill");
        PackageJobsTest.settle(3000);
        System.out.println("SCREEN " + currentScreen(app) + " " + visibleTexts(app.getWindow().getDecorView()));
    }
}
