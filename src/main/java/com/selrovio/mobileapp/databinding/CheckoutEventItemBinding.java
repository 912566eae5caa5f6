/*
 * Declares the binding for one checkout event row. It holds four nullable strings for the event
 * name, user name, information and price, with abstract setters that a subclass turns into text
 * updates and getters that just return the stored values. It exposes no view fields, so callers
 * change the row only through these setters. The static inflate and bind overloads all target the
 * checkout_event_item layout, filling in the default component when none is passed.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of checkout_event_item that its screen reads and its bindable values.
 */
public abstract class CheckoutEventItemBinding extends ViewDataBinding {


    /**
     * ActivitySplashBindingImpl-style setters in the subclass write each of these four fields
     * before setting its dirty bit, so a getter shows a new value before the row's text does.
     */
    @Bindable
    protected String mEventName;

    @Bindable
    protected String mUserName;

    @Bindable
    protected String mInformation;

    @Bindable
    protected String mPrice;

    protected CheckoutEventItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is allowed; the subclass passes it unchanged to the text adapter.
     */
    public abstract void setEventName(@Nullable String eventName);

    @Nullable
    public String getEventName() {
        return mEventName;
    }

    public abstract void setUserName(@Nullable String userName);

    @Nullable
    public String getUserName() {
        return mUserName;
    }

    public abstract void setInformation(@Nullable String information);

    @Nullable
    public String getInformation() {
        return mInformation;
    }

    public abstract void setPrice(@Nullable String price);

    @Nullable
    public String getPrice() {
        return mPrice;
    }

    @NonNull
    public static CheckoutEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckoutEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (CheckoutEventItemBinding) DataBindingUtil.inflate(inflater, R.layout.checkout_event_item, root, attachToRoot, component);
    }

    @NonNull
    public static CheckoutEventItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckoutEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached with no parent, which suits creating a row before it is added to a
        // container.
        return (CheckoutEventItemBinding) DataBindingUtil.inflate(inflater, R.layout.checkout_event_item, null, false, component);
    }

    public static CheckoutEventItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckoutEventItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (CheckoutEventItemBinding) bind(component, view, R.layout.checkout_event_item);
    }
}
