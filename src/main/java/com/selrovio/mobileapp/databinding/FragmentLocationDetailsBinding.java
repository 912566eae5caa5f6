/*
 * Gives typed access to the club details screen: a photo pager with its CircleIndicator, the
 * capacity and description text, a links grid between two dividers, and list views for contacts
 * and opening hours. No bindable variable is declared, so any content has to be set on these views
 * from outside the binding. The inflate and bind methods return an instance for
 * fragment_location_details.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovio.mobileapp.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * Exposes the club details screen: photo slider and its indicator, description, capacity link,
 * links grid, contacts and opening hours.
 */
public abstract class FragmentLocationDetailsBinding extends ViewDataBinding {

    @NonNull
    public final View dividerGrid;
    @NonNull
    public final View dividerLocationDetails;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final LinearLayout linearLayoutContainer;
    /**
     * A ListView, so its rows come from an adapter set on it, and the binding sets none.
     */
    @NonNull
    public final ListView scrLocationDetailsContacts;
    @NonNull
    public final TextView scrLocationDetailsDescr;
    /**
     * A GridView, which is likewise filled by an adapter.
     */
    @NonNull
    public final GridView scrLocationDetailsLinks;
    /**
     * ViewPager pages come from a PagerAdapter set from code.
     */
    @NonNull
    public final ViewPager scrLocationDetailsSlider;
    @NonNull
    public final ListView scrLocationDetailsWorkhours;
    @NonNull
    public final TextView viewClubCapacity;

    protected FragmentLocationDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View dividerGrid
        , View dividerLocationDetails
        , CircleIndicator indicator
        , LinearLayout linearLayoutContainer
        , ListView scrLocationDetailsContacts
        , TextView scrLocationDetailsDescr
        , GridView scrLocationDetailsLinks
        , ViewPager scrLocationDetailsSlider
        , ListView scrLocationDetailsWorkhours
        , TextView viewClubCapacity
    ) {
        // The parameter order is fixed by the subclass's casts. The two dividers, the two list
        // views and the two text views share types, so a swap would compile and bind the wrong
        // view.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerGrid = dividerGrid;
        this.dividerLocationDetails = dividerLocationDetails;
        this.indicator = indicator;
        this.linearLayoutContainer = linearLayoutContainer;
        this.scrLocationDetailsContacts = scrLocationDetailsContacts;
        this.scrLocationDetailsDescr = scrLocationDetailsDescr;
        this.scrLocationDetailsLinks = scrLocationDetailsLinks;
        this.scrLocationDetailsSlider = scrLocationDetailsSlider;
        this.scrLocationDetailsWorkhours = scrLocationDetailsWorkhours;
        this.viewClubCapacity = viewClubCapacity;
    }

    @NonNull
    public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null when none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, the parent only supplies layout params to the root.
        return (FragmentLocationDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_location_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // There is no parent, so the root has no layout params from one until the caller adds it.
        return (FragmentLocationDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_location_details, null, false, component);
    }

    public static FragmentLocationDetailsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLocationDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast fails with ClassCastException if another binding type comes back.
        return (FragmentLocationDetailsBinding) bind(component, view, R.layout.fragment_location_details);
    }
}
