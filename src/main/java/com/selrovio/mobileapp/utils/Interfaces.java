package com.selrovio.mobileapp.utils;

import androidx.fragment.app.Fragment;

import com.selrovio.mobileapp.data.EventCalendars;
import com.selrovio.mobileapp.data.billing.StatementItem;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.paymentmethods.PaymentMethodItem;

import java.util.List;

/**
 * Small callback interfaces shared by screens, adapters and the activity that hosts them.
 */
public final class Interfaces {

    private Interfaces() {
    }

    /**
     * Implemented by the activity: applies the package filters chosen on a filter screen.
     */
    public interface FilterInterface {

        void filter(Fragment fragment, String type, String amountOfSessions, String sessionDuration,
                    String participantCount, boolean isShowResult);

        void filterPackage(Fragment fragment, List<Location> locations, List<EventCalendars> categories);
    }

    /**
     * A row of a payment method list was tapped.
     */
    public interface OnPaymentMethodClickListener {

        void onClick(PaymentMethodItem item);
    }

    /**
     * A fragment that handles the back press itself; the activity calls it instead of popping.
     */
    public interface OnBackPressed {

        void onBackPressed();
    }

    /**
     * "View description" was tapped on a statement row.
     */
    public interface IOnViewDescriptionClickListener {

        void onViewDescriptionClicked(StatementItem item);
    }
}
