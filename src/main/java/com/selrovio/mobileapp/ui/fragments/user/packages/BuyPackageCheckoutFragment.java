/*
 * Shows the checkout summary for buying one package and hosts the payment form as a child
 * fragment. onPrepare reads the package details from the arguments, derives the pre-tax price, the
 * tax and the total, and builds the purchase request. It then adds a CheckoutPaymentFragment,
 * passing it those values. setupView binds the computed amounts and lets the user switch between
 * full and monthly payment. The chosen plan and the amount for the pay button go into the
 * activity-scoped CheckoutViewModel. setupView reads the prices that onPrepare computes, so
 * onPrepare must run first.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.packages.BuyPackage;
import com.selrovio.mobileapp.databinding.FragmentBuyPackageCheckoutBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.tools.ToolbarProgressListener;
import com.selrovio.mobileapp.tools.ViewPagerGoBackListener;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.checkout.CheckoutPaymentFragment;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BuyPackageCheckoutFragment extends BaseToolbarFragment<FragmentBuyPackageCheckoutBinding> implements ToolbarProgressListener, ViewPagerGoBackListener {
    private String mPackageId,mStartDate,mExpirationDate,mSessionCount, mPackageName, mPackagePrice, mPackageType, mPaymentTypeId , mAmount, mAutoRenewTxt, mAutoRenewType;
    private boolean mIsPaymentPlanAllowed;
    private List<Integer> mUsersId;
    private int mRateId,mPaymentPlanCount;
    /**
     * Money amounts in dollars. mTaxAmount is rounded to two decimals before it is added, so the
     * total equals the subtotal plus the tax as displayed.
     */
    private Double mTaxPercent, mTaxAmount, mPackagePriceWithoutTax, mPackagePriceWithTax, mMonthlyPaymentAmt;
    /**
     * True selects full payment and false selects monthly payment. onPrepare overwrites it from
     * the arguments when they are present.
     */
    private boolean mSelectedFullPaymentPlan = true;

    private CheckoutViewModel mCheckoutViewModel;
    /**
     * The fixed US symbols make the decimal separator a dot on every device locale. onPrepare
     * parses this formatter's output back with Double.parseDouble, which accepts only a dot.
     */
    private final DecimalFormat mPrecision = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    /**
     * Filled in by initPaymentFragment and handed to the payment fragment as the purchase request.
     */
    private final BuyPackage mBuyPackageRequest = new BuyPackage();

    @Override
    protected void setupView() {
        super.setupView();
       setToolbarTitle();
        if (getArguments() != null) binding.setPackagename(mPackageName);
        if (getArguments() != null) binding.setSession(mSessionCount);
        setDate();
        // Price and subtotal both show the pre-tax amount. Example: $25.00 at 8% shows $25.00, a
        // tax of $2.00 and a total of $27.00.
        binding.setPrice("$" + mPrecision.format(mPackagePriceWithoutTax));
        binding.setSubtotal("$" + mPrecision.format(mPackagePriceWithoutTax));
        if (mTaxAmount != 0.0) {
            binding.setTax("$"+ mPrecision.format(mTaxAmount));
        }
        else {
            binding.setTax("$0.00");
        }
        binding.setTotal("$" + mPrecision.format(mPackagePriceWithTax));
        binding.setFullpaymentamount("$" + mPrecision.format(mPackagePriceWithTax));
        // Publishes the current plan choice to the activity-scoped view model so that other
        // fragments of this activity can read it.
        mCheckoutViewModel.getmSelectedFullPaymentPlan().setValue(mSelectedFullPaymentPlan);
        // The monthly option is offered only when plans are allowed and there are at least two
        // payments. Example: a $27.00 total over 3 payments shows "$9.00/month".
        if(mIsPaymentPlanAllowed && mPaymentPlanCount>1) {
            binding.setMonthlypayment(mPaymentPlanCount + getResources().getString(R.string.text_monthy_payment));
            mMonthlyPaymentAmt = mPackagePriceWithTax / mPaymentPlanCount;
            binding.setMonthlypaymentamount("$" + mPrecision.format(mMonthlyPaymentAmt) + "/month");
            binding.setShouldShowChoosePlanText(true);
            binding.setShouldShowChoosePlandetails(true);
        }
        else {
            binding.setMonthlypaymentplan(false);
            binding.setShouldShowChoosePlanText(false);
            binding.setShouldShowChoosePlandetails(false);
        }
        binding.setPaymentplancount("Total");
        binding.setPaymentplanamount("$" + mPrecision.format(mPackagePriceWithTax));

        // Restores the highlighted option and the pay-button amount from the plan that was passed
        // in, either monthly or full.
        if(!mSelectedFullPaymentPlan) {
            binding.monthlyPaymentRoot.setSelected(true);
            binding.fullPaymentRoot.setSelected(false);

            mCheckoutViewModel.getPackagePriceOnPayButton().setValue("$" + mPrecision.format(mMonthlyPaymentAmt));

        }
        else {
            binding.fullPaymentRoot.setSelected(true);
            binding.monthlyPaymentRoot.setSelected(false);
            mCheckoutViewModel.getPackagePriceOnPayButton().setValue("$" + mPrecision.format(mPackagePriceWithTax));
        }

        binding.monthlyPaymentRoot.setOnClickListener(view -> monthlyViewClicked());
        binding.fullPaymentRoot.setOnClickListener(view -> fullViewClicked());
        setToolbarTitle();
    }

    /**
     * Recomputes the monthly amount from the total and the payment count instead of reading
     * mMonthlyPaymentAmt. It then updates the pay-button text, the shared plan flag and the
     * highlight.
     */
    private void monthlyViewClicked() {
        mSelectedFullPaymentPlan = false;
        Double monthly = mPackagePriceWithTax/mPaymentPlanCount;
        mCheckoutViewModel.getPackagePriceOnPayButton().setValue("$" + mPrecision.format(monthly));
        mCheckoutViewModel.getmSelectedFullPaymentPlan().setValue(mSelectedFullPaymentPlan);
        binding.monthlyPaymentRoot.setSelected(true);
        binding.fullPaymentRoot.setSelected(false);
    }

    private void fullViewClicked() {
        mSelectedFullPaymentPlan = true;
        mCheckoutViewModel.getPackagePriceOnPayButton().setValue("$" + mPrecision.format(mPackagePriceWithTax));
        mCheckoutViewModel.getmSelectedFullPaymentPlan().setValue(mSelectedFullPaymentPlan);
        binding.monthlyPaymentRoot.setSelected(false);
        binding.fullPaymentRoot.setSelected(true);
    }



    @Override
    public void goBackFromPagerScreen() {
        goToEventDetails();
    }

    /**
     * Both pops are non-inclusive, so each named entry, if it is on the stack, stays on top. They
     * run in order, so when both entries are present the second one returns further back, to the
     * package list.
     */
    private void goToEventDetails() {
        setToolbarTitle();
        if (getFragmentManager() != null) {

            //Pop BackStack to Class.
            getFragmentManager().
                    popBackStack(
                            PackageListDetailFragment.class.getName(),
                            0);
            getFragmentManager().
                    popBackStack(
                            PackageListFragment.class.getName(),
                            0);

        }
    }

    @Override
    protected void onPrepare(@Nullable Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        setToolbarTitle();
        if (getArguments() != null) {
            mPackageId = getArguments().getString("KEY_IS_FROM_PACKAGE_ID", "");
            mPackageType = getArguments().getString("KEY_PACKAGE_TYPE");
            mPackagePrice = getArguments().getString("KEY_IS_PRICE", "");
            mSessionCount = getArguments().getString("KEY_IS_SESSION_COUNT", "");
            mPackageName = getArguments().getString("PACKAGE_NAME", "");
            mStartDate = getArguments().getString("KEY_PACKAGE_START_DATE","");
            mExpirationDate = getArguments().getString("KEY_PACKAGE_END_DATE", "");
            // A missing payment-status id reads as 0 and becomes the string "0".
            // initPaymentFragment later parses it back to an int.
            mPaymentTypeId = String.valueOf(getArguments().getInt("KEY_PACKAGE_PAYMENT_STATUS_ID"));
            mRateId = getArguments().getInt("KEY_PACKAGE_RATE_ID",0);
            mPaymentPlanCount = getArguments().getInt("KEY_PACKAGE_PAYMENTPLAN_COUNT",0);
            mAmount = getArguments().getString("KEY_GPAY_AMOUNT", "");
            mAutoRenewTxt = getArguments().getString("KEY_PACKAGE_AUTORENEW_TEXT", "");
            mTaxPercent = getArguments().getDouble("KEY_PACKAGE_TAX_AMOUNT",0.0);
            mAutoRenewType = getArguments().getString("KEY_PACKAGE_AUTORENEW_TYPE","");
            mIsPaymentPlanAllowed = getArguments().getBoolean("KEY_PACKAGE_PAYMENTPLAN_ALLOWED",false);
            // The plan chosen on the payment-plan screen, when checkout is opened from there.
            mSelectedFullPaymentPlan = getArguments().getBoolean("KEY_PACKAGE_FULL_PAYMENTPLAN", true);
        }
        // Every lookup here is scoped to the activity and returns the same instances that
        // mCheckoutViewModel and setupView use.
        ViewModelProvider viewmodelProvider = ViewModelProviders.of(getBaseActivity());
        //set up toolbar progress and payment finish listeners
        viewmodelProvider.get(PaymentMethodsViewModel.class).getToolbarProgressListener().setValue(this);
        viewmodelProvider.get(CheckoutViewModel.class).getToolbarProgressListener().setValue(this);
        viewmodelProvider.get(CheckoutViewModel.class).getPaymentFinishListener().setValue(this);

        mCheckoutViewModel = ViewModelProviders
                .of(getBaseActivity())
                .get(CheckoutViewModel.class);

        mUsersId= new ArrayList<>();
        mUsersId.add(Integer.valueOf(AppAdapter.prefs().getProfileId()));

        //Convert text to double
        mPackagePriceWithoutTax = Double.parseDouble(mPackagePrice.substring(1));

        // The tax value from the arguments is used as a percentage. Example: 25.0 * 8 / 100 = 2.0,
        // which formats to "2.00" and parses back to 2.0, a value rounded to cents.
        mTaxAmount = mPackagePriceWithoutTax * mTaxPercent/100;
        if (mTaxAmount != 0.0) {
            mTaxAmount = Double.parseDouble(mPrecision.format(mTaxAmount));
        }
        else {
            mTaxAmount = Double.parseDouble("0.00");
        }

        mPackagePriceWithTax = mPackagePriceWithoutTax + mTaxAmount;
        // Double.toString does not pad to two decimals, so a total of 27.0 is passed on as
        // "$27.0".
        mAmount = "$" + mPackagePriceWithTax.toString();
        // Must run after the prices above are computed, because the payment fragment's bundle and
        // amount take them.
        initPaymentFragment();
    }

    private void setToolbarTitle() {
        if (getActivity() != null) {
            getActivity().setTitle(getResources().getString(R.string.checkout_title));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_package_checkout;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    private void initPaymentFragment() {
        mBuyPackageRequest.setPackageId(Integer.valueOf(mPackageId));
        // Only "individual" packages send a rate id, and every other type sends null. mPackageType
        // must be non-null here, or equals throws.
        if (mPackageType.equals("individual")) {
            mBuyPackageRequest.setRateId(mRateId);
        } else {
            mBuyPackageRequest.setRateId(null);
        }
        if (mStartDate!=null && !mStartDate.isEmpty()) {
            mBuyPackageRequest.setStartDate(mStartDate);
        }
        mBuyPackageRequest.setAutoRenewType(null);
        mBuyPackageRequest.setPackagePaymentPlanType("mobile");

        Bundle bundle = new Bundle();
        bundle.putInt("KEY_PACKAGE_PAYMENTPLAN_COUNT", mPaymentPlanCount);
        bundle.putString("KEY_PACKAGE_TYPE", mPackageType);
        bundle.putDouble("KEY_PACKAGE_PRICE_WITHOUT_TAX", mPackagePriceWithoutTax);
        bundle.putDouble("KEY_PACKAGE_PRICE_WITH_TAX", mPackagePriceWithTax);
        bundle.putBoolean("KEY_PACKAGE_PAYMENTPLAN_ALLOWED", mIsPaymentPlanAllowed);

        CheckoutPaymentFragment queueEventFragment = CheckoutPaymentFragment.newInstance(
                "KEY_IS_FROM_PACKAGE", -1, (ArrayList<Integer>) mUsersId, mStartDate, Integer.parseInt(mPaymentTypeId),
                mAmount, mBuyPackageRequest,bundle);

                // The tag check stops a second payment fragment from being added when onPrepare
                // runs again while the child fragment manager still holds the first one.
                if (getChildFragmentManager().findFragmentByTag(CheckoutPaymentFragment.class.getName()) == null) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.paymentFragment, queueEventFragment, CheckoutPaymentFragment.class.getName())
                        .commit();
                }

    }

    /**
     * Turns a year-month-day text into an abbreviated month name, a two-digit day, a comma and the
     * year. Any failure, including null or empty input, returns the sentinel string instead.
     */
    private static String convertDateFormat(String dateToParse) {

        SimpleDateFormat formatFrom;
        SimpleDateFormat formatTo;

        Date date;

        String formattedDate = "00-00-0000 00:00";

        try {
            formatFrom = new SimpleDateFormat("yyyy-MM-dd");
            date = formatFrom.parse(dateToParse);
            formatTo = new SimpleDateFormat("MMM dd,yyyy");
            formattedDate = formatTo.format(date);

        } catch (final Exception ignore) {
        }

        return formattedDate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            getActivity().setTitle(getResources().getString(R.string.package_details));
        }
    }

    /**
     * Builds the date line from whichever of the two dates parsed. Both give "start-end", one
     * gives just that date, and neither gives an empty string.
     */
    private void setDate() {
        String startdate = convertDateFormat(mStartDate);
        String expirationdate = convertDateFormat(mExpirationDate);
        if (startdate.equalsIgnoreCase("00-00-0000 00:00") && expirationdate.equalsIgnoreCase("00-00-0000 00:00")) {
            binding.setDate("");
        } else if (expirationdate.equalsIgnoreCase("00-00-0000 00:00")) {
            binding.setDate(startdate);
        } else if (startdate.equalsIgnoreCase("00-00-0000 00:00")) {
            binding.setDate(expirationdate);
        } else {
            binding.setDate(startdate + "-" + expirationdate);
        }
    }


}
