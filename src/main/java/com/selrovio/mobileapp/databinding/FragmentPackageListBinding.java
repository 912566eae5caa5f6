/*
 * Declares the typed binding for the package list layout, giving code the container LinearLayout
 * and the RecyclerView. Static factories either inflate fragment_package_list or wrap a view
 * already inflated from it. All factories end in DataBindingUtil, and its result is cast back to
 * this class.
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
 * Exposes the views of fragment_package_list that its screen reads.
 */
public abstract class FragmentPackageListBinding extends ViewDataBinding {

    /**
     * Both fields are final and assigned only in the constructor; the concrete subclass takes them
     * from the slots it mapped.
     */
    @NonNull
    public final LinearLayout linearLayoutContainer;
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentPackageListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayoutContainer
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayoutContainer = linearLayoutContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app installed one.
     */
    @NonNull
    public static FragmentPackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the tree is added to root; with false, root is used only for
        // layout parameters.
        return (FragmentPackageListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPackageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent means the returned root gets no layout parameters from a container.
        return (FragmentPackageListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_list, null, false, component);
    }

    public static FragmentPackageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPackageListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects view to be the root of a tree inflated from fragment_package_list, because that
        // layout id selects the binding returned.
        return (FragmentPackageListBinding) bind(component, view, R.layout.fragment_package_list);
    }
}
