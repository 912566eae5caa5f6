/*
 * Lets the member pay a statement balance, a current balance or a custom amount on their account,
 * with either a saved card or bank account or with Google Pay. onPrepare reads the amounts,
 * balance figures and flags from the arguments and picks the amount to charge from PAYMENT_TYPE.
 * setupView then fills the balance rows, shows the payment method and wires the clicks. A payment
 * with a saved method and one with a Google Pay token both end in
 * PayMyBillNewApiViewModel.makePaymentWithPayMyBill, whose result LiveData drives the toolbar
 * progress, the Pay button and the success screen. The chosen method is shared with other screens
 * through CheckoutViewModel, and the fragment stays the toolbar progress listener of two
 * activity-scoped view models until its view is destroyed.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymybill;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.paymentmethods.CreditCardType;
import com.selrovio.mobileapp.data.paymentmethods.PaymentMethodItem;
import com.selrovio.mobileapp.databinding.FragmentBillPaymentBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.network.ApiPath;
import com.selrovio.mobileapp.tools.ToolbarProgressListener;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.checkout.CheckoutPaymentFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.AddPaymentMethodFragment;
import com.selrovio.mobileapp.utils.BalanceDelailsCalculateUtil;
import com.selrovio.mobileapp.utils.PaymentsUtil;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.PayMyBillNewApiViewModel;
import com.selrovio.mobileapp.viewmodel.PayMyBillViewModel;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import java.util.ArrayList;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class BillPaymentFragment extends BaseToolbarFragment<FragmentBillPaymentBinding> implements ToolbarProgressListener {
    /**
     * Saved cards, bank accounts and the active gateway, read once from CheckoutViewModel in
     * onPrepare; argumentsForAddCreditCardFragment dereferences it.
     */
    private PaymentOptions mPaymentOptions;
    /**
     * The method last read from CheckoutViewModel's chosen-method LiveData by
     * updatePaymentMethodItem.
     */
    private PaymentMethodItem mPaymentMethod;
    /**
     * The saved card or account shown in the method row and charged by processPayment; set from
     * the chosen method or, failing that, from the primary entry in initPaymentSection.
     */
    private CreditCard mCreditCard;
    private BankAccount mBankAccount;
    /**
     * These values are compared with getPaymentMethodType() of the chosen method, and they also
     * select the icon in setPaymentMethodIcon.
     */
    private static final int TYPE_CREDIT_CARD = 0;
    private static final int TYPE_BANK_ACCOUNT = 1;
    /**
     * Amounts are kept as display strings; mAmount is the one selected by paymentType in onPrepare
     * and is the amount charged through Google Pay.
     */
    private String customAmount, previousBalance, currentBalance, currentMonth, previousMonth, mAmount, statementBalance, paymentType;
    /**
     * Holds a single id, the selected profile; only its first element is sent to the payment API.
     */
    private ArrayList<Integer> mUsersIds;
    private PaymentsClient paymentsClient;
    /**
     * Set by the two radio rows in checkRadioButton; decides whether Pay goes to Google Pay or to
     * the saved method.
     */
    private boolean mIsGPayChosen;

    private String payments, charges, credits;
    /**
     * Passed unchanged to the payment API and forwarded to the method screens; when the argument
     * is absent they default to an empty string.
     */
    private String balanceType, individualOrCombine;
    private PayMyBillViewModel mPayMyBillViewModel;
    private PayMyBillNewApiViewModel mPayMyBillNewApiViewModel;
    private CheckoutViewModel mCheckoutViewModel;
    private ArrayList<String> mAvailableCardTypes;
    boolean payMyBillFlag = false ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_payment;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        ViewModelProviders.of(getBaseActivity()).get(PaymentMethodsViewModel.class).getToolbarProgressListener().setValue(this);
        ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class).getToolbarProgressListener().setValue(this);
        mPayMyBillNewApiViewModel = ViewModelProviders.of(getBaseActivity()).get(PayMyBillNewApiViewModel.class);
        mPayMyBillViewModel = ViewModelProviders.of(getBaseActivity()).get(PayMyBillViewModel.class);
        mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
        // Clears the amount and title left by an earlier payment; initDetailsView sets them again
        // for statement and current payments.
        mPayMyBillNewApiViewModel.getPaymentAmount().setValue(null);
        mPayMyBillNewApiViewModel.getTitle().setValue(null);
        // A snapshot; the fragment does not observe this LiveData, so options loaded later do not
        // reach mPaymentOptions.
        mPaymentOptions = mCheckoutViewModel.getPaymentOptions().getValue();
        mUsersIds = new ArrayList<>();
        mUsersIds.add(AppAdapter.prefs().getSelectedProfileId());
        if (getArguments() != null) {
            payMyBillFlag = getArguments().getBoolean("FLAG_PAY_MY_BILL",false);
            paymentType = getArguments().getString("PAYMENT_TYPE");
            mAvailableCardTypes = getArguments().getStringArrayList("KEY_AVILABLE_CARD_TYPE");
            balanceType = getArguments().getString("BALANCE_TYPE", "");
            individualOrCombine = getArguments().getString("KEY_INDIVIDUALORCOMBINE", "");
            Log.v("---BillPaymentFragment", "balanceType::" + balanceType);
            Log.v("---BillPaymentFragment", "individualOrCombine::" + individualOrCombine);
            previousBalance = getArguments().getString("KEY_PREVIOUS_BALANCE", null);
            statementBalance = getArguments().getString("KEY_STATEMENT_BALANCE", null);
            currentBalance = getArguments().getString("KEY_CURRENT_BALANCE", null);
            // The custom amount arrives as a double, 0 when absent, and is kept as the string
            // formatDouble gives.
            customAmount = BalanceDelailsCalculateUtil.formatDouble(getArguments().getDouble("KEY_CUSTOM_AMOUNT", 0));
            currentMonth = getArguments().getString("KEY_CURRENT_MONTH", null);
            previousMonth = getArguments().getString("KEY_PREVIOUS_MONTH", null);
            payments = getArguments().getString("KEY_PAYMENTS", null);
            charges = getArguments().getString("KEY_CHARGES", null);
            credits = getArguments().getString("KEY_CREDITS", null);
            // PAYMENT_TYPE must be present whenever arguments are given, because equals is called
            // on it. Any value other than PAY_STATEMENT or PAY_CURRENT charges the custom amount.
            if (paymentType.equals("PAY_STATEMENT")) {
                mAmount = statementBalance;
            } else if (paymentType.equals("PAY_CURRENT")) {
                mAmount = currentBalance;
            } else {
                mAmount = customAmount;
            }
        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Registered again for each new view, since onDestroyView releases the listener.
        ViewModelProviders.of(getBaseActivity()).get(PaymentMethodsViewModel.class).getToolbarProgressListener().setValue(this);
        ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class).getToolbarProgressListener().setValue(this);
        // Runs first so the title and amount are in the view models before the custom-amount
        // panel, which reads them, is added in initPaymentFragment.
        initDetailsView();
        initPaymentFragment();
        initClickListeners();
    }

    private void initPaymentFragment() {
        binding.imageViewGPayIcon.setImageDrawable(AppAdapter.resources().getDrawable(R.drawable.ic_gpay));
        // The Google Pay row is shown only when the preference enables it.
        if (AppAdapter.prefs().isGooglePayEnabled()) {
            binding.setCanPayUsingGPay(true);
        } else {
            binding.setCanPayUsingGPay(false);
        }
        if ("PAY_CUSTOM".equals(paymentType)) {
            // A custom amount is paid on account through the checkout payment panel, which reads
            // the amount and title from PayMyBillViewModel; this screen's own rows and Pay hide.
            binding.setIsPaymentEmpty(true);
            // Starts loading the payment options that the embedded checkout panel uses.
            mCheckoutViewModel.getPaymentOptions(AppAdapter.prefs().getToken());
            // After the view is re-created the existing child panel survives, so a second one is
            // added only when none is found.
            if (getChildFragmentManager().findFragmentById(R.id.paymentFragment) == null) {
                getChildFragmentManager().beginTransaction().add(R.id.paymentFragment, CheckoutPaymentFragment.newInstance(
                        "BILL", 0, mUsersIds, null, 4, "$" + customAmount, null, null)).commit();
            }
            // Skips updatePaymentMethodItem, so this screen's own method row is never filled for a
            // custom amount.
            return;
        }
        updatePaymentMethodItem();
    }

    /**
     * Picks the primary saved method when none is chosen yet. With both cards and bank accounts
     * allowed, cards win and bank accounts are searched only when there are no cards. If no entry
     * is primary, the field keeps its earlier value (null on a first visit) and the update method
     * shows nothing. The final branch runs whenever cards are not allowed: it still shows a
     * primary bank account, but marks the row empty only when bank payment is allowed.
     */
    private void initPaymentSection() {
        // With no options loaded, the row and the Pay button are left as they are.
        if (mPaymentOptions != null) {
            if (AppAdapter.prefs().isPayBillWithCreaditCard() && AppAdapter.prefs().isPayBillWithBankAccount()) {
                if (mPaymentOptions.getCreditCards() != null && !mPaymentOptions.getCreditCards().isEmpty()) {
                    for (CreditCard card : mPaymentOptions.getCreditCards()) {
                        if (card.isPrimary()) {
                            mCreditCard = card;
                            // Publishing the pick to CheckoutViewModel lets processPayment and
                            // later visits read it as the chosen method.
                            mCheckoutViewModel.getChosenMethod().setValue(mCreditCard);
                            break;
                        }
                    }
                    updateCreditCard();
                } else if (mPaymentOptions.getBankAccounts() != null && !mPaymentOptions.getBankAccounts().isEmpty()) {
                    for (BankAccount account : mPaymentOptions.getBankAccounts()) {
                        if (account.isPrimary()) {
                            mBankAccount = account;
                            mCheckoutViewModel.getChosenMethod().setValue(mBankAccount);
                            break;
                        }
                    }
                    updateBankAccount();
                } else {
                    binding.setIsPaymentEmpty(true);
                    binding.buttonPay.setEnabled(false);
                }
            } else if (AppAdapter.prefs().isPayBillWithCreaditCard()) {
                if (mPaymentOptions.getCreditCards() != null && !mPaymentOptions.getCreditCards().isEmpty()) {
                    for (CreditCard card : mPaymentOptions.getCreditCards()) {
                        if (card.isPrimary()) {
                            mCreditCard = card;
                            mCheckoutViewModel.getChosenMethod().setValue(mCreditCard);
                            break;
                        }
                    }
                    updateCreditCard();
                } else {
                    binding.setIsPaymentEmpty(true);
                    binding.buttonPay.setEnabled(false);
                }
            } else {
                if (mPaymentOptions.getBankAccounts() != null && !mPaymentOptions.getBankAccounts().isEmpty()) {
                    for (BankAccount account : mPaymentOptions.getBankAccounts()) {
                        if (account.isPrimary()) {
                            mBankAccount = account;
                            mCheckoutViewModel.getChosenMethod().setValue(mBankAccount);
                            break;
                        }
                    }
                    updateBankAccount();
                } else {
                    if (AppAdapter.prefs().isPayBillWithBankAccount()) {
                        binding.setIsPaymentEmpty(true);
                        binding.buttonPay.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * A method already held in CheckoutViewModel wins over the primary default; initPaymentSection
     * runs only when none is held.
     */
    private void updatePaymentMethodItem() {
        if (mCheckoutViewModel==null || mCheckoutViewModel.getChosenMethod()==null || mCheckoutViewModel.getChosenMethod().getValue()==null){
            initPaymentSection();
            return;
        }
        mPaymentMethod = mCheckoutViewModel.getChosenMethod().getValue();
        if (mPaymentMethod != null) {
            // The row is filled first and then hidden, with Pay disabled, when the preference
            // forbids that method type; a type matching neither constant leaves the row unchanged.
            switch (mPaymentMethod.getPaymentMethodType()) {
                case TYPE_CREDIT_CARD:
                    mCreditCard = (CreditCard) mPaymentMethod;
                    updateCreditCard();
                    if (!AppAdapter.prefs().isPayBillWithCreaditCard()) {
                        binding.buttonPay.setEnabled(false);
                        binding.linearLayoutCardRowContainer.setVisibility(View.GONE);
                    } else {
                        binding.buttonPay.setEnabled(true);
                        binding.linearLayoutCardRowContainer.setVisibility(View.VISIBLE);
                    }
                    break;

                case TYPE_BANK_ACCOUNT:
                    mBankAccount = (BankAccount) mPaymentMethod;
                    updateBankAccount();
                    if (!AppAdapter.prefs().isPayBillWithBankAccount()) {
                        binding.buttonPay.setEnabled(false);
                        binding.linearLayoutCardRowContainer.setVisibility(View.GONE);
                    } else {
                        binding.buttonPay.setEnabled(true);
                        binding.linearLayoutCardRowContainer.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    private void updateCreditCard() {
        // A null card does nothing; executePendingBindings applies the new values at once rather
        // than on the next frame.
        if (mCreditCard != null) {
            binding.setIsCC(true);
            binding.setNickName(mCreditCard.getCardNickName());
            binding.setLastDigits(mCreditCard.getLastFourDigits());
            setPaymentMethodIcon(TYPE_CREDIT_CARD);
            binding.executePendingBindings();
        }
    }

    private void updateBankAccount() {
        if (mBankAccount != null) {
            binding.setIsCC(false);
            binding.setNickName(mBankAccount.getBankNickName());
            // The checking account number fills the same slot that shows a card's last four
            // digits.
            binding.setLastDigits(mBankAccount.getCheckingAccountNumber());
            setPaymentMethodIcon(TYPE_BANK_ACCOUNT);
            binding.executePendingBindings();
        }
    }

    /**
     * Card types are matched against the CreditCardType names through toString; a null or
     * unmatched type keeps whatever icon was shown before. Bank accounts always get the same icon.
     */
    private void setPaymentMethodIcon(int methodType) {
        Drawable drawable = null;
        switch (methodType) {
            case TYPE_CREDIT_CARD:
                String type = mCreditCard.getType();
                if (type == null) return;
                if (type.equals(CreditCardType.MASTER_CARD.toString())) {
                    drawable = AppAdapter.resources().getDrawable(R.drawable.icon_mastercard);
                } else if (type.equals(CreditCardType.VISA.toString())) {
                    drawable = AppAdapter.resources().getDrawable(R.drawable.icon_visa);
                } else if (type.equals(CreditCardType.AMERICAN_EXPRESS.toString())) {
                    drawable = AppAdapter.resources().getDrawable(R.drawable.icon_amex);
                } else if (type.equals(CreditCardType.DISCOVER.toString())) {
                    drawable = AppAdapter.resources().getDrawable(R.drawable.icon_discover);
                }
                if (drawable != null) {
                    binding.imageViewPaymentIcon.setImageDrawable(drawable);
                }
                break;

            case TYPE_BANK_ACCOUNT:
                drawable = AppAdapter.resources().getDrawable(R.drawable.ic_bank_account);
                binding.imageViewPaymentIcon.setImageDrawable(drawable);
                break;
        }
    }

    private void initDetailsView() {
        // The statement row is filled for every payment type; the cases below restyle it or give
        // it new text.
        binding.setPreviousBalance(statementBalance);
        binding.setPreviousMonth(previousMonth);
        binding.previousStatementBalance.setWeight(3, 1);
        // paymentType must not be null here, since a switch on a null String throws; an unknown
        // value sets no title and no amount.
        switch (paymentType) {
            case "PAY_STATEMENT":
                mPayMyBillNewApiViewModel.getTitle().setValue(getResources().getString(R.string.pay_statement_balance));
                // The amount stored is the balance after dollarRemove, while the row shows
                // statementBalance as passed in.
                mPayMyBillNewApiViewModel.getPaymentAmount().setValue(BalanceDelailsCalculateUtil.dollarRemove(statementBalance));
                initDetailsViewForStatement();
                break;
            case "PAY_CURRENT":
                mPayMyBillNewApiViewModel.getTitle().setValue(getResources().getString(R.string.pay_current_balance));
                mPayMyBillNewApiViewModel.getPaymentAmount().setValue(BalanceDelailsCalculateUtil.dollarRemove(currentBalance));
                initDetailsViewForCurrent();
                break;
            case "PAY_CUSTOM":
                // Unlike the other two cases, the custom amount writes its title and amount to
                // PayMyBillViewModel, where the payment panel and the add-method screens read them.
                mPayMyBillViewModel.getTitle().setValue(getResources().getString(R.string.pay_custom_amount));
                mPayMyBillViewModel.getPaymentAmount().setValue(customAmount);
                initDetailsViewForCustom();
                // Must come after initDetailsViewForCustom, which sets the details visible; this
                // later false is the value that holds.
                binding.setIsDetailsVisible(false);
                break;
        }
    }

    private void initDetailsViewForStatement() {
        // Only the title and the bold statement row change; the detail rows are not made visible
        // for a statement payment.
        getActivity().setTitle(getResources().getString(R.string.pay_statement_balance));
        binding.previousStatementBalance.setBoldStyle();
        binding.previousStatementBalance.setRowTitle(getResources().getString(R.string.statement_balance_title_checkout));
        binding.previousStatementBalance.setRowValue(statementBalance);
    }

    private void initDetailsViewForCurrent() {
        setupCurrentState();
        getActivity().setTitle(getResources().getString(R.string.pay_current_balance));
        binding.setIsDetailsVisible(true);
        binding.currentBalance.setBoldStyle();
        binding.currentBalance.setPadding(0, getResources().getDimensionPixelSize(R.dimen.gap_small), 0, 0);
        // Reuses the statement row for the previous balance, titled with the previous-balance
        // label and the month in parentheses, such as "Previous balance ( <previousMonth> )".
        binding.previousStatementBalance.setRowTitle(getResources().getString(R.string.previous_balance).concat(" ( " + previousMonth + " )"));
        binding.previousStatementBalance.setRowValue(previousBalance);
    }

    private void initDetailsViewForCustom() {
        setupCurrentState();
        getActivity().setTitle(getResources().getString(R.string.pay_custom_amount));
        binding.setIsDetailsVisible(true);
        binding.payCustomAmount.setBoldStyle();
        binding.payCustomAmount.setVisibility(View.VISIBLE);
        // The "$" is prefixed here, so customAmount is expected without one.
        binding.setCustomAmount("$" + customAmount);
    }

    /**
     * Shared by the current and custom layouts. Payments, charges and credits go through
     * addDollar, while the current balance just gets "$" prefixed, so "120.00" shows as "$120.00".
     */
    private void setupCurrentState() {
        binding.currentBalance.setWeight(3, 1);
        binding.paymentsTextView.setRowValue(BalanceDelailsCalculateUtil.addDollar(payments));
        binding.chargesTextView.setRowValue(BalanceDelailsCalculateUtil.addDollar(charges));
        binding.creditsTextView.setRowValue(BalanceDelailsCalculateUtil.addDollar(credits));
        binding.setCurrentBalance("$" + currentBalance);
        binding.setMonth(currentMonth);
    }

    private void initClickListeners() {
        binding.clickableRowPaymentMethod.setOnClickListener(view -> checkRadioButton(view));
        binding.linearGPayRowContainer.setOnClickListener(view -> checkRadioButton(view));
        // With saved methods present the chevron opens the chooser, otherwise the add-method
        // screen; both get the same arguments.
        binding.shevronNewPaymentMethod.setOnClickListener(view -> {
            if (!binding.getIsPaymentEmpty()) {
                replaceFragment(ChoosePaymentMethodFragment.class.getName(), argumentsForAddCreditCardFragment(), true);
            } else {
                replaceFragment(AddPaymentMethodFragment.class.getName(), argumentsForAddCreditCardFragment(), true);
            }
        });
        binding.buttonPay.setOnClickListener(view -> processPayment());
    }

    private void processPayment() {
        // Google Pay takes priority; with no chosen method and Google Pay not selected, the tap
        // does nothing.
        if (mIsGPayChosen) {
            processGPayPayment();
        }else if (mCheckoutViewModel==null || mCheckoutViewModel.getChosenMethod()==null || mCheckoutViewModel.getChosenMethod().getValue()==null){
           return;
        } else {
            // The type comes from the chosen-method LiveData, while the id sent comes from
            // mCreditCard or mBankAccount, which the fragment sets together with that LiveData.
            int paymentMethodType = mCheckoutViewModel.getChosenMethod().getValue().getPaymentMethodType();
            // Attached before the request so the LOADING state and the result reach this screen.
            observeProcessPayment();
            switch (paymentMethodType) {
                case TYPE_CREDIT_CARD:
                    // A missing id, balance type or combine flag skips the request, so no LOADING
                    // arrives and Pay stays as it was.
                    if (mCreditCard != null && mCreditCard.getId()!=null && balanceType !=null && individualOrCombine !=null) {
                        // Sends the saved method's id with no wallet token; the custom amount is
                        // added only for custom payments.
                        mPayMyBillNewApiViewModel.makePaymentWithPayMyBill(AppAdapter.prefs().getToken(), mUsersIds != null && !mUsersIds.isEmpty() ? mUsersIds.get(0) : null, balanceType , individualOrCombine , mCreditCard.getId(), null, ApiPath.PAYMENT_TYPES.CREDIT_CARD.getType(),null, customPaymentAmount());
                    }
                    break;

                case TYPE_BANK_ACCOUNT:
                    if (mBankAccount != null && mBankAccount.getId()!=null && balanceType !=null && individualOrCombine !=null) {
                        mPayMyBillNewApiViewModel.makePaymentWithPayMyBill(AppAdapter.prefs().getToken(), mUsersIds != null && !mUsersIds.isEmpty() ? mUsersIds.get(0) : null, balanceType , individualOrCombine,  mBankAccount.getId(), null,  ApiPath.PAYMENT_TYPES.BANK_ACCOUNT.getType(),null, customPaymentAmount());
                    }
                    break;
            }
        }
    }


    /**
     * The amount the member typed, sent only for a custom payment (the server pays a statement or
     * current balance itself).
     */
    private String customPaymentAmount() {
        return "PAY_CUSTOM".equals(paymentType) ? customAmount : null;
    }

    private void observeProcessPayment() {
        // Removing earlier observers keeps repeated taps from stacking observers that would each
        // open the success screen.
        mPayMyBillNewApiViewModel.getPaymentInfo().removeObservers(getViewLifecycleOwner());
        mPayMyBillNewApiViewModel.getPaymentInfo().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        hideToolbarProgress();
                        // The title is read before it is cleared on the next lines, so it becomes
                        // the success screen's toolbar title.
                        openSuccessScreen(mPayMyBillNewApiViewModel.getTitle().getValue());
                        mPayMyBillNewApiViewModel.getPaymentAmount().setValue(null);
                        mPayMyBillNewApiViewModel.getTitle().setValue(null);
                        // Resetting the result keeps a later observe from having the finished
                        // payment redelivered as the LiveData's last value.
                        mPayMyBillNewApiViewModel.getPaymentInfo().setValue(null);
                        break;

                    case ERROR:
                        hideToolbarProgress();
                        mPayMyBillNewApiViewModel.getPaymentInfo().setValue(null);
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        if (resource.code != null) {
                            resource.code.intValue();
                        }
                        // Re-enables Pay after a failure so the member can try again.
                        binding.buttonPay.setEnabled(true);
                        mPayMyBillNewApiViewModel.getPaymentInfo().setValue(null);
                        break;

                    case LOADING:
                        // Disables Pay while the request runs so it cannot be sent twice.
                        binding.buttonPay.setEnabled(false);
                        showToolbarProgress();
                        break;
                }
            }
        });
    }

    private Bundle argumentsForAddCreditCardFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("FLAG_PAY_MY_BILL",payMyBillFlag);
        bundle.putBoolean("KEY_IS_FROM_CHECKOUT", true);
        bundle.putString("IS_FROM", "BILL");
        bundle.putIntegerArrayList("KEY_USER_ID", mUsersIds);
        bundle.putStringArrayList("KEY_AVILABLE_CARD_TYPE", mAvailableCardTypes);
        bundle.putString("BALANCE_TYPE" , balanceType);
        bundle.putString("KEY_INDIVIDUALORCOMBINE" , individualOrCombine);
        // mPaymentOptions must be non-null when the chevron is tapped, because its active gateway
        // is read here.
        bundle.putString("KEY_ACTIVE_GATEWAY_TYPE" , mPaymentOptions.getActivePaymentGateway());
        return bundle;
    }


    private void openSuccessScreen(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SUCCESS_SCREEN_TITLE", getString(R.string.success_login_info_title));
        bundle.putString("KEY_SUCCESS_SCREEN_SUBTITLE", getString(R.string.success_payment_on_account));
        bundle.putString("KEY_SUCCESS_SCREEN_BUTTON_TEXT", getString(R.string.ok));
        // The screen's own title and subtitle are fixed strings; only the toolbar title varies
        // with the payment.
        bundle.putString("KEY_SUCCESS_SCREEN_TOOLBAR_TITLE", title);
        bundle.putBoolean("KEY_IS_FROM_PAYMENT", true);
        replaceFragment(SuccessScreenFragment.class.getName(), bundle, false);
    }

    @Override
    protected String getToolbarTitle() {
        // No toolbar title is supplied here; the detail methods set the activity title themselves.
        return null;
    }

    @Override
    public void onDestroyView() {
        PaymentMethodsViewModel paymentMethodsViewModel = ViewModelProviders.of(getBaseActivity()).get(PaymentMethodsViewModel.class);
        // Cleared only when the listener is still this fragment, so a newer screen's registration
        // is not wiped.
        if (paymentMethodsViewModel.getToolbarProgressListener().getValue() == this) {
            paymentMethodsViewModel.getToolbarProgressListener().setValue(null);
        }
        CheckoutViewModel checkoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
        if (checkoutViewModel.getToolbarProgressListener().getValue() == this) {
            checkoutViewModel.getToolbarProgressListener().setValue(null);
        }
        super.onDestroyView();
    }

    /**
     * Selecting the saved-method row works only when a method exists. Selecting Google Pay always
     * enables Pay and disables the chevron, unless there are no saved methods, where it stays
     * enabled so one can still be added.
     */
    private void checkRadioButton(View view) {
        switch (view.getId()) {
            case R.id.clickableRowPaymentMethod:
                if (!binding.getIsPaymentEmpty()) {
                    binding.buttonPay.setEnabled(true);
                    binding.radioButtonPaymentMethod.setChecked(true);
                    binding.radioButtonGPay.setChecked(false);
                    binding.shevronNewPaymentMethod.setEnabled(true);
                    mIsGPayChosen = false;
                }
                break;

            case R.id.linearGPayRowContainer:
                binding.buttonPay.setEnabled(true);
                binding.radioButtonGPay.setChecked(true);
                binding.radioButtonPaymentMethod.setChecked(false);
                mIsGPayChosen = true;
                if (binding.getIsPaymentEmpty()) {
                    binding.shevronNewPaymentMethod.setEnabled(true);
                } else {
                    binding.shevronNewPaymentMethod.setEnabled(false);
                }
                break;
        }
    }


    public void processGPayPayment() {
        // Disabled before building the request so a second tap cannot start another Google Pay
        // sheet.
        binding.buttonPay.setEnabled(false);
        // mAmount has "$" and commas removed, is parsed, multiplied by CENTS_IN_A_UNIT and
        // rounded; if that constant is 100, "$1,234.56" becomes 123456. A null or unparsable
        // mAmount throws here.
        Optional<JSONObject> paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(
                Math.round((Double.parseDouble(mAmount.replaceAll("[$,]", "").trim())) * PaymentsUtil.CENTS_IN_A_UNIT.longValue()));
        if (!paymentDataRequestJson.isPresent()) {
            return;
        }
        PaymentDataRequest request =
                PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());
        if (request != null) {
            // A new client is created on each tap; request code 991 routes the sheet's result to
            // onActivityResult.
            paymentsClient = PaymentsUtil.createPaymentsClient(getActivity());
            AutoResolveHelper.resolveTask(
                    paymentsClient.loadPaymentData(request), getActivity(), 991);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Value passed in AutoResolveHelper
        switch (requestCode) {
            // Must match the request code given to AutoResolveHelper.resolveTask in
            // processGPayPayment.
            case 991:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        // Only a successful result continues to the payment; an error is logged
                        // and a cancel is ignored.
                        processGPayToken(paymentData);
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        Log.w("loadPaymentData failed", String.format("Error code: %d", status.getStatusCode()));
                        break;
                    default:
                        // Do nothing.
                }
                break;
            default:
                // Do nothing.
        }
    }

    /**
     * Reads paymentMethodData.tokenizationData.token from the Google Pay JSON and sends it as the
     * wallet token, with no saved-method id. A missing field raises JSONException, which is
     * rethrown unchecked.
     */
    private void processGPayToken(PaymentData paymentData) {
        String paymentInformation = paymentData.toJson();
        if (paymentInformation == null) {
            return;
        }
        try {
            JSONObject paymentMethodData =
                    new JSONObject(paymentInformation).getJSONObject("paymentMethodData");
            String token =
                    paymentMethodData
                            .getJSONObject("tokenizationData")
                            .getString("token");

            observeProcessPayment();
            // As with saved methods, the request is sent only when the balance type and combine
            // flag are present.
            if (balanceType != null && individualOrCombine != null) {
                mPayMyBillNewApiViewModel.makePaymentWithPayMyBill(AppAdapter.prefs().getToken(), mUsersIds != null && !mUsersIds.isEmpty() ? mUsersIds.get(0) : null, balanceType, individualOrCombine, null, token, ApiPath.PAYMENT_TYPES.GOOGLE_PAY.getType(), null, customPaymentAmount());
            }
        } catch (JSONException e) {
            throw new RuntimeException("The selected garment cannot be parsed from the list of elements");
        }
    }
}
