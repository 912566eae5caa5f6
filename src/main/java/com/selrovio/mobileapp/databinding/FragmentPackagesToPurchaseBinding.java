/*
 * Declares the binding type for fragment_packages_to_purchase. It exposes the container
 * LinearLayout and the RecyclerView of packages as final fields fixed at construction. The inflate
 * and bind overloads fill in the default component when none is given. Every path resolves through
 * R.layout.fragment_packages_to_purchase and casts the result to this type.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Exposes the list of packages to buy and its container.
 */
public abstract class FragmentPackagesToPurchaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayoutContainer;
    /**
     * Set once by the constructor to the RecyclerView the subclass finds for this id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views the subclass found, after handing the watched-field count up to
     * ViewDataBinding.
     */
    protected FragmentPackagesToPurchaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayoutContainer
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayoutContainer = linearLayoutContainer;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentPackagesToPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackagesToPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil building the binding class for this layout id.
        return (FragmentPackagesToPurchaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_packages_to_purchase, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPackagesToPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackagesToPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Detached inflate: the parent is null and attachToRoot is false, so no container layout
        // params apply.
        return (FragmentPackagesToPurchaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_packages_to_purchase, null, false, component);
    }

    public static FragmentPackagesToPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPackagesToPurchaseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Works only on a view inflated from this layout, as the lookup is keyed on its layout id.
        return (FragmentPackagesToPurchaseBinding) bind(component, view, R.layout.fragment_packages_to_purchase);
    }
}
