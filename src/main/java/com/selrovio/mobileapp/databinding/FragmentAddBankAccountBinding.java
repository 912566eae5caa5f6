/*
 * Declares the view handles and bindable inputs for the add-bank-account layout. There are fifteen
 * views: six TextInputEditText fields, two CustomTextInputLayout wrappers, two plain View
 * containers, two RelativeLayouts, a TextView, a Space and a ScrollView. The three inputs are a
 * BankAccount, an isForPay flag and an amount string. A concrete subclass must implement the three
 * setters so that they write the protected fields the getters return and schedule a rebind. The
 * static inflate and bind helpers resolve fragment_add_bank_account through DataBindingUtil, fall
 * back to the default DataBindingComponent and cast the result.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.views.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentAddBankAccountBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so only View methods such as setOnClickListener are available without a
     * cast.
     */
    @NonNull
    public final View accountTypeClickContainer;
    @NonNull
    public final TextView addCardButtonTitle;
    @NonNull
    public final RelativeLayout bankAccountSaveButton;
    @NonNull
    public final View bankStateClickContainer;
    /**
     * A RelativeLayout that is distinct from bankAccountSaveButton, which is itself a
     * RelativeLayout rather than a Button.
     */
    @NonNull
    public final RelativeLayout buttonsContainer;
    @NonNull
    public final TextInputEditText editTextAccountNickName;
    @NonNull
    public final TextInputEditText editTextAccountType;
    @NonNull
    public final TextInputEditText editTextBankName;
    @NonNull
    public final TextInputEditText editTextBankState;
    @NonNull
    public final TextInputEditText editTextCheckingNumber;
    @NonNull
    public final TextInputEditText editTextRoutingNumber;
    @NonNull
    public final Space keyBoardPadding;
    @NonNull
    public final CustomTextInputLayout rlAccountType;
    @NonNull
    public final CustomTextInputLayout rlBankState;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Until a setter runs, mBankAccount and mAmount are null and mIsForPay is false. The getters
     * return whatever was stored, with no copy.
     */
    @Bindable
    protected BankAccount mBankAccount;
    @Bindable
    protected boolean mIsForPay;
    @Bindable
    protected String mAmount;

    /**
     * The subclass passes all fifteen views already found in the layout. The parameters are
     * alphabetical, and each one is assigned to the final field of the same name.
     */
    protected FragmentAddBankAccountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View accountTypeClickContainer
        , TextView addCardButtonTitle
        , RelativeLayout bankAccountSaveButton
        , View bankStateClickContainer
        , RelativeLayout buttonsContainer
        , TextInputEditText editTextAccountNickName
        , TextInputEditText editTextAccountType
        , TextInputEditText editTextBankName
        , TextInputEditText editTextBankState
        , TextInputEditText editTextCheckingNumber
        , TextInputEditText editTextRoutingNumber
        , Space keyBoardPadding
        , CustomTextInputLayout rlAccountType
        , CustomTextInputLayout rlBankState
        , ScrollView scrollView
    ) {
        // localFieldCount is handed to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.accountTypeClickContainer = accountTypeClickContainer;
        this.addCardButtonTitle = addCardButtonTitle;
        this.bankAccountSaveButton = bankAccountSaveButton;
        this.bankStateClickContainer = bankStateClickContainer;
        this.buttonsContainer = buttonsContainer;
        this.editTextAccountNickName = editTextAccountNickName;
        this.editTextAccountType = editTextAccountType;
        this.editTextBankName = editTextBankName;
        this.editTextBankState = editTextBankState;
        this.editTextCheckingNumber = editTextCheckingNumber;
        this.editTextRoutingNumber = editTextRoutingNumber;
        this.keyBoardPadding = keyBoardPadding;
        this.rlAccountType = rlAccountType;
        this.rlBankState = rlBankState;
        this.scrollView = scrollView;
    }

    public abstract void setBankAccount(@Nullable BankAccount bankAccount);

    @Nullable
    public BankAccount getBankAccount() {
        return mBankAccount;
    }

    /**
     * A primitive boolean, so unlike the two reference inputs it can never hold null.
     */
    public abstract void setIsForPay(boolean isForPay);
    public boolean getIsForPay() {
        return mIsForPay;
    }

    public abstract void setAmount(@Nullable String amount);

    @Nullable
    public String getAmount() {
        return mAmount;
    }

    @NonNull
    public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding class registered for
        // fragment_add_bank_account.
        return (FragmentAddBankAccountBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_add_bank_account, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so no parent supplies layout params and
        // the caller must add the root view itself.
        return (FragmentAddBankAccountBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_add_bank_account, null, false, component);
    }

    public static FragmentAddBankAccountBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddBankAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up or creates the binding for an already inflated view, checking it against the
        // fragment_add_bank_account layout id.
        return (FragmentAddBankAccountBinding)bind(component, view, com.selrovio.mobileapp.R.layout.fragment_add_bank_account);
    }

}
