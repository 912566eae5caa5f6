/*
 * Declares the binding for the app's main shell layout. It holds references to the bottom
 * navigation, the fragment container, the background image and the nested toolbar binding, plus an
 * isFragmentFullScreen flag whose effect a subclass applies. The static inflate and bind overloads
 * all resolve to the activity_start layout through DataBindingUtil, using the default component
 * when none is given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.selrovio.mobileapp.R;

/**
 * Exposes the main shell: background image, toolbar, fragment container and bottom navigation.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView imageViewBackground;
    /**
     * A binding of its own rather than a view. Its variables, lifecycle owner and pending work are
     * driven from the subclass.
     */
    @NonNull
    public final ViewToolbarBinding viewToolbar;

    /**
     * Only stored here. A change reaches the toolbar and the bottom navigation when
     * executeBindings runs in ActivityStartBindingImpl.
     */
    @Bindable
    protected boolean mIsFragmentFullScreen;

    protected ActivityStartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavigation
        , FrameLayout flContainer
        , ImageView imageViewBackground
        , ViewToolbarBinding viewToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.flContainer = flContainer;
        this.imageViewBackground = imageViewBackground;
        this.viewToolbar = viewToolbar;
    }

    public abstract void setIsFragmentFullScreen(boolean isFragmentFullScreen);

    public boolean getIsFragmentFullScreen() {
        return mIsFragmentFullScreen;
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters, as with LayoutInflater.
        return (ActivityStartBinding) DataBindingUtil.inflate(inflater, R.layout.activity_start, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityStartBinding) DataBindingUtil.inflate(inflater, R.layout.activity_start, null, false, component);
    }

    public static ActivityStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStartBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view passed in must be the root of an inflated activity_start layout for the
        // returned binding to match it.
        return (ActivityStartBinding) bind(component, view, R.layout.activity_start);
    }
}
