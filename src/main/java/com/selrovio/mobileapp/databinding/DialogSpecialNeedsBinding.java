/*
 * Declares no view fields or variables for dialog_special_needs, and offers static factories that
 * inflate or bind that layout through DataBindingUtil and cast the result to this type. The
 * overloads without a DataBindingComponent delegate to the ones that take one, passing the default
 * component.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the layout of the special-needs text dialog; the dialog finds its text field by id.
 */
public abstract class DialogSpecialNeedsBinding extends ViewDataBinding {


    protected DialogSpecialNeedsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        // The count of observed local fields is passed straight through; the concrete subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogSpecialNeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSpecialNeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (DialogSpecialNeedsBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_special_needs, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSpecialNeedsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSpecialNeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent and attachToRoot false, the inflated root is returned detached from any
        // view group.
        return (DialogSpecialNeedsBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_special_needs, null, false, component);
    }

    public static DialogSpecialNeedsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSpecialNeedsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (DialogSpecialNeedsBinding) bind(component, view, R.layout.dialog_special_needs);
    }
}
