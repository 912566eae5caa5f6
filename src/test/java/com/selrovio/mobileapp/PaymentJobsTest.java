/*
 * Drives the checkout and payment-method screens end to end under Robolectric. Each test logs in,
 * taps through the real fragments and waits on their state with await. It then reads the server's
 * JSON through server or serverGet, so it checks what was stored or charged and not only what was
 * drawn. The helpers follow one pattern: clickIn idles the main looper before and after each tap
 * so posted work settles, tapUntil retries taps on rows that ignore input while loading, and page
 * finds a child fragment of the current screen that already has a view. Server calls carry the
 * session token kept in the app's preferences, so they only work after login.
 */
package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selrovio.mobileapp.data.MenuItem;
import com.selrovio.mobileapp.databinding.FragmentAddBankAccountBinding;
import com.selrovio.mobileapp.databinding.FragmentAddCardConnectBinding;
import com.selrovio.mobileapp.databinding.FragmentAddCreditCardBinding;
import com.selrovio.mobileapp.databinding.FragmentCheckoutPaymentBinding;
import com.selrovio.mobileapp.databinding.FragmentEditBankAccountBinding;
import com.selrovio.mobileapp.databinding.FragmentEditBillingAddressBinding;
import com.selrovio.mobileapp.databinding.FragmentEditCreditCardBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.checkout.CheckoutFragment;
import com.selrovio.mobileapp.ui.fragments.checkout.CheckoutPaymentFragment;
import com.selrovio.mobileapp.ui.fragments.checkout.ChooseCreditCardFragment;
import com.selrovio.mobileapp.ui.fragments.checkout.CreditCardFragment;
import com.selrovio.mobileapp.ui.fragments.checkout.HouseChargeFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassInfoFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassesConfirmSignUpFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.AddBankAccountFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.AddCreditCardFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.AddPaymentMethodFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.EditBankAccountFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.EditBillingAddressFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.EditCreditCardFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.PaymentMethodsFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.cardconnect.CardConnectFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

/**
 * Checkout and payment methods: run from the launcher against the stand-in club
 * server, each test on a freshly seeded server.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class PaymentJobsTest extends AppTest {

    /**
     * Both seeded methods must be listed before the add, so the new row is known to come from this
     * test. The server check looks for the nickname and the lower-case account type that
     * addBankAccount sent, not the routing number.
     */
    @Test
    public void listAndAddBankAccount() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openPaymentMethods(app);
        await(app, "the saved card and bank account", () -> visibleTexts(root(app))
                .containsAll(List.of("Everyday Visa ending in 1111", "Prairie Bank account ****6789")));
        addBankAccount(app, "021000021", "Savings");
        await(app, "the list with the new account", () -> currentScreen(app) instanceof PaymentMethodsFragment
                && findText(root(app), "River Bank account ****1234") != null);
        // The confirmation is read from the view tree of the list screen, after the new row has
        // appeared, so it belongs to this save.
        assertTrue(visibleTexts(root(app)).contains("Payment method added."));
        // The raw body is also the assertion message, so a failure prints what the server actually
        // stored.
        String options = serverGet("/api/payment-options");
        assertTrue(options, options.contains("\"bankNickName\":\"Jar\"") && options.contains("\"type\":\"savings\""));
    }

    /**
     * The card edit and the delete of a different card share one test, so the final list also
     * proves that the edited card survived the delete.
     */
    @Test
    public void editCardAddressThenDeleteAnotherCard() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openPaymentMethods(app);
        tapUntil(app, "Everyday Visa ending in 1111", EditCreditCardFragment.class);
        FragmentEditCreditCardBinding card = ((EditCreditCardFragment) currentScreen(app)).binding;
        // The holder name is changed before the address editor opens, and the later server check
        // expects it saved. The card editor must therefore keep unsaved input while the address
        // screen is on top.
        card.editTextCardHolderName.getEditText().setText("Anna M. Miller");
        card.imageViewEditBillingAddress.performClick();
        await(app, "the address editor", () -> currentScreen(app) instanceof EditBillingAddressFragment);
        FragmentEditBillingAddressBinding address = ((EditBillingAddressFragment) currentScreen(app)).binding;
        address.textFieldAddress1.getEditText().setText("1 Oak Avenue");
        address.textFieldZip.getEditText().setText("");
        // An empty ZIP must disable Save. The field is refilled before saving, so only the valid
        // address reaches the server.
        assertFalse(address.saveButton.isEnabled());
        address.textFieldZip.getEditText().setText("62702");
        address.saveButton.performClick();
        // Back on the card editor, the address shows as street, city, state and ZIP joined. Only
        // street and ZIP were edited, so city and state come from the seeded card.
        await(app, "the card editor again", () -> currentScreen(app) instanceof EditCreditCardFragment
                && findText(root(app), "1 Oak Avenue, Springfield, IL 62702") != null);
        ((EditCreditCardFragment) currentScreen(app)).binding.cardSaveButton.performClick();
        // Waiting for the other card's row makes sure the list has reloaded after the save, not
        // just reopened.
        await(app, "the list", () -> currentScreen(app) instanceof PaymentMethodsFragment
                && findText(root(app), "Old Mastercard ending in 4444") != null);
        String options = serverGet("/api/payment-options");
        // All three edited fields come from one request, so the name and the address were saved
        // together.
        assertTrue(options, options.contains("\"cardHolderName\":\"Anna M. Miller\"")
                && options.contains("\"billingAddress1\":\"1 Oak Avenue\"") && options.contains("\"billingZip\":\"62702\""));
        // The second card is opened from the refreshed list, which again needs tapUntil while that
        // list loads.
        tapUntil(app, "Old Mastercard ending in 4444", EditCreditCardFragment.class);
        ((EditCreditCardFragment) currentScreen(app)).binding.cardDeleteButton.performClick();
        await(app, "the list without it", () -> currentScreen(app) instanceof PaymentMethodsFragment
                && findText(root(app), "Everyday Visa ending in 1111") != null
                && findText(root(app), "Old Mastercard ending in 4444") == null);
        // Searching for just the last four digits catches the deleted card in any field of the
        // body.
        assertFalse(serverGet("/api/payment-options").contains("4444"));
    }

    @Test
    public void editAndDeleteBankAccount() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openPaymentMethods(app);
        // Opens the seeded bank account's editor, using the label the list builds from bank name
        // and last four digits.
        tapUntil(app, "Prairie Bank account ****6789", EditBankAccountFragment.class);
        FragmentEditBankAccountBinding bank = ((EditBankAccountFragment) currentScreen(app)).binding;
        bank.editTextBankName.getEditText().setText("Prairie Savings Bank");
        // The list label uses the last four digits of the account number, so 4400123 later shows
        // as ****0123.
        bank.editTextCheckingNumber.getEditText().setText("4400123");
        bank.bankAccountSaveButton.performClick();
        await(app, "the list", () -> currentScreen(app) instanceof PaymentMethodsFragment
                && findText(root(app), "Prairie Savings Bank account ****0123") != null);
        // The routing number was not touched, so the seeded value must still be there after the
        // save.
        assertTrue(serverGet("/api/payment-options").contains("\"routingNumber\":\"071000013\""));
        tapUntil(app, "Prairie Savings Bank account ****0123", EditBankAccountFragment.class);
        ((EditBankAccountFragment) currentScreen(app)).binding.bankAccountDeleteButton.performClick();
        await(app, "the list without it", () -> currentScreen(app) instanceof PaymentMethodsFragment
                && findText(root(app), "Everyday Visa ending in 1111") != null
                && findText(root(app), "Prairie Savings Bank account ****0123") == null);
        // An empty bankAccounts array means the edited account was the only one on this profile.
        assertTrue(serverGet("/api/payment-options").contains("\"bankAccounts\":[]"));
    }

    @Test
    public void payForClassWithSavedCard() throws Exception {
        // Checks the default checkout for a single-member account, where the saved primary card is
        // already selected.
        StartActivity app = launchAndLogin("ben", "Tennis!Court9");
        openCheckout(app, "Vinyasa Flow", LocalDate.now().plusDays(2), null);
        FragmentCheckoutPaymentBinding pay = paymentPanel(app);
        // The price is matched as a whole visible text, so a total shown with extra words would
        // not count.
        assertTrue(visibleTexts(root(app)).toString(), visibleTexts(root(app)).contains("$12.00"));
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect returns true when any part of the button shows. Comparing the
        // visible height with the full height therefore also requires the button not to be clipped
        // by the window or a scroll container.
        assertTrue("Pay shows whole", pay.buttonCheckoutPay.getGlobalVisibleRect(shown)
                && shown.height() == pay.buttonCheckoutPay.getHeight());
        pay.buttonCheckoutPay.performClick();
        await(app, "the class details", () -> currentScreen(app) instanceof ClassInfoFragment);
        // The statement must hold both the class line, dated two days ahead, and a payment line
        // for the saved card, so the charge went through the selected method.
        String statement = serverGet("/api/billing/statement");
        assertTrue(statement, statement.contains("Class: Vinyasa Flow " + LocalDate.now().plusDays(2))
                && statement.contains("Payment - Amex ****0005"));
    }

    @Test
    public void checkoutRefusalReachesTheScreen() throws Exception {
        StartActivity app = launchAndLogin("ben", "Tennis!Court9");
        openCheckout(app, "Vinyasa Flow", LocalDate.now().plusDays(2), null);
        // Meanwhile Ben signs up on another device.
        server("/api/classes/register", "classId=102&userIds=2001&paymentType=creditCard&paymentMethodId=3&date="
                + LocalDate.now().plusDays(2));
        // The screen still holds the state from before the server-side registration, so this tap
        // meets the server's duplicate refusal.
        paymentPanel(app).buttonCheckoutPay.performClick();
        await(app, "the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Ben Ortiz is already signed up for this class.", ShadowToast.getTextOfLatestToast());
        // After the refusal the checkout stays open and Pay is enabled again, so the user can
        // still act on the screen.
        assertTrue(currentScreen(app) instanceof CheckoutFragment && paymentPanel(app).buttonCheckoutPay.isEnabled());
        // split gives n+1 pieces for n occurrences when text follows the last one. Two pieces
        // therefore means only the registration posted directly to the server exists, and the
        // refused tap added nothing.
        assertEquals(2, serverGet("/api/billing/statement").split("Class: Vinyasa Flow").length);
    }

    @Test
    public void classPaidWhollyByPackage() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        // The participant argument makes openCheckout go through the family-member chooser before
        // the confirm screen.
        openCheckout(app, "Cardio Tennis", classDay("Cardio Tennis", 2), "Anna Miller");
        List<String> texts = visibleTexts(root(app));
        // With the package covering the full $15.00 the total is $0.00, and the action to press is
        // labelled Confirm.
        assertTrue(texts.toString(), texts.contains("Paid by package: $15.00") && texts.contains("$0.00"));
        clickText(app, "Confirm");
        await(app, "the class details", () -> currentScreen(app) instanceof ClassInfoFragment);
        String packages = serverGet("/api/packages/mine");
        // The package count must read 6 of 10 after this use, and no statement line may name the
        // class because nothing was charged.
        assertTrue(packages, packages.contains("6 of 10"));
        assertFalse(serverGet("/api/billing/statement").contains("Cardio Tennis"));
    }

    @Test
    public void addCardThroughCardFormIsRefused() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openPaymentMethods(app);
        // A card opened and left in the list does not fill the new-card form.
        tapUntil(app, "Everyday Visa ending in 1111", EditCreditCardFragment.class);
        // The card editor is opened and left through back, so any state it leaves behind would
        // show up in the new-card form.
        app.onBackPressed();
        await(app, "the list", () -> currentScreen(app) instanceof PaymentMethodsFragment);
        tapUntil(app, "New payment method", AddPaymentMethodFragment.class);
        FragmentAddCreditCardBinding card = page(app, AddCreditCardFragment.class).binding;
        // The number field must start blank even though a card was just opened.
        assertEquals("", card.editTextCardNumber.getText().toString());
        card.editTextCardHolderName.setText("Anna Miller");
        card.editTextCardNickName.setText("Spare");
        // Tapping the number area opens the embedded card form in a web view instead of a text
        // field.
        card.cardNumberClickContainer.performClick();
        WebView web = ((AddPaymentMethodFragment) currentScreen(app)).binding.webViewCreditCard;
        // Waits for both the visible web view and a recorded URL, since the page is loaded
        // asynchronously.
        await(app, "the card form", () -> web.getVisibility() == View.VISIBLE && shadowOf(web).getLastLoadedUrl() != null);
        String form;
        // The page is fetched over HTTP here because the shadow WebView only records the loaded
        // URL and does not fetch it.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // (?s) lets . match newlines, so the whole page collapses to the href of the anchor whose
        // text starts with Continue. The HTML-escaped &amp; is then turned back into & to get the
        // real URL. If nothing matches, the page text is left unchanged.
        String back = form.replaceAll("(?s).*<a href='([^']*)'>Continue.*", "$1").replace("&amp;", "&");
        // Handing the link to the WebViewClient plays the page's return into the app, the step a
        // real Continue tap would trigger.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back);
        // Runs the work posted by the client so the toast and view changes are in place before the
        // checks.
        shadowIdle();
        assertEquals("Card processing is not available.", ShadowToast.getTextOfLatestToast());
        // After the refusal the web view is hidden, the number stays blank and Save stays
        // disabled, so nothing half-filled can be submitted.
        assertEquals(View.GONE, web.getVisibility());
        assertEquals("", card.editTextCardNumber.getText().toString());
        assertFalse(card.cardSaveButton.isEnabled());
        // The nickname typed into the form must not reach the server.
        assertFalse(serverGet("/api/payment-options").contains("Spare"));
    }

    @Test
    public void chooseAnotherSavedCardAtCheckout() throws Exception {
        StartActivity app = launchAndLogin("ben", "Tennis!Court9");
        // Adds a second card straight on the server with the session token. Expiration 1230 is
        // later listed as expires 12/30.
        server("/api/payment-methods/cards/add", "profileId=2001&cardToken=tok-4242&lastFourDigits=4242"
                + "&expirationDate=1230&cardHolderName=Ben+Ortiz");
        openCheckout(app, "Vinyasa Flow", LocalDate.now().plusDays(2), null);
        // The chevron opens the chooser instead of the primary card's editor.
        paymentPanel(app).shevronNewPaymentMethod.performClick();
        await(app, "the card chooser", () -> currentScreen(app) instanceof ChooseCreditCardFragment
                && findText(root(app), "Card ending in 4242") != null);
        // The primary card is still offered next to the new one.
        assertTrue(findText(root(app), "Card ending in 0005") != null);
        clickText(app, "Card ending in 4242");
        // Waits until the returned checkout shows the chosen last four digits and Pay is usable
        // again.
        await(app, "the checkout", () -> currentScreen(app) instanceof CheckoutFragment && paymentPanel(app) != null
                && paymentPanel(app).buttonCheckoutPay.isEnabled() && visibleTexts(root(app)).toString().contains("4242"));
        // Exactly one child fragment must remain, so returning from the chooser does not stack a
        // second payment panel.
        assertEquals(1, currentScreen(app).getChildFragmentManager().getFragments().size());
        paymentPanel(app).buttonCheckoutPay.performClick();
        await(app, "the class details", () -> currentScreen(app) instanceof ClassInfoFragment);
        String statement = serverGet("/api/billing/statement");
        // The payment line must name the chosen card. The primary card's digits followed by a
        // quote must not appear, so it was not charged.
        assertTrue(statement, statement.contains("Payment - Visa ****4242") && !statement.contains("****0005\""));

        // Once that card is deleted in Payment Methods, the next checkout goes back to the primary card.
        app.getBinding().bottomNavigation.setSelectedItemId(MenuItem.HOME.getId());
        // The bottom navigation was moved to Home first, so the Account tab starts from its menu
        // and not from the checkout stack.
        openPaymentMethods(app);
        tapUntil(app, "Ben Ortiz, expires 12/30", EditCreditCardFragment.class);
        ((EditCreditCardFragment) currentScreen(app)).binding.cardDeleteButton.performClick();
        // Waits until the primary card is listed and the added card's row, labelled by holder and
        // expiry, is gone.
        await(app, "the list without it", () -> currentScreen(app) instanceof PaymentMethodsFragment
                && findText(root(app), "Amex ending in 0005") != null && findText(root(app), "Ben Ortiz, expires 12/30") == null);
        // A later day avoids meeting the registration just made for two days ahead.
        openCheckout(app, "Vinyasa Flow", LocalDate.now().plusDays(3), null);
        // With the chosen card deleted, checkout must fall back to the primary card.
        assertTrue(visibleTexts(root(app)).toString(), visibleTexts(root(app)).contains("Amex ending in 0005"));
        paymentPanel(app).buttonCheckoutPay.performClick();
        await(app, "the class details", () -> currentScreen(app) instanceof ClassInfoFragment);
        assertTrue(serverGet("/api/billing/statement").contains("Class: Vinyasa Flow " + LocalDate.now().plusDays(3)));
    }

    @Test
    public void c4c15NewCardWhilePayingIsRefusedByTheCardService() throws Exception {
        // Takes the path from checkout through the chooser to the add-card screen and its
        // card-entry form.
        StartActivity app = launchAndLogin("ben", "Tennis!Court9");
        openCheckout(app, "Vinyasa Flow", LocalDate.now().plusDays(2), null);
        paymentPanel(app).shevronNewPaymentMethod.performClick();
        await(app, "the card chooser", () -> findText(root(app), "Enter a new payment method") != null);
        clickText(app, "Enter a new payment method");
        await(app, "the add-card screen", () -> currentScreen(app) instanceof AddCreditCardFragment);
        ((AddCreditCardFragment) currentScreen(app)).binding.cardNumberClickContainer.performClick();
        await(app, "the card entry", () -> currentScreen(app) instanceof CardConnectFragment);
        FragmentAddCardConnectBinding entry = ((CardConnectFragment) currentScreen(app)).binding;
        // Submitting with no number flags the field as required before any request goes out.
        entry.buttonSecureInformation.performClick();
        assertEquals("This field is required.", String.valueOf(entry.textEditCreditCardNumber.getError()));
        entry.textEditCreditCardNumber.setText("4111 1111 1111 1111");
        entry.textEditCreditCardExpirationDate.setText("13/30");
        // Month 13 is rejected as soon as it is typed, without a submit.
        assertEquals("The expiration date is not valid.", String.valueOf(entry.textEditCreditCardExpirationDate.getError()));
        // The two-digit year two ahead of the current one keeps the date in the future.
        entry.textEditCreditCardExpirationDate.setText("12/" + (LocalDate.now().getYear() % 100 + 2));
        entry.textEditCreditCardCvv.setText("123");
        entry.buttonSecureInformation.performClick();
        // A dialog is showing while the card service is being asked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(app, "the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The card service is not available. The card was not saved.", ShadowToast.getTextOfLatestToast());
        // On the refusal the dialog is dismissed and the entry screen stays, so the input can be
        // corrected.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(currentScreen(app) instanceof CardConnectFragment);
        // Neither a card with those digits nor a charge for the class may reach the server.
        assertFalse(serverGet("/api/payment-options").contains("1111"));
        assertFalse(serverGet("/api/billing/statement").contains("Vinyasa Flow"));
    }

    @Test
    public void houseChargeTabPaysLeosClass() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        // classDay gives the date used both for the checkout and for the statement and participant
        // checks.
        LocalDate day = classDay("Cardio Tennis", 2);
        openCheckout(app, "Cardio Tennis", day, "Leo Miller");
        // For this participant the single payment panel is hidden, and payment goes through the
        // tabbed pager instead.
        assertEquals(View.GONE, root(app).findViewById(R.id.paymentFragment).getVisibility());
        clickText(app, "House Charge");
        // Tapping the House Charge tab must move the pager to page index 1.
        assertEquals(1, ((ViewPager) root(app).findViewById(R.id.viewPagerPayment)).getCurrentItem());
        // Each tab page has its own Pay button, so the house-charge page's button is taken through
        // page.
        page(app, HouseChargeFragment.class).binding.buttonCheckoutPay.performClick();
        await(app, "the class details", () -> currentScreen(app) instanceof ClassInfoFragment
                && findText(root(app), "Registration successful.") != null);
        String statement = serverGet("/api/billing/statement");
        // The class line is stored under the participant's name, and no payment entry exists, so
        // the amount went to the house account.
        assertTrue(statement, statement.contains("Leo Miller\",\"description\":\"Class: Cardio Tennis " + day)
                && !statement.contains("\"type\":\"payment\""));
        // The participant list for that class and date must show the member as Registered, not
        // only the statement.
        assertTrue(serverGet("/api/classes/participants?classId=105&date=" + day)
                .contains("\"userName\":\"Leo Miller\",\"userStatus\":\"Registered\""));
    }

    @Test
    public void creditCardTabPaysWithThePrimaryCard() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        LocalDate day = classDay("Cardio Tennis", 2);
        openCheckout(app, "Cardio Tennis", day, "Leo Miller");
        // The credit card page is the one shown first, with the option to switch to another card.
        assertTrue(findText(root(app), "Use a different card") != null);
        // Paying from the credit card page without touching the tabs uses the primary card.
        page(app, CreditCardFragment.class).binding.buttonCheckoutPay.performClick();
        await(app, "the class details", () -> currentScreen(app) instanceof ClassInfoFragment
                && findText(root(app), "Registration successful.") != null);
        String statement = serverGet("/api/billing/statement");
        assertTrue(statement, statement.contains("Class: Cardio Tennis " + day)
                && statement.contains("Payment - Visa ****1111"));
    }

    @Test
    public void paymentMethodRefusalsReachTheScreen() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openPaymentMethods(app);
        tapUntil(app, "Everyday Visa ending in 1111", EditCreditCardFragment.class);
        FragmentEditCreditCardBinding card = ((EditCreditCardFragment) currentScreen(app)).binding;
        // Clearing the holder name must disable Save at once.
        card.editTextCardHolderName.getEditText().setText("");
        assertFalse(card.cardSaveButton.isEnabled());
        // Delete is still allowed to run, and the server's refusal comes back as a toast.
        card.cardDeleteButton.performClick();
        await(app, "the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This payment method pays your membership dues and can't be deleted. Please call the club.",
                ShadowToast.getTextOfLatestToast());
        // After the refusal the editor stays open and the card is still stored.
        assertTrue(currentScreen(app) instanceof EditCreditCardFragment);
        assertTrue(serverGet("/api/payment-options").contains("1111"));
        app.onBackPressed();
        await(app, "the list", () -> currentScreen(app) instanceof PaymentMethodsFragment);
        // A five-digit routing number goes through the form and comes back as a refusal toast.
        FragmentAddBankAccountBinding form = addBankAccount(app, "12345", "Checking");
        await(app, "the refusal", () -> "The routing number has 9 digits.".equals(ShadowToast.getTextOfLatestToast()));
        // Save stays enabled after the refusal so the form can be corrected and sent again.
        assertTrue(form.bankAccountSaveButton.isEnabled());
        assertFalse(serverGet("/api/payment-options").contains("River Bank"));
    }

    // ---- helpers ----

    /**
     * Classes tab, the day on its week strip, the class, the details' Sign Up, the participant
     * (on a family account), then Confirm; ends when the checkout shows its payment choices.
     */
    private static void openCheckout(StartActivity app, String name, LocalDate day, String who) {
        // Opens the schedule on the requested day through the shared class helper.
        ClassJobsTest.openSchedule(app, day);
        await(app, "the classes", () -> findText(root(app), name) != null);
        clickText(app, name);
        await(app, "the class details", () -> currentScreen(app) instanceof ClassInfoFragment);
        ClassJobsTest.tapBar((ClassInfoFragment) currentScreen(app), "Sign Up");
        // Only family accounts get the participant chooser, so callers pass null for single-member
        // accounts.
        if (who != null) {
            ClassJobsTest.chooseAndConfirm(app, who);
        }
        // Confirm is enabled only after the confirm screen has loaded, so tapping sooner could do
        // nothing.
        await(app, "the confirm screen", () -> currentScreen(app) instanceof ClassesConfirmSignUpFragment
                && ((ClassesConfirmSignUpFragment) currentScreen(app)).binding.buttonConfirm.isEnabled());
        clickText(app, "Confirm");
        // Returns only once the checkout shows the class name and its payment options are visible,
        // so callers can read prices and buttons right away.
        await(app, "the checkout", () -> currentScreen(app) instanceof CheckoutFragment && findText(root(app), name) != null
                && paymentPanel(app) != null && paymentPanel(app).paymentOptionsContainer.getVisibility() == View.VISIBLE);
    }

    /** The current screen's child screen of that type that has a view, else null. */
    static <T extends Fragment> T page(StartActivity app, Class<T> type) {
        // Only fragments with a view count, so a child that is still being created or already torn
        // down is skipped. The first match in the manager's order wins.
        for (Fragment f : currentScreen(app).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Returns null while no checkout panel is attached, which lets await conditions poll it with a
     * null check.
     */
    static FragmentCheckoutPaymentBinding paymentPanel(StartActivity app) {
        CheckoutPaymentFragment panel = page(app, CheckoutPaymentFragment.class);
        return panel == null ? null : panel.binding;
    }

    /** New payment method, its Bank Account tab, the form filled in and saved. */
    private static FragmentAddBankAccountBinding addBankAccount(StartActivity app, String routingNumber, String type) {
        // Starts from the payment methods list and needs the row text to be tappable.
        tapUntil(app, "New payment method", AddPaymentMethodFragment.class);
        clickText(app, "Bank Account");
        FragmentAddBankAccountBinding form = page(app, AddBankAccountFragment.class).binding;
        // Every field except the routing number and the type is fixed, so callers vary only what
        // their checks are about.
        form.editTextAccountNickName.setText("Jar");
        form.editTextRoutingNumber.setText(routingNumber);
        form.editTextCheckingNumber.setText("5550001234");
        form.editTextBankName.setText("River Bank");
        form.accountTypeClickContainer.performClick();
        // require fails the test with a message if the account-type picker did not open.
        clickIn(require(ShadowDialog.getLatestDialog(), "a dialog").getWindow().getDecorView(), type);
        form.bankStateClickContainer.performClick();
        // Save must stay disabled while no state is picked, so this is checked with the state
        // picker open.
        assertFalse(form.bankAccountSaveButton.isEnabled());
        clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "IL");
        form.bankAccountSaveButton.performClick();
        // The form is returned so callers can check its Save button after a refusal.
        return form;
    }

    private static void openPaymentMethods(StartActivity app) {
        clickText(app, "Account");
        // Waits for the menu entry, because the Account tab loads its menu after the tap.
        await(app, "the account menu", () -> findText(root(app), "Payment Methods") != null);
        clickText(app, "Payment Methods");
        // Waits for the New payment method row as well as the screen, so the list has rendered.
        await(app, "the payment methods", () -> currentScreen(app) instanceof PaymentMethodsFragment
                && findText(root(app), "New payment method") != null);
    }

    /** waitFor, telling the screen and its texts when it times out. */
    static void await(StartActivity app, String what, java.util.function.BooleanSupplier condition) {
        try {
            waitFor(what, condition);
        } catch (AssertionError e) {
            // Rethrows with the current fragment and every visible text appended, so a timeout
            // shows where the app stopped.
            throw new AssertionError(e.getMessage() + " on " + currentScreen(app) + " " + visibleTexts(root(app)));
        }
    }

    /** Taps a list row until the screen it opens shows (the list ignores taps while it loads). */
    static void tapUntil(StartActivity app, String text, Class<?> screen) {
        await(app, screen.getSimpleName(), () -> {
            // On each poll it taps only while the target screen is absent and the row is present,
            // so a tap lost during loading is repeated.
            if (!screen.isInstance(currentScreen(app)) && findText(root(app), text) != null) {
                clickText(app, text);
            }
            // Succeeds as soon as the current screen has the requested type.
            return screen.isInstance(currentScreen(app));
        });
    }

    static View root(StartActivity app) {
        // Searching from the decor view covers the whole activity window, including the toolbar
        // and the bottom navigation.
        return app.getWindow().getDecorView();
    }

    static void clickText(StartActivity app, String text) {
        clickIn(root(app), text);
    }

    /** Taps the visible text (or the nearest clickable view holding it). */
    static void clickIn(View root, String text) {
        // Idling first lets pending layout and posted updates run so the text can be found.
        shadowIdle();
        View v = require(findText(root, text), "text on screen: " + text);
        // Climbs from a text view to the nearest clickable ancestor, such as a clickable row. If
        // none is clickable it stops at the topmost view and clicks that.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling after the click runs the handlers it posted before the caller checks the result.
        shadowIdle();
    }

    static void shadowIdle() {
        // Runs every task on the main looper that is due now.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String serverGet(String path) throws Exception {
        // A null form makes server send a plain GET.
        return server(path, null);
    }

    /** A call on the stand-in server with the app's session token (a form makes it a POST); the body as text. */
    static String server(String path, String form) throws Exception {
        // Drops the leading slash of path, so the base URL must end with one for the two to join.
        // The token joins with & when the path already has a query, as in the participants call,
        // and with ? otherwise.
        URL url = new URL(server.getBaseUrl() + path.substring(1) + (path.contains("?") ? "&" : "?")
                + "access_token=" + AppAdapter.prefs().getToken());
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        // Writing a form body makes the request a POST with URL-encoded fields.
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above the error stream is read, so refusal bodies come back as text
        // instead of raising an exception.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
