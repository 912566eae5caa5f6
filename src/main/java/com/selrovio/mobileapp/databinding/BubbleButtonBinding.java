/*
 * Declares a binding for the bubble_button layout that carries no variables and only exposes its
 * container RelativeLayout. The static factories inflate or bind that layout through
 * DataBindingUtil. Overloads without a component argument delegate with the default component, and
 * the inflate overloads without a parent inflate a detached view.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the container of one bubble button; its first child is the button's label.
 */
public abstract class BubbleButtonBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and final, so callers may keep it for the life of the binding.
     */
    @NonNull
    public final RelativeLayout bubbleButtonContainer;

    protected BubbleButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bubbleButtonContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleButtonContainer = bubbleButtonContainer;
    }

    @NonNull
    public static BubbleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BubbleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Delegates to DataBindingUtil with the bubble_button layout. The cast assumes the
        // returned binding is of this type.
        return (BubbleButtonBinding) DataBindingUtil.inflate(inflater, R.layout.bubble_button, root, attachToRoot, component);
    }

    @NonNull
    public static BubbleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BubbleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (BubbleButtonBinding) DataBindingUtil.inflate(inflater, R.layout.bubble_button, null, false, component);
    }

    public static BubbleButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BubbleButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an already inflated bubble_button view using ViewDataBinding's bind with that
        // layout id.
        return (BubbleButtonBinding) bind(component, view, R.layout.bubble_button);
    }
}
