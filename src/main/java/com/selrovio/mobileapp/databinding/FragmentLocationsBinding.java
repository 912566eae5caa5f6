/*
 * Exposes the one RecyclerView of fragment_locations and the static ways to get this binding.
 * inflate builds the layout, optionally under a parent, and bind wraps a view already inflated
 * from it. Each path goes through DataBindingUtil and casts the result to this type, using the
 * default component when none is passed.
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
 * Exposes the views of fragment_locations that its screen reads.
 */
public abstract class FragmentLocationsBinding extends ViewDataBinding {

    /**
     * Its adapter has to be set from outside, since this class declares no bindable variable.
     */
    @NonNull
    public final RecyclerView srcPackageLocationsList;

    protected FragmentLocationsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView srcPackageLocationsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srcPackageLocationsList = srcPackageLocationsList;
    }

    @NonNull
    public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when the app sets none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The parent gives layout params, and attachToRoot decides whether the root is also added
        // to it.
        return (FragmentLocationsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_locations, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // There is no parent, so the caller must add the returned root itself.
        return (FragmentLocationsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_locations, null, false, component);
    }

    public static FragmentLocationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLocationsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws ClassCastException if the binding found is of another type.
        return (FragmentLocationsBinding) bind(component, view, R.layout.fragment_locations);
    }
}
