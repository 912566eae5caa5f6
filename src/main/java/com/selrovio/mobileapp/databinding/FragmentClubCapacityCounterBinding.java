/*
 * Gives typed access to fragment_club_capacity_counter, whose only exposed view is a WebView. The
 * constructor receives that view already resolved and stores it in a final field. Each inflate
 * overload ends in DataBindingUtil.inflate with this layout id, using the default component when
 * none is passed. The bind overloads wrap an already inflated view, and callers must obtain the
 * binding before reading the field.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of fragment_club_capacity_counter that its screen reads.
 */
public abstract class FragmentClubCapacityCounterBinding extends ViewDataBinding {

    /**
     * A WebView, so the screen supplies the page to load and any settings; nothing here configures
     * it.
     */
    @NonNull
    public final WebView webViewClubCapacityCounter;

    protected FragmentClubCapacityCounterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , WebView webViewClubCapacityCounter
    ) {
        // The superclass is set up first; the subclass passes 0 observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.webViewClubCapacityCounter = webViewClubCapacityCounter;
    }

    @NonNull
    public static FragmentClubCapacityCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so a globally set component applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClubCapacityCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the new tree is also added to root; the cast relies on
        // DataBindingUtil returning this layout's binding.
        return (FragmentClubCapacityCounterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_club_capacity_counter, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClubCapacityCounterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClubCapacityCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent the root's layout_* attributes are not resolved against a container.
        return (FragmentClubCapacityCounterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_club_capacity_counter, null, false, component);
    }

    public static FragmentClubCapacityCounterBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClubCapacityCounterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be from fragment_club_capacity_counter for the result to be this binding
        // type.
        return (FragmentClubCapacityCounterBinding) bind(component, view, R.layout.fragment_club_capacity_counter);
    }
}
