/*
 * Declares the typed handle to the payment step of checkout. It holds sixteen views found by id,
 * among them four radio buttons, the GPay row and icon, and a package pay layout with its text,
 * plus eight values that the layout's expressions read. The subclass supplies the views through
 * the protected constructor and implements each abstract setter, while the getters here only
 * return the value last stored. The static inflate and bind overloads create an instance from
 * R.layout.fragment_checkout_payment or wrap an existing view of it, falling back to the default
 * DataBindingComponent.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;

/**
 * Exposes the payment choices of checkout (card, house charge, Google Pay, no payment) and the pay
 * buttons.
 */
public abstract class FragmentCheckoutPaymentBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so an instance always refers to
     * the same inflated tree.
     */
    @NonNull
    public final Button buttonCheckoutPay;
    @NonNull
    public final LinearLayout buttonPackageCheckoutPayLayout;
    @NonNull
    public final TextView buttonPackageCheckoutPayText;
    @NonNull
    public final LinearLayout clickableRowPaymentMethod;
    @NonNull
    public final ImageView imageViewCardIcon;
    @NonNull
    public final ImageView imageViewGPayIcon;
    @NonNull
    public final LinearLayout linearGPayRowContainer;
    @NonNull
    public final LinearLayout linearLayoutHouseCharge;
    @NonNull
    public final LinearLayout linearLayoutNoPaymentRequired;
    @NonNull
    public final LinearLayout paymentOptionsContainer;
    @NonNull
    public final TextView paymentPackageAmount;
    /**
     * The four radio buttons are held as separate fields, and nothing in this class links their
     * checked states.
     */
    @NonNull
    public final RadioButton radioButtonChargeHouse;
    @NonNull
    public final RadioButton radioButtonGPay;
    @NonNull
    public final RadioButton radioButtonNoPayment;
    @NonNull
    public final RadioButton radioButtonPaymentMethod;
    @NonNull
    public final ImageView shevronNewPaymentMethod;

    /**
     * The six boolean flags start false and the two references start null; each keeps that default
     * until its setter runs.
     */
    @Bindable
    protected boolean mShouldHideDivider;

    @Bindable
    protected boolean mShouldShowAutoRenew;

    /**
     * autoRenew is text and shouldShowAutoRenew is a flag, and each is stored through its own
     * setter, independent of the other.
     */
    @Bindable
    protected String mAutoRenew;

    @Bindable
    protected boolean mIsPaymentNotRequired;

    @Bindable
    protected boolean mCanPayUsingGPay;

    /**
     * hasCreditCard and creditCard are stored separately, so a true flag with a null card, or the
     * reverse, can be set, and the getters report them as given.
     */
    @Bindable
    protected boolean mHasCreditCard;

    @Bindable
    protected boolean mIsHouseCharge;

    @Bindable
    protected CreditCard mCreditCard;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The sixteen views follow in alphabetical
     * order of their field names, and callers must keep that order: several share a type, so a
     * swap would still compile.
     */
    protected FragmentCheckoutPaymentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonCheckoutPay
        , LinearLayout buttonPackageCheckoutPayLayout
        , TextView buttonPackageCheckoutPayText
        , LinearLayout clickableRowPaymentMethod
        , ImageView imageViewCardIcon
        , ImageView imageViewGPayIcon
        , LinearLayout linearGPayRowContainer
        , LinearLayout linearLayoutHouseCharge
        , LinearLayout linearLayoutNoPaymentRequired
        , LinearLayout paymentOptionsContainer
        , TextView paymentPackageAmount
        , RadioButton radioButtonChargeHouse
        , RadioButton radioButtonGPay
        , RadioButton radioButtonNoPayment
        , RadioButton radioButtonPaymentMethod
        , ImageView shevronNewPaymentMethod
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCheckoutPay = buttonCheckoutPay;
        this.buttonPackageCheckoutPayLayout = buttonPackageCheckoutPayLayout;
        this.buttonPackageCheckoutPayText = buttonPackageCheckoutPayText;
        this.clickableRowPaymentMethod = clickableRowPaymentMethod;
        this.imageViewCardIcon = imageViewCardIcon;
        this.imageViewGPayIcon = imageViewGPayIcon;
        this.linearGPayRowContainer = linearGPayRowContainer;
        this.linearLayoutHouseCharge = linearLayoutHouseCharge;
        this.linearLayoutNoPaymentRequired = linearLayoutNoPaymentRequired;
        this.paymentOptionsContainer = paymentOptionsContainer;
        this.paymentPackageAmount = paymentPackageAmount;
        this.radioButtonChargeHouse = radioButtonChargeHouse;
        this.radioButtonGPay = radioButtonGPay;
        this.radioButtonNoPayment = radioButtonNoPayment;
        this.radioButtonPaymentMethod = radioButtonPaymentMethod;
        this.shevronNewPaymentMethod = shevronNewPaymentMethod;
    }

    /**
     * Each abstract setter is implemented in the subclass, and the getter that follows it returns
     * the value last passed in.
     */
    public abstract void setShouldHideDivider(boolean shouldHideDivider);

    public boolean getShouldHideDivider() {
        return mShouldHideDivider;
    }

    public abstract void setShouldShowAutoRenew(boolean shouldShowAutoRenew);

    public boolean getShouldShowAutoRenew() {
        return mShouldShowAutoRenew;
    }

    /**
     * Accepts null, in which case getAutoRenew returns null.
     */
    public abstract void setAutoRenew(@Nullable String autoRenew);

    @Nullable
    public String getAutoRenew() {
        return mAutoRenew;
    }

    public abstract void setIsPaymentNotRequired(boolean isPaymentNotRequired);

    public boolean getIsPaymentNotRequired() {
        return mIsPaymentNotRequired;
    }

    public abstract void setCanPayUsingGPay(boolean canPayUsingGPay);

    public boolean getCanPayUsingGPay() {
        return mCanPayUsingGPay;
    }

    public abstract void setHasCreditCard(boolean hasCreditCard);

    public boolean getHasCreditCard() {
        return mHasCreditCard;
    }

    public abstract void setIsHouseCharge(boolean isHouseCharge);

    public boolean getIsHouseCharge() {
        return mIsHouseCharge;
    }

    public abstract void setCreditCard(@Nullable CreditCard creditCard);

    @Nullable
    public CreditCard getCreditCard() {
        return mCreditCard;
    }

    /**
     * root with attachToRoot false still lets the inflater apply that parent's layout parameters
     * without adding the view to it.
     */
    @NonNull
    public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutPaymentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_payment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view.
     */
    @NonNull
    public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutPaymentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_payment, null, false, component);
    }

    /**
     * view is expected to be the root of a fragment_checkout_payment inflation.
     */
    public static FragmentCheckoutPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckoutPaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutPaymentBinding) bind(component, view, R.layout.fragment_checkout_payment);
    }
}
