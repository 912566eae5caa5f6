/*
 * Declares the notifications screen binding, which keeps the RecyclerView, the SwipeRefreshLayout
 * and the ConstraintLayout of fragment_notifications as final fields. The subclass's constructor
 * fills them once. It also offers the inflate and bind factories: each ends in DataBindingUtil
 * with the layout id and casts the result to this type, and the overloads without a component use
 * the default one.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of fragment_notifications that its screen reads.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {

    /**
     * The subclass takes these three views from slots 3, 1 and 2 of its bindings array, passing
     * them in this parameter order.
     */
    @NonNull
    public final RecyclerView notificationsRecyclerView;
    @NonNull
    public final ConstraintLayout rootConstraint;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    protected FragmentNotificationsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView notificationsRecyclerView
        , ConstraintLayout rootConstraint
        , SwipeRefreshLayout swipeToRefresh
    ) {
        // The subclass passes 0 as the local field count, since it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationsRecyclerView = notificationsRecyclerView;
        this.rootConstraint = rootConstraint;
        this.swipeToRefresh = swipeToRefresh;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root still supplies layout parameters but the view is not added
        // to it, as LayoutInflater does.
        return (FragmentNotificationsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the returned root is detached and gets no parent layout
        // parameters.
        return (FragmentNotificationsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, null, false, component);
    }

    public static FragmentNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentNotificationsBinding) bind(component, view, R.layout.fragment_notifications);
    }
}
