/*
 * Gives the check-in locations screen typed access to the one RecyclerView in
 * fragment_checkin_locations. Every inflate and bind overload reaches DataBindingUtil or
 * ViewDataBinding.bind with that layout id. That call builds the concrete subclass, which passes
 * the view to the protected constructor here. Overloads that take no DataBindingComponent use
 * DataBindingUtil's default.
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
 * Exposes the views of fragment_checkin_locations that its screen reads.
 */
public abstract class FragmentCheckinLocationsBinding extends ViewDataBinding {

    /**
     * Assigned only in the constructor, so it always refers to the same view for this binding.
     */
    @NonNull
    public final RecyclerView recyclerViewLocations;

    protected FragmentCheckinLocationsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerViewLocations
    ) {
        // ViewDataBinding sizes its table of observed fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewLocations = recyclerViewLocations;
    }

    @NonNull
    public static FragmentCheckinLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the new root
        // is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckinLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil creates the binding class registered for
        // R.layout.fragment_checkin_locations.
        return (FragmentCheckinLocationsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkin_locations, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCheckinLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckinLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false leave the tree unattached, and it gets no layout parameters from
        // a parent.
        return (FragmentCheckinLocationsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkin_locations, null, false, component);
    }

    public static FragmentCheckinLocationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckinLocationsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up or builds the binding for a view already inflated from
        // fragment_checkin_locations, using the given component.
        return (FragmentCheckinLocationsBinding) bind(component, view, R.layout.fragment_checkin_locations);
    }
}
