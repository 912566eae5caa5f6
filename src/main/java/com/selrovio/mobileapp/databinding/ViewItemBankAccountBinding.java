/*
 * Declares the handle for a bank-account list item: an image view, the container layout, one
 * BankAccount variable and the static inflate and bind factories. setBankAccount is abstract, and
 * the concrete subclass derives all displayed text from the account; getBankAccount only returns
 * the stored reference. The inflate overloads hand view_item_bank_account to DataBindingUtil, and
 * bind wraps a view already inflated from it; both use DataBindingUtil's default component when
 * none is given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;

public abstract class ViewItemBankAccountBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayoutContainer;
    /**
     * Holds the last account passed to setBankAccount, possibly null. The binding does not observe
     * the object, so later changes inside it show only after another setBankAccount call or
     * invalidateAll.
     */
    @Bindable
    protected BankAccount mBankAccount;

    /**
     * The concrete subclass passes 0 for _localFieldCount, matching the lack of observed fields.
     */
    protected ViewItemBankAccountBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ImageView imageView, LinearLayout linearLayoutContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linearLayoutContainer = linearLayoutContainer;
    }
    public abstract void setBankAccount(@Nullable BankAccount bankAccount);
    @Nullable
    public BankAccount getBankAccount() {
        return mBankAccount;
    }

    @NonNull
    public static ViewItemBankAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewItemBankAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable DataBindingComponent bindingComponent) {
        // parent supplies layout params for the root even when attachToParent is false.
        return DataBindingUtil.<ViewItemBankAccountBinding>inflate(inflater, R.layout.view_item_bank_account, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ViewItemBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewItemBankAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewItemBankAccountBinding>inflate(inflater, R.layout.view_item_bank_account, null, false, bindingComponent);
    }
    public static ViewItemBankAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewItemBankAccountBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from view_item_bank_account.
        return (ViewItemBankAccountBinding)bind(bindingComponent, view, R.layout.view_item_bank_account);
    }
}
