/*
 * Declares the typed handle for fragment_account_activity: a final RecyclerView and a bindable
 * onDetail flag whose setter the implementing class supplies. Every inflate and bind overload ends
 * in DataBindingUtil with R.layout.fragment_account_activity and casts the result to this type.
 * Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Exposes the account-activity list; while onDetail is set, the detail container covers it.
 */
public abstract class FragmentAccountActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Defaults to false, and getOnDetail returns it as stored. FragmentAccountActivityBindingImpl
     * writes it before scheduling a rebind.
     */
    @Bindable
    protected boolean mOnDetail;

    protected FragmentAccountActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setOnDetail(boolean onDetail);

    public boolean getOnDetail() {
        return mOnDetail;
    }

    @NonNull
    public static FragmentAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentAccountActivityBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_account_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller adds the returned root
        // view to a hierarchy itself.
        return (FragmentAccountActivityBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_account_activity, null, false, component);
    }

    public static FragmentAccountActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout instead of creating new views.
        return (FragmentAccountActivityBinding) bind(component, view, R.layout.fragment_account_activity);
    }
}
