/*
 * Collects a new credit card and then, depending on the flow that opened it, either stores the
 * card as a payment method or uses it at once to pay for a program, class, bill or package. The
 * card itself is entered elsewhere, either in a web view given to CreditCardUtil or in
 * CardConnectFragment, and arrives through PaymentMethodsViewModel's chosen-card LiveData. This
 * screen gathers the holder name, nickname and billing address, and enables its button only when
 * all of them are filled. Arguments read in onPrepare decide the flow and the gateway, so they
 * must be read before initDataForCheckout and before the setup steps in setupView. Activity-scoped
 * view models carry listeners, the chosen card and bill data between this fragment and its
 * neighbours, and each request's result is observed as a LOADING, SUCCESS or ERROR status.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymentmethods;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.packages.BuyPackage;
import com.selrovio.mobileapp.data.packages.PaymentPlan;
import com.selrovio.mobileapp.data.packages.PaymentPlanPayment;
import com.selrovio.mobileapp.data.paymentmethods.BillingAddressType;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmentAddCreditCardBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.network.ApiPath;
import com.selrovio.mobileapp.tools.CreateCreditCardListener;
import com.selrovio.mobileapp.tools.Shift4Helper;
import com.selrovio.mobileapp.tools.ToolbarProgressListener;
import com.selrovio.mobileapp.tools.ViewPagerGoBackListener;
import com.selrovio.mobileapp.ui.fragments.BaseFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.cardconnect.CardConnectFragment;
import com.selrovio.mobileapp.utils.CreditCardUtil;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.EmptyFieldTextWatcher;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightObserver;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightProvider;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.viewmodel.BuyPackageChargeIDViewModel;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.PayMyBillNewApiViewModel;
import com.selrovio.mobileapp.viewmodel.PayMyBillViewModel;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;
import com.fasterxml.jackson.databind.ObjectMapper;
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

import timber.log.Timber;

/**
 * Acts as its own card-entry listener in checkout flows, as the Shift4Helper that CreditCardUtil
 * reports the entered card to, and as the keyboard-height observer that resizes a padding view.
 */
public class AddCreditCardFragment extends BaseFragment<FragmentAddCreditCardBinding>
        implements CreateCreditCardListener, Shift4Helper, KeyboardHeightObserver {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_credit_card;
    }

    private PaymentMethodsViewModel mPaymentMethodsViewModel;
    private CheckoutViewModel mCheckoutViewModel;
    /**
     * Receives the card-number tap. In checkout flows other than BILL this is this fragment
     * itself, read back from CheckoutViewModel after initDataForCheckout registers it there.
     */
    private CreateCreditCardListener mCreateCreditCardListener;
    private ToolbarProgressListener mToolbarProgressListener;
    private ViewPagerGoBackListener mViewPagerGoBackListener;
    private BuyPackage mBuyPackageRequestObject;

    private KeyboardHeightProvider keyboardHeightProvider;

    /**
     * Token of the CardConnect card returned from CardConnectFragment, copied in
     * initCreditCardNumber and sent by payBill for CardConnect bill payments.
     */
    private String mCardConnectToken;
    private int mEventId;
    private String mClassDate;

    /**
     * saveFieldValues copies nickname and holder name here before the billing-address screen
     * replaces this one, and updateFieldValues binds them back when setupView runs again.
     */
    private String mNickName;
    private String mNameOnCard;
    /**
     * Mirrors the available-for-use switch and is sent as the POS flag of createCreditCard. It
     * starts true, and initDataForCheckout sets it to true again.
     */
    private boolean mAvailableOnPos = true;
    /**
     * Lets initBillingAddress choose the default billing-address radio only on its first call for
     * this fragment instance; later calls leave the radio selection untouched.
     */
    private boolean isNeedToSetUpAddress = true;
    /**
     * Card used for payment: built by saveCardInfo from the web form, or taken from the
     * chosen-card LiveData for the CardConnect gateway.
     */
    private CreditCard mCreditCard;
    /**
     * Only created in checkout flows; saveCardInfo appends each card entered there.
     */
    private List<CreditCard> mCreditCardsList;

    private CreditCardUtil mCreditCardUtil;

    /**
     * Users being registered or billed. payBill sends only the first entry, or null when the list
     * is null or empty.
     */
    private List<Integer> mUsersIds;
    private boolean mIsFromCheckout;

    /**
     * The English locale keeps the yyyy-MM-dd digits ASCII whatever the device locale. The same
     * format both parses argument dates and builds the dates sent in the package request.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Set by the user-list observer in onPrepare and read by the delayed check in setupView.
     */
    ProfileInfo currentProfile = null;
    /**
     * English symbols give a dot decimal separator, which Double.valueOf needs when a formatted
     * price is parsed back. Under a comma locale that round trip would throw.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));


    /**
     * Resolves the current profile, reads arguments, picks up the shared listeners and starts
     * keyboard tracking. setupView depends on the fields set here.
     */
    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // With several stored users, the one whose id matches the saved profile id is taken; with
        // a single user, that user is taken directly. If no id matches, currentProfile keeps its
        // earlier value.
        AppAdapter.database().userDao().getAllUsers().observe(this, list -> {
            if (list != null && !list.isEmpty()) {
                if (list.size() > 1) {
                    int profile = AppAdapter.prefs().getProfileId();
                    for (int i = 0; i < list.size(); i++) {
                        ProfileInfo pp = list.get(i);
                        if (pp.getUserId() == profile) {
                            currentProfile = pp;
                        }
                    }
                } else {
                    if (list.get(0) != null) {
                        currentProfile = list.get(0);
                    }
                }
                // For a non-primary profile in any of the five known flows, the save-for-future
                // row is hidden and the switch is forced off and disabled, so processPayment takes
                // its no-save branch. binding is checked because this observer can run while no
                // binding is set.
                if (binding != null && currentProfile != null && !currentProfile.isPrimary() && mIsFrom != null && (mIsFrom.equals("PROGRAM") || mIsFrom.equals("CLASSES") || mIsFrom.equals("PaymentMethodsFragment") || mIsFrom.equals("KEY_IS_FROM_PACKAGE") || mIsFrom.equals("BILL"))) {
                    binding.rowSaveForFutureUse.setVisibility(View.GONE);
                    binding.switchSaveForFutureUse.setChecked(false);
                    binding.switchSaveForFutureUse.setEnabled(false);
                }
            }
        });

        // Must run first: mIsFromCheckout, mIsFrom and mActivePaymentGatewayType drive everything
        // below.
        if (getArguments() != null) {
            getArgumentsFromCheckout();
        }

        // Both view models are scoped to the activity, so neighbouring screens share the same
        // instances and their LiveData with this fragment.
        mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
        mPaymentMethodsViewModel = ViewModelProviders.of(getBaseActivity()).get(PaymentMethodsViewModel.class);

        mToolbarProgressListener = mPaymentMethodsViewModel.getToolbarProgressListener().getValue();
        // Checkout flows take their listeners from CheckoutViewModel. The plain add-card flow
        // takes them from PaymentMethodsViewModel.
        if (mIsFromCheckout) {
            initDataForCheckout();
            setToolbarTitle();
        } else {
            mCreateCreditCardListener = mPaymentMethodsViewModel.getCreateCreditCardListener().getValue();
            mViewPagerGoBackListener = mPaymentMethodsViewModel.getViewPagerGoBackListener().getValue();
        }
        // The provider is started below and closed in onDestroy; onResume and onPause attach and
        // detach this fragment as its observer.
        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());

        // post defers the start until the root container has been through its pending layout pass.
        getActivity().findViewById(R.id.relativeLayoutRootContainer).post(() -> keyboardHeightProvider.start());
    }

    /**
     * Binds the saved field values, then wires the card number, billing address, click listeners
     * and text watchers. Checkout flows then load the amount and the card form.
     */
    @Override
    protected void setupView() {
        super.setupView();
        // This runs 50 ms after setupView so the profile observer in onPrepare has a chance to
        // fill currentProfile. If it is still null, the observer applies the non-primary
        // restriction once the profile arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Only the five known flows get here. A profile that is still null is treated like
                // a primary one. For a primary profile the save row is shown, except in
                // PaymentMethodsFragment where it is hidden. Card-brand logos show only for brands
                // whose localized names appear in the KEY_AVILABLE_CARD_TYPE list.
                if (mIsFrom != null && (mIsFrom.equals("PROGRAM") || mIsFrom.equals("CLASSES") || mIsFrom.equals("PaymentMethodsFragment") || mIsFrom.equals("KEY_IS_FROM_PACKAGE") || mIsFrom.equals("BILL"))) {
                    if (currentProfile != null && !currentProfile.isPrimary()) {
                        binding.rowSaveForFutureUse.setVisibility(View.GONE);
                        binding.switchSaveForFutureUse.setChecked(false);
                        binding.switchSaveForFutureUse.setEnabled(false);
                    } else {
                        if (mIsFrom.equals("PaymentMethodsFragment")) {
                            binding.rowSaveForFutureUse.setVisibility(View.GONE);
                            binding.switchSaveForFutureUse.setChecked(false);
                            binding.switchSaveForFutureUse.setEnabled(false);
                        } else {
                            binding.switchSaveForFutureUse.setEnabled(true);
                            binding.rowSaveForFutureUse.setVisibility(View.VISIBLE);
                        }

                        if (mAvailableCardTypes.contains(getString(R.string.amex_card))){
                            binding.amex.setVisibility(View.VISIBLE);
                        }else{
                            binding.amex.setVisibility(View.GONE);
                        }

                        if (mAvailableCardTypes.contains(getString(R.string.master_card))){
                            binding.masterCard.setVisibility(View.VISIBLE);
                        }else{
                            binding.masterCard.setVisibility(View.GONE);
                        }

                        if (mAvailableCardTypes.contains(getString(R.string.visa))){
                            binding.visa.setVisibility(View.VISIBLE);
                        }else{
                            binding.visa.setVisibility(View.GONE);
                        }

                        if (mAvailableCardTypes.contains(getString(R.string.discover))){
                            binding.discover.setVisibility(View.VISIBLE);
                        }else{
                            binding.discover.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, 50);

        // Restores the nickname, holder name and POS switch kept in fields from the previous view.
        updateFieldValues();
        initCreditCardNumber();
        initBillingAddress();
        initClickListeners();
        initTextChangedListeners();

        if (mIsFromCheckout) {
            initViewForCheckout();
        }


    }

    private String mAmount;
    private String mBalanceType;
    private String mIndividualOrCombine;
    private PayMyBillNewApiViewModel mPayMyBillViewModel;
    /**
     * Names the calling flow. The code handles PROGRAM, CLASSES, BILL, KEY_IS_FROM_PACKAGE and
     * PaymentMethodsFragment.
     */
    private String mIsFrom;
    private String mExpirationDate;
    private boolean mIsPaymentPlanAllowed;
    private boolean mSelectedFullPaymentPlan;
    private int mPaymentPlanCount;
    private double mMonthlyPaymentAmtToSendAPI;
    private double mPackagePriceWithoutTax;
    /**
     * Chooses the card entry path: CardConnect uses CardConnectFragment and a token, and any other
     * value uses the web form through CreditCardUtil.
     */
    private String mActivePaymentGatewayType;
    private ArrayList<String> mAvailableCardTypes;


    /**
     * Registers this fragment as CheckoutViewModel's create-card listener. For every flow but BILL
     * the listener read back at the end is therefore this fragment, and a card-number tap lands in
     * onCreateCardClicked here. CreditCardUtil is created only for gateways other than
     * CardConnect, which is why initViewForCheckout checks the gateway before using it.
     */
    private void initDataForCheckout() {
        mCheckoutViewModel.getCreateCardListener().setValue(this);
        mViewPagerGoBackListener = mCheckoutViewModel.getPaymentFinishListener().getValue();
        if (!mActivePaymentGatewayType.equalsIgnoreCase("CardConnect")) {

            mCreditCardUtil = new CreditCardUtil(this, mCheckoutViewModel);
        }

        mCreditCardsList = new ArrayList<>();
        mAvailableOnPos = true;

        if (mIsFrom.equals("BILL")) {
            // BILL uses the listener published on PaymentMethodsViewModel instead of this
            // fragment.
            mCreateCreditCardListener = mPaymentMethodsViewModel.getCreateCreditCardListener().getValue();
        } else {
            mCreateCreditCardListener = mCheckoutViewModel.getCreateCardListener().getValue();
        }

    }

    /**
     * mToolbarProgressListener was read from PaymentMethodsViewModel just before this call.
     */
    private void setToolbarTitle() {
        getActivity().setTitle(getResources().getString(R.string.add_payment_method_title));
        mToolbarProgressListener.hideToolbarProgress();
    }

    /**
     * Every key has a default. Missing booleans become false and missing ints and doubles become
     * 0. The end date and gateway type fall back to empty strings, while the other strings and
     * lists stay null.
     */
    private void getArgumentsFromCheckout() {
        mIsFromCheckout = getArguments().getBoolean("KEY_IS_FROM_CHECKOUT");
        mIsFrom = getArguments().getString("IS_FROM");
        mEventId = getArguments().getInt("KEY_EVENT_ID");
        mUsersIds = getArguments().getIntegerArrayList("KEY_USER_ID");
        mClassDate = getArguments().getString("KEY_CLASS_DATE");
        mBalanceType = getArguments().getString("BALANCE_TYPE");
        mIndividualOrCombine = getArguments().getString("KEY_INDIVIDUALORCOMBINE");
        mExpirationDate = getArguments().getString("KEY_PACKAGE_END_DATE", "");
        mIsPaymentPlanAllowed = getArguments().getBoolean("KEY_PACKAGE_PAYMENTPLAN_ALLOWED", false);
        // When true, createPaymentPlan skips the instalment plan even if plans are allowed.
        mSelectedFullPaymentPlan = getArguments().getBoolean("isSelectedFullPlan", false);
        mPaymentPlanCount = getArguments().getInt("KEY_PACKAGE_PAYMENTPLAN_COUNT", 0);
        String paymentRegistrationString = getArguments().getString("buyPackageRequestString");
        // The package request arrives as JSON and is rebuilt here with Gson. The package steps
        // later fill in this object's dates, plan and payment fields before it is sent.
        mBuyPackageRequestObject = new Gson().fromJson(paymentRegistrationString, BuyPackage.class);
        mPackagePriceWithoutTax = getArguments().getDouble("KEY_PACKAGE_PRICE_WITHOUT_TAX");
        mActivePaymentGatewayType = getArguments().getString("KEY_ACTIVE_GATEWAY_TYPE", "");
        mAvailableCardTypes = getArguments().getStringArrayList("KEY_AVILABLE_CARD_TYPE");
    }

    /**
     * Works out the amount shown on the pay button for each flow. BILL puts a dollar sign in front
     * of the stored payment amount, PROGRAM and CLASSES take the checkout total, and packages take
     * the price prepared for the pay button. A null source leaves mAmount null.
     */
    private void initViewForCheckout() {
        if (mIsFrom.equals("BILL")) {
            PayMyBillViewModel payMyBillViewModel = ViewModelProviders.of(getBaseActivity()).get(PayMyBillViewModel.class);
            if (payMyBillViewModel.getPaymentAmount().getValue() != null) {
                mAmount = "$" + payMyBillViewModel.getPaymentAmount().getValue();
            }
            binding.setIsBill(true);
        } else {
            binding.setIsBill(false);

            ProgramsViewModel mProgramsViewModel = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class);
            ClassesViewModel mClassesViewModel = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class);
            // Shadows the field, but because it is activity-scoped it is the same instance.
            CheckoutViewModel mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);

            if (mIsFrom.equals("PROGRAM")) {

                if (mProgramsViewModel.getCheckoutValue().getValue() != null) {
                    mAmount = mProgramsViewModel.getCheckoutValue().getValue().getTotal();
                }

            } else if (mIsFrom.equals("CLASSES")) {

                if (mClassesViewModel.getCheckoutValue().getValue() != null) {
                    mAmount = mClassesViewModel.getCheckoutValue().getValue().getTotal();
                }

            } else if (mIsFrom.equals("KEY_IS_FROM_PACKAGE")) {

                if (mCheckoutViewModel.getPackagePriceOnPayButton().getValue() != null) {
                    mAmount = mCheckoutViewModel.getPackagePriceOnPayButton().getValue();
                }
            }
        }


        // Non-CardConnect gateways load the card form into the web view. CardConnect starts from
        // whatever card CheckoutViewModel already holds.
        if (!mActivePaymentGatewayType.equalsIgnoreCase("CardConnect")) {

            mCreditCardUtil.getCreditCardAddUrl(binding.webViewCreditCard);
        } else {
            mCreditCard = mCheckoutViewModel.getChosenCreditCard().getValue();
        }
        binding.setIsFromCheckout(true);
        binding.setAmount(mAmount);
    }

    private void saveFieldValues() {
        mNickName = binding.editTextCardNickName.getText().toString();
        mNameOnCard = binding.editTextCardHolderName.getText().toString();
    }

    private void updateFieldValues() {
        binding.setNickName(mNickName);
        binding.setCardHolderName(mNameOnCard);
        binding.switchAvailableForUse.setChecked(mAvailableOnPos);
    }

    /**
     * The card number field cannot be edited. Its text and brand icon come only from the
     * chosen-card LiveData, which saveCardInfo or CardConnectFragment fills.
     */
    private void initCreditCardNumber() {
        binding.rlCardNumber.setFocusable(false);
        binding.editTextCardNumber.setFocusable(false);
        mPaymentMethodsViewModel.getChosenCreditCard().observe(this, creditCard -> {
            if (creditCard != null) {
                binding.setCardNumber(creditCard.getFormattedCardNumber());
                initCardNumberIcon(creditCard.getPaymentMethodIcon());

                // For CardConnect, nickname and holder name are rebound from the returned card
                // only when both were posted to the view model by the card-number tap. The card's
                // token is kept for bill payment.
                if (mActivePaymentGatewayType.equalsIgnoreCase("CardConnect")) {
                    if (mPaymentMethodsViewModel != null && mPaymentMethodsViewModel.mCardHolderName.getValue() != null && mPaymentMethodsViewModel.mCardHolderNickName.getValue() != null) {
                        binding.setNickName(creditCard.getCardNickName());
                        binding.setCardHolderName(creditCard.getCardHolderName());
                        mCardConnectToken = creditCard.getCardConnectToken();
                    }
                }

            }
        });
    }

    /**
     * Scales the brand icon to the configured card-icon size and draws it at the start of the
     * number field; a null icon leaves the field unchanged. The icon must be a BitmapDrawable or
     * the cast throws.
     */
    private void initCardNumberIcon(Drawable paymentMethodIcon) {
        if (paymentMethodIcon != null) {
            Bitmap bitmap = ((BitmapDrawable) paymentMethodIcon).getBitmap();
            int width = AppAdapter.resources().getDimensionPixelSize(R.dimen.payment_methods_card_icon_width);
            int height = AppAdapter.resources().getDimensionPixelSize(R.dimen.payment_methods_card_icon_height);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, width, height, true));
            binding.editTextCardNumber.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null);
            binding.editTextCardNumber.setCompoundDrawablePadding(AppAdapter.resources().getDimensionPixelSize(R.dimen.gap_smedium));
        }
    }

    /**
     * Reads the selected profile synchronously from the database. With a complete contact address,
     * that address's radio is shown and chosen by default. Otherwise the separate-address radio is
     * chosen and turned into a plain label.
     */
    private void initBillingAddress() {
        int userId = AppAdapter.prefs().getSelectedProfileId();
        ProfileInfo userContactInfo = AppAdapter.database().userDao().findUserByIdSync(userId);
        if (userContactInfo != null && userContactInfo.areAddressFieldsValid()) {
            binding.radioButtonUserBillingAddress.setVisibility(View.VISIBLE);
            if (isNeedToSetUpAddress) {
                isNeedToSetUpAddress = false;
                binding.radioButtonUserBillingAddress.setChecked(true);
                selectBillingAddress(binding.radioButtonUserBillingAddress);
            }
            binding.setUserBillingAddress(userContactInfo.getFormattedAddress());
        } else {
            if (isNeedToSetUpAddress) {
                isNeedToSetUpAddress = false;
                binding.radioButtonBillingAddress.setChecked(true);
                selectBillingAddress(binding.radioButtonBillingAddress);
            }
            removeRadioButtonIcon();
        }
        // With no formatted custom address, a prompt is shown instead. It reads as adding a
        // different address when a valid contact address exists, and as adding a first address
        // otherwise.
        mPaymentMethodsViewModel.getFormattedCreditCardAddress().observe(this, address -> {
            if (TextUtil.isEmpty(address)) {
                address = (userContactInfo != null && userContactInfo.areAddressFieldsValid()) ?
                        getString(R.string.add_different_billing_address) : getString(R.string.add_billing_address);
            }
            binding.setBillingAddress(address);
        });
    }

    /**
     * With no contact address the separate address is the only option. Its radio therefore loses
     * the check mark, stops reacting to taps, and gets a small start padding and a larger bottom
     * margin in place of the icon.
     */
    private void removeRadioButtonIcon() {
        binding.radioButtonBillingAddress.setButtonDrawable(null);
        binding.radioButtonBillingAddress.setEnabled(false);
        binding.radioButtonBillingAddress.setPadding(AppAdapter.resources()
                .getDimensionPixelSize(R.dimen.gap_xsmall), 0, 0, 0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.billingAddressContainer.getLayoutParams();
        params.bottomMargin = AppAdapter.resources()
                .getDimensionPixelSize(R.dimen.radio_box_no_image_bottom_margin);
        binding.billingAddressContainer.setLayoutParams(params);
    }

    private void initClickListeners() {
        // Before opening CardConnectFragment, the current holder name and nickname are posted to
        // the view model, as empty strings when blank. They survive the screen change, and
        // initCreditCardNumber binds them back. Nothing happens when no listener was obtained.
        binding.cardNumberClickContainer.setOnClickListener(view -> {
            if (mCreateCreditCardListener != null) {

                if (mActivePaymentGatewayType.equals("CardConnect")) {
                    if (!TextUtil.isEmpty(binding.editTextCardHolderName.getText())) {
                        mPaymentMethodsViewModel.mCardHolderName.postValue(binding.editTextCardHolderName.getText().toString());
                    } else {
                        mPaymentMethodsViewModel.mCardHolderName.postValue("");
                    }
                    if (!TextUtil.isEmpty(binding.editTextCardNickName.getText())) {
                        mPaymentMethodsViewModel.mCardHolderNickName.postValue(binding.editTextCardNickName.getText().toString());
                    } else {
                        mPaymentMethodsViewModel.mCardHolderNickName.postValue("");
                    }
                }

                mCreateCreditCardListener.onCreateCardClicked();
            }
        });
        // Field values are saved before navigating because the billing-address screen replaces
        // this fragment's view.
        binding.imageViewEditBillingAddress.setOnClickListener(view -> {
            saveFieldValues();
            replaceFragment(EditBillingAddressFragment.class, true);
        });

        binding.radioButtonUserBillingAddress.setOnClickListener(view -> selectBillingAddress(view));
        binding.radioButtonBillingAddress.setOnClickListener(view -> selectBillingAddress(view));

        // Only updates the flag; it is sent when the card is saved.
        binding.switchAvailableForUse.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            mAvailableOnPos = isChecked;
        }));

        binding.cardSaveButton.setOnClickListener(view -> {
            cardSaveButtonClicked();
        });
    }

    /**
     * One watcher is shared by all three text fields, so a change in any of them re-evaluates the
     * save button.
     */
    private void initTextChangedListeners() {
        EmptyFieldTextWatcher emptyFieldTextWatcher = new EmptyFieldTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                checkFieldsForEmptyValues();
            }
        };
        binding.editTextCardHolderName.addTextChangedListener(emptyFieldTextWatcher);
        binding.editTextCardNickName.addTextChangedListener(emptyFieldTextWatcher);
        binding.editTextCardNumber.addTextChangedListener(emptyFieldTextWatcher);
    }

    private void checkFieldsForEmptyValues() {
        if (fieldsNotFilled()) {
            binding.cardSaveButton.setEnabled(false);
        } else {
            binding.cardSaveButton.setEnabled(true);
        }
    }

    /**
     * True while holder name, nickname or card number is empty, or while the billing address fails
     * isBillingAddressValid.
     */
    private boolean fieldsNotFilled() {
        return TextUtil.isEmpty(binding.editTextCardHolderName.getText().toString()) ||
                TextUtil.isEmpty(binding.editTextCardNickName.getText().toString()) ||
                TextUtil.isEmpty(binding.editTextCardNumber.getText()) ||
                !isBillingAddressValid();
    }

    /**
     * Fails only when the separate-address radio is checked and either the formatted address is
     * empty or the view model rejects the custom address. The contact-address choice always
     * passes.
     */
    private boolean isBillingAddressValid() {
        return !(binding.radioButtonBillingAddress.isChecked() &&
                TextUtil.isEmpty(mPaymentMethodsViewModel.getFormattedCreditCardAddress().getValue())) &&
                !(binding.radioButtonBillingAddress.isChecked() &&
                        !mPaymentMethodsViewModel.isCustomAddressValid());
    }

    /**
     * Records the choice as SEPARATE or AS_CONTACT in the view model and unchecks the other radio
     * by hand. The edit pencil is enabled only for a separate address, and any other view is
     * ignored.
     */
    private void selectBillingAddress(View view) {
        switch (view.getId()) {
            case R.id.radioButtonBillingAddress:
                mPaymentMethodsViewModel.getSelectedAddressType().setValue(BillingAddressType.SEPARATE.toString());
                binding.radioButtonUserBillingAddress.setChecked(false);
                binding.imageViewEditBillingAddress.setEnabled(true);
                checkFieldsForEmptyValues();
                break;
            case R.id.radioButtonUserBillingAddress:
                mPaymentMethodsViewModel.getSelectedAddressType().setValue(BillingAddressType.AS_CONTACT.toString());
                binding.radioButtonBillingAddress.setChecked(false);
                binding.imageViewEditBillingAddress.setEnabled(false);
                checkFieldsForEmptyValues();
                break;
            default:
                break;
        }
    }

    /**
     * Checkout flows pay first. The plain add-card flow only stores the card.
     */
    private void cardSaveButtonClicked() {
        if (mIsFromCheckout) {
            processPayment();
        } else {
            saveCreditCard();
        }
    }

    /**
     * Earlier observers are removed before observing, so repeated taps do not stack handlers. On
     * SUCCESS and ERROR the LiveData is reset to null after the observer is removed. LiveData
     * hands its last value to each new observer, so a stale result would otherwise replay on the
     * next save.
     */
    private void saveCreditCard() {
        mPaymentMethodsViewModel.getCreateCardData().removeObservers(this);
        mPaymentMethodsViewModel.getCreateCardData().observe(this, listResource -> {
            if (listResource != null) {
                switch (listResource.status) {
                    case SUCCESS:
                        mToolbarProgressListener.hideToolbarProgress();
                        mPaymentMethodsViewModel.getCreateCardData().removeObservers(this);
                        mPaymentMethodsViewModel.getCreateCardData().setValue(null);

                        // After the card is saved, BILL pays with the id the server returned for
                        // the new card, and the package flow goes straight to the success screen.
                        // Every other flow, including PROGRAM and CLASSES after a successful
                        // registration, sets the snackbar flag and leaves the pager.
                        if (mIsFrom != null && mIsFrom.equals("BILL")) {
                            if (listResource.data != null && listResource.data.getData() != null && listResource.data.getData().getId() != null) {
                                payBill(listResource.data.getData().getId());    // post API for pay MY bill
                            }

                        } else if (mIsFrom != null && mIsFrom.equals("KEY_IS_FROM_PACKAGE")) {
                            openSuccessScreen(getBaseActivity().getResources().getString(R.string.package_buy_title));
                        } else {
                            mPaymentMethodsViewModel.getNeedToShowSnackBar().setValue(true);
                            mToolbarProgressListener.hideToolbarProgress();
                            mViewPagerGoBackListener.goBackFromPagerScreen();
                        }
                        break;
                    case ERROR:
                        mToolbarProgressListener.hideToolbarProgress();
                        mPaymentMethodsViewModel.getCreateCardData().removeObservers(this);
                        mPaymentMethodsViewModel.getCreateCardData().setValue(null);
                        Toast.makeText(getContext(), listResource.errorMessage, Toast.LENGTH_SHORT).show();
                        // Checkout flows other than BILL have already paid, so the button stays
                        // disabled after a failed save.
                        if (!mIsFromCheckout || "BILL".equals(mIsFrom)) {
                            binding.cardSaveButton.setEnabled(true);
                        }
                        break;
                    case LOADING:
                        mToolbarProgressListener.showToolbarProgress();
                        binding.cardSaveButton.setEnabled(false);
                        break;
                }
            }
        });
        mPaymentMethodsViewModel.createCreditCard(AppAdapter.prefs().getToken(),
                AppAdapter.prefs().getProfileId(),
                binding.editTextCardNickName.getText().toString(),
                mAvailableOnPos,
                binding.editTextCardHolderName.getText().toString(),
                mActivePaymentGatewayType);
    }

    /**
     * For CardConnect, the card returned from CardConnectFragment replaces mCreditCard before
     * paying. Each flow then sends its own request.
     */
    private void processPayment() {

        if (mActivePaymentGatewayType.equalsIgnoreCase("CardConnect")) {
            CreditCard creditCard = mPaymentMethodsViewModel.getChosenCreditCard().getValue();
            if (creditCard != null) {
                mCreditCard = creditCard;
            }
        }

        switch (mIsFrom) {
            case "PROGRAM":
                // Fetched with this fragment as owner, so this instance is separate from the
                // activity-scoped one read in initViewForCheckout.
                ProgramsViewModel mProgramsViewModel = ViewModelProviders.of(this).get(ProgramsViewModel.class);
                mProgramsViewModel.getProgramRegisterData().removeObservers(this);
                // On success the card is saved afterwards only when the save switch is on, and
                // saveCreditCard's success then closes the pager. Otherwise the chosen card is
                // cleared and the pager closes now. An error re-enables the button and clears both
                // the result and the chosen card.
                mProgramsViewModel.getProgramRegisterData().observe(this, listResource -> {
                    if (listResource != null) {
                        switch (listResource.status) {
                            case SUCCESS:
                                mToolbarProgressListener.hideToolbarProgress();
                                AppAdapter.prefs().setNeedToShowProgramRegistrationSnackbar(true);
                                if (mIsFromCheckout) {
                                    if (binding.switchSaveForFutureUse.isChecked()) {
                                        saveCreditCard();
                                    } else {
                                        mCheckoutViewModel.getChosenCreditCard().setValue(null);
                                        mViewPagerGoBackListener.goBackFromPagerScreen();
                                    }
                                }
                                break;
                            case ERROR:
                                binding.cardSaveButton.setEnabled(true);
                                mToolbarProgressListener.hideToolbarProgress();
                                mProgramsViewModel.getProgramRegisterData().setValue(null);
                                mCheckoutViewModel.getChosenCreditCard().setValue(null);
                                Toast.makeText(getContext(), listResource.errorMessage, Toast.LENGTH_SHORT).show();
                                break;
                            case LOADING:
                                mToolbarProgressListener.showToolbarProgress();
                                binding.cardSaveButton.setEnabled(false);
                                break;
                        }
                    }
                });
                // The card is identified by the first present of its server id, Shift4 id or
                // CardConnect token, sent with payment type creditCard, shift4 or cardConnect. A
                // card with none of these, or no card at all, sends nothing.
                if (mCreditCard != null) {
                    if (mCreditCard.getId() != null) {
                        mProgramsViewModel.registerForProgram(
                                AppAdapter.prefs().getToken(),
                                mEventId,
                                mUsersIds,
                                "creditCard",
                                mCreditCard.getId(),
                                null, null,null);
                    } else if (mCreditCard.getShift4UniqueId() != null) {
                        mProgramsViewModel.registerForProgram(
                                AppAdapter.prefs().getToken(),
                                mEventId,
                                mUsersIds,
                                "shift4",
                                null,
                                mCreditCard.getShift4UniqueId(), null,null);
                    } else if (mCreditCard.getCardConnectToken() != null) {
                        mProgramsViewModel.registerForProgram(
                                AppAdapter.prefs().getToken(),
                                mEventId,
                                mUsersIds,
                                "cardConnect",
                                null,
                                null, null, mCreditCard.getCardConnectToken());
                    }
                }
                break;
            case "CLASSES":
                ClassesViewModel mClassesViewModel = ViewModelProviders.of(this).get(ClassesViewModel.class);
                mClassesViewModel.getClassRegistrationData().removeObservers(this);
                // Same handling as for programs, except that LOADING does not disable the save
                // button.
                mClassesViewModel.getClassRegistrationData().observe(this, resource -> {
                    if (resource != null) {
                        switch (resource.status) {
                            case SUCCESS:
                                mToolbarProgressListener.hideToolbarProgress();
                                AppAdapter.prefs().setNeedToShowClassRegistrationSnackbar(true);
                                if (mIsFromCheckout) {
                                    if (binding.switchSaveForFutureUse.isChecked()) {
                                        saveCreditCard();
                                    } else {
                                        mCheckoutViewModel.getChosenCreditCard().setValue(null);
                                        mViewPagerGoBackListener.goBackFromPagerScreen();
                                    }
                                }
                                break;
                            case ERROR:
                                binding.cardSaveButton.setEnabled(true);
                                mToolbarProgressListener.hideToolbarProgress();
                                mClassesViewModel.getClassRegistrationData().setValue(null);
                                mCheckoutViewModel.getChosenCreditCard().setValue(null);
                                Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                                break;
                            case LOADING:
                                mToolbarProgressListener.showToolbarProgress();
                                break;
                        }
                    }
                });
                // Same identifier order as for programs, with the class date added.
                if (mCreditCard != null) {
                    if (mCreditCard.getId() != null) {
                        mClassesViewModel.registerForClass(
                                AppAdapter.prefs().getToken(),
                                mEventId,
                                mClassDate,
                                mUsersIds,
                                "creditCard",
                                mCreditCard.getId(),
                                null,null, null);
                    } else if (mCreditCard.getShift4UniqueId() != null) {
                        mClassesViewModel.registerForClass(
                                AppAdapter.prefs().getToken(),
                                mEventId,
                                mClassDate,
                                mUsersIds,
                                "shift4",
                                null,
                                mCreditCard.getShift4UniqueId(), null,null);
                    } else if (mCreditCard.getCardConnectToken() != null) {
                        mClassesViewModel.registerForClass(
                                AppAdapter.prefs().getToken(),
                                mEventId,
                                mClassDate,
                                mUsersIds,
                                "cardConnect",
                                null,
                                null, null,mCreditCard.getCardConnectToken());
                    }
                }
                break;
            case "BILL":
                // The bill observer is attached before the card is saved, and saveCreditCard's
                // success calls payBill with the new card's id. A bill can therefore only be paid
                // here with the save switch on; with it off, a warning dialog is shown and nothing
                // is sent.
                observeProcessBillPayment();
                if (binding.switchSaveForFutureUse.isChecked()) {
                    saveCreditCard();
                } else {
                    DialogHelper.createSingleButtonDialog(getActivity(),
                            getResources().getString(R.string.warning) + " " + Utils.getEmojiByUnicode(0x1F62C),
                            getResources().getString(R.string.save_card_error_message),
                            getResources().getString(R.string.ok),
                            (dialog, which) -> dialog.dismiss()).build().show();

                }
                break;
            case "KEY_IS_FROM_PACKAGE":
                buyPackageCheckoutCall();
                break;
        }
    }

    /**
     * Scoped to the view lifecycle, unlike most observers here, which use the fragment.
     */
    private void observeProcessBillPayment() {
        mPayMyBillViewModel = ViewModelProviders.of(getBaseActivity()).get(PayMyBillNewApiViewModel.class);
        mPayMyBillViewModel.getPaymentInfo().removeObservers(getViewLifecycleOwner());
        mPayMyBillViewModel.getPaymentInfo().observe(getViewLifecycleOwner(), billResource -> {
            if (billResource != null) {
                switch (billResource.status) {
                    case LOADING:
                        mToolbarProgressListener.showToolbarProgress();
                        binding.cardSaveButton.setEnabled(false);
                        break;
                    case SUCCESS:
                        mToolbarProgressListener.hideToolbarProgress();
                        // The bill title is read before amount, title and result are cleared, so
                        // the next bill starts empty.
                        openSuccessScreen(mPayMyBillViewModel.getTitle().getValue());

                        mPayMyBillViewModel.getPaymentAmount().setValue(null);
                        mPayMyBillViewModel.getTitle().setValue(null);
                        mPayMyBillViewModel.getPaymentInfo().setValue(null);

                        break;
                    case ERROR:
                        mToolbarProgressListener.hideToolbarProgress();
                        mPayMyBillViewModel.getPaymentInfo().setValue(null);
                        Toast.makeText(getContext(), billResource.errorMessage, Toast.LENGTH_SHORT).show();
                        if (billResource.code != null) {
                            switch (billResource.code) {
                                case 401:
                                    break;
                                case 422:
                                    break;
                            }
                        }
                        mPayMyBillViewModel.getPaymentInfo().setValue(null);
                        binding.cardSaveButton.setEnabled(true);
                        break;
                }
            }
        });
    }

    /** A custom bill payment (no balance type) pays the amount the bill screen stored. */
    private String customAmount() {
        return mBalanceType.isEmpty() ? ViewModelProviders.of(getBaseActivity()).get(PayMyBillViewModel.class).getPaymentAmount().getValue() : null;
    }

    /**
     * Needs both the balance type and the individual/combine value; without either, nothing is
     * sent. mPayMyBillViewModel is set by observeProcessBillPayment, which processPayment calls
     * before saving the card.
     */
    private void payBill(int paymentMethodId) {        // post API for pay MY bill

        if (mBalanceType != null && mIndividualOrCombine != null) {
            if (mActivePaymentGatewayType.equalsIgnoreCase("CardConnect")) {
                // CardConnect payments carry the token kept by initCreditCardNumber, while the
                // other branch sends a null token. customAmount relies on the non-null balance
                // type checked above.
                mPayMyBillViewModel.makePaymentWithPayMyBill(AppAdapter.prefs().getToken(), mUsersIds != null && !mUsersIds.isEmpty() ? mUsersIds.get(0) : null, mBalanceType, mIndividualOrCombine, paymentMethodId, null, ApiPath.PAYMENT_TYPES.CARD_CONNECT.getType(), mCardConnectToken, customAmount());

            } else {
                mPayMyBillViewModel.makePaymentWithPayMyBill(AppAdapter.prefs().getToken(), mUsersIds != null && !mUsersIds.isEmpty() ? mUsersIds.get(0) : null, mBalanceType, mIndividualOrCombine, paymentMethodId, null, ApiPath.PAYMENT_TYPES.CREDIT_CARD.getType(), null, customAmount());

            }
        }
    }

    /**
     * Sizes the padding view to the keyboard height so the content can move above the keyboard. A
     * height of 0 collapses it.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        ViewGroup.LayoutParams layoutParams = binding.keyBoardPadding.getLayoutParams();
        layoutParams.height = height;
        binding.keyBoardPadding.setLayoutParams(layoutParams);
    }

    /**
     * The observer is attached while resumed and detached again in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    /**
     * Clears the shared PaymentMethodsViewModel fields, because that activity-scoped model
     * outlives this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardHeightProvider.close();
        mPaymentMethodsViewModel.resetFields();
    }

    /**
     * CardConnect opens its own entry screen. Other gateways reveal the card web view, with
     * toolbar progress shown while the page is below 100 percent loaded.
     */
    @Override
    public void onCreateCardClicked() {
        if (mActivePaymentGatewayType.equalsIgnoreCase("CardConnect")) {
            replaceFragment(CardConnectFragment.class, true);
        } else {
            if (binding.webViewCreditCard.getProgress() != 100) {
                showToolbarProgress();
            }
            showWebView(true);
        }

    }

    /**
     * The displayed last digits are the text after the last '*' of the masked number:
     * ************1111 gives 1111. A number without '*' is kept whole, because lastIndexOf returns
     * -1. Expiry is stored as month and year joined by a slash.
     */
    @Override
    public void saveCardInfo(String token, String expirationMonth, String expirationYear, String number, String type) {
        mCreditCard = new CreditCard(null,
                type, number.substring(number.lastIndexOf("*") + 1),
                expirationMonth + "/" + expirationYear,
                token, false, null);
        mCreditCard.setMaskedCardNumber(number);
        // Posting the card fills the number field through initCreditCardNumber's observer.
        mPaymentMethodsViewModel.getChosenCreditCard().setValue(mCreditCard);
        if (mIsFromCheckout) {
            mCreditCardsList.add(mCreditCard);
        }

    }

    /**
     * executePendingBindings applies the visibility change immediately rather than on the next
     * frame, so isWebViewShown sees it at once.
     */
    @Override
    public void showWebView(boolean show) {
        binding.setIsWebViewShown(show);
        binding.executePendingBindings();
    }

    @Override
    public boolean isWebViewShown() {
        return binding.webViewCreditCard.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideToolbarProgress() {
        if (mToolbarProgressListener != null) {
            mToolbarProgressListener.hideToolbarProgress();
        }
    }

    @Override
    public void showToolbarProgress() {
        if (mToolbarProgressListener != null) {
            mToolbarProgressListener.showToolbarProgress();
        }
    }


    /**
     * Title and button text are fixed, and the caller's title goes to the toolbar. The subtitle
     * mentions the package purchase for the package flow and an account payment otherwise. mIsFrom
     * is passed on to the success screen.
     */
    private void openSuccessScreen(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SUCCESS_SCREEN_TITLE", getString(R.string.success_login_info_title));
        if (mIsFrom.equals("KEY_IS_FROM_PACKAGE")) {
            bundle.putString("KEY_SUCCESS_SCREEN_SUBTITLE", getString(R.string.success_payment_on_package_purchase));
        } else {
            bundle.putString("KEY_SUCCESS_SCREEN_SUBTITLE", getString(R.string.success_payment_on_account));
        }
        bundle.putString("KEY_SUCCESS_SCREEN_BUTTON_TEXT", getString(R.string.ok));
        bundle.putString("KEY_SUCCESS_SCREEN_TOOLBAR_TITLE", title);
        bundle.putBoolean("KEY_IS_FROM_PAYMENT", true);
        bundle.putString("IS_FROM", mIsFrom);
        replaceFragment(SuccessScreenFragment.class.getName(), bundle, false);
    }

    /**
     * Monthly amount example: a price of 100.00 over 3 payments gives 33.333..., which is
     * formatted and parsed back as 33.33. createPaymentPlan later gives the last payment the
     * remainder. With no plan count the amount keeps its previous value.
     */
    private void buyPackageCheckoutCall() {
        Date expDate = null;
        Date currentDate = null;
        if (mPaymentPlanCount > 0) {
            mMonthlyPaymentAmtToSendAPI = mPackagePriceWithoutTax / mPaymentPlanCount;
            mMonthlyPaymentAmtToSendAPI = Double.valueOf(priceFormat.format(mMonthlyPaymentAmtToSendAPI));
        }
        try {
            if (mExpirationDate != null && !mExpirationDate.equals("")) {
                expDate = mSimpleDateFormat.parse(mExpirationDate);
            }
            currentDate = mSimpleDateFormat.parse(getCurrentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String startDate = getCurrentDate();
        if (mExpirationDate.isEmpty()) {                                      // no expiration date: send null
            mBuyPackageRequestObject.setExpirationDate(null);
            createCheckoutData(startDate);

        } else if (expDate != null && currentDate.compareTo(expDate) < 0) {

            mBuyPackageRequestObject.setExpirationDate(mExpirationDate);
            createCheckoutData(startDate);

        } else {
            Toast.makeText(getActivity(), "Expiration Date must be greater than start date!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Today's date in the device's default time zone, in yyyy-MM-dd.
     */
    private String getCurrentDate() {
        Calendar currentTime = Calendar.getInstance();
        Date date = currentTime.getTime();
        return mSimpleDateFormat.format(date);
    }

    /**
     * The payment plan or start date is written first, then the payment method by the same
     * priority as the registration flows. A server id is sent as Credit card. A Shift4 id is sent
     * as Shift4 with device data cleared. A CardConnect token is sent as Card connect with no
     * method id. Without a card, nothing is sent.
     */
    private void createCheckoutData(String startDate) {
        createPaymentPlan(startDate);
        if (mCreditCard != null) {
            if (mCreditCard.getId() != null) {
                mBuyPackageRequestObject.setPaymentMethodId(mCreditCard.getId().toString());
                mBuyPackageRequestObject.setPaymentType("Credit card");
            } else if (mCreditCard.getShift4UniqueId() != null) {
                mBuyPackageRequestObject.setPaymentMethodId(mCreditCard.getShift4UniqueId());
                mBuyPackageRequestObject.setDeviceData(null);
                mBuyPackageRequestObject.setPaymentType("Shift4");
            } else if (mCreditCard.getCardConnectToken() != null) {
                mBuyPackageRequestObject.setPaymentMethodId(null);
                mBuyPackageRequestObject.setPaymentProcessorToken(mCreditCard.getCardConnectToken());
                mBuyPackageRequestObject.setPaymentType("Card connect");
            }
            getBuyPackageChargeId();
        }
    }

    private void getBuyPackageChargeId() {
        // Jackson converts the request object into a map for the call.
        HashMap hashMap = new ObjectMapper().convertValue(mBuyPackageRequestObject, HashMap.class);
        BuyPackageChargeIDViewModel idViewModel = ViewModelProviders.of(getActivity()).get(BuyPackageChargeIDViewModel.class);
        idViewModel.getBuyPackageChargeId(AppAdapter.prefs().getProfileId(), hashMap).observe(this, buyPackageResponse -> {
            if (buyPackageResponse != null) {
                switch (buyPackageResponse.status) {
                    case LOADING:
                        Timber.e("PAC_LOADING");
                        showProgressDialog(getResources().getString(R.string.loading_please_wait));
                        break;
                    case ERROR:
                        Timber.e("PAC_ERROR");
                        hideToolbarProgress();
                        hideProgressDialog();

                        DialogHelper.createSingleButtonDialog(
                                getActivity(),
                                "Error",
                                buyPackageResponse.errorMessage,
                                getResources().getString(R.string.ok),
                                (dialog, which) -> dialog.dismiss()).
                                build().
                                show();

                        break;
                    case SUCCESS:
                        hideProgressDialog();
                        if (buyPackageResponse.data != null) {

                            // A SUCCESS response can still report failure; in that case the first
                            // listed error message is shown instead of the success screen.
                            if (buyPackageResponse.data.isSuccessFull()) {
                                Timber.e("PAC_SUCCESS"+buyPackageResponse.data.toString());
                                openSuccessScreen(getResources().getString(R.string.package_buy_title));
                            } else {
                                DialogHelper.createSingleButtonDialog(
                                        getActivity(),
                                        "Error",
                                        buyPackageResponse.data.getBuyPackageError().get(0).getMessage(),
                                        getResources().getString(R.string.ok),
                                        (dialog, which) -> dialog.dismiss())
                                        .build()
                                        .show();
                            }

                        }
                        break;

                }
            }
        });
    }

    /**
     * With a plan chosen, builds mPaymentPlanCount payments starting today, each for the rounded
     * monthly amount. The last payment takes what is left, so the total matches the price: 100.00
     * over 3 gives 33.33, 33.33 and 100.00 - 66.66 = 33.34. Without a plan, the plan is null and
     * only the start date is sent.
     */
    private void createPaymentPlan(String startDate) {
        PaymentPlan paymentPlan = new PaymentPlan();
        List<PaymentPlanPayment> paymentPlanPayments = new ArrayList<>();
        paymentPlan.setSplitType("$");
        if (mIsPaymentPlanAllowed && !mSelectedFullPaymentPlan) {
            // A plan count of 0 gives a plan with an empty payment list.
            for (int i = 0; i < mPaymentPlanCount; i++) {
                try {
                    PaymentPlanPayment paymentPlanPayment = new PaymentPlanPayment();
                    Calendar calendar = Calendar.getInstance();
                    // Each later payment re-parses the previous payment's date and adds 30 days,
                    // so dates step by 30 days, not by calendar months.
                    if (i != 0) {
                        try {
                            Date startDateFromCart = mSimpleDateFormat.parse(startDate);
                            calendar.setTime(startDateFromCart);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        calendar.add(Calendar.DATE, 30);
                        Date getNewDate = calendar.getTime();
                        startDate = mSimpleDateFormat.format(getNewDate);
                    }
                    if (i == mPaymentPlanCount - 1) {
                        // Overwrites the field; buyPackageCheckoutCall computes it again before
                        // each purchase that has a plan count.
                        mMonthlyPaymentAmtToSendAPI = mPackagePriceWithoutTax - mMonthlyPaymentAmtToSendAPI * i;

                    }
                    paymentPlanPayment.setDate(startDate);
                    paymentPlanPayment.setAmount(Double.valueOf(priceFormat.format(mMonthlyPaymentAmtToSendAPI)));
                    paymentPlanPayments.add(paymentPlanPayment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            paymentPlan.setPayments(paymentPlanPayments);
            mBuyPackageRequestObject.setPaymentPlan(paymentPlan);
        } else {
            mBuyPackageRequestObject.setPaymentPlan(null);
            mBuyPackageRequestObject.setStartDate(startDate);
        }
    }
}
