/*
 * Shows the bank account chosen in the shared PaymentMethodsViewModel in an editable form, and
 * sends edits or a delete request back through that view model. onPrepare reads the chosen account
 * and the edit-permission argument. setupView binds the account and, after a short delay, either
 * locks the form for an EFT account the user may not edit or wires the click, dropdown and text
 * listeners. Save and delete each attach an observer to their own LiveData before calling the view
 * model, so LOADING, SUCCESS and ERROR drive the toolbar progress, a toast or popping back. A
 * KeyboardHeightProvider is started in onPrepare and closed in onDestroy, and resizes a padding
 * view while the fragment is resumed.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymentmethods;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.data.paymentmethods.BankAccountType;
import com.selrovio.mobileapp.databinding.FragmentEditBankAccountBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.EmptyFieldTextWatcher;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightObserver;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightProvider;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;
import com.selrovio.mobileapp.views.textinput.CaTextField;

public class EditBankAccountFragment extends BaseToolbarFragment<FragmentEditBankAccountBinding> implements KeyboardHeightObserver {

    /**
     * Account being edited, taken once from the view model's chosen value; its id and primary flag
     * are reused unchanged by save and delete.
     */
    private BankAccount mBankAccount;

    private PaymentMethodsViewModel mPaymentMethodsViewModel;

    /**
     * Cached from the account; in setupView it picks between the locked path and the editable
     * path.
     */
    private boolean isEFT;

    /**
     * Stays false when there are no arguments or the key is missing, and is only consulted when
     * the account is EFT.
     */
    private boolean isCanEditOwnEftPaymentMethod;

    /**
     * Last picker dialog opened, kept so a dialog still showing can be cancelled before a new one
     * opens.
     */
    private MaterialDialog mMaterialDialog;

    private KeyboardHeightProvider keyboardHeightProvider;



    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);

        // Arguments may be absent, so the permission flag then keeps its default of false.
        if (this.getArguments() !=null){
            isCanEditOwnEftPaymentMethod = getArguments().getBoolean("KEY_CAN_EDIT_OWN_EFT_PAYMENT_METHOD",false);
        }

        mPaymentMethodsViewModel = ViewModelProviders.of(getBaseActivity()).get(PaymentMethodsViewModel.class);
        // A chosen account must already be set in the activity-scoped view model, since isEFT is
        // read from it on the next line.
        mBankAccount = mPaymentMethodsViewModel.getChosenBankAccount().getValue();
        isEFT = mBankAccount.isEFT();

        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        // Posting to the root container defers start() to a later pass of the main thread's queue
        // instead of running it inside onPrepare.
        getActivity().findViewById(R.id.relativeLayoutRootContainer).post(() -> keyboardHeightProvider.start());
    }

    @Override
    protected void setupView() {
        super.setupView();

        binding.setBankAccount(mBankAccount);

        // Field setup runs 50 ms later on the main thread, after the account has already been set
        // on the binding.
        new Handler().postDelayed(() -> {

            if (isEFT) {

                // EFT without edit permission: all six fields are disabled and the buttons are
                // hidden, and no listeners are attached, so save and delete cannot be triggered
                // from this screen.
                if (!isCanEditOwnEftPaymentMethod){

                    binding.editTextAccountNickName.setEnabled(false);
                    binding.editTextAccountType.setEnabled(false);
                    binding.editTextRoutingNumber.setEnabled(false);
                    binding.editTextCheckingNumber.setEnabled(false);
                    binding.editTextBankName.setEnabled(false);
                    binding.editTextBankState.setEnabled(false);
                    binding.buttonsContainer.setVisibility(View.GONE);
                    binding.cardview.setVisibility(View.VISIBLE);

                }else {

                    initClickListeners();
                    initDropDownIcons();
                    initTextChangedListeners();
                    // Account type and state cannot take focus, so the keyboard cannot change
                    // them; state is filled through the picker dialog.
                    binding.editTextAccountType.getEditText().setFocusable(false);
                    binding.editTextBankState.getEditText().setFocusable(false);
                }

            } else {

                initClickListeners();
                initDropDownIcons();
                initTextChangedListeners();
                binding.editTextAccountType.getEditText().setFocusable(false);
                binding.editTextBankState.getEditText().setFocusable(false);
            }
        }, 50);
    }

    private void initClickListeners() {
        binding.accountTypeClickContainer.setOnClickListener(v -> {
        });
        binding.bankStateClickContainer.setOnClickListener(v -> {
            onBankStateClicked();
        });
        binding.bankAccountSaveButton.setOnClickListener(v -> {
            saveBankAccount();
        });
        binding.bankAccountDeleteButton.setOnClickListener(v -> {
            deleteBankAccount();
        });
    }

    /**
     * Only the bank state field gets the dropdown arrow drawn at its end.
     */
    private void initDropDownIcons() {
        binding.editTextBankState.getEditText().setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourceUtil.getDrawable(R.drawable.ic_arrow_drop_down_black),
                null);
    }

    private void initTextChangedListeners() {
        // One watcher is shared by all six fields, so any edit rechecks every field.
        EmptyFieldTextWatcher watcher = new EmptyFieldTextWatcher() {
            @Override

            public void afterTextChanged(Editable s) {
                checkFieldsForEmptyValues();
            }
        };

        binding.editTextAccountNickName.getEditText().addTextChangedListener(watcher);
        binding.editTextAccountType.getEditText().addTextChangedListener(watcher);
        binding.editTextRoutingNumber.getEditText().addTextChangedListener(watcher);
        binding.editTextCheckingNumber.getEditText().addTextChangedListener(watcher);
        binding.editTextBankName.getEditText().addTextChangedListener(watcher);
        binding.editTextBankState.getEditText().addTextChangedListener(watcher);
    }

    /**
     * Save is enabled only when every field is non-empty; for example, clearing just the bank name
     * disables it until text is typed again.
     */
    private void checkFieldsForEmptyValues() {

        if (fieldsNotFilled()) {
            binding.bankAccountSaveButton.setEnabled(false);
        } else {
            binding.bankAccountSaveButton.setEnabled(true);
        }
    }

    private boolean fieldsNotFilled() {
        return TextUtil.isEmpty(binding.editTextAccountNickName.getValue())
                || TextUtil.isEmpty(binding.editTextAccountType.getValue())
                || TextUtil.isEmpty(binding.editTextRoutingNumber.getValue())
                || TextUtil.isEmpty(binding.editTextCheckingNumber.getValue())
                || TextUtil.isEmpty(binding.editTextBankName.getValue())
                || TextUtil.isEmpty(binding.editTextBankState.getValue());
    }

    /**
     * The cast selects the ListCallback overload; the callback clears the field's error and writes
     * the chosen item, and that setText also fires the empty-field watcher.
     */
    private void initSpinnableDialog(String title, String[] itemsArray, final CaTextField field) {
        initSpinnableDialog(title, itemsArray, (MaterialDialog.ListCallback) (dialog, view, which, text) -> {
            field.clearError();
            field.getEditText().setText(text.toString());
        });
    }

    private void initSpinnableDialog(String title, String[] itemsArray, MaterialDialog.ListCallback callback) {
        // Cancelling a dialog that is still showing keeps at most one picker open at a time.
        if (null != mMaterialDialog && mMaterialDialog.isShowing()) {
            mMaterialDialog.cancel();
        }

        mMaterialDialog = new MaterialDialog.Builder(getContext())
                .title(title)
                .items(itemsArray)
                .itemsColor(ResourceUtil.getColor(R.color.inactive))
                .itemsCallback(callback)
                .show();
    }

    private void onBankStateClicked() {
        initSpinnableDialog(getString(R.string.dialog_choose_bank_state_title),
                getResources().getStringArray(R.array.states),
                binding.editTextBankState);
    }

    private void saveBankAccount() {

        // Dropping earlier observers first stops repeated Save taps from stacking several
        // observers on the same LiveData.
        mPaymentMethodsViewModel.getUpdateBankAccountData().removeObservers(this);

        // On ERROR or SUCCESS the observer detaches and resets the value to null, so a later
        // observer does not replay the finished result; null values are ignored.
        mPaymentMethodsViewModel.getUpdateBankAccountData().observe(this, resourceState -> {
            if (resourceState != null) {
                switch (resourceState.status) {
                    case ERROR: {
                        hideToolbarProgress();
                        mPaymentMethodsViewModel.getUpdateBankAccountData().removeObservers(this);
                        mPaymentMethodsViewModel.getUpdateBankAccountData().setValue(null);
                        Toast.makeText(getContext(), resourceState.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case SUCCESS: {
                        hideToolbarProgress();
                        mPaymentMethodsViewModel.getUpdateBankAccountData().removeObservers(this);
                        mPaymentMethodsViewModel.getUpdateBankAccountData().setValue(null);
                        // On success, popping the back stack returns to the previous screen.
                        if (getFragmentManager() != null) {
                            getFragmentManager().popBackStack();
                        }
                        break;
                    }
                    case LOADING: {
                        showToolbarProgress();
                        break;
                    }
                }
            }
        });

        // Masked numbers are sent as null
        String checkingNumber;
        // Any asterisk anywhere counts as masked: "****6789" is sent as null, while "123456789" is
        // sent as typed.
        if (!binding.editTextCheckingNumber.getValue().contains("*")) {
            checkingNumber = binding.editTextCheckingNumber.getValue();
        } else {
            checkingNumber = null;
        }

        String routingNumber;
        if (!binding.editTextRoutingNumber.getValue().contains("*")) {
            routingNumber = binding.editTextRoutingNumber.getValue();
        } else {
            routingNumber = null;
        }

        // The token comes from stored prefs, the primary flag is kept from the original account,
        // and the displayed account type label is converted with BankAccountType.getServerValue.
        mPaymentMethodsViewModel.updateBankAccount(AppAdapter.prefs().getToken(),
                mBankAccount.getId(),
                binding.editTextAccountNickName.getValue(),
                mBankAccount.isPrimary(),
                checkingNumber,
                BankAccountType.getServerValue(binding.editTextAccountType.getValue()),
                routingNumber,
                binding.editTextBankName.getValue(),
                binding.editTextBankState.getValue());
    }

    /**
     * Same observe-then-call order as saving: the observer is attached before the request so the
     * LOADING state is not missed.
     */
    private void deleteBankAccount() {
        mPaymentMethodsViewModel.getDeleteBankAccountData().removeObservers(this);

        mPaymentMethodsViewModel.getDeleteBankAccountData().observe(this, resourceState -> {
            if (resourceState != null) {
                switch (resourceState.status) {
                    case ERROR: {
                        hideToolbarProgress();
                        mPaymentMethodsViewModel.getDeleteBankAccountData().removeObservers(this);
                        mPaymentMethodsViewModel.getDeleteBankAccountData().setValue(null);
                        Toast.makeText(getContext(), resourceState.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case SUCCESS: {
                        hideToolbarProgress();
                        mPaymentMethodsViewModel.getDeleteBankAccountData().removeObservers(this);
                        mPaymentMethodsViewModel.getDeleteBankAccountData().setValue(null);
                        if (getFragmentManager() != null) {
                            getFragmentManager().popBackStack();
                        }
                        break;
                    }
                    case LOADING: {
                        showToolbarProgress();
                        break;
                    }
                }
            }
        });

        // Only the token and the account id are sent; field contents play no part in a delete.
        mPaymentMethodsViewModel.deleteBankAccount(AppAdapter.prefs().getToken(), mBankAccount.getId());
    }


    /**
     * The padding view's height is set to the keyboard height so the form can scroll above the
     * keyboard; orientation is ignored.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {

        ViewGroup.LayoutParams relativeLayoutParams = binding.keyBoardPadding.getLayoutParams();
        relativeLayoutParams.height = height;
        binding.keyBoardPadding.setLayoutParams(relativeLayoutParams);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.edit_payment_method_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_bank_account;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is attached only while resumed and is detached again in onPause, so no
        // resize happens while the fragment is not in front.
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
        // Closing the provider here matches the start() posted in onPrepare.
        keyboardHeightProvider.close();
    }

}
