/*
 * Declares the binding type for fragment_payment_methods. It exposes the root CoordinatorLayout
 * and the RecyclerView listing payment methods as final fields fixed at construction. The inflate
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). Every inflate and
 * bind path resolves through R.layout.fragment_payment_methods and casts the result to this type.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of fragment_payment_methods that its screen reads.
 */
public abstract class FragmentPaymentMethodsBinding extends ViewDataBinding {

    /**
     * Holds the layout root itself, which the subclass takes from slot 0 of its bindings array.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayoutRootContainer;
    /**
     * Holds the list of payment methods, which the subclass finds through its id.
     */
    @NonNull
    public final RecyclerView recyclerViewPaymentMethods;

    /**
     * Stores both views after passing the watched-field count to ViewDataBinding.
     */
    protected FragmentPaymentMethodsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayoutRootContainer
        , RecyclerView recyclerViewPaymentMethods
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayoutRootContainer = coordinatorLayoutRootContainer;
        this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
    }

    @NonNull
    public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil builds the binding class for this layout id.
        return (FragmentPaymentMethodsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_payment_methods, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attach, so the root carries no container layout params.
        return (FragmentPaymentMethodsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_payment_methods, null, false, component);
    }

    public static FragmentPaymentMethodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaymentMethodsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Needs a view inflated from fragment_payment_methods, since the lookup is keyed on that
        // layout id.
        return (FragmentPaymentMethodsBinding) bind(component, view, R.layout.fragment_payment_methods);
    }
}
