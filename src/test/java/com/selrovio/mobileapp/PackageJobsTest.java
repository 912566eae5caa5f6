package com.selrovio.mobileapp;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.user.UserAccountFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.ui.fragments.user.packages.PackagesFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Packages: browse, details, buy (C5-C7), purchased packages and their history (C10, C11).
 */
public class PackageJobsTest extends AppTest {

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
    public void purchasedPackages() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        openAccountRow(app, "Packages");
        waitFor("packages", () -> currentScreen(app) instanceof PackagesFragment);
        settle(3000);
        System.out.println("SCREEN " + currentScreen(app) + " " + visibleTexts(app.getWindow().getDecorView()));
    }

    @Test
    public void packagesForSale() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        android.view.Menu menu = app.getBinding().bottomNavigation.getMenu();
        System.out.println("MENU " + menu.size());
        app.getBinding().bottomNavigation.setSelectedItemId(com.selrovio.mobileapp.data.MenuItem.PACKAGES.getId());
        settle(3000);
        System.out.println("SCREEN " + currentScreen(app) + " " + visibleTexts(app.getWindow().getDecorView()));
    }

    /** A tall screen: the account page clicks the Packages row itself only when it is laid out. */
    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void buyPackage() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        app.getBinding().bottomNavigation.setSelectedItemId(com.selrovio.mobileapp.data.MenuItem.PACKAGES.getId());
        View root = app.getWindow().getDecorView();
        waitFor("the packages for sale", () -> visibleTexts(root).contains("5 Private Tennis Lessons") || visibleTexts(root).contains("10 Group Classes"));
        clickText(root, "10 Group Classes");
        settle(2000);
        System.out.println("SCREEN " + app.getSupportFragmentManager().getFragments() + " " + visibleTexts(root));
        clickText(root, "Buy");
        settle(2000);
        System.out.println("SCREEN " + app.getSupportFragmentManager().getFragments() + " " + visibleTexts(root));
        clickText(root, "Pay");
        waitFor("the success screen", () -> visibleTexts(root).contains("OK"));
        clickText(root, "OK");
        settle(1500);
        System.out.println("AFTER " + currentScreen(app) + " " + com.selrovio.mobileapp.general.AppAdapter.prefs().getIsFrom() + visibleTexts(root));
        waitFor("my packages", () -> currentScreen(app) instanceof PackagesFragment);
        settle(2000);
        System.out.println("SCREEN " + app.getSupportFragmentManager().getFragments() + " " + visibleTexts(root));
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
