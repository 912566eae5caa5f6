package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.user.UserAccountFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackageListFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackagesFragment;

import com.selrovio.clubserver.ClubServer;
import com.selrovio.mobileapp.data.MenuItem;
import com.selrovio.mobileapp.general.AppAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Packages: browse, details, buy (C5-C7), purchased packages and their history (C10, C11).
 */
@Config(qualifiers = "w360dp-h1000dp") // tall: the account page clicks its Packages row only when it is laid out
public class PackageJobsTest extends AppTest {

    /** Each test starts from the seed: purchases and payments of other tests are not seen. */
    @Before
    public void freshServer() throws Exception {
        restartServer();
        AppAdapter.prefs().setCustomUrl(server.getBaseUrl());
    }

    /** Opens the member home's account page and taps the row with that title. */
    static void openAccountRow(StartActivity app, String title) {
        UserFragment home = (UserFragment) currentScreen(app);
        home.binding.viewPagerFragments.setCurrentItem(1);
        UserAccountFragment account = (UserAccountFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserAccountFragment).findFirst().get();
        RecyclerView rows = account.binding.recycleViewUserActions;
        waitFor("the account rows", () -> rows.getAdapter() != null && rows.getChildCount() > 0);
        View row = null;
        for (int i = 0; row == null && i < rows.getAdapter().getItemCount(); i++) {
            int at = i;
            rows.scrollToPosition(at);
            waitFor("account row " + at, () -> rows.findViewHolderForAdapterPosition(at) != null);
            View v = rows.findViewHolderForAdapterPosition(at).itemView;
            row = visibleTexts(v).contains(title) ? v : null;
        }
        require(row, "account row " + title).performClick();
    }

    @Test
    public void purchasedPackagesAndHistory() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "Packages");
        View root = app.getWindow().getDecorView();
        waitFor("my packages", () -> currentScreen(app) instanceof PackagesFragment && visibleTexts(root).contains("7/10"));
        assertTrue(visibleTexts(root).containsAll(List.of("Anna's Packages", "Active", "10 Group Classes", "paid", "Inactive")));
        clickText(root, "7/10");
        waitFor("the package's history", () -> visibleTexts(root).containsAll(List.of("Usage history",
                "10 sessions", "$99.00", "Paid", "7", "Downtown Club,  Lakeside Club,  North Studio")));
        clickText(root, "Usage history");
        waitFor("the sessions used", () -> visibleTexts(root).stream().filter("Vinyasa Flow"::equals).count() == 3);
        assertTrue(visibleTexts(root).containsAll(List.of("Sessions remaining", "7", "No sessions scheduled")));
    }

    @Test
    public void packagesForSaleFilteredByType() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        app.getBinding().bottomNavigation.setSelectedItemId(MenuItem.PACKAGES.getId());
        View root = app.getWindow().getDecorView();
        waitFor("the packages for sale", () -> visibleTexts(root).contains("4 Private Swim Lessons"));
        assertTrue(visibleTexts(root).containsAll(List.of("10 Group Classes", "$99.00", "10 sessions", "$140.00")));
        shadowOf(app).clickMenuItem(R.id.menuFilter);
        waitFor("the filters", () -> findText(root, "Private") != null);
        findText(root, "Private").performClick();
        waitFor("the count of private lessons", () -> findText(root, "Show results(1)") != null);
        clickText(root, "Show results(1)");
        waitFor("the filtered list", () -> currentScreen(app) instanceof PackageListFragment
                && !visibleTexts(root).contains("10 Group Classes"));
        assertTrue(visibleTexts(root).contains("4 Private Swim Lessons"));
    }

    @Test
    public void buyPackage() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        app.getBinding().bottomNavigation.setSelectedItemId(com.selrovio.mobileapp.data.MenuItem.PACKAGES.getId());
        View root = app.getWindow().getDecorView();
        waitFor("the packages for sale", () -> visibleTexts(root).contains("5 Private Tennis Lessons") || visibleTexts(root).contains("10 Group Classes"));
        clickText(root, "10 Group Classes");
        waitFor("the package details", () -> visibleTexts(root).contains("Ten drop-ins to any paid group class."));
        clickText(root, "Buy");
        waitFor("the checkout", () -> visibleTexts(root).containsAll(List.of("Everyday Visa ending in 1111", "Pay")));
        assertTrue(visibleTexts(root).containsAll(List.of("Subtotal", "$99.00", "Tax", "$0.00", "Total")));
        clickText(root, "Pay");
        waitFor("the success screen", () -> visibleTexts(root).contains("OK"));
        clickText(root, "OK");
        String mine = PaymentJobsTest.serverGet("/api/packages/mine?profileId=1001");
        assertEquals(mine, 2, mine.split("10 Group Classes", -1).length - 1);
    }

    /** Taps the view that shows this text, or the nearest clickable view around it. */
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
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor("settle", () -> System.currentTimeMillis() > end);
    }
}
