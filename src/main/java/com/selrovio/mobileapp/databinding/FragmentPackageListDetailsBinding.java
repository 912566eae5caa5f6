/*
 * Declares the typed binding for the package details layout: the buy button, a divider and five
 * text views. Static factories either inflate fragment_package_list_details or attach to a view
 * inflated from it. Each factory routes through DataBindingUtil and casts the result back to this
 * class, so a caller never handles the concrete subclass.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the details of a package to buy and its buy button; the detail rows are found by id.
 */
public abstract class FragmentPackageListDetailsBinding extends ViewDataBinding {

    /**
     * Every field is final and assigned only in the constructor, so each one keeps the view it was
     * built with.
     */
    @NonNull
    public final Button btnBuy;
    /**
     * divider is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView lessionType;
    @NonNull
    public final TextView memberPrice;
    @NonNull
    public final TextView packageName;
    @NonNull
    public final TextView sessions;
    @NonNull
    public final TextView txtAboutPackage;

    protected FragmentPackageListDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnBuy
        , View divider
        , TextView lessionType
        , TextView memberPrice
        , TextView packageName
        , TextView sessions
        , TextView txtAboutPackage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.divider = divider;
        this.lessionType = lessionType;
        this.memberPrice = memberPrice;
        this.packageName = packageName;
        this.sessions = sessions;
        this.txtAboutPackage = txtAboutPackage;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app set one.
     */
    @NonNull
    public static FragmentPackageListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the view itself.
        return (FragmentPackageListDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_list_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPackageListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return (FragmentPackageListDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_list_details, null, false, component);
    }

    public static FragmentPackageListDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPackageListDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects the root of a tree inflated from fragment_package_list_details, since that
        // layout id selects the binding returned.
        return (FragmentPackageListDetailsBinding) bind(component, view, R.layout.fragment_package_list_details);
    }
}
