/*
 * Declares the package filters binding, which holds the BubbleButtonsView typeButtonsContainer,
 * the MultiSelectToggleGroup groupMultiChoices and the ToggleButton choiceAny as final fields. The
 * subclass constructor fills them once. Each inflate and bind factory ends in DataBindingUtil with
 * the fragment_package_filters layout id and casts the result to this type, taking the default
 * component when none is passed.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.BubbleButtonsView;
import com.selrovio.mobileapp.views.toggleButtons.MultiSelectToggleGroup;

/**
 * Exposes the package filters: the type buttons and the multiple-choice group with its "Any"
 * choice.
 */
public abstract class FragmentPackageFiltersBinding extends ViewDataBinding {

    @NonNull
    public final ToggleButton choiceAny;
    @NonNull
    public final MultiSelectToggleGroup groupMultiChoices;
    @NonNull
    public final BubbleButtonsView typeButtonsContainer;

    /**
     * The subclass passes choiceAny, groupMultiChoices and typeButtonsContainer from slots 3, 2
     * and 1, in that order.
     */
    protected FragmentPackageFiltersBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToggleButton choiceAny
        , MultiSelectToggleGroup groupMultiChoices
        , BubbleButtonsView typeButtonsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choiceAny = choiceAny;
        this.groupMultiChoices = groupMultiChoices;
        this.typeButtonsContainer = typeButtonsContainer;
    }

    @NonNull
    public static FragmentPackageFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the view is left
        // unattached, as LayoutInflater does.
        return (FragmentPackageFiltersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_filters, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPackageFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPackageFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attaching: the caller places the returned root.
        return (FragmentPackageFiltersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_package_filters, null, false, component);
    }

    public static FragmentPackageFiltersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPackageFiltersBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from fragment_package_filters.
        return (FragmentPackageFiltersBinding) bind(component, view, R.layout.fragment_package_filters);
    }
}
