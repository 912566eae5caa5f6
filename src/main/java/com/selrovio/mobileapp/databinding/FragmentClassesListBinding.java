/*
 * Gives typed access to the class list screen: a title, a WeekTimelineView date strip, a query
 * text, a result-count text and a RecyclerView. The constructor receives all five views already
 * resolved and stores them in final fields. Each inflate overload ends in DataBindingUtil.inflate
 * with fragment_classes_list, using the default component when none is given. The bind overloads
 * wrap a tree that was inflated elsewhere. Callers must obtain the binding this way before they
 * read any field.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.timeline.WeekTimelineView;

/**
 * Exposes the class list: title, week date picker, search query and result count, and the list.
 */
public abstract class FragmentClassesListBinding extends ViewDataBinding {

    /**
     * This is a WeekTimelineView from the app's own views package, not a platform widget, so its
     * date API comes from that class.
     */
    @NonNull
    public final WeekTimelineView datePickerTimeLine;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The query and search-results texts are separate views, so each one can be updated on its
     * own.
     */
    @NonNull
    public final TextView textViewQuery;
    @NonNull
    public final TextView textViewSearchResults;
    @NonNull
    public final TextView textViewTitle;

    protected FragmentClassesListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , WeekTimelineView datePickerTimeLine
        , RecyclerView recyclerView
        , TextView textViewQuery
        , TextView textViewSearchResults
        , TextView textViewTitle
    ) {
        // The superclass has to be constructed before the five fields are assigned; the subclass
        // passes 0 observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.datePickerTimeLine = datePickerTimeLine;
        this.recyclerView = recyclerView;
        this.textViewQuery = textViewQuery;
        this.textViewSearchResults = textViewSearchResults;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static FragmentClassesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a component installed globally also applies
        // here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the inflated tree is added to root as well as returned.
        return (FragmentClassesListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_classes_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching; the caller adds the root to a container
        // itself if needed.
        return (FragmentClassesListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_classes_list, null, false, component);
    }

    public static FragmentClassesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClassesListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must have been inflated from fragment_classes_list for the result to be this
        // binding type.
        return (FragmentClassesListBinding) bind(component, view, R.layout.fragment_classes_list);
    }
}
