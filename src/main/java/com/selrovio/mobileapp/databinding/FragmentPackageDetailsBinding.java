/*
 * Declares the binding for fragment_package_details, which exposes no view fields of its own;
 * callers reach the layout only through the root held by ViewDataBinding. Each inflate and bind
 * overload ends in DataBindingUtil with that layout id and casts the result to this type. The
 * overloads use the default component when none is given.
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
 * Exposes the root of the package details screen, which holds only its title.
 */
public abstract class FragmentPackageDetailsBinding extends ViewDataBinding {


    /**
     * Takes no view arguments; the subclass passes a local field count of 0.
     */
    protected FragmentPackageDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentPackageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentPackageDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent and not attached, so the caller must add the returned root.
        return (FragmentPackageDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_details, null, false, component);
    }

    public static FragmentPackageDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPackageDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentPackageDetailsBinding) bind(component, view, R.layout.fragment_package_details);
    }
}
