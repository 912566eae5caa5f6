/*
 * Runs the house-charge page of checkout, which registers users for a program or a class without
 * card details. newInstance stores the arguments, and onPrepare reads them back along with the
 * toolbar-progress and go-back listeners from the activity-scoped CheckoutViewModel. Tapping pay
 * logs an analytics event and calls processPayment, which observes the program or class
 * registration LiveData of a fragment-scoped view model and then sends the request with method
 * "houseCharge". The observer disables the button and shows progress while loading. On success it
 * sets the matching snackbar flag and leaves the pager screen, and on error it shows the message
 * and re-enables the button.
 */
package com.selrovio.mobileapp.ui.fragments.checkout;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.FragmentCheckoutHouseChargeBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.tools.ToolbarProgressListener;
import com.selrovio.mobileapp.tools.ViewPagerGoBackListener;
import com.selrovio.mobileapp.ui.fragments.BaseFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;

import java.util.ArrayList;
import java.util.List;

public class HouseChargeFragment extends BaseFragment<FragmentCheckoutHouseChargeBinding> {
    private ToolbarProgressListener mToolbarProgressListener;
    private ViewPagerGoBackListener mViewPagerGoBackListener;
    private boolean mIsFromProgram;
    private int mEventId;
    private List<Integer> mUsersIds;
    private String mClassDate;


    /**
     * The keys must match the ones onPrepare reads; classDate matters only when isFromProgram is
     * false.
     */
    public static HouseChargeFragment newInstance(boolean isFromProgram, int eventId, ArrayList<Integer> usersIds, String classDate) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_FROM_PROGRAM_CONFRIM_SCREEN", isFromProgram);
        args.putInt("KEY_EVENT_ID", eventId);
        args.putIntegerArrayList("KEY_USER_ID", usersIds);
        args.putString("KEY_CLASS_DATE", classDate);
        HouseChargeFragment fragment = new HouseChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // The view model is kept only long enough to read the two listeners, which are taken once
        // and not updated later.
        CheckoutViewModel checkoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
        mToolbarProgressListener = checkoutViewModel.getToolbarProgressListener().getValue();
        mViewPagerGoBackListener = checkoutViewModel.getPaymentFinishListener().getValue();
        // Without arguments the defaults (false, 0, null, null) send payment down the class path
        // with event id 0.
        if (getArguments() != null) {
            mIsFromProgram = getArguments().getBoolean("KEY_IS_FROM_PROGRAM_CONFRIM_SCREEN");
            mEventId = getArguments().getInt("KEY_EVENT_ID");
            mUsersIds = getArguments().getIntegerArrayList("KEY_USER_ID");
            mClassDate = getArguments().getString("KEY_CLASS_DATE");
        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        binding.buttonCheckoutPay.setOnClickListener(v -> {
            int analyticsStringId = mIsFromProgram ? R.string.analytics_event_pay_house_charge_click_on_program_checkout
                    : R.string.analytics_event_pay_house_charge_click_on_class_checkout;
            AnalyticsUtil.logSimpleEvent(getActivity(), analyticsStringId);
            processPayment();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkout_house_charge;
    }

    /**
     * Old observers are removed before a new one is added, so repeated taps do not add duplicate
     * handlers to the same LiveData.
     */
    private void processPayment() {
        if (mIsFromProgram) {
            ProgramsViewModel programsViewModel = ViewModelProviders.of(this).get(ProgramsViewModel.class);
            programsViewModel.getProgramRegisterData().removeObservers(this);
            programsViewModel.getProgramRegisterData().observe(this, resource -> {
                if (resource != null) {
                    switch (resource.status) {
                        case SUCCESS:
                            mToolbarProgressListener.hideToolbarProgress();
                            AppAdapter.prefs().setNeedToShowProgramRegistrationSnackbar(true);
                            mViewPagerGoBackListener.goBackFromPagerScreen();
                            binding.buttonCheckoutPay.setEnabled(true);
                            break;
                        case ERROR:
                            mToolbarProgressListener.hideToolbarProgress();
                            // Resetting to null stops the next tap's observe call from receiving
                            // this old ERROR and showing the toast again; the null check above
                            // ignores the reset.
                            programsViewModel.getProgramRegisterData().setValue(null);
                            Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                            binding.buttonCheckoutPay.setEnabled(true);
                            break;
                        case LOADING:
                            binding.buttonCheckoutPay.setEnabled(false);
                            mToolbarProgressListener.showToolbarProgress();
                            break;
                    }
                }
            });
            // House charge needs no card identifier, so all four identifier slots are null and the
            // request is always sent.
            programsViewModel.registerForProgram(AppAdapter.prefs().getToken(), mEventId, mUsersIds, "houseCharge", null,null, null, null);
        } else {
            ClassesViewModel classesViewModel = ViewModelProviders.of(this).get(ClassesViewModel.class);
            classesViewModel.getClassRegistrationData().removeObservers(this);
            classesViewModel.getClassRegistrationData().observe(this, resource -> {
                if (resource != null) {
                    switch (resource.status) {
                        case SUCCESS:
                            mToolbarProgressListener.hideToolbarProgress();
                            AppAdapter.prefs().setNeedToShowClassRegistrationSnackbar(true);
                            mViewPagerGoBackListener.goBackFromPagerScreen();
                            binding.buttonCheckoutPay.setEnabled(true);
                            break;
                        case ERROR:
                            mToolbarProgressListener.hideToolbarProgress();
                            classesViewModel.getClassRegistrationData().setValue(null);
                            Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                            binding.buttonCheckoutPay.setEnabled(true);
                            break;
                        case LOADING:
                            binding.buttonCheckoutPay.setEnabled(false);
                            mToolbarProgressListener.showToolbarProgress();
                            break;
                    }
                }
            });
            // Same as the program call but with mClassDate inserted after the event id.
            classesViewModel.registerForClass(AppAdapter.prefs().getToken(), mEventId, mClassDate, mUsersIds,"houseCharge", null, null, null, null);
        }
    }
}
