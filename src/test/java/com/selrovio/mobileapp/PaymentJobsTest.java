package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovio.clubserver.ClubServer;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.PaymentMethodsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Checkout and payment methods (C1-C4, C12-C15): run from the launcher against the stand-in club
 * server, each test on a freshly seeded server.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class PaymentJobsTest extends AppTest {

    @Before
    public void freshServer() throws Exception {
        server.stop();
        server = new ClubServer(0).start();
        AppAdapter.prefs().setCustomUrl(server.getBaseUrl());
    }

    @Test
    public void c12ListAndAddBankAccount() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openPaymentMethods(app);
        System.out.println(visibleTexts(root(app)));
        clickText(app, "New payment method");
        for (int i = 0; i < 8; i++) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); }
        System.out.println("ADD " + currentScreen(app) + visibleTexts(root(app)));
    }

    // ---- helpers ----

    private static void openPaymentMethods(StartActivity app) {
        clickText(app, "Account");
        await(app, "the account menu", () -> findText(root(app), "Payment Methods") != null);
        clickText(app, "Payment Methods");
        await(app, "the payment methods", () -> currentScreen(app) instanceof PaymentMethodsFragment
                && findText(root(app), "New payment method") != null);
    }

    /** waitFor, telling the screen and its texts when it times out. */
    static void await(StartActivity app, String what, java.util.function.BooleanSupplier condition) {
        try {
            waitFor(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + currentScreen(app) + " " + visibleTexts(root(app)));
        }
    }

    static View root(StartActivity app) {
        return app.getWindow().getDecorView();
    }

    /** Taps the visible text (or the nearest clickable view holding it). */
    static void clickText(StartActivity app, String text) {
        View v = require(findText(root(app), text), "text on screen: " + text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowIdle();
    }

    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** GET on the stand-in server with the app's session token; the body as text. */
    static String serverGet(String path) throws Exception {
        URL url = new URL(server.getBaseUrl() + path + (path.contains("?") ? "&" : "?")
                + "access_token=" + AppAdapter.prefs().getToken());
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
