/*
 * Confirmation screen shown before signing participants up for a program. It shows the chosen
 * program and its location, plus one row per participant with that participant's prices summed,
 * taken from the checkout snapshot in the activity-scoped ProgramsViewModel. It also loads payment
 * options through CheckoutViewModel, and the confirm button is enabled only once they arrive. On
 * confirm, a free or no-payment checkout is registered directly through registerToProgram, and
 * anything else moves on to CheckoutFragment. The isButtonClicked flag decides whether onDestroy
 * clears the shared checkout and payment-option data or leaves it for the next screen.
 */
package com.selrovio.mobileapp.ui.fragments.programs;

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
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Checkout;
import com.selrovio.mobileapp.data.DayOfWeek;
import com.selrovio.mobileapp.data.EventRegistrant;
import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.FragmentProgramConfirmSignUpBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.TermsConditionsFragment;
import com.selrovio.mobileapp.ui.fragments.checkout.CheckoutFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProgramConfirmSignUpFragment extends BaseToolbarFragment<FragmentProgramConfirmSignUpBinding> {

    private ProgramsViewModel mProgramsViewModel;
    private CheckoutViewModel mCheckoutViewModel;
    private ProgramInfo mProgramInfo;
    private Checkout mProgramCheckout;
    /**
     * Set once confirm is pressed, so onDestroy keeps the shared checkout and payment data instead
     * of clearing it.
     */
    private boolean isButtonClicked;
    /**
     * User ids sent with the registration request; filled from the checkout registrants only on
     * the direct-registration path.
     */
    private List<Integer> mUsersId;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.confirm_sign_up);
    }

    @Override
    protected void onPrepare(@Nullable Bundle arguments) {
        super.onPrepare(arguments);
        mProgramsViewModel = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class);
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
        if (item.getItemId() != R.id.menuCancel) {
            return super.onOptionsItemSelected(item);
        }
        AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_cancel_click_on_confirm_program_sign_up);
        // Cancelling clears the participant selection. popBackStack with flag 0 returns to the
        // ProgramDetailsFragment entry, keeps that entry, and removes everything stacked above it.
        mProgramsViewModel.getChosenParticipants().setValue(null);
        getFragmentManager().popBackStack(ProgramDetailsFragment.class.getName(), 0);
        return true;
    }

    @Override
    protected void setupView() {
        super.setupView();

        setUnderlinedText();

        mProgramsViewModel.getChosenSearchedProgram().observe(getViewLifecycleOwner(), listResource -> {
            if(listResource != null) {
                if(listResource.data != null) {
                    mProgramInfo = listResource.data;
                    if(mProgramInfo.getLocationId() != null){
                        // The location title is looked up in the local database by id; when no row
                        // matches, the location name binding is left unset.
                        Location location = AppAdapter.database().locationDao().findLocationByIdSync(mProgramInfo.getLocationId());
                        if(location != null){
                            binding.setLocationName(location.getTitle());
                        }
                    }
                    binding.setProgram(listResource.data);
                    binding.setDateLine(getDateLine());

                }
            }
        });

        // The checkout is read once as a snapshot, so later changes to that LiveData do not
        // rebuild the participant rows or the payment decision.
        mProgramCheckout = mProgramsViewModel.getCheckoutValue().getValue();

        if(mProgramCheckout != null && mProgramCheckout.getRegistrants() != null && !mProgramCheckout.getRegistrants().isEmpty()){
            createRegistrantsViews(mProgramCheckout.getRegistrants());
        }

        getPaymentOptionsData();
        binding.buttonConfirm.setOnClickListener(v -> {
            AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_confirm_click_on_confirm_program_sign_up);
            isButtonClicked = true;
            // The total is compared as an exact string: "$0.00" or a checkout that does not
            // require payment registers directly, while any other total string (even "$0") goes to
            // checkout.
            if(mProgramCheckout != null && mProgramCheckout.getTotal() != null && (mProgramCheckout.getTotal().equals("$0.00") || !mProgramCheckout.isRequiredPayment())){
                mUsersId = getRegistrantsIds();
                registerToProgram();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_IS_FROM_PROGRAM_CONFRIM_SCREEN", true);
                replaceFragment(CheckoutFragment.class.getName(), bundle, true);
            }
        });
    }

    /**
     * Collects each checkout registrant's user id in order, keeping duplicates; returns an empty
     * list when the registrants are null.
     */
    private List<Integer> getRegistrantsIds() {
        List<Integer> registrantIds = new ArrayList<>();
        if(mProgramCheckout.getRegistrants() != null){
            for(EventRegistrant registrant : mProgramCheckout.getRegistrants()){
                registrantIds.add(registrant.getUserId());
            }
        }
        return registrantIds;
    }

    private void getPaymentOptionsData(){
        // Removing earlier observers before observing avoids duplicate callbacks. SUCCESS with
        // data stores the options, stops observing and enables confirm; ERROR shows the message
        // and stops observing, leaving the button as it was.
        mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
        mCheckoutViewModel.getPaymentOptionsData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case SUCCESS:
                        hideToolbarProgress();
                        if (resource.data != null && resource.data.getData() != null) {
                            PaymentOptions paymentOptions = resource.data.getData();
                            mCheckoutViewModel.getPaymentOptions().setValue(paymentOptions);
                            mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
                            binding.buttonConfirm.setEnabled(true);
                        }
                        break;
                    case ERROR:
                        hideToolbarProgress();
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
                        break;
                }
            }
        });
        // The request is started only after the observer is attached, so its LOADING state reaches
        // the toolbar progress.
        mCheckoutViewModel.getPaymentOptions(AppAdapter.prefs().getToken());
    }

    /**
     * Merges registrants sharing a user id into one entry whose price is the sum, in order of
     * first appearance. Prices are written to the clone() results, not to the passed objects.
     * Example: A $10.00, B $5.00, A $2.50 gives the ids [A,B,A]. A at index 0 sums to $12.50 and
     * all A ids are removed, B stays $5.00, and the second A is skipped, giving A $12.50 and B
     * $5.00.
     */
    private List<EventRegistrant> summarizeRegistrantsPrices(List<EventRegistrant> registrants){
        List<Integer> registrantIds = getRegistrantsIds();
        List<EventRegistrant> copyRegistrants = new ArrayList<>();
        for(EventRegistrant registrant : registrants){
            copyRegistrants.add((EventRegistrant) registrant.clone());
        }
        List<EventRegistrant> summarizedRegistrants = new ArrayList<>();
        for(int i = 0; i < copyRegistrants.size(); i++){
            EventRegistrant registrant = copyRegistrants.get(i);
            if(registrantIds.contains(registrant.getUserId())){
                String price = registrant.getPrice();
                for(int j = i + 1; j < copyRegistrants.size(); j++){
                    if(registrant.getUserId().equals(copyRegistrants.get(j).getUserId())){
                        price = sumPrices(price, copyRegistrants.get(j).getPrice());
                    }
                }
                registrant.setPrice(price);
                summarizedRegistrants.add(registrant);
                // getUserId returns an object, so remove(Object) deletes by value, one occurrence
                // per call; the loop removes every copy so later duplicates are skipped.
                while(registrantIds.contains(registrant.getUserId())){
                    registrantIds.remove(registrant.getUserId());
                }
            }
        }
        return summarizedRegistrants;

    }

    /**
     * Drops the first character of each price, parses the rest as a float and formats the sum to
     * two decimals with an English locale, so the separator is always a dot. "$10.00" plus "$2.50"
     * gives "$12.50". A value that does not parse after the first character, such as "$1,000.00",
     * throws NumberFormatException.
     */
    private String sumPrices(String price1, String price2){
        float actualPrice1 = Float.parseFloat(price1.substring(1));
        float actualPrice2 = Float.parseFloat(price2.substring(1));
        return String.format(Locale.ENGLISH,"$%.2f", (actualPrice1 + actualPrice2));
    }

    /**
     * Adds one horizontal row per merged participant: the name in bold, then " - price" with "
     * (package)" for package rates. Rows are appended to the scroll container, so calling this
     * twice would duplicate them.
     */
    private void createRegistrantsViews(List<EventRegistrant> registrants){
        for(EventRegistrant participant : summarizeRegistrantsPrices(registrants)){
            LinearLayout participantLayout = new LinearLayout(getContext());
            participantLayout.setOrientation(LinearLayout.HORIZONTAL);
            participantLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView textView1 = new TextView(getContext());
            textView1.setText(participant.getUserName());
            textView1.setTextColor(AppAdapter.resources().getColor(R.color.minorPrimary));
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView1.setTypeface(null, Typeface.BOLD);
            String text2 = " - " + participant.getPrice();
            if(participant.isPackageRate()){
                text2 += " (package)";
            }
            TextView textView2 = new TextView(getContext());
            textView2.setText(text2);
            textView2.setTextColor(AppAdapter.resources().getColor(R.color.minorPrimary));
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            participantLayout.addView(textView1);
            participantLayout.addView(textView2);
            binding.linearLayoutInScrollView.addView(participantLayout);
        }
    }

    private void setUnderlinedText() {
        SpannableString text = new SpannableString(AppAdapter.resources().getString(R.string.confirm_sign_up_terms_conditions));
        ClickableSpan clickableSpan = new ClickableSpan() {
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

        // Only the last 18 characters of the terms string become the underlined link that opens
        // TermsConditionsFragment. The string must end with link text of that length, and a
        // shorter string makes setSpan throw. LinkMovementMethod is what routes taps to the span.
        text.setSpan(clickableSpan, text.length() - 18, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textViewBottomText.setText(text);
        binding.textViewBottomText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Joins the full names of the program's days with ", ", e.g. two short names give "First,
     * Second"; returns null when the day list is null or empty.
     */
    private String getDayOfWeekFormat(){
        StringBuilder builder = new StringBuilder();
        if(mProgramInfo.getDayOfWeek() == null || mProgramInfo.getDayOfWeek().isEmpty()){
            return null;
        }
        builder.append(DayOfWeek.getFullNameByShort(mProgramInfo.getDayOfWeek().get(0)));
        for(int i = 1; i < mProgramInfo.getDayOfWeek().size(); i++){
            builder.append(", ").append(DayOfWeek.getFullNameByShort(mProgramInfo.getDayOfWeek().get(i)));
        }
        return builder.toString();
    }

    private String getDateLine(){
        return mProgramInfo.getItemName();
    }

    /**
     * Needs mProgramInfo to have been set by the program observer first. Success sets the
     * preference that asks for the registration snackbar; both success and error clear the
     * participant selection and pop back to ProgramDetailsFragment.
     */
    private void registerToProgram() {
        mProgramsViewModel.getProgramRegisterData().removeObservers(this);
        mProgramsViewModel.getProgramRegisterData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case SUCCESS:
                        hideToolbarProgress();
                        AppAdapter.prefs().setNeedToShowProgramRegistrationSnackbar(true);
                        mProgramsViewModel.getChosenParticipants().setValue(null);
                        getFragmentManager().popBackStack(ProgramDetailsFragment.class.getName(), 0);
                        break;
                    case ERROR:
                        hideToolbarProgress();
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        mProgramsViewModel.getChosenParticipants().setValue(null);
                        getFragmentManager().popBackStack(ProgramDetailsFragment.class.getName(), 0);
                        break;
                }
            }
        });
        // Only the token, the program item id and the collected user ids are sent; the remaining
        // arguments are null.
        mProgramsViewModel.registerForProgram(AppAdapter.prefs().getToken(), mProgramInfo.getItemId(), mUsersId, null, null,
                null, null, null);
    }

    /**
     * Unless confirm was pressed, the checkout and payment-option data are cleared so a later
     * visit starts fresh; observers tied to this fragment are removed in every case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!isButtonClicked) {
            mProgramsViewModel.getCheckoutData().setValue(null);
            mCheckoutViewModel.getPaymentOptionsData().setValue(null);
        }
        mProgramsViewModel.getCheckoutData().removeObservers(this);
        mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_program_confirm_sign_up);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_program_confirm_sign_up;
    }
}
