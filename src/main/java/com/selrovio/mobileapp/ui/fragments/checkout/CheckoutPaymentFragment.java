/*
 * Drives the payment step of checkout for a program, a class, a bill or a package. It loads the
 * user's payment options, lets the user pick a saved card, house charge, Google Pay or no payment,
 * and sends the request that fits. onPrepare reads the arguments built by newInstance. setupView
 * then wires the clicks and observes the activity-scoped CheckoutViewModel for payment options,
 * the pay-button price and the full-plan choice. The selection flags and the chosen card decide
 * what processPayment or the package path sends. Google Pay takes two steps: processGPayPayment
 * opens the sheet, and onActivityResult passes the token to processGPayToken, which completes the
 * same registration or purchase.
 */
package com.selrovio.mobileapp.ui.fragments.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.packages.BuyPackage;
import com.selrovio.mobileapp.data.packages.PaymentPlan;
import com.selrovio.mobileapp.data.packages.PaymentPlanPayment;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.paymentmethods.CreditCardType;
import com.selrovio.mobileapp.databinding.FragmentCheckoutPaymentBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.network.ApiPath;
import com.selrovio.mobileapp.tools.ToolbarProgressListener;
import com.selrovio.mobileapp.tools.ViewPagerGoBackListener;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.AddCreditCardFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.Constants;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.PaymentsUtil;
import com.selrovio.mobileapp.utils.ViewsUtil;
import com.selrovio.mobileapp.viewmodel.BuyPackageChargeIDViewModel;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.PayMyBillViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Fragment for Programs/ClassesCalendar/Bill Payments
 */
public class CheckoutPaymentFragment extends BaseToolbarFragment<FragmentCheckoutPaymentBinding> {

    /**
     * Shared Gson instance that carries the BuyPackage request as a JSON string through Bundle
     * arguments and the ViewModel.
     */
    private static Gson mGson = new Gson();
    /**
     * Read once from CheckoutViewModel in onPrepare. Every load observer below calls it without a
     * null check, so the host must set it before this fragment is prepared.
     */
    private ToolbarProgressListener mToolbarProgressListener;
    /**
     * Flow key, matched below against "PROGRAM", "CLASSES", "BILL" and "KEY_IS_FROM_PACKAGE". It
     * is used without null checks, so the IS_FROM argument is required.
     */
    private String isFrom;
    private CheckoutViewModel mCheckoutViewModel;
    /**
     * Gateway name from the loaded payment options. It is only forwarded to the card screens.
     */
    private String mActivePaymentGateway;
    private int mEventId;
    private ArrayList<Integer> mUsersIds;
    /**
     * mAmount is the amount text used for Google Pay outside the package flow and may contain "$"
     * and ","; processGPayPayment strips both. mExpirationDate and mPackageType default to empty
     * strings when the arguments lack them.
     */
    private String mClassDate, mAmount, mPackageType, mExpirationDate;
    private List<Integer> mChargeIds;
    private PaymentOptions mPaymentOptions;
    private List<CreditCard> mCreditCardsList;
    private CreditCard mCreditCard;
    /**
     * Pre-tax amount per installment, rounded to two places in buyPackageCheckoutCall.
     * createPaymentPlan overwrites it with the remainder for the last installment.
     */
    private Double mMonthlyPaymentAmtToSendAPI;
    private int mPaymentPlanCount;
    private String mBuyPackageJsonString;
    private Double mPackagePriceWithoutTax;
    private Double mPackagePriceWithTax;
    /**
     * Mirrors the full-plan flag from CheckoutViewModel through the observer in setupView. When
     * true, the whole price is paid at once even if a plan is allowed.
     */
    private boolean mSelectedFullPaymentPlan;
    /**
     * Selects the behaviour in getPaymentOption and on the pay button. 0 forces house charge on
     * and lets pay open the success screen without a request. 1 hides house charge. 2 follows the
     * server's house-charge flag.
     */
    private int mPaymentTypeID;
    private boolean mIsPaymentPlanAllowed;
    private ViewPagerGoBackListener mViewPagerGoBackListener;
    /**
     * Card types accepted by the gateway. It is replaced when options load and forwarded to the
     * card screens; it starts as an ArrayList so the cast in argumentsForAddCreditCardFragment
     * holds before then.
     */
    private List<String> avilableCardType = new ArrayList<>();
    private PaymentsClient paymentsClient;
    /**
     * checkRadioButton keeps these two flags exclusive. Both are false for the saved-card and
     * no-payment rows, and together they choose the branch in processPayment and
     * createCheckoutData.
     */
    private boolean mIsGPayChosen;
    private boolean mIsHouseChargeChoosed;
    /**
     * The fixed English locale keeps the yyyy-MM-dd strings sent to the API and compared in
     * buyPackageCheckoutCall independent of the device locale.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * The package purchase request being built. Every payment branch changes this single object
     * before it is converted and sent.
     */
    private BuyPackage mBuyPackageRequestObject;
    /**
     * English symbols force a '.' decimal separator, so Double.valueOf can parse the formatted
     * text back. For example, 33.333 formats as "33.33".
     */
    private DecimalFormat mPrecision = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));


    /**
     * Entries from the extra bundle are copied first, so the explicit keys written after them
     * override any entry with the same name. Package-only values, such as end date, plan count,
     * prices and plan permission, arrive only through that extra bundle. The BuyPackage is stored
     * as Gson JSON and rebuilt in onPrepare.
     */
    public static CheckoutPaymentFragment newInstance(String isFrom, int eventId,
                                                      ArrayList<Integer> usersIds, String classDate, int paymentTypeID,
                                                      String amount, BuyPackage buyPackageRequestObject, Bundle bundle) {
        Bundle args = new Bundle();
        if (bundle != null) {
            args.putAll(bundle);
        }
        args.putString("IS_FROM", isFrom);
        args.putInt("KEY_EVENT_ID", eventId);
        args.putIntegerArrayList("KEY_USER_ID", usersIds);
        args.putString("KEY_CLASS_DATE", classDate);
        args.putInt("KEY_PACKAGE_PAYMENT_STATUS_ID", paymentTypeID);
        args.putString("KEY_GPAY_AMOUNT", amount);
        if (buyPackageRequestObject != null) {
            String buyPackageRequestObjectString = mGson.toJson(buyPackageRequestObject);
            args.putString("buyPackageRequestString", buyPackageRequestObjectString);

        }
        CheckoutPaymentFragment checkoutPaymentFragment = new CheckoutPaymentFragment();
        checkoutPaymentFragment.setArguments(args);
        return checkoutPaymentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkout_payment;
    }

    @Override
    protected void onPrepare(Bundle bundle) {
        super.onPrepare(bundle);
        // Activity scope lets this fragment share listeners, prices, the chosen card and the
        // request with the other checkout pages in the same activity.
        mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
        mToolbarProgressListener = mCheckoutViewModel.getToolbarProgressListener().getValue();
        mViewPagerGoBackListener = mCheckoutViewModel.getPaymentFinishListener().getValue();

        if (getArguments() != null) {
            isFrom = getArguments().getString("IS_FROM");
            mEventId = getArguments().getInt("KEY_EVENT_ID");
            mUsersIds = getArguments().getIntegerArrayList("KEY_USER_ID");
            mClassDate = getArguments().getString("KEY_CLASS_DATE");
            mPaymentTypeID = getArguments().getInt("KEY_PACKAGE_PAYMENT_STATUS_ID");
            // requireNonNull throws if the amount argument is missing. trim removes surrounding
            // spaces before the later parse.
            mAmount = Objects.requireNonNull(getArguments().getString("KEY_GPAY_AMOUNT")).trim();
            // Missing package keys fall back to empty strings, zero or false.
            // buyPackageCheckoutCall reads these as no expiration date and no payment plan.
            mExpirationDate = getArguments().getString("KEY_PACKAGE_END_DATE", "");
            mPackageType = getArguments().getString("KEY_PACKAGE_TYPE", "");
            mPaymentPlanCount = getArguments().getInt("KEY_PACKAGE_PAYMENTPLAN_COUNT", 0);
            mBuyPackageJsonString = getArguments().getString("buyPackageRequestString", "");
            /**
             * get package price without Tax.*/
            mPackagePriceWithoutTax = getArguments().getDouble("KEY_PACKAGE_PRICE_WITHOUT_TAX");
            /**
             * get package price with Tax.*/
            mPackagePriceWithTax = getArguments().getDouble("KEY_PACKAGE_PRICE_WITH_TAX");
            mIsPaymentPlanAllowed = getArguments().getBoolean("KEY_PACKAGE_PAYMENTPLAN_ALLOWED", false);
            // The request is rebuilt from JSON, so it is a separate object from the one given to
            // newInstance. Changes made here reach other screens only through
            // argumentsForAddCreditCardFragment or onDestroy.
            mBuyPackageRequestObject = mGson.fromJson(mBuyPackageJsonString, BuyPackage.class);
        }
    }

    @Override
    protected String getToolbarTitle() {
        // Inside the bill payment screen, that screen's title stays.
        return "BILL".equals(isFrom) ? null : getResources().getString(R.string.checkout_title);
    }

    @Override
    protected void setupView() {
        super.setupView();
        initClickListeners();
        // Package checkout uses its own button layout that shows the price from the ViewModel. The
        // other flows use the plain pay button.
        if (isFrom.equals("KEY_IS_FROM_PACKAGE")) {
            binding.buttonCheckoutPay.setVisibility(View.GONE);
            binding.buttonPackageCheckoutPayLayout.setVisibility(View.VISIBLE);
            binding.paymentPackageAmount.setText(mCheckoutViewModel.getPackagePriceOnPayButton().getValue());
            binding.buttonPackageCheckoutPayLayout.setMinimumWidth(ViewsUtil.convertDpToPx(getBaseActivity(), 300));
            binding.setShouldHideDivider(true);
            binding.setShouldShowAutoRenew(true);
            binding.setAutoRenew(Constants.autoRenewText);
        } else {
            binding.buttonCheckoutPay.setVisibility(View.VISIBLE);
            binding.buttonPackageCheckoutPayLayout.setVisibility(View.GONE);
            binding.setIsPaymentNotRequired(false);
            binding.setShouldHideDivider(false);
            binding.setShouldShowAutoRenew(false);
        }
        binding.imageViewGPayIcon.setImageDrawable(AppAdapter.resources().getDrawable(R.drawable.ic_gpay));
        // The Google Pay row's visibility follows the stored preference flag.
        binding.setCanPayUsingGPay(AppAdapter.prefs().isGooglePayEnabled());
        getPaymentOption();


        // These observers keep the price label and the full-plan flag in step with changes made on
        // other checkout pages.
        mCheckoutViewModel.getPackagePriceOnPayButton().observe(this, packagePriceWithTaxString ->
                binding.paymentPackageAmount.setText(packagePriceWithTaxString));
        mCheckoutViewModel.getmSelectedFullPaymentPlan().observe(this, isSelectedFullPlan ->
                mSelectedFullPaymentPlan = isSelectedFullPlan);

    }

    private void getPaymentOption() {
        // Earlier observers are removed first, so a view rebuilt by setupView has one observer and
        // each result is handled once.
        mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
        mCheckoutViewModel.getPaymentOptionsData().observe(this, resource -> {
            if(resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        mToolbarProgressListener.hideToolbarProgress();
                        mPaymentOptions = resource.data.getData();
                        if (mPaymentOptions != null) {
                            // A card can be selected only from a non-empty list. Otherwise the
                            // card row shows its empty state and pay stays as it was.
                            if (mPaymentOptions.getCreditCards() != null && !mPaymentOptions.getCreditCards().isEmpty()) {
                                avilableCardType = mPaymentOptions.getAvailableCardsType();
                                mCreditCardsList = mPaymentOptions.getCreditCards();
                                updateCreditCard();
                            } else {
                                binding.setHasCreditCard(false);
                            }
                            if (isFrom.equals("KEY_IS_FROM_PACKAGE")) {
                                // Payment type 0 turns house charge on and enables pay; 1 hides
                                // house charge; 2 defers to the server flag. Any other value
                                // leaves these bindings unchanged.
                                switch (mPaymentTypeID) {
                                    case 0: {
                                        binding.setIsPaymentNotRequired(false);
                                        binding.setIsHouseCharge(true);
                                        binding.buttonCheckoutPay.setEnabled(true);
                                        break;
                                    }
                                    case 1: {
                                        binding.setIsPaymentNotRequired(false);
                                        binding.setIsHouseCharge(false);
                                        break;
                                    }
                                    case 2: {
                                        binding.setIsPaymentNotRequired(false);
                                        binding.setIsHouseCharge(mPaymentOptions.isHouseCharge());
                                        break;
                                    }
                                }
                            } else {
                                // A bill is not paid by house charge: the BILL branch pays with the card.
                                binding.setIsHouseCharge(mPaymentOptions.isHouseCharge() && !isFrom.equals("BILL"));
                            }
                            mActivePaymentGateway = mPaymentOptions.getActivePaymentGateway();
                        }
                        // The options container is shown after both success and error, so the user
                        // can still pick a method.
                        binding.paymentOptionsContainer.setVisibility(View.VISIBLE);
                        binding.executePendingBindings();
                        break;
                    case LOADING:
                        mToolbarProgressListener.showToolbarProgress();
                        break;
                    case ERROR:
                        mToolbarProgressListener.hideToolbarProgress();
                        binding.paymentOptionsContainer.setVisibility(View.VISIBLE);
                        binding.executePendingBindings();
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }


    /**
     * Card choice precedence: a card already chosen in the activity-scoped ViewModel that is still
     * among the loaded cards, then the primary card (written back to the ViewModel), then the first card in the list (not written
     * back). This is only called when the list is non-empty.
     */
    private void updateCreditCard() {
        // contains depends on CreditCard equality, so a chosen card survives a reload only when an
        // equal card comes back in the list.
        if (mCheckoutViewModel != null && mCheckoutViewModel.getChosenCreditCard() != null && mCheckoutViewModel.getChosenCreditCard().getValue() != null
                && mPaymentOptions.getCreditCards().contains(mCheckoutViewModel.getChosenCreditCard().getValue())) {
            mCreditCard = mCheckoutViewModel.getChosenCreditCard().getValue();
        } else {
            for (CreditCard card : mPaymentOptions.getCreditCards()) {
                if (card.isPrimary()) {
                    mCreditCard = card;
                    mCheckoutViewModel.getChosenCreditCard().setValue(mCreditCard);
                    break;
                }
            }

            // Because of the null check, a card held from an earlier load is kept when no card is
            // primary.
            if (mCreditCard == null && !mCreditCardsList.isEmpty()) {
                mCreditCard = mCreditCardsList.get(0);
            }
        }
        // The card is bound and pay is enabled only after a card is resolved.
        if (mCreditCard != null) {
            binding.setCreditCard(mCreditCard);
            binding.setHasCreditCard(true);
            setCreditCardIcon(mCreditCard);
            binding.buttonCheckoutPay.setEnabled(true);
            binding.executePendingBindings();
        }

    }

    private void setCreditCardIcon(final CreditCard creditCard) {
        // The type string is compared with the enum values' toString. A null or unknown type
        // leaves the previous icon in place.
        final String cardType = creditCard.getType();
        if (cardType != null) {
            Drawable cardTypeIcon = null;
            if (cardType.equals(CreditCardType.MASTER_CARD.toString())) {
                cardTypeIcon = AppAdapter.resources().getDrawable(R.drawable.icon_mastercard);
            } else if (cardType.equals(CreditCardType.VISA.toString())) {
                cardTypeIcon = AppAdapter.resources().getDrawable(R.drawable.icon_visa);
            } else if (cardType.equals(CreditCardType.AMERICAN_EXPRESS.toString())) {
                cardTypeIcon = AppAdapter.resources().getDrawable(R.drawable.icon_amex);
            } else if (cardType.equals(CreditCardType.DISCOVER.toString())) {
                cardTypeIcon = AppAdapter.resources().getDrawable(R.drawable.icon_discover);
            }
            if (cardTypeIcon != null) {
                binding.imageViewCardIcon.setImageDrawable(cardTypeIcon);
            }
        }
    }


    /**
     * Each row click sets the two method flags, the pay-button state and every radio button
     * explicitly.
     */
    private void checkRadioButton(View v) {
        int id = v.getId();
        if (id == R.id.clickableRowPaymentMethod) {
            // Saved card: pay is enabled only when a card is resolved, and in the package flow the
            // button shows the price again.
            mIsHouseChargeChoosed = false;
            mIsGPayChosen = false;
            if (mCreditCard == null) {
                binding.buttonCheckoutPay.setEnabled(false);
            } else {
                binding.buttonCheckoutPay.setEnabled(true);
            }
            if (isFrom.equals("KEY_IS_FROM_PACKAGE")) {
                binding.paymentPackageAmount.setVisibility(View.VISIBLE);
                binding.buttonPackageCheckoutPayText.setText(R.string.checkout_pay_title);
                binding.paymentPackageAmount.setText(mCheckoutViewModel.getPackagePriceOnPayButton().getValue());
            }
            binding.radioButtonPaymentMethod.setChecked(true);
            binding.radioButtonChargeHouse.setChecked(false);
            binding.radioButtonGPay.setChecked(false);
            binding.shevronNewPaymentMethod.setEnabled(true);
        } else if (id == R.id.linearLayoutHouseCharge) {
            // House charge needs no card, so pay is always enabled. The package button switches to
            // a complete-purchase label and hides the price.
            mIsHouseChargeChoosed = true;
            mIsGPayChosen = false;
            binding.buttonCheckoutPay.setEnabled(true);
            if (isFrom.equals("KEY_IS_FROM_PACKAGE")) {
                binding.buttonPackageCheckoutPayText.setText(R.string.package_complete_purchase);
                binding.paymentPackageAmount.setVisibility(View.GONE);
                binding.buttonPackageCheckoutPayLayout.setMinimumWidth(ViewsUtil.convertDpToPx(getBaseActivity(), 300));
                binding.buttonPackageCheckoutPayLayout.setMinimumWidth(ViewsUtil.convertDpToPx(getBaseActivity(), 300));
            }
            binding.radioButtonPaymentMethod.setChecked(false);
            binding.radioButtonChargeHouse.setChecked(true);
            binding.radioButtonGPay.setChecked(false);
            binding.shevronNewPaymentMethod.setEnabled(false);
        } else if (id == R.id.linearLayoutNoPaymentRequired) {
            // Both flags are cleared and only this row's radio is checked. With both flags false,
            // submitting takes the saved-card branch when a card is set.
            mIsHouseChargeChoosed = false;
            mIsGPayChosen = false;
            binding.buttonCheckoutPay.setEnabled(true);
            binding.radioButtonNoPayment.setChecked(true);
        } else if (id == R.id.linearGPayRowContainer) {
            // Google Pay: pay is enabled without needing a saved card, and the card chevron is
            // disabled.
            mIsGPayChosen = true;
            mIsHouseChargeChoosed = false;
            if (isFrom.equals("KEY_IS_FROM_PACKAGE")) {
                binding.paymentPackageAmount.setVisibility(View.VISIBLE);
                binding.buttonPackageCheckoutPayText.setText(R.string.checkout_pay_title);
                binding.paymentPackageAmount.setText(mCheckoutViewModel.getPackagePriceOnPayButton().getValue());
            }
            binding.buttonCheckoutPay.setEnabled(true);
            binding.radioButtonGPay.setChecked(true);
            binding.radioButtonChargeHouse.setChecked(false);
            binding.radioButtonPaymentMethod.setChecked(false);
            binding.shevronNewPaymentMethod.setEnabled(false);
        }
    }

    private void initClickListeners() {
        binding.clickableRowPaymentMethod.setOnClickListener(this::checkRadioButton);
        binding.linearLayoutHouseCharge.setOnClickListener(this::checkRadioButton);
        binding.linearLayoutNoPaymentRequired.setOnClickListener(this::checkRadioButton);
        binding.linearGPayRowContainer.setOnClickListener(this::checkRadioButton);
        // Opens the card chooser when cards exist and the add-card form otherwise, passing the
        // current checkout state and adding the screen to the back stack.
        binding.shevronNewPaymentMethod.setOnClickListener(v -> {
            if (mCreditCardsList != null && !mCreditCardsList.isEmpty()) {
                binding.radioButtonPaymentMethod.setChecked(false);
                replaceFragment(ChooseCreditCardFragment.class.getName(), argumentsForAddCreditCardFragment(), true);
            } else {
                binding.radioButtonPaymentMethod.setChecked(false);
                replaceFragment(AddCreditCardFragment.class.getName(), argumentsForAddCreditCardFragment(), true);
            }
        });
        // Analytics are logged only for the program and class flows. Payment type 0 skips the
        // network and goes straight to the success screen.
        binding.buttonCheckoutPay.setOnClickListener(v -> {
            if (isFrom.equals("PROGRAM")) {
                AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_pay_credit_card_click_on_program_checkout);

            } else if (isFrom.equals("CLASSES")) {
                AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_pay_credit_card_click_on_class_checkout);
            }

            if (mPaymentTypeID == 0) {
                openSuccessScreen(getResources().getString(R.string.package_buy_title), true);
            } else {
                processPayment();
            }
        });
        // The package button always goes through buyPackageCheckoutCall, which checks dates and
        // builds the plan before any payment starts.
        binding.buttonPackageCheckoutPayLayout.setOnClickListener(view -> {
            buyPackageCheckoutCall();
        });
    }


    /**
     * Bundles the checkout state so the card screens can rebuild this checkout. The request is
     * serialized again, so changes made here travel with it.
     */
    private Bundle argumentsForAddCreditCardFragment() {
        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_FROM_CHECKOUT", true);
        args.putString("IS_FROM", isFrom);
        args.putInt("KEY_EVENT_ID", mEventId);
        args.putIntegerArrayList("KEY_USER_ID", mUsersIds);
        args.putString("KEY_CLASS_DATE", mClassDate);
        args.putStringArrayList("KEY_AVILABLE_CARD_TYPE", (ArrayList<String>) avilableCardType);
        args.putString("KEY_ACTIVE_GATEWAY_TYPE", mActivePaymentGateway);
        args.putBoolean("isSelectedFullPlan", mSelectedFullPaymentPlan);
        args.putBoolean("KEY_PACKAGE_PAYMENTPLAN_ALLOWED", mIsPaymentPlanAllowed);
        args.putInt("KEY_PACKAGE_PAYMENTPLAN_COUNT", mPaymentPlanCount);
        args.putDouble("KEY_PACKAGE_PRICE_WITHOUT_TAX", mPackagePriceWithoutTax);
        args.putString("buyPackageRequestString", mGson.toJson(mBuyPackageRequestObject));
        return args;
    }

    /**
     * The program and class ViewModels are scoped to this fragment, so the instance observed here
     * is the same one processGPayToken later calls with a Google Pay token. Bill payment uses the
     * activity-scoped PayMyBillViewModel, which holds the amount and title set by the bill screen.
     */
    private void processPayment() {
        switch (isFrom) {
            case "PROGRAM":
                ProgramsViewModel programsViewModel = ViewModelProviders.of(this).get(ProgramsViewModel.class);
                // Observers are removed before one is added, so repeated taps do not stack
                // handlers.
                programsViewModel.getProgramRegisterData().removeObservers(this);
                programsViewModel.getProgramRegisterData().observe(this, resource -> {
                    if(resource != null) {
                        switch (resource.status) {
                            case SUCCESS:
                                mToolbarProgressListener.hideToolbarProgress();
                                AppAdapter.prefs().setNeedToShowProgramRegistrationSnackbar(true);
                                binding.buttonCheckoutPay.setEnabled(true);
                                mViewPagerGoBackListener.goBackFromPagerScreen();
                                break;
                            case LOADING:
                                // LOADING disables pay, which blocks a second submission while the
                                // request runs.
                                binding.buttonCheckoutPay.setEnabled(false);
                                mToolbarProgressListener.showToolbarProgress();
                                break;
                            case ERROR:
                                mToolbarProgressListener.hideToolbarProgress();
                                // Clearing the value after an error stops the same error from
                                // being delivered again when an observer attaches. The null is
                                // skipped by the guard above.
                                programsViewModel.getProgramRegisterData().setValue(null);
                                Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                                // An error that carries code 200 is handled like success: the
                                // snackbar flag is set and the pager goes back.
                                if (resource.code != null && 200 == resource.code) {
                                    AppAdapter.prefs().setNeedToShowProgramRegistrationSnackbar(true);
                                    mViewPagerGoBackListener.goBackFromPagerScreen();
                                }
                                binding.buttonCheckoutPay.setEnabled(true);
                                break;
                        }
                    }
                });
                // Methods are tried in this order: house charge, Google Pay, then a saved card
                // identified by its id, its Shift4 id or its CardConnect token. A card with none
                // of the three sends no request.
                if (mIsHouseChargeChoosed) {
                    programsViewModel.registerForProgram(AppAdapter.prefs().getToken(), mEventId, mUsersIds, "houseCharge", null, null, null, null);
                } else if (mIsGPayChosen) {
                    // Google Pay registration waits until the token arrives in onActivityResult.
                    processGPayPayment();
                } else if (mCreditCard != null) {
                    if (mCreditCard.getId() != null) {
                        programsViewModel.registerForProgram(AppAdapter.prefs().getToken(), mEventId, mUsersIds, "creditCard", mCreditCard.getId(), null, null, null);
                    } else if (mCreditCard.getShift4UniqueId() != null) {
                        programsViewModel.registerForProgram(AppAdapter.prefs().getToken(), mEventId, mUsersIds, "shift4", null, mCreditCard.getShift4UniqueId(), null, null);
                    } else if (mCreditCard.getCardConnectToken() != null) {
                        programsViewModel.registerForProgram(AppAdapter.prefs().getToken(), mEventId, mUsersIds, "cardConnect", null, null, null, mCreditCard.getCardConnectToken());
                    }

                }
                break;
            case "CLASSES":
                ClassesViewModel classesViewModel = ViewModelProviders.of(this).get(ClassesViewModel.class);
                classesViewModel.getClassRegistrationData().removeObservers(this);
                classesViewModel.getClassRegistrationData().observe(this, resource -> {
                    if( resource != null) {
                        switch (resource.status) {
                            case SUCCESS:
                                mToolbarProgressListener.hideToolbarProgress();
                                AppAdapter.prefs().setNeedToShowClassRegistrationSnackbar(true);
                                binding.buttonCheckoutPay.setEnabled(true);
                                mViewPagerGoBackListener.goBackFromPagerScreen();
                                break;
                            case LOADING:
                                binding.buttonCheckoutPay.setEnabled(false);
                                mToolbarProgressListener.showToolbarProgress();
                                break;
                            case ERROR:
                                mToolbarProgressListener.hideToolbarProgress();
                                classesViewModel.getClassRegistrationData().setValue(null);
                                Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                                // For classes, an error with code 200 also goes back, but no
                                // snackbar flag is set.
                                if (resource.code != null && 200 == resource.code) {
                                    mViewPagerGoBackListener.goBackFromPagerScreen();
                                }
                                binding.buttonCheckoutPay.setEnabled(true);
                                break;
                        }
                    }
                });
                if (mIsHouseChargeChoosed) {
                    classesViewModel.registerForClass(AppAdapter.prefs().getToken(), mEventId, mClassDate, mUsersIds, "houseCharge", null, null, null, null);
                } else if (mIsGPayChosen) {
                    processGPayPayment();
                } else if (mCreditCard != null) {
                    if (mCreditCard.getId() != null) {
                        classesViewModel.registerForClass(AppAdapter.prefs().getToken(), mEventId, mClassDate, mUsersIds, "creditCard", mCreditCard.getId(), null, null, null);
                    } else if (mCreditCard.getShift4UniqueId() != null) {
                        classesViewModel.registerForClass(AppAdapter.prefs().getToken(), mEventId, mClassDate, mUsersIds, "shift4", null, mCreditCard.getShift4UniqueId(), null, null);
                    } else if (mCreditCard.getCardConnectToken() != null) {
                        classesViewModel.registerForClass(AppAdapter.prefs().getToken(), mEventId, mClassDate, mUsersIds, "cardConnect", null, null, null, mCreditCard.getCardConnectToken());
                    }
                }
                break;
            case "BILL":
                PayMyBillViewModel payMyBillViewModel = ViewModelProviders.of(getBaseActivity()).get(PayMyBillViewModel.class);
                // The amount is read once before the request. SUCCESS later clears it, along with
                // the title and the result.
                String amountToBePaid = payMyBillViewModel.getPaymentAmount().getValue();
                payMyBillViewModel.getPaymentInfo().removeObservers(getViewLifecycleOwner());
                // This observer is tied to the view lifecycle, so it is dropped when the view is
                // destroyed.
                payMyBillViewModel.getPaymentInfo().observe(getViewLifecycleOwner(), resource -> {
                    if(resource != null) {
                        switch (resource.status) {
                            case SUCCESS:
                                mToolbarProgressListener.hideToolbarProgress();
                                binding.buttonCheckoutPay.setEnabled(true);
                                // The title is read for the success screen before the next lines
                                // clear it.
                                openSuccessScreen(payMyBillViewModel.getTitle().getValue(), true);
                                payMyBillViewModel.getPaymentAmount().setValue(null);
                                payMyBillViewModel.getTitle().setValue(null);
                                payMyBillViewModel.getPaymentInfo().setValue(null);
                                break;
                            case LOADING:
                                binding.buttonCheckoutPay.setEnabled(false);
                                mToolbarProgressListener.showToolbarProgress();
                                break;
                            case ERROR:
                                mToolbarProgressListener.hideToolbarProgress();
                                payMyBillViewModel.getPaymentInfo().setValue(null);
                                Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                                if (resource.code != null && 200 == resource.code) {
                                }
                                binding.buttonCheckoutPay.setEnabled(true);
                                payMyBillViewModel.getPaymentInfo().setValue(null);
                                break;
                            default:
                                break;
                        }

                    }
                });

                // Only a card with an id triggers a bill payment. The account paid is the first
                // listed user id, or null when the list is empty.
                if (mCreditCard != null) {
                    if (mCreditCard.getId() != null) {
                        payMyBillViewModel.makePaymentOnAccount(AppAdapter.prefs().getToken(),
                                ((mUsersIds != null) && !mUsersIds.isEmpty()) ? mUsersIds.get(0) : null, amountToBePaid, ApiPath.PAYMENT_TYPES.CREDIT_CARD.getType(), mCreditCard.getId());
                    } else if (mCreditCard.getShift4UniqueId() != null) {

                    }
                }
                break;
            // Package checkout is sent by buyPackageCheckoutCall instead, so processPayment does
            // nothing here.
            case "KEY_IS_FROM_PACKAGE":


                break;
        }
    }

    /**
     * Adds a success screen over the fl_container content instead of replacing it, and records it
     * on the back stack so back returns here. The subtitle depends on whether this is a bill
     * payment; the toolbar title comes from the caller.
     */
    private void openSuccessScreen(String title, boolean isFromPayment) {
        Bundle args = new Bundle();
        args.putString("KEY_SUCCESS_SCREEN_TITLE", getString(R.string.success_login_info_title));
        args.putString("KEY_SUCCESS_SCREEN_SUBTITLE", getString(isFrom.equals("BILL") ? R.string.success_payment_on_account : R.string.success_payment_on_package_purchase));
        args.putString("KEY_SUCCESS_SCREEN_BUTTON_TEXT", getString(R.string.ok));
        args.putString("KEY_SUCCESS_SCREEN_TOOLBAR_TITLE", title);
        args.putBoolean("KEY_IS_FROM_PAYMENT", isFromPayment);
        args.putString("IS_FROM", isFrom);
        SuccessScreenFragment loginScreenFragment = new SuccessScreenFragment();
        loginScreenFragment.setArguments(args);
        FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_container, loginScreenFragment);
        transaction.addToBackStack("");
        transaction.commit();

    }

    /**
     * Both pay buttons are disabled while the Google Pay sheet is pending. In the package flow the
     * charge is one installment of the taxed price when a plan is allowed and not declined,
     * otherwise the full taxed price. Other flows parse mAmount, so "$1,234.50" becomes 1234.5.
     */
    public void processGPayPayment() {
        binding.buttonCheckoutPay.setEnabled(false);
        binding.buttonPackageCheckoutPayLayout.setEnabled(false);
        double amountToPay;
        if (isFrom.equals("KEY_IS_FROM_PACKAGE")) {
            if (mIsPaymentPlanAllowed && !mSelectedFullPaymentPlan) {
                // For example, a taxed price of 107.00 on a 3-payment plan charges 107.00 / 3 now.
                amountToPay = Double.parseDouble(String.valueOf(mPackagePriceWithTax / mPaymentPlanCount));
            } else {
                amountToPay = Double.parseDouble(String.valueOf(mPackagePriceWithTax));
            }
        } else {
            amountToPay = Double.parseDouble(mAmount.replaceAll("[$,]", "").trim());
        }
        // The amount is multiplied by PaymentsUtil.CENTS_IN_A_UNIT and rounded to a whole number
        // for the payment request.
        long priceCent = Math.round(amountToPay * PaymentsUtil.CENTS_IN_A_UNIT.longValue());
        Optional<JSONObject> paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(priceCent);
        if (!paymentDataRequestJson.isPresent()) {
            return;
        }
        PaymentDataRequest request =
                PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());
        if (request != null) {
            paymentsClient = PaymentsUtil.createPaymentsClient(getActivity());
            // resolveTask shows the Google Pay sheet and delivers the outcome to onActivityResult
            // with request code 991.
            AutoResolveHelper.resolveTask(
                    paymentsClient.loadPaymentData(request), getActivity(), 991);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Only request 991, the Google Pay sheet, is handled. A success passes the token on; a
        // cancel or an error sends nothing.
        switch (requestCode) {
            case 991:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        processGPayToken(paymentData);
                        break;
                    case Activity.RESULT_CANCELED:
                        // Nothing to do here - the user cancelled without selecting a payment method.
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        String statusCode = String.format("Error code: %d", status.getStatusCode());
                        // Log the status for debugging.
                        Log.w("loadPaymentData failed", statusCode);
                        break;
                    default:
                        // Do nothing.
                }
                // Both pay buttons are re-enabled for every outcome of the sheet, so the user can
                // try again or choose another method.
                binding.buttonCheckoutPay.setEnabled(true);
                binding.buttonPackageCheckoutPayLayout.setEnabled(true);
                break;
        }
    }

    /**
     * Reads paymentMethodData.tokenizationData.token from the Google Pay JSON and sends it as
     * deviceData for the current flow. Program and class calls use the fragment-scoped ViewModels,
     * whose observers set in processPayment report the result. The package path stores the token
     * on the request, whose payment type createCheckoutData already set, and sends it. A bill flow
     * has no case here.
     */
    private void processGPayToken(final PaymentData paymentData) {
        String token = paymentData.toJson();
        if (token == null) {
            return;
        }
        JSONObject paymentMethodData = null;
        try {
            paymentMethodData = new JSONObject(token).getJSONObject("paymentMethodData");
            final JSONObject tokenizationData = paymentMethodData.getJSONObject("tokenizationData");
            final String deviceData = tokenizationData.getString("token");
            switch (isFrom) {
                case "PROGRAM":
                    ViewModelProviders.of(this).get(ProgramsViewModel.class).
                            registerForProgram(AppAdapter.prefs().getToken(), mEventId, mUsersIds, "googlePay",
                                    null, null, deviceData, null);
                    break;
                case "CLASSES":
                    ViewModelProviders.of(this).get(ClassesViewModel.class).
                            registerForClass(AppAdapter.prefs().getToken(), mEventId, mClassDate, mUsersIds,
                                    "googlePay", null, null, deviceData, null);
                    break;
                case "KEY_IS_FROM_PACKAGE":
                    mBuyPackageRequestObject.setDeviceData(deviceData);
                    getBuyPackageChargeId();
                    break;
            }
        } catch (JSONException e) {
            throw new RuntimeException("The selected garment cannot be parsed from the list of elements");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stores the request, with the changes made here, in the activity-scoped ViewModel, where
        // it outlives this fragment.
        mCheckoutViewModel.getmBuyPackageRequest().setValue(mGson.toJson(mBuyPackageRequestObject));
    }

    /**
     * Computes the pre-tax installment, checks the expiration date against today and, if valid,
     * builds and sends the request. For example, 100.00 over 3 payments gives 33.333…, stored as
     * 33.33.
     */
    private void buyPackageCheckoutCall() {

        if (mPaymentPlanCount > 0) {
            mMonthlyPaymentAmtToSendAPI = mPackagePriceWithoutTax / mPaymentPlanCount;
            mMonthlyPaymentAmtToSendAPI = Double.valueOf(mPrecision.format(mMonthlyPaymentAmtToSendAPI));
        }

        Date expirationDate = null;
        Date packageStartDate = null;

        try {
            // Today is parsed back from its own yyyy-MM-dd string, so both dates sit at midnight
            // and compare by day only.
            if (mExpirationDate != null && !mExpirationDate.equals("")) {
                expirationDate = mSimpleDateFormat.parse(mExpirationDate);
            }
            packageStartDate = mSimpleDateFormat.parse(getCurrentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String packageStartDateString = getCurrentDate();
        // With no plan count the installment is set to 0 here.
        if (mMonthlyPaymentAmtToSendAPI == null) {
            mMonthlyPaymentAmtToSendAPI = (double) 0;
        }

        // An empty expiration means an open-ended package. Otherwise the date must be strictly
        // after today; a date equal to today, an earlier date or an unparseable one shows the
        // toast and sends nothing.
        if (mExpirationDate.isEmpty()) {
            mBuyPackageRequestObject.setExpirationDate(null);
            createCheckoutData(packageStartDateString);

        } else if (expirationDate != null && packageStartDate.compareTo(expirationDate) < 0) {
            mBuyPackageRequestObject.setExpirationDate(mExpirationDate);
            createCheckoutData(packageStartDateString);

        } else {
            Toast.makeText(getActivity(), "Expiration Date must be greater than start date!", Toast.LENGTH_SHORT).show();

        }
    }

    @NonNull
    private String getCurrentDate() {
        // Calendar uses the device's default time zone, so "today" follows the phone's clock and
        // zone.
        Date todaysDate = Calendar.getInstance().getTime();
        return mSimpleDateFormat.format(todaysDate);
    }

    /**
     * The plan is attached first, so every payment method sends it. House charge uses the fixed
     * method id "0000". Google Pay only opens the sheet here, and the request is sent later from
     * processGPayToken. For a saved card, the id, Shift4 id or CardConnect token is written in
     * that order of precedence, and then the request is sent.
     */
    private void createCheckoutData(String packageStartDateString) {
        createPaymentPlan(packageStartDateString);
        if (mIsHouseChargeChoosed) {
            mBuyPackageRequestObject.setPaymentType("House charge");
            mBuyPackageRequestObject.setPaymentMethodId("0000");
            getBuyPackageChargeId();
        } else if (mIsGPayChosen) {
            mBuyPackageRequestObject.setPaymentType(ApiPath.PAYMENT_TYPES.GOOGLE_PAY.getType());
            mBuyPackageRequestObject.setPaymentMethodId(null);
            processGPayPayment();
        } else {
            if (mCreditCard != null) {
                if (mCreditCard.getId() != null) {
                    mBuyPackageRequestObject.setPaymentMethodId(mCreditCard.getId().toString());
                    mBuyPackageRequestObject.setPaymentType("Credit card");
                } else if (mCreditCard.getShift4UniqueId() != null) {
                    mBuyPackageRequestObject.setPaymentMethodId(mCreditCard.getShift4UniqueId());
                    // Shift4 clears deviceData, which an earlier Google Pay attempt may have set
                    // on this shared request.
                    mBuyPackageRequestObject.setDeviceData(null);
                    mBuyPackageRequestObject.setPaymentType("Shift4");

                } else if (mCreditCard.getCardConnectToken() != null) {
                    // CardConnect sends the token as the processor token instead of a method id.
                    mBuyPackageRequestObject.setPaymentMethodId(null);
                    mBuyPackageRequestObject.setPaymentProcessorToken(mCreditCard.getCardConnectToken());
                    mBuyPackageRequestObject.setPaymentType("Card connect");

                }
            }
            // Sent for the card branch with whatever payment fields the request holds after the
            // checks above.
            getBuyPackageChargeId();
        }
    }

    /**
     * Converts the BuyPackage into a map of its properties with Jackson and posts it, keyed by
     * profile id, through the activity-scoped BuyPackageChargeIDViewModel. A progress dialog
     * covers LOADING. On SUCCESS a successful body opens the success screen and an unsuccessful
     * one shows an error dialog; ERROR shows the returned error message.
     */
    private void getBuyPackageChargeId() {
        ObjectMapper buyPackageRequestObject= new ObjectMapper();
        HashMap<String, Object> buyPackageRequest=buyPackageRequestObject.convertValue(mBuyPackageRequestObject,HashMap.class);
        ViewModelProviders.of(getActivity()).get(BuyPackageChargeIDViewModel.class).getBuyPackageChargeId(AppAdapter.prefs().getProfileId(), buyPackageRequest)
                .observe(this, resource -> {
                    if(resource != null) {
                        switch (resource.status) {
                            case SUCCESS:
                                hideProgressDialog();
                                if (resource.data != null) {
                                    if (resource.data.isSuccessFull()) {
                                        Timber.e("PAC_SUCCESS" + resource.data.toString());
                                        openSuccessScreen(getResources().getString(R.string.package_buy_title), true);
                                    } else {
                                        // Only the first error in the returned list is shown.
                                        DialogHelper.createSingleButtonDialog(getActivity(),
                                                "Error", resource.data.getBuyPackageError().get(0).getMessage(),
                                                getResources().getString(R.string.ok), (dialog, which) -> {
                                                    dialog.dismiss();
                                                }).build().show();
                                    }
                                }
                                break;
                            case LOADING:
                                Timber.e("PAC_LOADING");
                                showProgressDialog(getResources().getString(R.string.loading_please_wait));
                                break;
                            case ERROR:
                                Timber.e("PAC_ERROR");
                                hideProgressDialog();
                                DialogHelper.createSingleButtonDialog(getActivity(),
                                        "Error", resource.errorMessage,
                                        getResources().getString(R.string.ok), (dialog, which) -> {
                                            dialog.dismiss();
                                        }).build().show();
                                break;
                        }
                    }
                });
    }

    /**
     * Builds a dollar-split plan when a plan is allowed and not declined. Otherwise it clears the
     * plan and sets the start date instead. The last payment takes the remainder, so the payments
     * add up to the pre-tax price: 100.00 over 3 gives 33.33 at day 0, 33.33 at day 30 and 100 −
     * 66.66 = 33.34 at day 60.
     */
    private void createPaymentPlan(String packageStartDate) {
        PaymentPlan paymentPlan = new PaymentPlan();
        List<PaymentPlanPayment> paymentPlanPayments = new ArrayList<>();
        paymentPlan.setSplitType("$");

        if (mIsPaymentPlanAllowed && !mSelectedFullPaymentPlan) {
            for (int i = 0; i < mPaymentPlanCount; i++) {
                try {
                    PaymentPlanPayment paymentPlanPayment = new PaymentPlanPayment();
                    Calendar c = Calendar.getInstance();
                    if (i != 0) {
                        try {
                            // Each date is advanced from the previous payment's date, which this
                            // loop keeps in packageStartDate, so the offsets add up to 30, 60, 90
                            // days and so on.
                            c.setTime(mSimpleDateFormat.parse(packageStartDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        c.add(Calendar.DAY_OF_MONTH, 30);
                        packageStartDate = mSimpleDateFormat.format(c.getTime());
                    }
                    if (i == mPaymentPlanCount - 1) {
                        // The field now holds the remainder. buyPackageCheckoutCall recomputes it
                        // whenever the plan count is positive, before another plan is built.
                        mMonthlyPaymentAmtToSendAPI = mPackagePriceWithoutTax - (mMonthlyPaymentAmtToSendAPI * i);
                    }
                    paymentPlanPayment.setDate(packageStartDate);
                    // Rounded to two places again, so a remainder such as 33.340000000000003 is
                    // sent as 33.34.
                    paymentPlanPayment.setAmount(Double.valueOf(mPrecision.format(mMonthlyPaymentAmtToSendAPI)));
                    paymentPlanPayments.add(paymentPlanPayment);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            paymentPlan.setPayments(paymentPlanPayments);
            mBuyPackageRequestObject.setPaymentPlan(paymentPlan);

        } else {
            // Single payment: no plan is sent, and the start date is today's date.
            mBuyPackageRequestObject.setPaymentPlan(null);
            mBuyPackageRequestObject.setStartDate(packageStartDate);
        }


    }

}
