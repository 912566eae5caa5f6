/*
 * Gives the check-in history screen typed access to an e-mail text field, a filter icon, two date
 * rows with their labels, a pull-to-refresh container and a list. Each inflate and bind overload
 * reaches DataBindingUtil or ViewDataBinding.bind with R.layout.fragment_checkin_history, which
 * builds the concrete subclass. That subclass passes the found views to the protected constructor
 * here, which stores them in final fields. Where no DataBindingComponent is supplied,
 * DataBindingUtil's default is used.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovio.mobileapp.R;

/**
 * Exposes the check-in history screen: e-mail field, date range pickers, filter icon and the
 * refreshable list.
 */
public abstract class FragmentCheckinHistoryBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageViewFilter;
    /**
     * A separate field from textViewFromDate; the two are different views in the layout.
     */
    @NonNull
    public final LinearLayout linearLayoutFromDate;
    @NonNull
    public final LinearLayout linearLayoutToDate;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Exposed on its own field so the screen can reach the refresh container apart from
     * recyclerView.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final TextView textViewFromDate;
    @NonNull
    public final TextView textViewToDate;

    /**
     * Eight views arrive in field-name order. The two LinearLayouts and the two TextViews share a
     * type, so swapping either pair would compile and quietly bind the wrong view.
     */
    protected FragmentCheckinHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , ImageView imageViewFilter
        , LinearLayout linearLayoutFromDate
        , LinearLayout linearLayoutToDate
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeToRefresh
        , TextView textViewFromDate
        , TextView textViewToDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageViewFilter = imageViewFilter;
        this.linearLayoutFromDate = linearLayoutFromDate;
        this.linearLayoutToDate = linearLayoutToDate;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
        this.textViewFromDate = textViewFromDate;
        this.textViewToDate = textViewToDate;
    }

    @NonNull
    public static FragmentCheckinHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckinHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil creates the binding class registered for
        // R.layout.fragment_checkin_history.
        return (FragmentCheckinHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkin_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCheckinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckinHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false leave the new tree unattached; the caller adds the root view
        // itself.
        return (FragmentCheckinHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_checkin_history, null, false, component);
    }

    public static FragmentCheckinHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckinHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up or builds the binding for a view already inflated from
        // fragment_checkin_history.
        return (FragmentCheckinHistoryBinding) bind(component, view, R.layout.fragment_checkin_history);
    }
}
