/*
 * Declares the binding for fragment_locations_list, which holds its RecyclerView and offers the
 * ways to obtain one. Each inflate and bind overload ends in DataBindingUtil with the
 * fragment_locations_list layout id, and the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The result is cast to this abstract type, so the layout
 * must resolve to a subclass of it.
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
 * Exposes the views of fragment_locations_list that its screen reads.
 */
public abstract class FragmentLocationsListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView scrLocationsList;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass shown passes 0 because it
     * observes no fields.
     */
    protected FragmentLocationsListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView scrLocationsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrLocationsList = scrLocationsList;
    }

    @NonNull
    public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentLocationsListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_locations_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the returned root is left detached
        // for the caller to add.
        return (FragmentLocationsListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_locations_list, null, false, component);
    }

    public static FragmentLocationsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLocationsListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view that was already inflated from fragment_locations_list instead of inflating
        // a new one.
        return (FragmentLocationsListBinding) bind(component, view, R.layout.fragment_locations_list);
    }
}
