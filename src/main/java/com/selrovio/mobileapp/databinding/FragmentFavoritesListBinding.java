/*
 * Exposes the tab strip and pager of fragment_favorites_list and the factory methods that produce
 * this binding. inflate creates the layout, optionally inside a parent, and bind wraps a view
 * already inflated from it. Both route through DataBindingUtil, using the default component unless
 * one is given, and then cast the result to this type.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of fragment_favorites_list that its screen reads.
 */
public abstract class FragmentFavoritesListBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPagerFragments;

    protected FragmentFavoritesListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager viewPagerFragments
    ) {
        // No bindable variable is declared here, so this class only carries the two views.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPagerFragments = viewPagerFragments;
    }

    @NonNull
    public static FragmentFavoritesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFavoritesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the root to the parent at once, while false only uses the parent
        // for layout params.
        return (FragmentFavoritesListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_favorites_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFavoritesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFavoritesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // There is no parent and no attach, so the caller must add the root view itself.
        return (FragmentFavoritesListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_favorites_list, null, false, component);
    }

    public static FragmentFavoritesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFavoritesListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast throws ClassCastException if the binding returned is not of this type.
        return (FragmentFavoritesListBinding) bind(component, view, R.layout.fragment_favorites_list);
    }
}
