/*
 * Robolectric tests that drive the Pay my bill flow end to end against the in-JVM club server,
 * from signing in to checking the balance the server holds afterwards. openBill brings every test
 * to the same start: Anna's bill open, with a $10 payment seeded through the server and a combined
 * balance of $217.50. customSheet, payCustom and chooseMethod walk the bottom-sheet dialogs and
 * the saved-method chooser. http and serverBalance talk to the server directly, outside the app,
 * both to seed that payment and to read the balance back. The class keeps the base class's fresh
 * server per test, so no test sees another's payments.
 */
package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.user.UserAccountFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.AddCreditCardFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.AddPaymentMethodFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymybill.BillPaymentFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymybill.ChoosePaymentMethodFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymybill.PayMyBillFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * Pay my bill: overview, paying, account activity and paying on account.
 */
@Config(qualifiers = "w360dp-h1000dp") // tall: the account page taps its rows only when they are laid out
public class BillJobsTest extends AppTest {

    /** Signs in as Anna and opens Pay my bill from the account menu; ends with the balance shown. */
    private static StartActivity openBill(View[] root) throws Exception {
        // The root view is handed back through the one-element array, since the method already
        // returns the activity and the tests need both.
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        root[0] = app.getWindow().getDecorView();
        // A $10 card payment today, so this month has activity whatever the day.
        http("api/billing/payment-on-account", "profileId=1001&amount=10&paymentType=creditCard&paymentMethodId=1&individual=true");
        // After launchAndLogin the container holds UserFragment, so the cast holds. Page 1 of its
        // pager is the account tab whose child fragment owns the action rows.
        UserFragment home = (UserFragment) currentScreen(app);
        home.binding.viewPagerFragments.setCurrentItem(1);
        // Finds the account page among the pager's child fragments by type rather than by
        // position.
        RecyclerView rows = ((UserAccountFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserAccountFragment).findFirst().get()).binding.recycleViewUserActions;
        // Waits for the row to be bound, because clickText fails on a null view rather than
        // waiting.
        waitFor("the Pay My Bill row", () -> findText(rows, "Pay My Bill") != null);
        // Whether Pay my bill can be tapped as the screen first shows, before its bill has come.
        boolean[] enabledAtFirst = new boolean[1];
        // The callback is registered before the tap so that it sees the first view creation.
        // Passing false limits it to fragments this manager holds directly, which is where the
        // container's screens live.
        app.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                // OR-ing keeps the flag true once any PayMyBillFragment view is created with its
                // button enabled, even if a later view is not.
                enabledAtFirst[0] |= f instanceof PayMyBillFragment && ((PayMyBillFragment) f).binding.payMyBillButton.isEnabled();
            }
        }, false);
        clickText(rows, "Pay My Bill");
        // The button becoming enabled marks the bill's arrival. The texts confirm both the balance
        // and the seeded $10 row are drawn.
        waitFor("the balance and this month's rows", () -> currentScreen(app) instanceof PayMyBillFragment
                && ((PayMyBillFragment) currentScreen(app)).binding.payMyBillButton.isEnabled()
                && visibleTexts(root[0]).containsAll(List.of("$217.50", "-$10.00")));
        assertFalse("Pay my bill waits for the bill", enabledAtFirst[0]);
        return app;
    }

    /** Opens the pay sheet, then the custom amount sheet. */
    private static Dialog customSheet(StartActivity app) {
        ((PayMyBillFragment) currentScreen(app)).binding.payMyBillButton.performClick();
        // The pay sheet is the latest dialog right after the button click. Clicking its custom
        // option opens a second sheet, which then becomes the latest and is returned.
        ShadowDialog.getLatestDialog().findViewById(R.id.payCustomAmount).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Types the custom amount and taps its Pay. */
    private static void payCustom(StartActivity app, String amount) {
        // No waiting happens between typing and tapping; the amount is read from the field when
        // Pay is tapped.
        Dialog custom = customSheet(app);
        ((EditText) custom.findViewById(R.id.customAmount)).setText(amount);
        custom.findViewById(R.id.payCustomAmountButton).performClick();
    }

    /** On the bill payment screen, opens the saved methods and taps the one with that text. */
    private static void chooseMethod(StartActivity app, View root, String text) {
        // Card ending in 1111 on the payment screen shows that its default method has loaded, so
        // the chevron opens the chooser with data.
        waitFor("the payment screen", () -> currentScreen(app) instanceof BillPaymentFragment
                && visibleTexts(root).contains("Card ending in 1111"));
        ((BillPaymentFragment) currentScreen(app)).binding.shevronNewPaymentMethod.performClick();
        waitFor("the saved methods", () -> findText(root, text) != null);
        clickText(root, text);
        // Leaving the chooser means the tap was taken and the payment screen is back with the new
        // choice.
        waitFor("the choice made", () -> !(currentScreen(app) instanceof ChoosePaymentMethodFragment));
    }

    private static boolean alertShows(String text) {
        // Reads only the most recent dialog, so an alert must be the last dialog shown for this to
        // see it.
        return visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    /** The month of the seed's activity booked that many days ago, as the activity list names it. */
    private static String monthOf(int daysAgo) {
        // Formats in English with the full month name and four-digit year, so the labels compare
        // equal regardless of the JVM's default locale.
        return LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
    }

    @Test
    public void overviewAndAccountActivity() throws Exception {
        View[] root = new View[1];
        StartActivity app = openBill(root);
        assertTrue(visibleTexts(root[0]).containsAll(List.of("Anna's Bill", "Combined", "Individual", "$217.50",
                "Payment - Visa ****1111", "-$10.00")));
        ((PayMyBillFragment) currentScreen(app)).binding.dropdownChevron.performClick();
        assertTrue(visibleTexts(root[0]).toString(), visibleTexts(root[0]).containsAll(List.of("Payments", "Charges", "Credits")));
        ((PayMyBillFragment) currentScreen(app)).binding.goToActivityButton.performClick();
        // The months listed are today's and those 12, 32 and 62 days back, which places seeded
        // activity in several months. The latest month starts open, so its -$10.00 row shows.
        waitFor("the months, the latest open", () -> visibleTexts(root[0]).containsAll(List.of("Account Activity",
                monthOf(0), monthOf(12), monthOf(32), monthOf(62), "-$10.00")));
        // Tapping a closed month expands it. The month 55 days back is where the -$89.00 row
        // appears.
        clickText(root[0], monthOf(55));
        waitFor("that month's rows", () -> visibleTexts(root[0]).contains("-$89.00"));
        clickText(root[0], "-$89.00");
        waitFor("the activity's detail", () -> visibleTexts(root[0]).containsAll(List.of("Activity Detail",
                "Payment - Visa ****1111", "Anna Miller", "payment", "-$89.00")));
    }

    /** Custom amount: paid on account through the checkout payment panel with the primary card. */
    @Test
    public void payCustomAmountOnAccount() throws Exception {
        View[] root = new View[1];
        StartActivity app = openBill(root);
        payCustom(app, "50");
        waitFor("the payment panel", () -> currentScreen(app) instanceof BillPaymentFragment
                && visibleTexts(root[0]).contains("Everyday Visa ending in 1111"));
        assertTrue(visibleTexts(root[0]).containsAll(List.of("Pay Custom Amount", "$50.00")));
        clickText(root[0], "Pay");
        waitFor("the success screen", () -> visibleTexts(root[0]).contains("Your payment has been applied to your account."));
        clickText(root[0], "OK");
        // The balance falls by the amount paid: 217.50 − 50 = 167.50.
        waitFor("the bill with the payment", () -> visibleTexts(root[0]).containsAll(List.of("$167.50", "-$50.00")));
        // Checks the server's JSON text for the combined figure, so the payment must have reached
        // the server and not only the screen.
        assertTrue(serverBalance().contains("\"combined\":\"$167.50\""));
    }

    /** Statement balance, with the saved bank account chosen instead of the primary card. */
    @Test
    public void payStatementWithChosenBankAccount() throws Exception {
        View[] root = new View[1];
        StartActivity app = openBill(root);
        ((PayMyBillFragment) currentScreen(app)).binding.payMyBillButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet offers both the statement balance of $182.50 and the current balance of
        // $217.50.
        assertTrue(visibleTexts(sheet.getWindow().getDecorView()).containsAll(List.of("$182.50", "$217.50")));
        sheet.findViewById(R.id.payStatementBalance).performClick();
        chooseMethod(app, root[0], "Household");
        waitFor("the bank account chosen", () -> visibleTexts(root[0]).containsAll(List.of("Statement Balance", "$182.50", "****6789")));
        ((BillPaymentFragment) currentScreen(app)).binding.buttonPay.performClick();
        waitFor("the success screen", () -> visibleTexts(root[0]).contains("OK"));
        clickText(root[0], "OK");
        // Paying the statement balance leaves 217.50 − 182.50 = 35.00.
        waitFor("the bill with the new balance", () -> visibleTexts(root[0]).contains("$35.00"));
        assertTrue(serverBalance().contains("\"combined\":\"$35.00\""));
        ((PayMyBillFragment) currentScreen(app)).binding.payMyBillButton.performClick();
        View options = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With the statement paid, its row is GONE on the reopened sheet, and only the $35.00 is
        // offered.
        waitFor("no statement balance left to pay", () -> options.findViewById(R.id.statementBalanceRow).getVisibility() == View.GONE
                && visibleTexts(options).contains("$35.00"));
    }

    /** Current balance: Google Pay is not offered, and a new card through the card form stand-in is not paid. */
    @Test
    public void payCurrentWithNewCardIsNotPaid() throws Exception {
        View[] root = new View[1];
        StartActivity app = openBill(root);
        ((PayMyBillFragment) currentScreen(app)).binding.payMyBillButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.payCurrentBalance).performClick();
        waitFor("the payment screen", () -> currentScreen(app) instanceof BillPaymentFragment
                && visibleTexts(root[0]).containsAll(List.of("Pay Current Balance", "$217.50", "Card ending in 1111")));
        assertTrue(visibleTexts(root[0]).toString(), visibleTexts(root[0]).containsAll(List.of("Payments", "Charges", "Credits")));
        assertTrue(!visibleTexts(root[0]).contains("Google Pay"));
        chooseMethod(app, root[0], "New payment method");
        waitFor("the new card form", () -> currentScreen(app) instanceof AddPaymentMethodFragment);
        AddPaymentMethodFragment add = (AddPaymentMethodFragment) currentScreen(app);
        ((AddCreditCardFragment) add.getChildFragmentManager().getFragments().get(0)).binding.cardNumberClickContainer.performClick();
        WebView web = add.binding.webViewCreditCard;
        // The form's address is known only once the WebView has been made visible and asked to
        // load it.
        waitFor("the card form", () -> web.getVisibility() == View.VISIBLE && shadowOf(web).getLastLoadedUrl() != null);
        // The address starts with http, so http fetches it as is, without the access token.
        String form = http(shadowOf(web).getLastLoadedUrl(), null);
        // The regex pulls the href of the link just before Continue, and &amp; is unescaped to &.
        // Passing it to the WebViewClient acts as if the page had navigated there.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                form.replaceAll("(?s).*<a href='([^']*)'>Continue.*", "$1").replace("&amp;", "&"));
        waitFor("the refusal", () -> "Card processing is not available.".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the server's balance at the starting $217.50.
        assertTrue(serverBalance().contains("\"combined\":\"$217.50\""));
    }

    /** The custom amount's checks, and a payment the server refuses (an expired card). */
    @Test
    public void customAmountRulesAndServerRefusal() throws Exception {
        View[] root = new View[1];
        StartActivity app = openBill(root);
        Dialog custom = customSheet(app);
        EditText amount = custom.findViewById(R.id.customAmount);
        // Typing and then clearing shows that an emptied field hides Pay again, not merely a field
        // that was never filled.
        amount.setText("5");
        amount.setText("");
        assertEquals(View.GONE, custom.findViewById(R.id.payCustomAmountButton).getVisibility());
        amount.setText("0");
        custom.findViewById(R.id.payCustomAmountButton).performClick();
        assertTrue(alertShows("Please enter an amount greater than zero."));
        amount.setText("300");
        custom.findViewById(R.id.payCustomAmountButton).performClick();
        assertTrue(alertShows("The amount cannot be more than the current balance."));
        // An amount over the balance is replaced in the field by the current balance, 300 →
        // 217.50, besides the alert.
        assertEquals("217.50", amount.getText().toString());
        // The custom sheet is closed so that the next getLatestDialog returns the new pay sheet.
        custom.dismiss();
        ((PayMyBillFragment) currentScreen(app)).binding.payMyBillButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.payCurrentBalance).performClick();
        chooseMethod(app, root[0], "Old Mastercard");
        ((BillPaymentFragment) currentScreen(app)).binding.buttonPay.performClick();
        waitFor("the refusal", () -> "The card ending in 4444 has expired.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused payment keeps the payment screen open, and the balance stays unchanged.
        assertTrue(currentScreen(app) instanceof BillPaymentFragment);
        assertTrue(serverBalance().contains("\"combined\":\"$217.50\""));
    }

    /** Anna's balance as the server holds it. */
    static String serverBalance() throws Exception {
        return http("api/billing/balance?profileId=1001", null);
    }

    /** A GET (form null) or form POST to the server, as the signed-in member; or a GET of a full address. */
    static String http(String path, String form) throws Exception {
        // A relative path gets the base URL and the signed-in token, joined with & when it already
        // has a query. So api/billing/balance?profileId=1001 becomes
        // …balance?profileId=1001&access_token=<token>.
        String address = path.startsWith("http") ? path : server.getBaseUrl() + path + (path.contains("?") ? "&" : "?")
                + "access_token=" + AppAdapter.prefs().getToken();
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        if (form != null) {
            // Turning output on makes HttpURLConnection send a POST, and the form goes as UTF-8
            // bytes.
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole body as UTF-8. A non-2xx reply makes getInputStream throw, which fails
        // the calling test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
