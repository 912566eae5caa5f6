package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.user.paymybill.BillPaymentFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymybill.PayMyBillFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Pay my bill: overview, paying (C8, C9), account activity (C16) and paying on account.
 */
@Config(qualifiers = "w360dp-h1000dp")
public class BillJobsTest extends AppTest {

    @Before
    public void freshServer() throws Exception {
        new PackageJobsTest().freshServer();
    }

    /** Signs in as Anna and opens Pay my bill from the account menu; ends with the balance shown. */
    private static StartActivity openBill(View[] root) {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        root[0] = app.getWindow().getDecorView();
        PackageJobsTest.openAccountRow(app, "Pay My Bill");
        waitFor("the balance and this month's rows", () -> currentScreen(app) instanceof PayMyBillFragment
                && ((PayMyBillFragment) currentScreen(app)).binding.payMyBillButton.isEnabled()
                && visibleTexts(root[0]).containsAll(List.of("$227.50", "Monthly membership dues")));
        return app;
    }

    @Test
    public void overviewAndAccountActivityMonths() {
        View[] root = new View[1];
        StartActivity app = openBill(root);
        assertTrue(visibleTexts(root[0]).containsAll(List.of("Anna's Bill", "Combined", "Individual", "$227.50",
                "Cafe purchase", "$14.50", "Monthly membership dues", "$89.00")));
        ((PayMyBillFragment) currentScreen(app)).binding.goToActivityButton.performClick();
        waitFor("the months with activity", () -> visibleTexts(root[0]).containsAll(List.of("Account Activity",
                "December 2026", "November 2026", "October 2026")));
    }

    @Test
    public void payCustomAmountWithSavedCard() {
        View[] root = new View[1];
        StartActivity app = openBill(root);
        ((PayMyBillFragment) currentScreen(app)).binding.payMyBillButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.payCustomAmount).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.customAmount)).setText("50");
        custom.findViewById(R.id.payCustomAmountButton).performClick();
        waitFor("the payment screen", () -> currentScreen(app) instanceof BillPaymentFragment
                && visibleTexts(root[0]).contains("Card ending in 1111"));
        assertTrue(visibleTexts(root[0]).containsAll(List.of("Pay Custom Amount", "$50.00")));
        ((BillPaymentFragment) currentScreen(app)).binding.buttonPay.performClick();
        waitFor("the success screen", () -> visibleTexts(root[0]).contains("OK"));
        PackageJobsTest.clickText(root[0], "OK");
        waitFor("the bill with the payment", () -> visibleTexts(root[0]).containsAll(List.of("Payment - Visa ****1111", "-$50.00", "$177.50")));
    }

    @Test
    public void customAmountAboveBalanceIsRefusedAndReset() {
        View[] root = new View[1];
        StartActivity app = openBill(root);
        ((PayMyBillFragment) currentScreen(app)).binding.payMyBillButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.payCustomAmount).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        EditText amount = custom.findViewById(R.id.customAmount);
        amount.setText("300");
        custom.findViewById(R.id.payCustomAmountButton).performClick();
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("The amount cannot be more than the current balance."));
        assertEquals("227.50", amount.getText().toString());
        assertTrue(currentScreen(app) instanceof PayMyBillFragment);
    }
}
