package com.selrovio.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrovio.mobileapp.data.MenuItem;
import com.selrovio.mobileapp.databinding.FragmentReservationsSearchBinding;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationsLocationsListFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationsListFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationParticipantsFragment;
import com.selrovio.mobileapp.ui.fragments.reservations.ReservationsSearchFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * B19-B28: court and room reservations, from the member home through search, booking, waitlist
 * and cancelling.
 */
public class ReservationJobsTest extends AppTest {

    @Test
    public void explore() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        ((BottomNavigationView) app.findViewById(R.id.bottomNavigation)).setSelectedItemId(MenuItem.RESERVATIONS.getId());
        waitFor("the search screen", () -> currentScreen(app) instanceof ReservationsSearchFragment);
        ReservationsSearchFragment search = (ReservationsSearchFragment) currentScreen(app);
        FragmentReservationsSearchBinding b = search.binding;
        System.out.println("TEXTS " + visibleTexts(search.getView()));
        b.viewClickCategory.performClick();
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null);
        System.out.println("DIALOG " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Tennis");
        waitFor("idle", () -> true);
        System.out.println("TEXTS " + visibleTexts(search.getView()));
        b.viewClickLocation.performClick();
        waitFor("locations", () -> currentScreen(app) instanceof ReservationsLocationsListFragment);
        System.out.println("LOC " + visibleTexts(currentScreen(app).getView()));
        tapId(currentScreen(app).getView(), R.id.locationsListRowIcon, 0);
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        waitFor("search again", () -> currentScreen(app) instanceof ReservationsSearchFragment);
        search = (ReservationsSearchFragment) currentScreen(app);
        b = search.binding;
        System.out.println("TEXTS " + visibleTexts(search.getView()));
        b.viewClickDate.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        date.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(b.durationButtonsContainer, "1 hour");
        b.viewClickHost.performClick();
        waitFor("idle", () -> true);
        System.out.println("DIALOG " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Anna Miller");
        waitFor("idle", () -> true);
        System.out.println("TEXTS " + visibleTexts(search.getView()));
        b.buttonSearch.performClick();
        waitFor("idle", () -> true);
        System.out.println("ERR " + b.textInputParticipant.getError());
        b.viewClickParticipant.performClick();
        waitFor("participants", () -> currentScreen(app) instanceof ReservationParticipantsFragment);
        View pv = currentScreen(app).getView();
        waitFor("idle", () -> true);
        System.out.println("PART " + visibleTexts(pv));
        android.widget.EditText input = (android.widget.EditText) pv.findViewById(R.id.input);
        input.requestFocus();
        waitFor("recent", () -> findText(pv, "Leo Miller") != null);
        System.out.println("PART " + visibleTexts(pv));
        input.setText("Pri");
        waitFor("found", () -> findText(pv, "Priya Shah") != null);
        System.out.println("PART " + visibleTexts(pv));
        tap(pv, "Priya Shah");
        System.out.println("PART " + visibleTexts(pv));
        shadowOf(app).clickMenuItem(R.id.menuOkay);
        waitFor("search again", () -> currentScreen(app) instanceof ReservationsSearchFragment);
        search = (ReservationsSearchFragment) currentScreen(app);
        b = search.binding;
        System.out.println("TEXTS " + visibleTexts(search.getView()));
        b.buttonSearch.performClick();
        waitFor("list", () -> currentScreen(app) instanceof ReservationsListFragment);
        View lv = currentScreen(app).getView();
        waitFor("results", () -> ((androidx.recyclerview.widget.RecyclerView) lv.findViewById(R.id.recyclerView)).getChildCount() > 0);
        System.out.println("LIST " + visibleTexts(lv));
    }

    static TextView findText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible text (or the clickable view around it). */
    static void tap(View root, String text) {
        View view = require(findText(root, text), "text " + text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void tapId(View root, int id, int index) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(root, id, found);
        found.get(index).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void collect(View view, int id, java.util.List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
