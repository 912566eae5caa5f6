/*
 * Shows the confirmation screen for signing the chosen participants up for a class or for its wait
 * list. Class info observed from the activity-scoped ClassesViewModel fills the date, time,
 * location, title and terms text, and one row per registrant is built from the checkout already
 * stored there. Payment options are requested on entry, and the confirm button is enabled once
 * they arrive. On confirm, free or unpaid sign-ups register straight away, full classes join the
 * wait list, and everything else opens CheckoutFragment. onDestroy clears the shared checkout and
 * payment data only if confirm was never tapped.
 */
package com.selrovio.mobileapp.ui.fragments.classes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Checkout;
import com.selrovio.mobileapp.data.ClassInfo;
import com.selrovio.mobileapp.data.EventRegistrant;
import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.FragmentClassesConfirmSignUpBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.TermsConditionsFragment;
import com.selrovio.mobileapp.ui.fragments.checkout.CheckoutFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClassesConfirmSignUpFragment extends BaseToolbarFragment<FragmentClassesConfirmSignUpBinding> {

    private ClassesViewModel mClassesViewModel;
    private CheckoutViewModel mCheckoutViewModel;
    /**
     * Parses the class day string, which getFirstLine reformats with CLASS_INFO_DATE_CLIENT_FORMAT
     * into a full weekday, month name, day and year.
     */
    private final SimpleDateFormat GROUP_EX_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private final SimpleDateFormat CLASS_INFO_DATE_CLIENT_FORMAT = new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.ENGLISH);
    /**
     * Parses the full begin and end timestamps that getSecondLine shortens with CLASS_TIME_FORMAT
     * to hour, minute and an AM/PM marker.
     */
    private final SimpleDateFormat CLASS_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private final SimpleDateFormat CLASS_TIME_FORMAT = new SimpleDateFormat("h:mma", Locale.ENGLISH);
    private ClassInfo mClassInfo;
    /**
     * Rebuilt on each confirm tap from the checkout registrants with duplicates removed, and
     * passed to registerForClass.
     */
    private List<Integer> mUsersId;
    /**
     * Set on the first confirm tap and never reset; once true, onDestroy keeps the checkout and
     * payment-options values in the view models.
     */
    private boolean isButtonClicked;
    /**
     * Snapshot of the view model's checkout value taken once in setupView; later changes to that
     * LiveData are not picked up here.
     */
    private Checkout mClassCheckout;

    @Override
    protected String getToolbarTitle() {
        // No fixed title; setUnderlinedText sets the activity title once class info arrives.
        return null;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // Both view models are scoped to the activity, so values set or cleared here are shared
        // with other fragments of that activity.
        mClassesViewModel = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class);
        mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
        mUsersId = new ArrayList<>();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cancel_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuCancel:
                AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_cancel_click_on_confirm_class_sign_up);
                // Chosen participants are cleared first, then popBackStack with flags 0 removes
                // every entry above ClassInfoFragment and leaves that screen on top.
                mClassesViewModel.getChosenParticipants().setValue(null);
                getFragmentManager().popBackStack(ClassInfoFragment.class.getName(), 0);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupView() {
        super.setupView();

        // The lambda parameter shadows the field, so this.mClassInfo is the field being updated.
        mClassesViewModel.getClassInfo().observe(this, mClassInfo -> {
            if (mClassInfo != null) {
                this.mClassInfo = mClassInfo;
                binding.setClassInfo(this.mClassInfo);

                Location location = null;
                if (this.mClassInfo.getLocationId() != null)
                    location = AppAdapter.database().locationDao().findLocationByIdSync(this.mClassInfo.getLocationId());
                if (location != null)
                    binding.setLocationName(location.getTitle());

                binding.setFirstLine(getFirstLine());
                binding.setSecondLine(getSecondLine());
                // Must run after the field is set, because it checks the class's available spots
                // to choose between wait-list and sign-up text.
                setUnderlinedText();
            }
        });

        // Read once rather than observed; registrant rows are built only for a non-null, non-empty
        // registrant list.
        mClassCheckout = mClassesViewModel.getCheckoutValue().getValue();
        if (mClassCheckout != null && mClassCheckout.getRegistrants() != null && !mClassCheckout.getRegistrants().isEmpty()) {
            createRegistrantsViews(mClassCheckout.getRegistrants());
        }

        getPaymentOptionsData();

        binding.buttonConfirm.setOnClickListener(view -> {
            AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_confirm_click_on_confirm_class_sign_up);
            isButtonClicked = true;
            // Without a checkout, mUsersId keeps its previous contents, empty unless an earlier
            // tap filled it.
            if (mClassCheckout != null)
                mUsersId = Utils.removeDuplicates(getRegistrantsIds());
            // Example: subtotal "$0.00", tax "$0.00" and spots "3" register directly, while spots
            // "0" join the wait list. A paid checkout with spots "3" opens CheckoutFragment. Any
            // spots value other than "Unlimited" must parse as an integer, or Integer.valueOf
            // throws.
            if (mClassCheckout != null && mClassCheckout.getSubTotal() != null && mClassCheckout.getTax() != null &&
                    !isNeedToPay()) {
                if (mClassInfo != null && mClassInfo.getAvailableSpots() != null && !mClassInfo.getAvailableSpots().equals("Unlimited") && Integer.valueOf(mClassInfo.getAvailableSpots()) == 0)
                    registerToWaitList();
                else
                    registerToClass();
            } else if (mClassInfo != null && mClassInfo.getAvailableSpots() != null && !mClassInfo.getAvailableSpots().equals("Unlimited") && Integer.valueOf(mClassInfo.getAvailableSpots()) == 0) {
                registerToWaitList();
            } else {
                replaceFragment(CheckoutFragment.class, true);
            }
        });
    }

    /**
     * Returns one id per registrant in list order, keeping duplicates. It dereferences
     * mClassCheckout, so callers must have a non-null checkout.
     */
    private List<Integer> getRegistrantsIds() {
        List<Integer> ids = new ArrayList<>();
        if (mClassCheckout.getRegistrants() != null) {
            for (EventRegistrant item : mClassCheckout.getRegistrants()) {
                ids.add(item.getUserId());
            }
        }
        return ids;
    }

    /**
     * Compares the exact strings, so only "$0.00" counts as zero. For example, subtotal "$0.00"
     * with tax "$1.50" needs payment unless isRequiredPayment is false. Subtotal and tax must be
     * non-null, which the caller checks.
     */
    private boolean isNeedToPay() {
        if (mClassCheckout.getSubTotal().equals("$0.00") && mClassCheckout.getTax().equals("$0.00"))
            return false;
        else if (!mClassCheckout.isRequiredPayment())
            return false;
        else return true;
    }

    /**
     * Removing earlier observers first keeps repeated taps from stacking listeners. Success and
     * error both clear the chosen participants and return to ClassInfoFragment; success also sets
     * the flag for the registration snackbar.
     */
    private void registerToClass() {
        if (mClassInfo != null) {
            mClassesViewModel.getClassRegistrationData().removeObservers(this);
            mClassesViewModel.getClassRegistrationData().observe(this, resource -> {
                if (resource != null) {
                    switch (resource.status) {
                        case SUCCESS:
                            hideToolbarProgress();
                            // show success snack bar
                            AppAdapter.prefs().setNeedToShowClassRegistrationSnackbar(true);
                            mClassesViewModel.getChosenParticipants().setValue(null);
                            getFragmentManager().popBackStack(ClassInfoFragment.class.getName(), 0);
                            break;
                        case ERROR:
                            hideToolbarProgress();
                            Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                            mClassesViewModel.getChosenParticipants().setValue(null);
                            getFragmentManager().popBackStack(ClassInfoFragment.class.getName(), 0);
                            break;
                        case LOADING:
                            showToolbarProgress();
                            break;
                        default:
                    }
                }
            });
            // The request is sent after the observer is attached; the five trailing arguments are
            // passed as null for this kind of registration.
            mClassesViewModel.registerForClass(AppAdapter.prefs().getToken(), mClassInfo.getClassId(), mClassInfo.getDate(), mUsersId, null,
                    null, null, null, null);
        }
    }

    /**
     * Uses the same request as registerToClass but handles results differently. On success it sets
     * the wait-list snackbar flag and steps back once more when only one user is stored. On error
     * it stays on this screen.
     */
    private void registerToWaitList() {
        if (mClassInfo != null) {
            mClassesViewModel.getClassRegistrationData().removeObservers(this);
            mClassesViewModel.getClassRegistrationData().observe(this, resource -> {
                if (resource != null) {
                    switch (resource.status) {
                        case SUCCESS:
                            hideToolbarProgress();
                            // show success snack bar
                            AppAdapter.prefs().setNeedToShowJoinWaitlistSnackbar(true);
                            mClassesViewModel.getChosenParticipants().setValue(null);
                            getFragmentManager().popBackStack(ClassInfoFragment.class.getName(), 0);
                            // if only one user, navigate back once more
                            if (AppAdapter.database().userDao().getUserCount() == 1)
                                getBaseActivity().onBackPressed();
                            break;
                        case ERROR:
                            hideToolbarProgress();
                            mClassesViewModel.getChosenParticipants().setValue(null);
                            mClassesViewModel.getGroupsExResult().setValue(null);
                            // Error codes "10" and "11", taken from the message with
                            // Utils.getStringFromColon, show the limit alert with the current
                            // participant count. This needs a non-null event-participants value;
                            // any other error only shows a toast.
                            if (Utils.getStringFromColon(resource.errorMessage).equals("10") ||
                                    Utils.getStringFromColon(resource.errorMessage).equals("11"))
                                Utils.showClassRegisterLimitAlertMessage(getActivity(), Utils.getStringFromColon(resource.errorMessage),
                                        mClassesViewModel.getEventParticipants().getValue().getParticipants().size());
                            else
                                Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                            break;
                        case LOADING:
                            showToolbarProgress();
                            break;
                        default:
                    }
                }
            });
            mClassesViewModel.registerForClass(AppAdapter.prefs().getToken(), mClassInfo.getClassId(), mClassInfo.getDate(), mUsersId, null,
                    null, null, null, null);
        }
    }

    /**
     * Returns null when the date is missing or fails to parse; the failure is only printed, and
     * the binding receives null.
     */
    private String getFirstLine() {
        if (mClassInfo != null && mClassInfo.getDate() != null) {
            Date date = null;
            try {
                date = GROUP_EX_DATE_FORMAT.parse(mClassInfo.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                return CLASS_INFO_DATE_CLIENT_FORMAT.format(date);
            }
        }
        return null;
    }

    /**
     * Example: begin and end times of 09:05:00 and 10:30:00 give "9:05AM - 10:30AM", which becomes
     * "9:05am - 10:30am". If the begin time fails to parse, the end time is never parsed, and null
     * is returned.
     */
    private String getSecondLine() {
        if (mClassInfo != null && mClassInfo.getTimeBegin() != null && mClassInfo.getTimeUntil() != null) {
            Date date = null;
            Date date2 = null;
            try {
                date = CLASS_DATE_TIME_FORMAT.parse(mClassInfo.getTimeBegin());
                date2 = CLASS_DATE_TIME_FORMAT.parse(mClassInfo.getTimeUntil());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null && date2 != null) {
                String formatted = CLASS_TIME_FORMAT.format(date) + " - " + CLASS_TIME_FORMAT.format(date2);
                formatted = formatted.replace("AM", "am");
                formatted = formatted.replace("PM", "pm");
                return formatted;
            }
        }
        return null;
    }

    /**
     * Observes before issuing the request. The observer removes itself on error, or on success
     * with data, after storing the options in getPaymentOptions and enabling confirm. A success
     * without data leaves it attached and the button untouched.
     */
    private void getPaymentOptionsData() {
        mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
        mCheckoutViewModel.getPaymentOptionsData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        hideToolbarProgress();
                        if (resource.data != null && resource.data.getData() != null) {
                            final PaymentOptions data = resource.data.getData();
                            mCheckoutViewModel.getPaymentOptions().setValue(data);
                            mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
                            binding.buttonConfirm.setEnabled(true);
                        }
                        break;
                    case ERROR:
                        hideToolbarProgress();
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
                        break;
                    case LOADING:
                        showToolbarProgress();
                        break;
                }
            }
        });
        mCheckoutViewModel.getPaymentOptions(AppAdapter.prefs().getToken());
    }

    /**
     * Merges entries that share a user id into one entry carrying the summed price, keeping
     * first-seen order. The first entry for each id collects the prices of all later matches, then
     * every copy of that id is removed from registrantIds, so later matches are skipped. Example:
     * A $10.00, B $5.00, A $2.50 gives A $12.50, B $5.00. Prices are set on the clone() results.
     */
    private List<EventRegistrant> summarizeRegistrantsPrices(List<EventRegistrant> registrantsList) {
        List<Integer> registrantIds = getRegistrantsIds();
        List<EventRegistrant> clonedRegistrantList = new ArrayList<>();
        List<EventRegistrant> summarizedRegistrants = new ArrayList<>();
        for (EventRegistrant registrant : registrantsList)
            clonedRegistrantList.add((EventRegistrant) registrant.clone());

        for (int i = 0; i < clonedRegistrantList.size(); i++) {
            EventRegistrant registrant = clonedRegistrantList.get(i);
            if (registrantIds.contains(registrant.getUserId())) {
                String summPrice = registrant.getPrice();
                for (int j = i + 1; j < clonedRegistrantList.size(); j++) {
                    if (registrant.getUserId().equals(clonedRegistrantList.get(j).getUserId())) {
                        summPrice = sumPrices(summPrice, clonedRegistrantList.get(j).getPrice());
                    }
                }
                registrant.setPrice(summPrice);
                summarizedRegistrants.add(registrant);
                // getUserId returns an object compared with equals, so remove takes the by-value
                // overload, and the loop drops every duplicate of the id.
                while (registrantIds.contains(registrant.getUserId()))
                    registrantIds.remove(registrant.getUserId());
            }
        }
        return summarizedRegistrants;
    }

    /**
     * Drops the first character of each price as a one-character prefix such as "$", adds the
     * values as floats and formats to two decimals. Example: "$10.00" and "$2.50" give "$12.50".
     */
    private String sumPrices(String price, String clonedRegistrantPrice) {
        Float priceFloat = Float.parseFloat(price.substring(1));
        Float clonedRegistrantPriceFloat = Float.parseFloat(clonedRegistrantPrice.substring(1));
        Float sum = priceFloat + clonedRegistrantPriceFloat;
        return String.format(Locale.ENGLISH, "$%.2f", sum);
    }

    /**
     * Appends one centred, horizontal row per merged user to linearLayoutInScrollView: a bold name
     * followed by " - price", plus " (package)" when the kept entry has a package rate.
     */
    private void createRegistrantsViews(List<EventRegistrant> registrantsList) {
        List<EventRegistrant> registrantList = summarizeRegistrantsPrices(registrantsList);
        for (EventRegistrant registrant : registrantList) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView userNameView = new TextView(getContext());
            userNameView.setText(registrant.getUserName());
            userNameView.setTextColor(AppAdapter.resources().getColor(R.color.minorPrimary));
            userNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            userNameView.setTypeface(null, Typeface.BOLD);
            String priceViewString = " - " + registrant.getPrice();
            if (registrant.isPackageRate())
                priceViewString += " (package)";
            TextView priceView = new TextView(getContext());
            priceView.setText(priceViewString);
            priceView.setTextColor(AppAdapter.resources().getColor(R.color.minorPrimary));
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            linearLayout.addView(userNameView);
            linearLayout.addView(priceView);
            binding.linearLayoutInScrollView.addView(linearLayout);
        }
    }


    /**
     * Chooses between wait-list and sign-up wording. The wait-list text needs spots not
     * "Unlimited", equal to 0, and the wait list enabled in prefs; it carries no link. The sign-up
     * text gets a link to TermsConditionsFragment.
     */
    private void setUnderlinedText() {
        ClickableSpan span = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                replaceFragment(TermsConditionsFragment.class, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        SpannableString string;
        if (mClassInfo != null && mClassInfo.getAvailableSpots() != null && !mClassInfo.getAvailableSpots().equals("Unlimited") && AppAdapter.prefs().isWaitListEnabled() &&
                Integer.valueOf(mClassInfo.getAvailableSpots()) == 0) {
            binding.addedWaitlistFor.setVisibility(View.VISIBLE);
            string = new SpannableString(AppAdapter.resources().getString(R.string.confirm_join_waitlist_terms_conditions));
            getActivity().setTitle(AppAdapter.resources().getString(R.string.join_waitlist));
        } else {
            binding.addedWaitlistFor.setVisibility(View.GONE);
            string = new SpannableString(AppAdapter.resources().getString(R.string.confirm_sign_up_terms_conditions));
            // Underlines and links the last 18 characters of the terms string, so that string must
            // be at least 18 characters long or setSpan throws.
            string.setSpan(span, string.length() - 18, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getActivity().setTitle(AppAdapter.resources().getString(R.string.confirm_sign_up));
        }
        binding.textViewBottomText.setText(string);
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        binding.textViewBottomText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving without confirming discards the checkout and payment-options values held in the
        // shared view models; observers are removed either way.
        if (!isButtonClicked) {
            mClassesViewModel.getCheckoutData().setValue(null);
            mCheckoutViewModel.getPaymentOptionsData().setValue(null);
        }
        mClassesViewModel.getCheckoutData().removeObservers(this);
        mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_class_confirm_sign_up);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes_confirm_sign_up;
    }

}
