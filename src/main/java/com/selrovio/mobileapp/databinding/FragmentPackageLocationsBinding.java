/*
 * Declares the binding type for fragment_package_locations, which exposes no views beyond the root
 * that ViewDataBinding already holds. The inflate and bind overloads that take no component fill
 * in DataBindingUtil.getDefaultComponent(). Every path ends in a call that names
 * R.layout.fragment_package_locations and casts the result to this type.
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
 * Exposes the root of the package locations layout, which no screen reads views from.
 */
public abstract class FragmentPackageLocationsBinding extends ViewDataBinding {


    /**
     * Passes the watched-field count straight up; the subclass shown passes 0.
     */
    protected FragmentPackageLocationsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentPackageLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so inflating with or without one follows the same
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil builds the binding class that belongs to this
        // layout id.
        return (FragmentPackageLocationsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_locations, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPackageLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return (FragmentPackageLocationsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_locations, null, false, component);
    }

    public static FragmentPackageLocationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPackageLocationsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up or builds the binding for a view inflated from this layout. A view from any
        // other layout does not fit this type.
        return (FragmentPackageLocationsBinding) bind(component, view, R.layout.fragment_package_locations);
    }
}
