/*
 * Declares the typed handle to the house-charge checkout layout, which exposes a single pay button
 * and binds no values. The subclass supplies that button through the protected constructor. The
 * static inflate overloads create an instance from R.layout.fragment_checkout_house_charge, and
 * the bind overloads wrap an existing view of it, using the default DataBindingComponent when none
 * is given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of fragment_checkout_house_charge that its screen reads.
 */
public abstract class FragmentCheckoutHouseChargeBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonCheckoutPay;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, and the button is stored unchanged.
     */
    protected FragmentCheckoutHouseChargeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonCheckoutPay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCheckoutPay = buttonCheckoutPay;
    }

    /**
     * root with attachToRoot false still lets the inflater size the root view from that parent's
     * layout parameters without adding it.
     */
    @NonNull
    public static FragmentCheckoutHouseChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckoutHouseChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutHouseChargeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_house_charge, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCheckoutHouseChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller adds the returned root view itself.
     */
    @NonNull
    public static FragmentCheckoutHouseChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutHouseChargeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_house_charge, null, false, component);
    }

    /**
     * view is expected to be the root of a fragment_checkout_house_charge inflation.
     */
    public static FragmentCheckoutHouseChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckoutHouseChargeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentCheckoutHouseChargeBinding) bind(component, view, R.layout.fragment_checkout_house_charge);
    }
}
