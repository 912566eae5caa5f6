/*
 * Gives a screen typed access to the one RecyclerView in the fragment_categories layout. Every
 * static inflate and bind method ends in DataBindingUtil or ViewDataBinding.bind with
 * R.layout.fragment_categories. That call builds the concrete subclass, which passes the found
 * view to the protected constructor to store in a final field. Overloads that take no
 * DataBindingComponent use DataBindingUtil's default one.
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

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of fragment_categories that its screen reads.
 */
public abstract class FragmentCategoriesBinding extends ViewDataBinding {

    /**
     * Marked non-null and assigned only in the constructor, so it keeps pointing at the same view
     * for the life of this binding.
     */
    @NonNull
    public final RecyclerView srcPackageCategoriesList;

    /**
     * ViewDataBinding uses _localFieldCount to size its table of observed fields.
     */
    protected FragmentCategoriesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView srcPackageCategoriesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srcPackageCategoriesList = srcPackageCategoriesList;
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil picks the binding class registered for
        // R.layout.fragment_categories.
        return (FragmentCategoriesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_categories, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing a null parent and false leaves the new tree unattached, so the caller must add
        // the root view itself.
        return (FragmentCategoriesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_categories, null, false, component);
    }

    public static FragmentCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoriesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up or builds the binding for a view that was already inflated from
        // fragment_categories, using the given component.
        return (FragmentCategoriesBinding) bind(component, view, R.layout.fragment_categories);
    }
}
