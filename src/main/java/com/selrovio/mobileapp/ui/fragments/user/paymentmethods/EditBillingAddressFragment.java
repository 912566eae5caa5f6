package com.selrovio.mobileapp.ui.fragments.user.paymentmethods;

import android.os.Bundle;
import android.text.Editable;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.FragmentEditBillingAddressBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.EmptyFieldTextWatcher;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightObserver;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightProvider;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;

public class EditBillingAddressFragment extends BaseToolbarFragment<FragmentEditBillingAddressBinding> implements KeyboardHeightObserver {

    private PaymentMethodsViewModel mPaymentMethodsViewModel;

    private KeyboardHeightProvider keyboardHeightProvider;

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);

        // The view model is scoped to the activity, so the values written on save are still there
        // for the screen this fragment pops back to.
        mPaymentMethodsViewModel = ViewModelProviders.of(getBaseActivity()).get(PaymentMethodsViewModel.class);

        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        // start() is posted to the root container so it runs on a later main-thread pass, not
        // during onPrepare.
        getActivity().findViewById(R.id.relativeLayoutRootContainer).post(() -> keyboardHeightProvider.start());


    }

    @Override
    protected void setupView() {
        super.setupView();

        initTextChangedListeners();

        binding.setViewModel(mPaymentMethodsViewModel);
        binding.viewClickState.setOnClickListener(v -> {
            showStateDialog();
        });

        binding.saveButton.setOnClickListener(v -> {
            saveBillingAddress();
        });

        binding.textFieldState.getEditText().setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourceUtil.getDrawable(R.drawable.ic_arrow_drop_down_black),
                null);
        // State cannot take focus, so it changes only through the picker dialog.
        binding.textFieldState.getEditText().setFocusable(false);
    }

    private void initTextChangedListeners() {

        EmptyFieldTextWatcher watcher = new EmptyFieldTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkFieldsForEmptyValues();
            }
        };

        binding.textFieldAddress1.getEditText().addTextChangedListener(watcher);
        binding.textFieldCity.getEditText().addTextChangedListener(watcher);
        binding.textFieldState.getEditText().addTextChangedListener(watcher);
        binding.textFieldZip.getEditText().addTextChangedListener(watcher);
    }

    private void checkFieldsForEmptyValues() {

        if (fieldsNotFilled()) {
            binding.saveButton.setEnabled(false);
        } else {
            binding.saveButton.setEnabled(true);
        }
    }

    private boolean fieldsNotFilled() {
        return TextUtil.isEmpty(binding.textFieldAddress1.getValue())
                || TextUtil.isEmpty(binding.textFieldCity.getValue())
                || TextUtil.isEmpty(binding.textFieldState.getValue())
                || TextUtil.isEmpty(binding.textFieldZip.getValue());
    }

    /**
     * A new dialog is built on each click; choosing an item clears the field's error, and its
     * setText fires the watcher that rechecks Save.
     */
    private void showStateDialog() {

        new MaterialDialog.Builder(getContext())
                .title(getString(R.string.choose_state_title))
                .items(getResources().getStringArray(R.array.states))
                .itemsColor(ResourceUtil.getColor(R.color.inactive))
                .itemsCallback((dialog, view, which, text) -> {
                    binding.textFieldState.clearError();
                    binding.textFieldState.getEditText().setText(text.toString());
                })
                .show();
    }

    /**
     * All five fields are written before updateFormattedBillingAddress so the formatted address is
     * built from the new values, and only then does the fragment pop back.
     */
    private void saveBillingAddress() {
        mPaymentMethodsViewModel.getAddressLine1().setValue(binding.textFieldAddress1.getValue());
        mPaymentMethodsViewModel.getAddressLine2().setValue(binding.textFieldAddress2.getValue());
        mPaymentMethodsViewModel.getCity().setValue(binding.textFieldCity.getValue());
        mPaymentMethodsViewModel.getState().setValue(binding.textFieldState.getValue());
        mPaymentMethodsViewModel.getZipCode().setValue(binding.textFieldZip.getValue());
        mPaymentMethodsViewModel.updateFormattedBillingAddress();
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {

        ViewGroup.LayoutParams relativeLayoutParams = binding.keyBoardPadding.getLayoutParams();
        relativeLayoutParams.height = height;
        binding.keyBoardPadding.setLayoutParams(relativeLayoutParams);
    }



    @Override
    protected String getToolbarTitle() {
        return getString(R.string.edit_billing_address_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_billing_address;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resize events are received only between onResume and onPause.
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
