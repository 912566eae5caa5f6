/*
 * Gives typed access to the views of the fragment_classes_instructors_list layout, which here is
 * one RecyclerView. The constructor receives that view already resolved, so a caller never looks
 * it up by id. Each inflate overload ends in DataBindingUtil.inflate with this layout id, using
 * the default DataBindingComponent when none is passed. The bind overloads wrap a view that has
 * already been inflated. A caller must inflate or bind first and only then read the field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Exposes the views of fragment_classes_instructors_list that its screen reads.
 */
public abstract class FragmentClassesInstructorsListBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view the subclass mapped for this id, and never
     * reassigned afterwards.
     */
    @NonNull
    public final RecyclerView recyclerViewClassesInstructorsList;

    protected FragmentClassesInstructorsListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerViewClassesInstructorsList
    ) {
        // The superclass must be set up before any field is assigned; _localFieldCount is the
        // number of observed fields, and the subclass passes 0 for it.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewClassesInstructorsList = recyclerViewClassesInstructorsList;
    }

    @NonNull
    public static FragmentClassesInstructorsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, so a component set through
        // DataBindingUtil.setDefaultComponent applies here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassesInstructorsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding class registered for this
        // layout id; when attachToRoot is true the new tree is also added to root.
        return (FragmentClassesInstructorsListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_classes_instructors_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassesInstructorsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form with no parent and no attaching, but with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassesInstructorsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing a null parent means the root's layout_* attributes have no container to resolve
        // against, so the caller is left to supply layout params when adding the root.
        return (FragmentClassesInstructorsListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_classes_instructors_list, null, false, component);
    }

    public static FragmentClassesInstructorsListBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate shortcuts do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClassesInstructorsListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from this layout for the returned binding to be of this type.
        return (FragmentClassesInstructorsListBinding) bind(component, view, R.layout.fragment_classes_instructors_list);
    }
}
