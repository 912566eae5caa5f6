/*
 * Declares the typed binding for the package history "view all" layout, with one child binding for
 * each included section. Static factories either inflate fragment_package_history_view_all or
 * attach to a view already inflated from it. Every factory ends in DataBindingUtil, which picks
 * the concrete subclass for the layout, and its result is cast back to this class.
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
 * Exposes the three included sections of a purchased package: payment info, usage history and
 * description.
 */
public abstract class FragmentPackageHistoryViewAllBinding extends ViewDataBinding {

    /**
     * The three child bindings are final and assigned only in the constructor, so a caller can
     * keep a reference to one across rebinds.
     */
    @NonNull
    public final PackageAboutLayoutBinding aboutType;
    @NonNull
    public final PackageUsageHistoryLayoutBinding historyType;
    @NonNull
    public final PackagePaymentInfoLayoutBinding paymentInfoType;

    protected FragmentPackageHistoryViewAllBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , PackageAboutLayoutBinding aboutType
        , PackageUsageHistoryLayoutBinding historyType
        , PackagePaymentInfoLayoutBinding paymentInfoType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutType = aboutType;
        this.historyType = historyType;
        this.paymentInfoType = paymentInfoType;
    }

    /**
     * Overloads without a DataBindingComponent use DataBindingUtil's default component, which
     * stays null unless the app set one.
     */
    @NonNull
    public static FragmentPackageHistoryViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageHistoryViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters and the caller adds the view itself.
        return (FragmentPackageHistoryViewAllBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_history_view_all, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPackageHistoryViewAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageHistoryViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with a null parent and false, so the returned root has no layout parameters
        // from a container.
        return (FragmentPackageHistoryViewAllBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_history_view_all, null, false, component);
    }

    public static FragmentPackageHistoryViewAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPackageHistoryViewAllBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects the root of a tree inflated from fragment_package_history_view_all, since the
        // layout id passed here selects the binding that is returned.
        return (FragmentPackageHistoryViewAllBinding) bind(component, view, R.layout.fragment_package_history_view_all);
    }
}
