/*
 * Declares the splash screen binding. It keeps direct references to the progress bar and the
 * bottom spacer view, and stores the showWelcomeText flag that a subclass turns into view state.
 * It also offers static factories. Every inflate overload ends in DataBindingUtil.inflate with the
 * activity_splash layout, and both bind overloads wrap a view that is already inflated. Overloads
 * without a component pass the default one.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the splash screen's progress bar and bottom spacer, and whether the welcome text shows.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final View fakeBottomView;
    @NonNull
    public final ProgressBar splashProgress;

    /**
     * The getter returns this field as is, so reading it neither schedules nor forces a rebind.
     */
    @Bindable
    protected boolean mShowWelcomeText;

    protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View fakeBottomView
        , ProgressBar splashProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeBottomView = fakeBottomView;
        this.splashProgress = splashProgress;
    }

    /**
     * In ActivitySplashBindingImpl this stores the flag and schedules a rebind, so the welcome
     * text changes only once bindings execute.
     */
    public abstract void setShowWelcomeText(boolean showWelcomeText);

    public boolean getShowWelcomeText() {
        return mShowWelcomeText;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivitySplashBinding) DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivitySplashBinding) DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
    }
}
