/*
 * Declares the typed handle to the credit-card checkout layout: five views by id and two bound
 * values, a has-card flag and a CreditCard. The subclass passes the views in through the protected
 * constructor. It implements the two setters to store the value and schedule a rebind, while the
 * getters return what was stored. The static inflate and bind overloads create or attach an
 * instance for R.layout.fragment_checkout_credit_card, using the default DataBindingComponent
 * unless one is passed.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;

/**
 * Exposes the card step of checkout: enter-a-card row, the chosen card row with its icon, a
 * different-card row and the pay button.
 */
public abstract class FragmentCheckoutCreditCardBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonCheckoutPay;
    @NonNull
    public final ImageView imageViewCardIcon;
    @NonNull
    public final RelativeLayout relativeLayoutDifferentCardContainer;
    @NonNull
    public final RelativeLayout relativeLayoutEnterCardContainer;
    @NonNull
    public final View viewCreditCardSecondDivider;

    /**
     * False by default, which in the subclass shows the enter-card row and hides the chosen-card
     * row.
     */
    @Bindable
    protected boolean mHasCreditCard;

    /**
     * May be null; getCreditCard hands back the stored reference as it is.
     */
    @Bindable
    protected CreditCard mCreditCard;

    /**
     * _localFieldCount is forwarded to ViewDataBinding. The views must come in this order because
     * the two RelativeLayout parameters share a type and could be swapped without a compile error.
     */
    protected FragmentCheckoutCreditCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonCheckoutPay
        , ImageView imageViewCardIcon
        , RelativeLayout relativeLayoutDifferentCardContainer
        , RelativeLayout relativeLayoutEnterCardContainer
        , View viewCreditCardSecondDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCheckoutPay = buttonCheckoutPay;
        this.imageViewCardIcon = imageViewCardIcon;
        this.relativeLayoutDifferentCardContainer = relativeLayoutDifferentCardContainer;
        this.relativeLayoutEnterCardContainer = relativeLayoutEnterCardContainer;
        this.viewCreditCardSecondDivider = viewCreditCardSecondDivider;
    }

    public abstract void setHasCreditCard(boolean hasCreditCard);

    public boolean getHasCreditCard() {
        return mHasCreditCard;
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
    public static FragmentCheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutCreditCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_credit_card, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static FragmentCheckoutCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutCreditCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_credit_card, null, false, component);
    }

    /**
     * view is expected to be the root of a fragment_checkout_credit_card inflation.
     */
    public static FragmentCheckoutCreditCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckoutCreditCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutCreditCardBinding) bind(component, view, R.layout.fragment_checkout_credit_card);
    }
}
