/*
 * Shows the user's bill: it watches an activity-scoped statement view model for the current
 * balance and the statement rows, fills in the balance breakdown once both have arrived, and
 * offers payment choices in a bottom sheet that opens the bill payment fragment. onPrepare
 * registers the balance observer and starts the payment-options request. setupView then wires the
 * statement observer, the date labels, the profile lookup with its tabs, the list and both
 * dialogs. A LiveData flag, isBalanceSet, is set only when a balance has been written to the
 * binding, and calculateData runs from its observers. The amounts, month labels and card types
 * chosen here go to the next screen in a Bundle built by setUpArguments.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymybill;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.paymybill.AccountBalanceAdapter;
import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.billing.Statement;
import com.selrovio.mobileapp.data.billing.StatementItem;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmentPayMyBillBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.network.ApiPath;
import com.selrovio.mobileapp.ui.activity.BaseActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.BalanceDelailsCalculateUtil;
import com.selrovio.mobileapp.utils.CurrencyFormatInputFilter;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.Interfaces.IOnViewDescriptionClickListener;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.StatementViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Implements the description-click callback so that the balance list adapter, which receives this
 * fragment in initRecyclerView, can open the detail screen for a tapped row.
 */
public class PayMyBillFragment extends BaseToolbarFragment<FragmentPayMyBillBinding> implements IOnViewDescriptionClickListener {

    /**
     * Both client formats use English month names whatever the device locale: the title form gives
     * month name, day and year, and the label form gives only the month name and year.
     */
    private static final SimpleDateFormat CLIENT_TITLE_DATE_FORMAT = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
    private static final SimpleDateFormat CLIENT_LABEL_DATE_FORMAT = new SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH);
    private static final SimpleDateFormat SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);

    /**
     * Created in initRecyclerView with an empty list, then refilled by the statement observer on
     * each LOADING and SUCCESS update.
     */
    private AccountBalanceAdapter mBalanceAdapter;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog customAmountDialog;

    /**
     * Set by initDateToday to the label form of today and of the same day one month earlier. Both
     * are bound to the layout and sent onward as KEY_CURRENT_MONTH and KEY_PREVIOUS_MONTH.
     */
    private String mCurrentMonth;
    private String mPreviousMonth;

    /**
     * Inflated once each in initBottomSheet and initCustomAmountDialog; every later findViewById
     * for the sheets goes through these two roots.
     */
    private View payMyBillDialogView;
    private View customAmountDialogView;

    private TextView statementBalanceTextView;
    private TextView currentBalanceTextView;
    private TextView currentBalanceLabel;
    private EditText customAmountEditText;
    private BalanceDelailsCalculateUtil calculateUtil;
    private Statement statement;

    /**
     * True while the balance details panel is expanded. Each LOADING balance state resets it to
     * false so it matches the collapsed panel and the chevron turned back to 90 degrees.
     */
    private boolean isDropped;
    /**
     * Card types copied from the latest successful payment options response; stays an empty
     * ArrayList if that request fails or returns no data.
     */
    private List<String> avilableCardType = new ArrayList<>();
    /**
     * Parsed from the custom amount field when its pay button is pressed. It stays 0.0 until then,
     * and setUpArguments sends it as KEY_CUSTOM_AMOUNT whatever the payment type.
     */
    private double mCustomAmount;
    /**
     * Created in onPrepare and set to true only by the balance observer. Each observer registered
     * on it removes itself after its first callback, so each registration computes the details at
     * most once.
     */
    private MutableLiveData<Boolean> isBalanceSet;
    /**
     * Statement type held by the view model when onPrepare ran; setupView uses it to choose which
     * tab starts selected.
     */
    private String mSelectedType;
    /**
     * Read from the FLAG_PAY_MY_BILL argument and passed back out unchanged under the same key to
     * the payment screen.
     */
    private boolean isFromPayMyBill = false;

    // Individual or Combined
    boolean isIndividual = false;

    @Override
    protected void setupView() {
        super.setupView();

        Bundle bundle = getArguments();

        if (bundle != null) {
            // Flag that is passed on to the payment screen
            isFromPayMyBill = bundle.getBoolean("FLAG_PAY_MY_BILL", false);
        }

        // Get user statements
        getUserStatementData(getBaseActivity());

        // Create dates in format for display
        initDateToday();
        // Looks for the selected profile among all stored users. The observer fires again whenever
        // the user table changes, so the tabs are built only while none exist, and showToolBar
        // runs on every emission, even when no profile matches.
        AppAdapter.database().userDao().getAllUsers().observe(this, profileInfos -> {
            if (profileInfos != null) {
                ProfileInfo currentProfile = profileInfos.stream().filter(profile -> profile.getUserId() == AppAdapter.prefs().getSelectedProfileId()).findFirst().orElse(null);
                if (currentProfile != null) {
                    // Prepare to check if this is a combined Statement
                    boolean isCombined = (currentProfile.isSecondary() || currentProfile.isPrimary()) && profileInfos.size() > 1;
                    // For example, a primary profile with two stored profiles gets the two tabs,
                    // while a lone profile or one that is neither primary nor secondary takes the
                    // individual-only branch below.
                    if (isCombined) {
                        String firstName = currentProfile.getFirstName();
                        binding.tabLayout.setVisibility(View.VISIBLE);
                        // Every tab change sets the view model's type and then re-requests both
                        // balance and statement. The balance observer in onPrepare reads that type
                        // to choose between the individual and combined figures.
                        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // Position 0 is the Combined tab because it is added first below.
                                if (tab.getPosition() == 0) {// Combined
                                    isIndividual = false;
                                    mStatementViewModel.setType(ApiPath.STATEMENT_TYPE.COMBINED.getType());
                                    binding.accountBalanceTitle.setText(getString(R.string.billing_account_balances_title));
                                    if (!TextUtil.isEmpty(firstName)) {
                                        getActivity().setTitle(getString(R.string.bill_title, firstName));
                                    }
                                } else {//Individual user
                                    // isIndividual is also written to preferences and the Bundle
                                    // by setUpArguments, so the payment screen sees the tab that
                                    // was last chosen.
                                    isIndividual = true;
                                    if (!TextUtil.isEmpty(firstName)) {
                                        binding.accountBalanceTitle.setText(getString(R.string.balance_title, firstName));
                                        getActivity().setTitle(getString(R.string.bill_title, firstName));
                                    }
                                    mStatementViewModel.setType(ApiPath.STATEMENT_TYPE.INDIVIDUAL.getType());
                                }

                                // The balance is requested before the statement; calculateData
                                // waits on isBalanceSet in both observers, so it does not rely on
                                // the order in which the responses arrive.
                                mStatementViewModel.requestUserBalance();
                                mStatementViewModel.requestStatement();
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });//end tablayout

                        // True unless the saved type is exactly the individual one, so a null type
                        // selects the Combined tab.
                        boolean combine = !ApiPath.STATEMENT_TYPE.INDIVIDUAL.getType().equals(mSelectedType);

                        // The listener is registered before the tabs are added. Adding a tab with
                        // its selected flag set selects it and calls onTabSelected, so building
                        // the tabs also starts the first requests.
                        if (binding.tabLayout.getTabCount() == 0) {
                            TabLayout.Tab tabOne = binding.tabLayout.newTab();
                            tabOne.setText(R.string.combined);
                            binding.tabLayout.addTab(tabOne, combine);

                            TabLayout.Tab tabTwo = binding.tabLayout.newTab();
                            tabTwo.setText(R.string.individual);
                            binding.tabLayout.addTab(tabTwo, !combine);
                            // tab text colors
                            int colorPrimary = ResourceUtil.getColor(R.color.statementsScreenOnText);
                            // An alpha of 120 out of 255 makes unselected tab text about 47
                            // percent opaque against full-colour selected text.
                            int colorPrimaryWithAlpha = ColorUtils.setAlphaComponent(colorPrimary, 120);
                            binding.tabLayout.setTabTextColors(colorPrimaryWithAlpha, colorPrimary);
                        }
                    } else {
                        // With no tabs, nothing else would trigger a load, so this branch fixes
                        // the type to individual and requests both calls directly.
                        mStatementViewModel.setType(ApiPath.STATEMENT_TYPE.INDIVIDUAL.getType());
                        mStatementViewModel.requestUserBalance();
                        mStatementViewModel.requestStatement();
                        binding.tabLayout.setVisibility(View.GONE);
                        String firstName = currentProfile.getFirstName();
                        if (!TextUtil.isEmpty(firstName)) {
                            getActivity().setTitle(getString(R.string.bill_title, firstName));
                            binding.accountBalanceTitle.setText(getString(R.string.billing_account_balance_title));
                        }
                    }

                    // Wait for this to finish before calculating data
                    isBalanceSet.observe(getViewLifecycleOwner(), isSet -> {
                        // Both the balance flag and the statement rows must be present, because
                        // calculateData calls isEmpty on mStatementItems.
                        if (isSet && mStatementItems != null) {
                            calculateData();
                        }
                        // Removing the observer after its first value stops a later true value
                        // from recalculating through this registration; the statement observer
                        // registers its own.
                        isBalanceSet.removeObservers(getViewLifecycleOwner());
                    });
                }
            }
            showToolBar();
        });
        // initBottomSheet must run before any calculateData call, since calculateData writes into
        // text views and rows that exist only after the sheets are inflated.
        initBalanceDetailsView();
        initRecyclerView();
        initBottomSheet();

        // Click Listener for Pay My Bill button to open bottom sheet
        binding.payMyBillButton.setOnClickListener(view -> {
            // The sheet was built once in initBottomSheet; showing it reuses the same view, so its
            // balance rows keep the values calculateData last set.
            bottomSheetDialog.show();
        });

        // Click Listener for Go To Account Activity button to open Account Activity
        binding.goToActivityButton.setOnClickListener(view -> {
            replaceFragment(AccountActivityFragment.class, true);
        });
    }

    /**
     * Obtained from the activity in onPrepare, so its type, dates and selected item outlive this
     * fragment. onDestroyView and onDestroy reset parts of that state.
     */
    StatementViewModel mStatementViewModel;
    /**
     * Rows of the last successful statement; null until one arrives, which the balance wait in
     * setupView checks.
     */
    private List<StatementItem> mStatementItems;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_my_bill;
    }

    @Override
    protected String getToolbarTitle() {
        // No toolbar title is given here; setupView sets the activity title from the profile's
        // first name instead.
        return null;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        this.isBalanceSet = new MutableLiveData<>();
        mStatementViewModel = ViewModelProviders.of(getActivity()).get(StatementViewModel.class);
        // The date is set to now before any request is made, so each new screen starts on the
        // current period.
        mStatementViewModel.setDate(new Date());

        mSelectedType = mStatementViewModel.getType().getValue();

        // Clearing observers owned by this fragment before observing keeps a second call from
        // registering a duplicate callback.
        mStatementViewModel.getUserBalance().removeObservers(this);
        mStatementViewModel.getUserBalance().observe(this, listResource -> {
            if (listResource != null) {
                // Every new load hides the details and shows progress; any other state only hides
                // progress and leaves the rest as it was.
                if (listResource.status == Status.LOADING) {
                    binding.setIsProgressVisible(true);
                    binding.setIsDataFilled(false);
                    binding.balanceDetails.setVisibility(View.GONE);
                    binding.dropdownChevron.setRotation(90);
                    isDropped = false;
                } else {
                    binding.setIsProgressVisible(false);
                }

                if (listResource.data != null) {
                    // Defaults to the individual figure when the view model has no type yet.
                    String type = ApiPath.STATEMENT_TYPE.INDIVIDUAL.getType();
                    if (mStatementViewModel.getType().getValue() != null) {
                        type = mStatementViewModel.getType().getValue();
                    }
                    binding.textViewBalance.setText(type.equals(ApiPath.STATEMENT_TYPE.INDIVIDUAL.getType()) ? listResource.data.getIndividual() : listResource.data.getCombined());
                    // Copies the displayed text into a binding variable that calculateData,
                    // checkMaxAmount and setUpArguments read later.
                    binding.setCurrentBalance(binding.textViewBalance.getText().toString());
                    // Setting the flag releases any observer waiting in setupView or in the
                    // statement observer.
                    isBalanceSet.setValue(true);
                }
            }
        });


        getPaymentMethods();
    }

    private void getUserStatementData(BaseActivity activity) {
        // Subscribe to viewModel to get userStatement
        mStatementViewModel.getUserStatement().removeObservers(getViewLifecycleOwner());
        mStatementViewModel.getUserStatement().observe(getViewLifecycleOwner(), listResource -> {
            // A null resource carries no state, so only the toolbar spinner is cleared.
            if (listResource == null) {
                hideToolbarProgress();
                return;
            }
            switch (listResource.status) {
                case LOADING:
                    // Clearing the list while loading prevents rows from a previous type or month
                    // staying on screen with a new balance.
                    mBalanceAdapter.setData(new ArrayList<>(), false);
                    showToolbarProgress();
                    break;
                case SUCCESS:
                    binding.goToActivityButton.setEnabled(true);
                    hideToolbarProgress();
                    // Skips the update when the fragment is no longer attached to a context.
                    if (getContext() != null) {
                        if (listResource.data == null)
                            return;
                        // The view model turns the statement's month list into dates and stores
                        // them, presumably for other screens that share it.
                        List<Date> dates = mStatementViewModel.createMonthList(listResource.data.getMonthList());
                        mStatementViewModel.setDates(dates);

                        mStatementItems = listResource.data.getRows();
                        statement = listResource.data;
                        if (mBalanceAdapter != null)
                            mBalanceAdapter.setData(mStatementItems, false);

                        // Wait for this to finish before calculating data
                        isBalanceSet.observe(this, isSet -> {
                            if (isSet) {
                                calculateData();
                            }
                            isBalanceSet.removeObservers(this);
                        });
                    }
                    break;
                case ERROR:
                    // On error the details are marked as not filled, but the activity button is
                    // still enabled so the user can leave this screen.
                    binding.setIsDataFilled(false);
                    binding.goToActivityButton.setEnabled(true);
                    Timber.e(listResource.errorMessage);
                    hideToolbarProgress();
                    break;
                default:
                    binding.goToActivityButton.setEnabled(true);
                    hideToolbarProgress();
                    break;
            }
        });
    }

    /**
     * Registers the observer first and then sends the request with the stored token, so the
     * response cannot arrive before anyone is listening.
     */
    private void getPaymentMethods() {
        CheckoutViewModel paymentOptionsViewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);
        paymentOptionsViewModel.getPaymentOptionsData().removeObservers(this);
        paymentOptionsViewModel.getPaymentOptionsData().observe(this, listResource -> {
            if (listResource != null) {
                switch (listResource.status) {
                    case SUCCESS:
                        if (listResource.data != null && listResource.data.getData() != null) {
                            PaymentOptions paymentOptions = listResource.data.getData();
                            avilableCardType = paymentOptions.getAvailableCardsType();
                            // The options are also placed in the shared view model, where later
                            // screens in the same activity can read them without another request.
                            paymentOptionsViewModel.getPaymentOptions().setValue(paymentOptions);
                        }
                        paymentOptionsViewModel.getPaymentOptionsData().removeObservers(this);
                        // Clearing the value after removing the observer stops a later observer
                        // from receiving the old result again.
                        paymentOptionsViewModel.getPaymentOptionsData().setValue(null);
                        break;
                    case ERROR:
                        paymentOptionsViewModel.getPaymentOptionsData().removeObservers(this);
                        paymentOptionsViewModel.getPaymentOptionsData().setValue(null);
                        break;
                }
            }
        });
        paymentOptionsViewModel.getPaymentOptions(AppAdapter.prefs().getToken());
    }

    /*
     * Initialize recyclerview
     * */
    private void initRecyclerView() {
        mBalanceAdapter = new AccountBalanceAdapter(getActivity(), new ArrayList<>(), this);
        binding.recyclerView.setAdapter(mBalanceAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // separately.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    /*
     * Initialize bottom sheet for pay my bill options
     * */
    private void initBottomSheet() {
        // The custom amount dialog is built first because initBottomSheetTextViews reads
        // currentBalanceLabel from its view.
        initCustomAmountDialog();
        payMyBillDialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_pay_my_bill, null);
        initBottomSheetClickListeners();
        initBottomSheetTextViews();

        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(payMyBillDialogView);
    }

    /*
     * Set Click Listeners for each option in pay my bill bottom sheet
     * */
    private void initBottomSheetClickListeners() {
        payMyBillDialogView.findViewById(R.id.payStatementBalance).setOnClickListener(view -> {
            goToPaymentScreen("PAY_STATEMENT");
            // Payment types "PAY_STATEMENT", "PAY_CURRENT" and "PAY_CUSTOM" are the values
            // setUpArguments checks to add BALANCE_TYPE.
            bottomSheetDialog.dismiss();
        });

        payMyBillDialogView.findViewById(R.id.payCurrentBalance).setOnClickListener(view -> {
            goToPaymentScreen("PAY_CURRENT");
            bottomSheetDialog.dismiss();
        });

        payMyBillDialogView.findViewById(R.id.payCustomAmount).setOnClickListener(view -> {
            // The custom amount option opens the second sheet instead of navigating; navigation
            // happens later from checkMaxAmount.
            customAmountDialog.show();
            bottomSheetDialog.dismiss();
        });
    }

    /*
     * Initialize statement and current balance text views within bottom sheet
     * */
    private void initBottomSheetTextViews() {
        statementBalanceTextView = payMyBillDialogView.findViewById(R.id.statementBalance);
        currentBalanceTextView = payMyBillDialogView.findViewById(R.id.currentBalance);
        // This label belongs to the custom amount sheet, not the pay options sheet, even though it
        // is looked up here.
        currentBalanceLabel = customAmountDialogView.findViewById(R.id.payCustomAmountCurrentBalance);
    }

    /*
     * Initializes the second bottomsheet(popup) for typing in custom amount to be paid
     */
    private void initCustomAmountDialog() {
        customAmountDialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_custom_amount, null);
        customAmountDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);

        initEditText();

        customAmountDialogView.findViewById(R.id.payCustomAmountButton).setOnClickListener(view -> {
            // to get most updated value
            customAmountEditText = customAmountDialogView.findViewById(R.id.customAmount);

            String customAmountInPut = customAmountEditText.getText().toString();
            // The parsed value is stored before validation, so a rejected amount still remains in
            // mCustomAmount until the next press.
            mCustomAmount = Double.parseDouble(customAmountInPut);
            // Zero or negative amounts show an alert and keep the dialog open; positive ones are
            // then checked against the current balance.
            if (isAboveZero(customAmountInPut)) {
                checkMaxAmount(customAmountInPut);
            } else {
                DialogHelper.createAlert(getContext(), getResources().getString(R.string.zero_custom_amount)).show();
            }

        });
        customAmountDialog.setContentView(customAmountDialogView);
    }

    /*
     * Initializes EditText for watching and setting currency formats
     */
    private void initEditText() {
        EditText customAmount = customAmountDialogView.findViewById(R.id.customAmount);
        TextView dollarSymbol = customAmountDialogView.findViewById(R.id.dollarSymbol);
        TextView mPayCustomAmountButton = customAmountDialogView.findViewById(R.id.payCustomAmountButton);
        customAmount.setFocusable(true);
        // The currency filter limits what can be typed into the amount field.
        customAmount.setFilters(new InputFilter[]{new CurrencyFormatInputFilter()});
        customAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pay button is visible only while the field has text, so an empty field
                // cannot be submitted.
                if (s.toString().isEmpty()) {
                    dollarSymbol.setVisibility(View.GONE);
                    mPayCustomAmountButton.setVisibility(View.GONE);
                } else {
                    dollarSymbol.setVisibility(View.VISIBLE);
                    mPayCustomAmountButton.setVisibility(View.VISIBLE);
                }
            }
        });
        customAmountDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the text on dismiss also triggers the watcher above, hiding the dollar
                // sign and button for the next opening.
                customAmount.setText("");
            }
        });
    }

    /*
     * Initialize current and previous dates
     * */
    private void initDateToday() {

        Calendar calendar = Calendar.getInstance();
        String today = CLIENT_TITLE_DATE_FORMAT.format(calendar.getTime());
        mCurrentMonth = CLIENT_LABEL_DATE_FORMAT.format(calendar.getTime());
        // Subtracting one month from a January date also moves the year back, so the previous
        // label shows December of the prior year.
        calendar.add(Calendar.MONTH, -1);
        mPreviousMonth = CLIENT_LABEL_DATE_FORMAT.format(calendar.getTime());

        binding.setDate(today);

        binding.setMonth(mCurrentMonth);
        binding.setPreviousMonth(mPreviousMonth);

    }

    /*
     * Initialize dropdown arrow next to current balance value
     * */
    private void initBalanceDetailsView() {
        binding.currentBalance.setBoldStyle();
        // initialize row weights for text views on this screen
        binding.currentBalance.setWeight(3, 1);
        binding.previousStatementBalance.setWeight(3, 1);

        binding.dropdownChevron.setOnClickListener(view -> {
            // Not dropped, so open
            if (!isDropped) {
                // A rotation of 270 degrees marks the panel as open and 90 as closed; the balance
                // observer also resets it to 90 when a load starts.
                view.setRotation(270);
                binding.balanceDetails.setVisibility(View.VISIBLE);
            } else {
                view.setRotation(90);
                binding.balanceDetails.setVisibility(View.GONE);
            }
            isDropped = !isDropped;
        });
    }

    /*
     * Calls calculate function and sets values for each text view in scroll view above bottom sheet
     * */
    private void calculateData() {
        // With no rows, the previous balance is set to the current one and the three detail rows
        // show the null-balance text. The statement balance is left as it was in that case.
        if (!mStatementItems.isEmpty()) {
            calculateUtil = new BalanceDelailsCalculateUtil(statement);
            binding.setPreviousBalance(calculateUtil.getPreviousStatementBalance());
            binding.paymentsTextView.setRowValue(calculateUtil.getPayments());
            binding.chargesTextView.setRowValue(calculateUtil.getCharges());
            binding.creditsTextView.setRowValue(calculateUtil.getCredits());
            binding.setStatementBalance(calculateUtil.getStatements());
            binding.setIsDataFilled(true);
        } else {
            binding.setPreviousBalance(binding.getCurrentBalance());
            binding.paymentsTextView.setRowValue(getResources().getString(R.string.null_balance));
            binding.chargesTextView.setRowValue(getResources().getString(R.string.null_balance));
            binding.creditsTextView.setRowValue(getResources().getString(R.string.null_balance));
            binding.setIsDataFilled(true);
        }
        // For example, a balance string "$1,250.00" becomes "1250.00" inside isAboveZero and
        // counts as positive; "$0.00" does not.
        if (isAboveZero(binding.getCurrentBalance())) {
            binding.setIsBalancePositive(true);
        } else {
            binding.setIsBalancePositive(false);
        }
        // The statement balance option appears in the sheet only when that balance is above zero;
        // a null or empty value hides it.
        if (isAboveZero(binding.getStatementBalance())) {
            statementBalanceTextView.setText(binding.getStatementBalance());
            payMyBillDialogView.findViewById(R.id.statementBalanceRow).setVisibility(View.VISIBLE);
        } else {
            payMyBillDialogView.findViewById(R.id.statementBalanceRow).setVisibility(View.GONE);
        }
        currentBalanceTextView.setText(binding.getCurrentBalance());
        // The custom amount sheet shows the current balance in its label, which is also the cap
        // that checkMaxAmount enforces.
        currentBalanceLabel.setText(getResources().getString(R.string.pay_custom_amount_current_balance, binding.getCurrentBalance()));

        // The pay button needs filled data, a positive balance, and at least one payment method
        // enabled in preferences.
        if (!binding.getIsDataFilled() || !binding.getIsBalancePositive()) {
            binding.payMyBillButton.setEnabled(false);
        } else {
            if (AppAdapter.prefs().isPayBillWithBankAccount() || AppAdapter.prefs().isPayBillWithCreaditCard()) {
                binding.payMyBillButton.setEnabled(true);
            } else {
                binding.payMyBillButton.setEnabled(false);
            }
        }
    }

    private void hideShowStatementBalanceOption() {
        double previousBalance, statementBalance;

        try {
            if (statement != null && statement.getPreviousBalance() != null && statement.getNewBalance() != null) {
                Number num = NumberFormat.getNumberInstance(Locale.getDefault()).parse(statement.getPreviousBalance());
                statementBalance = Double.parseDouble(String.valueOf(NumberFormat.getNumberInstance(Locale.getDefault()).parse(statement.getNewBalance())));
                previousBalance = Double.parseDouble(String.valueOf(num));

            } else {
                Number num = NumberFormat.getNumberInstance(Locale.getDefault()).parse(binding.getPreviousBalance());
                statementBalance = Double.parseDouble(String.valueOf(NumberFormat.getNumberInstance(Locale.getDefault()).parse(binding.getCurrentBalance())));
                previousBalance = Double.parseDouble(String.valueOf(num));

            }
            if (previousBalance > 0 && previousBalance <= statementBalance) {
                payMyBillDialogView.findViewById(R.id.statementBalanceRow).setVisibility(View.VISIBLE);
            }
            if (previousBalance <= 0 || previousBalance > statementBalance) {
                payMyBillDialogView.findViewById(R.id.statementBalanceRow).setVisibility(View.GONE);

            }

        } catch (ParseException e) {
        }
    }

    /*
     * Gives error message if custom value is greater than overall current balance
     */
    private void checkMaxAmount(String customAmountInPut) {
        //needs to remove ( , / $ ) , it cuz requires in double and not constraints format
        String customInput = BalanceDelailsCalculateUtil.dollarAndCommaRemove(customAmountInPut);
        // Both strings are parsed as plain doubles. For example, a current balance of 1200.00 with
        // an input of 1500 fails the check, shows the maximum amount alert and puts 1200.00 back
        // in the field.
        String currentBalanceString = BalanceDelailsCalculateUtil.dollarAndCommaRemove(binding.getCurrentBalance());


        if (Double.parseDouble(currentBalanceString) >= Double.parseDouble(customInput)) {
            goToPaymentScreen("PAY_CUSTOM");
            // On success the dialog closes only after navigation is requested; its dismiss
            // listener then clears the field.
            customAmountDialog.dismiss();
        } else {
            DialogHelper.createAlert(getContext(), getResources().getString(R.string.max_custom_amount)).show();
            customAmountEditText.setText(currentBalanceString);
        }
    }

    /*
     *  Checks if value is greater than 0
     * */
    private boolean isAboveZero(String value) {
        // Null or empty input counts as not above zero; otherwise dollar signs and commas are
        // removed and the rest is parsed. Text that still is not a number makes parseDouble throw.
        if (value != null && !value.isEmpty()) {
            value = value.replace("$", "").replace(",", "");
            return Double.parseDouble(value) > 0;
        }
        return false;
    }

    /*
     * Sends user to pay bill screen
     * */
    private void goToPaymentScreen(String paymentType) {
        // Navigation is added to the back stack, so returning comes back to this bill screen.
        replaceFragment(BillPaymentFragment.class.getName(), setUpArguments(paymentType), true);
    }

    /*
     * Fills bundle with balances, month labels, and payment information for next screen
     * */
    private Bundle setUpArguments(String paymentType) {
        // Builds the arguments fresh on each payment choice, so it reflects the balances and tab
        // as they are at the moment of the tap.
        Bundle bundle = new Bundle();
        bundle.putBoolean("FLAG_PAY_MY_BILL", isFromPayMyBill);
        bundle.putString("PAYMENT_TYPE", paymentType);
        // The cast needs the stored list to be an ArrayList; the field's initial value is one.
        bundle.putStringArrayList("KEY_AVILABLE_CARD_TYPE", (ArrayList<String>) avilableCardType);
        bundle.putString("KEY_STATEMENT_BALANCE", binding.getPreviousBalance());
        bundle.putString("KEY_PREVIOUS_BALANCE", binding.getPreviousBalance());
        bundle.putString("KEY_STATEMENT_BALANCE", binding.getStatementBalance());
        bundle.putDouble("KEY_CUSTOM_AMOUNT", mCustomAmount);
        bundle.putString("KEY_PREVIOUS_MONTH", mPreviousMonth);
        bundle.putString("KEY_CURRENT_MONTH", mCurrentMonth);
        // Besides filling the Bundle, this writes the current tab choice into preferences.
        AppAdapter.prefs().setISIndividual(isIndividual);

        // A custom payment gets no BALANCE_TYPE entry; only statement and current payments set
        // one.
        if (paymentType.equals("PAY_STATEMENT")) {
            bundle.putString("BALANCE_TYPE", "statement");
        } else if (paymentType.equals("PAY_CURRENT")) {
            bundle.putString("BALANCE_TYPE", "current");
        }

        if (isIndividual) {
            bundle.putString("KEY_INDIVIDUALORCOMBINE", "individual");
        } else {
            bundle.putString("KEY_INDIVIDUALORCOMBINE", "combine");
        }

        // When a statement exists, its own strings are passed for the details; the current
        // balance is the one shown (combined or individual), which the statement covers only for
        // the profile.
        if (statement != null) {
            // pass the raw statement data
            bundle.putString("KEY_CURRENT_BALANCE", BalanceDelailsCalculateUtil.dollarAndCommaRemove(binding.getCurrentBalance()));
            // These are the statement's own strings, not the formatted values shown in the detail
            // rows.
            bundle.putString("KEY_PAYMENTS", statement.getPayments());
            bundle.putString("KEY_CHARGES", statement.getCharges());
            bundle.putString("KEY_CREDITS", statement.getCredits());

        } else {// statement = null ( no statement data came)
            // Without a statement, the current balance is sent as displayed and the three details
            // use dash placeholders.
            bundle.putString("KEY_CURRENT_BALANCE", binding.getCurrentBalance());
            bundle.putString("KEY_PAYMENTS", " - ");
            bundle.putString("KEY_CHARGES", " - ");
            bundle.putString("KEY_CREDITS", " - ");

        }
        return bundle;
    }

    /**
     * When {@code viewDescription}
     * text view get clicked, this callback will notify.
     *
     * @param item the clicked statement item
     */
    @Override
    public void onViewDescriptionClicked(StatementItem item) {
        // Store the selected statement item in the view model
        mStatementViewModel.setSelectedStatementItem(item);
        // Then open activity detail screen
        replaceFragment(ActivityDetailFragment.class, true);
    }

    @Override
    public void onDestroyView() {
        // The shared view model is reset when the view goes away, so the next screen using it
        // starts clean.
        mStatementViewModel.resetValues();
        hideToolbarProgress();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Putting the type back to combined means the next instance reads combined in onPrepare
        // and starts on the Combined tab.
        mStatementViewModel.getType().setValue(ApiPath.STATEMENT_TYPE.COMBINED.getType());
        super.onDestroy();
    }
}
