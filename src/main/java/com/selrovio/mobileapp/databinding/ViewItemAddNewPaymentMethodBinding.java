/*
 * Declares the typed handle for the add-new-payment-method row: the two views it exposes, the
 * boolean fromSelect variable and static factories. Each inflate overload resolves the layout
 * resource and hands off to DataBindingUtil, which builds the concrete subclass; bind wraps a view
 * already inflated from that layout. Overloads without a component pass DataBindingUtil's default
 * one.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public abstract class ViewItemAddNewPaymentMethodBinding extends ViewDataBinding {
    @NonNull
    public final TextView TextViewAddPaymentMethod;
    @NonNull
    public final LinearLayout linearLayoutContainer;
    /**
     * Held here for getFromSelect; only the subclass setter writes it, so changes must go through
     * setFromSelect to reach the views.
     */
    @Bindable
    protected boolean mFromSelect;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the concrete
     * subclass passes 0.
     */
    protected ViewItemAddNewPaymentMethodBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView TextViewAddPaymentMethod,
        LinearLayout linearLayoutContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TextViewAddPaymentMethod = TextViewAddPaymentMethod;
        this.linearLayoutContainer = linearLayoutContainer;
    }
    public abstract void setFromSelect(boolean fromSelect);
    public boolean getFromSelect() {
        return mFromSelect;
    }

    @NonNull
    public static ViewItemAddNewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewItemAddNewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable DataBindingComponent bindingComponent) {
        // When attachToParent is true the inflated root is added to parent; in both cases parent
        // supplies the layout params for the root.
        return DataBindingUtil.<ViewItemAddNewPaymentMethodBinding>inflate(inflater, R.layout.view_item_add_new_payment_method, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ViewItemAddNewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewItemAddNewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes have no container to resolve against, so
        // callers that add the view later should prefer the parent overload.
        return DataBindingUtil.<ViewItemAddNewPaymentMethodBinding>inflate(inflater, R.layout.view_item_add_new_payment_method, null, false, bindingComponent);
    }
    public static ViewItemAddNewPaymentMethodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewItemAddNewPaymentMethodBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from view_item_add_new_payment_method.
        return (ViewItemAddNewPaymentMethodBinding)bind(bindingComponent, view, R.layout.view_item_add_new_payment_method);
    }
}
