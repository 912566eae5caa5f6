/*
 * Shows a form for adding a bank account and keeps its save button enabled only while all six
 * fields hold text. onPrepare reads optional pay-flow arguments and takes the toolbar-progress and
 * go-back listeners that the host pager fragment stored in the activity-scoped
 * PaymentMethodsViewModel. setupView then wires the click handlers, drop-down icons and text
 * watchers; account type and state can be set only through picker dialogs. Saving observes the
 * create result: in the plain flow a success returns from the pager, and in the pay flow a new
 * account id starts a bill payment that ends on the success screen. A keyboard height provider,
 * started after layout and observed only while resumed, sizes a padding view to the keyboard.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymentmethods;

import android.os.Bundle;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.BankAccountType;
import com.selrovio.mobileapp.data.response.PaymentMethodItemResponse;
import com.selrovio.mobileapp.databinding.FragmentAddBankAccountBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.network.ApiPath;
import com.selrovio.mobileapp.tools.ToolbarProgressListener;
import com.selrovio.mobileapp.tools.ViewPagerGoBackListener;
import com.selrovio.mobileapp.ui.fragments.BaseFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.utils.EmptyFieldTextWatcher;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightObserver;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightProvider;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.PayMyBillNewApiViewModel;
import com.selrovio.mobileapp.viewmodel.PayMyBillViewModel;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;
import com.selrovio.mobileapp.views.CustomTextInputLayout;

import java.util.List;

/**
 * Implements KeyboardHeightObserver so the provider can report keyboard height changes to
 * onKeyboardHeightChanged.
 */
public class AddBankAccountFragment extends BaseFragment<FragmentAddBankAccountBinding> implements KeyboardHeightObserver {

    private PaymentMethodsViewModel mPaymentMethodsViewModel;
    private ToolbarProgressListener mToolbarProgressListener;
    private ViewPagerGoBackListener mViewPagerGoBackListener;
    /**
     * Holds the current picker dialog, so opening another picker can cancel one that is still
     * showing.
     */
    private MaterialDialog mMaterialDialog;

    /**
     * Stays false when the fragment has no arguments, which selects the plain add-account flow.
     */
    private boolean mIsForPay;
    /**
     * Display amount with a dollar prefix; a stored amount of 25 becomes "$25". It stays null when
     * no amount is stored.
     */
    private String mAmount;
    private String mIsFrom;
    /**
     * Only the first id in this list is sent with a payment.
     */
    private List<Integer> mUsersIds;
    /**
     * Both this and mIndividualOrCombine must be non-null for payBill to send a payment request.
     */
    private String mBalanceType;
    private String mIndividualOrCombine;
    private KeyboardHeightProvider keyboardHeightProvider;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_bank_account;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);

        if (getArguments() != null)
            getArgumentsForPay();

        // Scoped to the activity, so this is the same instance that the host fragment writes its
        // listeners into.
        mPaymentMethodsViewModel = ViewModelProviders.of(getBaseActivity()).get(PaymentMethodsViewModel.class);

        // The listeners are read once here, so the host must store them before this fragment is
        // prepared.
        mToolbarProgressListener = mPaymentMethodsViewModel.getToolbarProgressListener().getValue();
        mViewPagerGoBackListener = mPaymentMethodsViewModel.getViewPagerGoBackListener().getValue();

        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());

        // make sure popup is started only after the layout is displayed
        getActivity().findViewById(R.id.relativeLayoutRootContainer).post(() -> keyboardHeightProvider.start());
    }

    @Override
    protected void setupView() {
        super.setupView();

        initClickListeners();
        initDropDownIcons();
        initTextChangedListeners();

        if (mIsForPay) {
            initViewForPay();
        }

        // Make edit text unfocusable
        binding.editTextAccountType.setFocusable(false);
        binding.editTextBankState.setFocusable(false);

        // Starts disabled because every field starts empty; the text watchers enable it once all
        // six fields are filled.
        binding.bankAccountSaveButton.setEnabled(false);
    }

    private void getArgumentsForPay() {
        // A missing boolean key reads as false, so the pay flow is off unless the caller sets it.
        mIsForPay = getArguments().getBoolean("KEY_IS_FROM_CHECKOUT");
        mIsFrom = getArguments().getString("IS_FROM");
        mUsersIds = getArguments().getIntegerArrayList("KEY_USER_ID");
        mBalanceType = getArguments().getString("BALANCE_TYPE");
        mIndividualOrCombine = getArguments().getString("KEY_INDIVIDUALORCOMBINE");

        PayMyBillViewModel payMyBillViewModel = ViewModelProviders.of(getBaseActivity()).get(PayMyBillViewModel.class);

        // Formats the amount only when one is stored; otherwise mAmount stays null.
        if (payMyBillViewModel.getPaymentAmount().getValue() != null)
            mAmount = "$" + payMyBillViewModel.getPaymentAmount().getValue();
    }

    private void initViewForPay() {
        // These binding variables switch the layout into its pay mode and show the amount.
        binding.setAmount(mAmount);
        binding.setIsForPay(true);
    }

    private void initClickListeners() {

        // account type clicked
        binding.accountTypeClickContainer.setOnClickListener(v -> {
            onAccountTypeClicked();
        });

        // bank state clicked
        binding.bankStateClickContainer.setOnClickListener(v -> {
            onBankStateClicked();
        });

        // save button clicked
        binding.bankAccountSaveButton.setOnClickListener(v -> createBankAccount());
    }

    private void initDropDownIcons() {
        binding.editTextAccountType.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourceUtil.getDrawable(R.drawable.ic_arrow_drop_down_black),
                null
        );

        binding.editTextBankState.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourceUtil.getDrawable(R.drawable.ic_arrow_drop_down_black),
                null
        );
    }

    private void initTextChangedListeners() {

        // One watcher instance is shared by all six fields, so a change in any field rechecks all
        // of them.
        EmptyFieldTextWatcher textWatcher = new EmptyFieldTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkFieldsForEmptyValues();
            }
        };

        binding.editTextAccountNickName.addTextChangedListener(textWatcher);
        binding.editTextAccountType.addTextChangedListener(textWatcher);
        binding.editTextRoutingNumber.addTextChangedListener(textWatcher);
        binding.editTextCheckingNumber.addTextChangedListener(textWatcher);
        binding.editTextBankName.addTextChangedListener(textWatcher);
        binding.editTextBankState.addTextChangedListener(textWatcher);
    }

    private void checkFieldsForEmptyValues() {
        if (fieldsNotFilled()) {
            binding.bankAccountSaveButton.setEnabled(false);
        } else {
            binding.bankAccountSaveButton.setEnabled(true);
        }
    }

    /**
     * True as soon as any one of the six fields is empty, so the form counts as filled only when
     * all six have text.
     */
    private boolean fieldsNotFilled() {
        return TextUtil.isEmpty(binding.editTextAccountNickName.getText()) ||
                TextUtil.isEmpty(binding.editTextAccountType.getText()) ||
                TextUtil.isEmpty(binding.editTextRoutingNumber.getText()) ||
                TextUtil.isEmpty(binding.editTextCheckingNumber.getText()) ||
                TextUtil.isEmpty(binding.editTextBankName.getText()) ||
                TextUtil.isEmpty(binding.editTextBankState.getText());
    }

    /**
     * Overload for pickers whose chosen text goes straight into the layout's edit text; the
     * field's error is cleared first.
     */
    private void initSpinnableDialog(String title, String[] items, CustomTextInputLayout relativeLayout) {
        initSpinnableDialog(title, items, (dialog, itemView, position, text) -> {
            relativeLayout.clearError();
            relativeLayout.getEditText().setText(text.toString());
        });
    }

    private void initSpinnableDialog(String title, String[] items, MaterialDialog.ListCallback callback) {
        // Cancels a picker that is still open, so only one dialog shows at a time before the
        // reference is replaced.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.cancel();
        }

        mMaterialDialog = new MaterialDialog.Builder(getContext())
                .title(title)
                .items(items)
                .itemsColor(ResourceUtil.getColor(R.color.inactive))
                .itemsCallback(callback)
                .show();
    }

    private void onAccountTypeClicked() {
        String[] accountTypes = new String[]{getString(R.string.checking_account), getString(R.string.savings_account)};

        initSpinnableDialog(getString(R.string.dialog_choose_bank_account_type_title),
                accountTypes,
                (dialog, itemView, position, text) -> {
                    // Maps the chosen display text to a BankAccountType label: the checking string
                    // gives CHECKING's label, and any other choice gives SAVINGS's.
                    // createBankAccount later turns this label back into a server value.
                    String accountType = (text.equals(AddBankAccountFragment.this.getString(R.string.checking_account))
                            ? BankAccountType.CHECKING : BankAccountType.SAVINGS).label;

                    binding.rlAccountType.clearError();
                    binding.editTextAccountType.setText(accountType);
                });
    }

    private void onBankStateClicked() {
        // The state names come from a string array resource, and the chosen name is written into
        // the field unchanged.
        String[] states = getResources().getStringArray(R.array.states);

        initSpinnableDialog(getString(R.string.dialog_choose_bank_state_title),
                states,
                binding.rlBankState);
    }

    private void createBankAccount() {

        // Removes earlier observers so that repeated saves do not stack several observers on the
        // same LiveData, each of which would react to every result.
        mPaymentMethodsViewModel.getCreateBankAccountData().removeObservers(this);

        // Registered before the request is sent, so this observer receives the LOADING status and
        // then the result.
        mPaymentMethodsViewModel.getCreateBankAccountData().observe(this, responseResource -> {
            if (responseResource == null)
                return;

            switch (responseResource.status) {
                case ERROR:

                        mToolbarProgressListener.hideToolbarProgress();

                        mPaymentMethodsViewModel.getCreateBankAccountData().removeObservers(AddBankAccountFragment.this);
                        // Resetting to null stops a later observer from getting this old result
                        // replayed as the current value; null values are ignored at the top of the
                        // observer.
                        mPaymentMethodsViewModel.getCreateBankAccountData().setValue(null);

                        Toast.makeText(getContext(), responseResource.errorMessage, Toast.LENGTH_SHORT).show();

                        binding.bankAccountSaveButton.setEnabled(true);

                    break;

                case SUCCESS:

                        mPaymentMethodsViewModel.getCreateBankAccountData().removeObservers(AddBankAccountFragment.this);
                        mPaymentMethodsViewModel.getCreateBankAccountData().setValue(null);


                        if (mIsForPay) {
                            // In the pay flow the toolbar progress stays visible, and payBill's
                            // observer hides it. Only a response that carries an id leads on to a
                            // payment.
                            PaymentMethodItemResponse response = (PaymentMethodItemResponse) responseResource.data;
                            if (response != null && response.getData() != null && response.getData().getId() != null) {
                                // pay with new bank
                                payBill(response.getData().getId());
                            }
                            break;
                        }

                        mToolbarProgressListener.hideToolbarProgress();

                    // Raises the shared snackbar flag, then leaves through the host's go-back
                    // listener, which pops the pager screen off the back stack.
                    mPaymentMethodsViewModel.getNeedToShowSnackBar().setValue(true);
                    mViewPagerGoBackListener.goBackFromPagerScreen();


                    break;
                case LOADING:

                        mToolbarProgressListener.showToolbarProgress();

                        binding.bankAccountSaveButton.setEnabled(false);

                    break;
            }
        });

        // The account type field holds a label, so it is converted back to the server value before
        // sending.
        mPaymentMethodsViewModel.createBankAccount(AppAdapter.prefs().getToken(),
                AppAdapter.prefs().getSelectedProfileId(),
                binding.editTextAccountNickName.getText().toString(),
                false,
                binding.editTextCheckingNumber.getText().toString(),
                BankAccountType.getServerValue(binding.editTextAccountType.getText().toString()),
                binding.editTextRoutingNumber.getText().toString(),
                binding.editTextBankName.getText().toString(),
                binding.editTextBankState.getText().toString()
        );
    }

    private void payBill(int paymentMethodId) {

        // Scoped to the activity, so the title and amount set by earlier pay screens can be read
        // here.
        PayMyBillNewApiViewModel payMyBillNewApiViewModel = ViewModelProviders.of(getBaseActivity()).get(PayMyBillNewApiViewModel.class);


        // Observed with the view lifecycle owner, and earlier observers are removed so that each
        // call adds only one.
        payMyBillNewApiViewModel.getPaymentInfo().removeObservers(getViewLifecycleOwner());
        payMyBillNewApiViewModel.getPaymentInfo().observe(getViewLifecycleOwner(), responseResource -> {
            if (responseResource == null)
                return;

            switch (responseResource.status) {

                case SUCCESS:


                        // The success screen is opened with the stored title before the shared
                        // payment values are cleared, because the title value is cleared right
                        // after.
                        mToolbarProgressListener.hideToolbarProgress();

                        // opening success screen
                        openSuccessScreen(payMyBillNewApiViewModel.getTitle().getValue());

                        // resetting values
                        payMyBillNewApiViewModel.getPaymentAmount().setValue(null);
                        payMyBillNewApiViewModel.getTitle().setValue(null);
                        payMyBillNewApiViewModel.getPaymentInfo().setValue(null);

                    break;

                case ERROR:


                        mToolbarProgressListener.hideToolbarProgress();

                        payMyBillNewApiViewModel.getPaymentInfo().setValue(null);

                        Toast.makeText(getContext(), responseResource.errorMessage, Toast.LENGTH_SHORT).show();

                        payMyBillNewApiViewModel.getPaymentInfo().setValue(null);

                        binding.bankAccountSaveButton.setEnabled(true);

                    break;

                case LOADING:

                        mToolbarProgressListener.showToolbarProgress();

                        binding.bankAccountSaveButton.setEnabled(false);

                    break;
            }
        });

        // No request is sent unless both the balance type and the individual/combine value are
        // present; the observer stays registered either way.
        if (mBalanceType != null && mIndividualOrCombine != null) {

            // The user id is the first listed id or null. The amount comes from PayMyBillViewModel
            // only when the balance type is an empty string; for example, a balance type of ""
            // sends the stored amount, and any other value sends null.
            payMyBillNewApiViewModel.makePaymentWithPayMyBill(
                    AppAdapter.prefs().getToken(),
                    (mUsersIds != null && !mUsersIds.isEmpty()) ? mUsersIds.get(0) : null,
                    mBalanceType,
                    mIndividualOrCombine,
                    paymentMethodId,
                    null,
                    ApiPath.PAYMENT_TYPES.BANK_ACCOUNT.getType(),
                    null,
                    mBalanceType.isEmpty() ? ViewModelProviders.of(getBaseActivity()).get(PayMyBillViewModel.class).getPaymentAmount().getValue() : null);
        }
    }

    /**
     * Fills the four text keys and the payment flag that SuccessScreenFragment receives, with the
     * given title used as its toolbar title.
     */
    private void openSuccessScreen(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SUCCESS_SCREEN_TITLE", getString(R.string.success_login_info_title));
        bundle.putString("KEY_SUCCESS_SCREEN_SUBTITLE", getString(R.string.success_payment_on_account));
        bundle.putString("KEY_SUCCESS_SCREEN_BUTTON_TEXT", getString(R.string.ok));
        bundle.putString("KEY_SUCCESS_SCREEN_TOOLBAR_TITLE", title);
        bundle.putBoolean("KEY_IS_FROM_PAYMENT", true);
        replaceFragment(SuccessScreenFragment.class.getName(), bundle, false);
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Sets the padding view's height to the reported keyboard height, so the form content can
        // stay above the keyboard.
        ViewGroup.LayoutParams layoutParams = binding.keyBoardPadding.getLayoutParams();
        layoutParams.height = height;
        binding.keyBoardPadding.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is attached only while resumed and is detached in onPause, so height
        // reports stop reaching this fragment's views while it is paused.
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the provider started in onPrepare.
        keyboardHeightProvider.close();
    }
}
