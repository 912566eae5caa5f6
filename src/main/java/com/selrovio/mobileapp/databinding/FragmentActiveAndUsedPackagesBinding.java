/*
 * Declares the typed handle for fragment_active_and_used_packages, exposing its RecyclerView and
 * TabLayout as final fields, with no bindable variables. The static inflate overloads resolve to
 * DataBindingUtil.inflate with this layout and cast the result. The bind overloads wrap a view
 * already inflated from it. Overloads lacking a DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of fragment_active_and_used_packages that its screen reads.
 */
public abstract class FragmentActiveAndUsedPackagesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;

    protected FragmentActiveAndUsedPackagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TabLayout tabLayout
    ) {
        // Both fields are assigned only here, from views that the subclass constructor takes out
        // of its mapped array.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static FragmentActiveAndUsedPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActiveAndUsedPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentActiveAndUsedPackagesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_active_and_used_packages, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActiveAndUsedPackagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActiveAndUsedPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attachment: the caller places the returned root view itself.
        return (FragmentActiveAndUsedPackagesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_active_and_used_packages, null, false, component);
    }

    public static FragmentActiveAndUsedPackagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentActiveAndUsedPackagesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an existing view tree from this layout rather than inflating a new one, and casts
        // to this abstract type.
        return (FragmentActiveAndUsedPackagesBinding) bind(component, view, R.layout.fragment_active_and_used_packages);
    }
}
