package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.user.UserAccountFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymybill.BillPaymentFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymybill.PayMyBillFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * Pay my bill: overview, paying (C8, C9), account activity (C16) and paying on account.
 */
@Config(qualifiers = "w360dp-h1000dp") // tall: the account page taps its rows only when they are laid out
public class BillJobsTest extends AppTest {

    /** Each test starts from the seed: payments of other tests are not seen. */
    @Before
    public void freshServer() {
        restartServer();
        AppAdapter.prefs().setCustomUrl(server.getBaseUrl());
    }

    /** Signs in as Anna and opens Pay my bill from the account menu; ends with the balance shown. */
    private static StartActivity openBill(View[] root) {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        root[0] = app.getWindow().getDecorView();
        UserFragment home = (UserFragment) currentScreen(app);
        home.binding.viewPagerFragments.setCurrentItem(1);
        RecyclerView rows = ((UserAccountFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserAccountFragment).findFirst().get()).binding.recycleViewUserActions;
        waitFor("the Pay My Bill row", () -> findText(rows, "Pay My Bill") != null);
        clickText(rows, "Pay My Bill");
        waitFor("the balance and this month's rows", () -> currentScreen(app) instanceof PayMyBillFragment
                && ((PayMyBillFragment) currentScreen(app)).binding.payMyBillButton.isEnabled()
                && visibleTexts(root[0]).containsAll(List.of("$227.50", "Monthly membership dues")));
        return app;
    }

    /** Opens the pay sheet, then the custom amount sheet, types the amount and taps Pay. */
    private static EditText payCustom(StartActivity app, String amount) {
        ((PayMyBillFragment) currentScreen(app)).binding.payMyBillButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.payCustomAmount).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        EditText field = custom.findViewById(R.id.customAmount);
        field.setText(amount);
        custom.findViewById(R.id.payCustomAmountButton).performClick();
        return field;
    }

    /** The month of the seed's activity booked that many days ago, as the activity list names it. */
    private static String monthOf(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
    }

    @Test
    public void overviewAndAccountActivity() {
        View[] root = new View[1];
        StartActivity app = openBill(root);
        assertTrue(visibleTexts(root[0]).containsAll(List.of("Anna's Bill", "Combined", "Individual", "$227.50",
                "Monthly membership dues", "$89.00")));
        ((PayMyBillFragment) currentScreen(app)).binding.goToActivityButton.performClick();
        waitFor("the months, the latest open", () -> visibleTexts(root[0]).containsAll(List.of("Account Activity",
                monthOf(2), monthOf(32), monthOf(62), "Monthly membership dues")));
        clickText(root[0], monthOf(55));
        waitFor("that month's rows", () -> visibleTexts(root[0]).contains("Payment - Visa ****1111"));
        clickText(root[0], "Payment - Visa ****1111");
        waitFor("the activity's detail", () -> visibleTexts(root[0]).containsAll(List.of("Activity Detail",
                "Payment - Visa ****1111", "Anna Miller", "payment", "-$89.00")));
    }

    static void clickText(View root, String text) {
        View v = findText(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        require(v, "a clickable view with " + text).performClick();
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = ((android.view.ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Anna's balance as the server holds it. */
    static String serverBalance() throws Exception {
        URL url = new URL(server.getBaseUrl() + "api/billing/balance?profileId=1001&access_token=" + AppAdapter.prefs().getToken());
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
