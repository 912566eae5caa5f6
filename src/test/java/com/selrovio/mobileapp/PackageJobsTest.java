/*
 * Robolectric tests that drive the package screens through the real UI after logging in, then
 * check the result on screen or by reading the purchased packages back from the test server. Most
 * purchase tests follow the same order: openPackagesForSale, then openDetails, then tap Buy,
 * optionally pick a plan, then pay at checkout. openAccountRow reaches the my-packages screens
 * through the account page instead. serverGet and count turn each purchase into a number of name
 * matches in the server's reply. The one piece of shared state, the default locale, is saved when
 * the class loads and put back after each test.
 */
package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ToggleButton;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.MenuItem;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.user.UserAccountFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.ActiveAndUsedPackagesFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.BuyPackageCheckoutFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageCategoryListFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageDetailsFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageFiltersFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageListFiltersFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageListDetailFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageListFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackagesFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackagesToPurchaseFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PaymentPlanFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PurchasedPackagesFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.AddCreditCardFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.cardconnect.CardConnectFragment;
import com.selrovio.mobileapp.databinding.FragmentAddCardConnectBinding;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Packages: browse, details, buy, purchased packages and their history, and the
 * package screens of the my-packages menu.
 */
@Config(qualifiers = "w360dp-h1000dp") // tall: the account page clicks its Packages row only when it is laid out
public class PackageJobsTest extends AppTest {

    /**
     * Read when the class is initialised, before any test has changed the default, so
     * restoreLocale always has the starting value to put back.
     */
    private static final Locale LOCALE = Locale.getDefault();

    /** A test may change the device's language; the next one starts with the usual one. */
    @After
    public void restoreLocale() {
        // Without this, the German default set in buyUsedUpPackageAgain would carry into later
        // tests in the same JVM that match dollar texts.
        Locale.setDefault(LOCALE);
    }

    @Test
    public void packagesForSaleFilteredByType() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        View root = openPackagesForSale(app, "4 Private Swim Lessons");
        assertTrue(visibleTexts(root).containsAll(List.of("10 Group Classes", "$99.00", "10 sessions", "$140.00",
                "5 Private Tennis Lessons")));
        shadowOf(app).clickMenuItem(R.id.menuFilter);
        waitFor("the filters", () -> findText(root, "Private") != null);
        assertCovers(currentScreen(app));
        // The category picker stays open until the member goes back.
        ((PackageListFiltersFragment) currentScreen(app)).binding.filterCategory.performClick();
        // Waiting for both the screen type and one category name makes sure the picker's list has
        // loaded before the checks below.
        waitFor("the category picker", () -> currentScreen(app) instanceof PackageCategoryListFragment
                && findText(root, "Group Exercise") != null);
        // Advances simulated time on the main looper by two seconds; the picker still being on top
        // afterwards shows it does not close itself after a pick or a delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(currentScreen(app) instanceof PackageCategoryListFragment);
        assertCovers(currentScreen(app));
        // Programs alone: its two packages at the home club.
        findText(((PackageCategoryListFragment) currentScreen(app)).binding.srcPackageCategoriesList, "Programs").performClick();
        // Picking a category leaves the picker open, so the back press is what returns to the
        // filters screen.
        app.onBackPressed();
        // The count is part of the label text, so waiting for the exact text "Show results(2)"
        // also checks that Programs matches two packages.
        waitFor("the count of Programs", () -> currentScreen(app) instanceof PackageListFiltersFragment
                && findText(root, "Show results(2)") != null);
        assertEquals("Programs", ((PackageListFiltersFragment) currentScreen(app)).binding.tvCategory.getText().toString());
        clickText(root, "Show results(2)");
        // "10 Group Classes" is in the unfiltered list, so its absence marks that the list has
        // reloaded with the filter applied.
        waitFor("the packages of Programs", () -> currentScreen(app) instanceof PackageListFragment
                && !visibleTexts(root).contains("10 Group Classes"));
        assertTrue(visibleTexts(root).containsAll(List.of("4 Private Swim Lessons", "5 Private Tennis Lessons")));
        shadowOf(app).clickMenuItem(R.id.menuFilter);
        waitFor("the filters", () -> currentScreen(app) instanceof PackageListFiltersFragment && findText(root, "Private") != null);
        // The session choices say what they filter.
        assertTrue(visibleTexts(root).containsAll(List.of("1-5", "6-10", "11+")));
        findText(root, "11+").performClick();
        waitFor("no package of 11 sessions or more", () -> findText(root, "Show results(0)") != null);
        // Each tap is checked through the label it produces: 11+ gives zero matches, and after
        // Private the label reads two again.
        findText(root, "Private").performClick();
        waitFor("the count of private lessons", () -> findText(root, "Show results(2)") != null);
        assertTrue(visibleTexts(root).containsAll(List.of("1 On 1", "2 On 1", "3 On 1")));
        clickText(root, "Show results(2)");
        waitFor("the filtered list", () -> currentScreen(app) instanceof PackageListFragment
                && !visibleTexts(root).contains("10 Group Classes"));
        assertTrue(visibleTexts(root).containsAll(List.of("4 Private Swim Lessons", "5 Private Tennis Lessons")));
    }

    @Test
    public void packageDetails() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openDetails(app, openPackagesForSale(app, "4 Private Swim Lessons"), "4 Private Swim Lessons");
        assertCovers(currentScreen(app));
        List<String> texts = visibleTexts(currentScreen(app).getView());
        // Passing the whole list of visible texts as the message shows what the screen did contain
        // when an expected text is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("Aquatics - Private Lesson", "$140.00", "4 sessions",
                "Four half-hour private swim lessons.", "120 days", "30 min", "Private Lesson",
                "Downtown Club\nLakeside Club", "Does not renew automatically", "Cannot be shared with linked members")));
    }

    @Test
    public void buyPackageInFullWithSavedCard() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        View root = openPackagesForSale(app, "10 Group Classes");
        openDetails(app, root, "10 Group Classes");
        clickText(root, "Buy");
        waitFor("the checkout", () -> visibleTexts(root).containsAll(List.of("Everyday Visa ending in 1111", "Pay")));
        assertTrue(visibleTexts(root).containsAll(List.of("Subtotal", "$99.00", "Tax", "$0.00", "Total")));
        // Google Pay is not offered (the app's setting is off).
        assertNotEquals(View.VISIBLE, root.findViewById(R.id.linearGPayRowContainer).getVisibility());
        clickText(root, "Pay");
        waitFor("the success screen", () -> visibleTexts(root).contains("OK"));
        clickText(root, "OK");
        // Profile 1001 already owns one "10 Group Classes" (shown as 7/10 in
        // purchasedPackagesAndHistory), so two matches mean exactly one new purchase.
        assertEquals(2, count(serverGet("/api/packages/purchased?profileId=1001"), "10 Group Classes"));
    }

    /** A new card at the package checkout goes to the card service stand-in, which refuses it: nothing is bought. */
    @Test
    public void newCardAtPackageCheckoutIsRefused() throws Exception {
        StartActivity app = launchAndLogin("ben", "Tennis!Court9");
        View root = openPackagesForSale(app, "10 Group Classes");
        openDetails(app, root, "10 Group Classes");
        clickText(root, "Buy");
        waitFor("the checkout", () -> visibleTexts(root).containsAll(List.of("Amex ending in 0005", "Pay")));
        root.findViewById(R.id.shevronNewPaymentMethod).performClick();
        waitFor("the card chooser", () -> findText(root, "Enter a new payment method") != null);
        clickText(root, "Enter a new payment method");
        waitFor("the add-card screen", () -> currentScreen(app) instanceof AddCreditCardFragment);
        ((AddCreditCardFragment) currentScreen(app)).binding.cardNumberClickContainer.performClick();
        waitFor("the card entry", () -> currentScreen(app) instanceof CardConnectFragment);
        FragmentAddCardConnectBinding entry = ((CardConnectFragment) currentScreen(app)).binding;
        entry.textEditCreditCardNumber.setText("4111 1111 1111 1111");
        // The expiry is always two years ahead of the current two-digit year; for example, a year
        // ending in 30 gives "12/32".
        entry.textEditCreditCardExpirationDate.setText("12/" + (java.time.LocalDate.now().getYear() % 100 + 2));
        entry.textEditCreditCardCvv.setText("123");
        entry.buttonSecureInformation.performClick();
        // Waits for any toast at all, then checks its exact wording, so an unexpected message
        // fails here and not with a timeout.
        waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The card service is not available. The card was not saved.", ShadowToast.getTextOfLatestToast());
        // Profile 2001 owns no "10 Group Classes", so zero matches means the refused card bought
        // nothing.
        assertEquals(0, count(serverGet("/api/packages/purchased?profileId=2001"), "10 Group Classes"));
    }

    /** A package with a plan asks for it first; the first of 2 payments goes on the house account. */
    @Test
    public void buyPackageOnMonthlyPlanOnHouseCharge() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        View root = openPackagesForSale(app, "4 Private Swim Lessons");
        openDetails(app, root, "4 Private Swim Lessons");
        clickText(root, "Buy");
        // The $140.00 package split into 2 monthly payments gives $140.00 / 2 = $70.00 per month.
        waitFor("the payment plan", () -> currentScreen(app) instanceof PaymentPlanFragment
                && visibleTexts(currentScreen(app).getView()).containsAll(List.of("2 Month Payment", "$70.00/month", "$140.00")));
        assertCovers(currentScreen(app));
        clickText(root, "2 Month Payment");
        clickText(root, "Next");
        waitFor("the checkout", () -> currentScreen(app) instanceof BuyPackageCheckoutFragment
                && findText(root, "Charge to house account") != null);
        assertCovers(currentScreen(app));
        // The checkout shows only the first payment, $70.00, and not the full $140.00.
        assertTrue(visibleTexts(root).contains("$70.00"));
        clickText(root, "Charge to house account");
        clickText(root, "Complete Purchase");
        waitFor("the success screen", () -> visibleTexts(root).contains("OK"));
        String mine = serverGet("/api/packages/purchased?profileId=1001");
        // One match plus the "partially paid" status shows that one plan purchase was recorded
        // with only the first payment made.
        assertTrue(mine, count(mine, "4 Private Swim Lessons") == 1 && mine.contains("partially paid"));
    }

    /** This package offers the house charge to everyone: the server refuses it for an account without one. */
    @Test
    public void houseChargeRefusalReachesScreen() throws Exception {
        StartActivity app = launchAndLogin("ben", "Tennis!Court9");
        View root = openPackagesForSale(app, "10 Group Classes");
        openDetails(app, root, "10 Group Classes");
        clickText(root, "Buy");
        waitFor("the checkout", () -> findText(root, "Charge to house account") != null);
        clickText(root, "Charge to house account");
        clickText(root, "Complete Purchase");
        // Waits for a MaterialDialog whose content text is exactly the server's refusal message.
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()
                .equals("House charge is not available for this account."));
        // Counts the dialogs that are still showing; a count of one means no other dialog opened
        // during the purchase is left on screen next to the refusal.
        assertEquals("only the refusal shows", 1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());
        assertEquals(0, count(serverGet("/api/packages/purchased?profileId=2001"), "10 Group Classes"));
    }

    @Test
    public void purchasedPackagesAndHistory() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "Packages");
        View root = app.getWindow().getDecorView();
        // "7/10" is the row of the package owned by profile 1001, where the history below shows 7
        // sessions remaining out of 10.
        waitFor("my packages", () -> currentScreen(app) instanceof PackagesFragment && visibleTexts(root).contains("7/10"));
        assertTrue(visibleTexts(root).containsAll(List.of("Anna's Packages", "Active", "10 Group Classes", "paid", "Inactive")));
        clickText(root, "7/10");
        // The club line is matched exactly, with each separator being a comma followed by two
        // spaces.
        waitFor("the package's history", () -> visibleTexts(root).containsAll(List.of("Usage history",
                "10 sessions", "$99.00", "Paid", "7", "Downtown Club,  Lakeside Club,  North Studio")));
        clickText(root, "Usage history");
        // 10 sessions minus 7 remaining gives 3 used, so exactly three "Vinyasa Flow" rows are
        // expected in the usage history.
        waitFor("the sessions used", () -> visibleTexts(root).stream().filter("Vinyasa Flow"::equals).count() == 3);
        assertTrue(visibleTexts(root).containsAll(List.of("Sessions remaining", "7", "No sessions scheduled")));
        // Turning the device keeps the screen.
        StartActivity turned = turn(app);
        // turn returns a new StartActivity, so the wait reads that activity's window and not the
        // one held in app.
        waitFor("the screen again", () -> visibleTexts(turned.getWindow().getDecorView()).contains("Sessions remaining"));
    }

    @Test
    public void buyUsedUpPackageAgain() throws Exception {
        // On a device set to a language that writes a decimal comma, prices still read as dollars.
        Locale.setDefault(Locale.GERMANY);
        StartActivity app = launchAndLogin("ben", "Tennis!Court9");
        openAccountRow(app, "Packages");
        View root = app.getWindow().getDecorView();
        // "0/4" is the used-up swim package of profile 2001; the wait below also needs Buy again
        // to be enabled, not just shown.
        waitFor("my packages", () -> currentScreen(app) instanceof PackagesFragment && visibleTexts(root).contains("0/4"));
        clickText(root, "0/4");
        waitFor("the history", () -> findText(root, "Buy again") != null && findText(root, "Buy again").isEnabled());
        clickText(root, "Buy again");
        waitFor("the details", () -> currentScreen(app) instanceof PackageListDetailFragment
                && visibleTexts(currentScreen(app).getView()).containsAll(List.of("4 Private Swim Lessons", "$140.00"))
                && findText(root, "Buy").isEnabled());
        clickText(root, "Buy");
        waitFor("the payment plan", () -> currentScreen(app) instanceof PaymentPlanFragment
                && visibleTexts(root).contains("$70.00/month"));
        // Taps Next without choosing the monthly plan, so the checkout shows the full $140.00.
        clickText(root, "Next");
        waitFor("the checkout", () -> visibleTexts(root).containsAll(List.of("Amex ending in 0005", "$140.00")));
        clickText(root, "Pay");
        waitFor("the success screen", () -> visibleTexts(root).contains("OK"));
        String mine = serverGet("/api/packages/purchased?profileId=2001");
        // Two matches are the used-up package and the new one, and the quoted "4/4" is the new
        // one's value in the server's JSON.
        assertTrue(mine, count(mine, "4 Private Swim Lessons") == 2 && mine.contains("\"4/4\""));
    }

    /** The my-packages menu: purchased list, packages to buy with their filters, packages in tabs. */
    @Test
    public void packageScreensOfMyPackagesMenu() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "Packages");
        View root = app.getWindow().getDecorView();
        waitFor("my packages", () -> currentScreen(app) instanceof PackagesFragment && visibleTexts(root).contains("7/10"));
        shadowOf(app).clickMenuItem(R.id.menuPurchasedPackages);
        waitFor("the purchased packages", () -> currentScreen(app) instanceof PurchasedPackagesFragment);
        app.onBackPressed();
        waitFor("my packages", () -> currentScreen(app) instanceof PackagesFragment);
        shadowOf(app).clickMenuItem(R.id.menuPackagesToPurchase);
        waitFor("the packages to purchase", () -> currentScreen(app) instanceof PackagesToPurchaseFragment
                && visibleTexts(root).contains("Packages to Purchase"));
        shadowOf(app).clickMenuItem(R.id.menuSearch);
        waitFor("the filters", () -> currentScreen(app) instanceof PackageFiltersFragment);
        // The search screen lists three type choices plus Any.
        assertTrue(visibleTexts(root).containsAll(List.of("type1", "type2", "type3", "Any")));
        ToggleButton any = root.findViewById(R.id.choiceAny);
        any.performClick();
        // Tapping the toggle again must not uncheck it when it is the only choice left.
        assertTrue("the last choice stays checked", any.isChecked());
        // Two back presses: the first leaves the filters, the second leaves the packages to
        // purchase.
        app.onBackPressed();
        app.onBackPressed();
        waitFor("my packages", () -> currentScreen(app) instanceof PackagesFragment);
        shadowOf(app).clickMenuItem(R.id.menuActiveAndUsedPackages);
        waitFor("the packages in tabs", () -> currentScreen(app) instanceof ActiveAndUsedPackagesFragment
                && visibleTexts(root).contains("10 Group Classes"));
        ActiveAndUsedPackagesFragment tabs = (ActiveAndUsedPackagesFragment) currentScreen(app);
        // Tab 1 holds inactive packages, so the active "10 Group Classes" must disappear from
        // view; tab 0 brings it back.
        tabs.binding.tabLayout.getTabAt(1).select();
        waitFor("the inactive tab", () -> !visibleTexts(root).contains("10 Group Classes"));
        tabs.binding.tabLayout.getTabAt(0).select();
        waitFor("the active tab", () -> findText(root, "10 Group Classes") != null);
        clickText(root, "10 Group Classes");
        waitFor("the package details", () -> currentScreen(app) instanceof PackageDetailsFragment
                && visibleTexts(root).contains("Package Details"));
        // Turning the device keeps the screen.
        StartActivity turned = turn(app);
        // Checks the screen type on the turned activity as well, so a reset to another screen
        // after turning would fail.
        waitFor("the details again", () -> currentScreen(turned) instanceof PackageDetailsFragment
                && visibleTexts(turned.getWindow().getDecorView()).contains("Package Details"));
    }

    /** Opens the member home's account page and taps the row with that title. */
    static void openAccountRow(StartActivity app, String title) {
        // The cast assumes the member home is the current screen, as it is right after
        // launchAndLogin.
        UserFragment home = (UserFragment) currentScreen(app);
        // Page 1 of the home pager is the account page; selecting it is what creates its child
        // fragment.
        home.binding.viewPagerFragments.setCurrentItem(1);
        // get() throws NoSuchElementException if no UserAccountFragment is among the home's child
        // fragments.
        UserAccountFragment account = (UserAccountFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserAccountFragment).findFirst().get();
        RecyclerView rows = account.binding.recycleViewUserActions;
        waitFor("the account rows", () -> rows.getAdapter() != null && rows.getChildCount() > 0);
        View row = null;
        // A RecyclerView only binds rows near the visible area, so each position is scrolled to
        // and bound before its texts are read; the loop stops at the first row whose texts include
        // the title.
        for (int i = 0; row == null && i < rows.getAdapter().getItemCount(); i++) {
            // A copy that is effectively final, so the lambda can use the index.
            int at = i;
            rows.scrollToPosition(at);
            waitFor("account row " + at, () -> rows.findViewHolderForAdapterPosition(at) != null);
            View v = rows.findViewHolderForAdapterPosition(at).itemView;
            // A row without the title sets row back to null, which keeps the loop going; row stays
            // null when no row matches.
            row = visibleTexts(v).contains(title) ? v : null;
        }
        require(row, "account row " + title).performClick();
    }

    /** Opens the bottom bar's Packages (packages for sale) and waits for one of them. */
    static View openPackagesForSale(StartActivity app, String name) {
        // Selecting the item by its id goes through the bottom bar's own selection handling, the
        // same as a tap.
        app.getBinding().bottomNavigation.setSelectedItemId(MenuItem.PACKAGES.getId());
        View root = app.getWindow().getDecorView();
        waitFor("the packages for sale", () -> visibleTexts(root).contains(name));
        return root;
    }

    /** Taps a package for sale and waits until its details have loaded (Buy enabled). */
    static void openDetails(StartActivity app, View root, String name) {
        clickText(root, name);
        // Buy becomes enabled only once the details have loaded, so waiting on it keeps the next
        // tap from hitting a disabled button.
        waitFor("the details of " + name, () -> currentScreen(app) instanceof PackageListDetailFragment
                && visibleTexts(currentScreen(app).getView()).contains(name) && findText(root, "Buy").isEnabled());
    }

    /** A screen added over another hides it and takes the taps meant for the one below. */
    static void assertCovers(androidx.fragment.app.Fragment screen) {
        View v = screen.getView();
        // A screen without an opaque background, or one that is not clickable, would let the list
        // below show through or receive taps meant for it.
        assertTrue(screen + " is opaque and takes taps", v.getBackground() != null
                && v.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE && v.isClickable());
    }

    static String serverGet(String path) throws Exception {
        // substring(1) drops the path's leading slash, so the base URL is joined without a double
        // slash; the token is appended with "&", so every path must already carry a query, as all
        // callers' paths do.
        URL url = new URL(server.getBaseUrl() + path.substring(1) + "&access_token=" + AppAdapter.prefs().getToken());
        // Reads the whole reply and decodes it as UTF-8 so names compare the same as on screen.
        return new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static int count(String text, String part) {
        // Counts non-overlapping matches: the quoted pattern is taken literally, and limit -1
        // keeps trailing empty pieces, so count("a,b,a", "a") splits into "", ",b,", "" and
        // returns 3 - 1 = 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
