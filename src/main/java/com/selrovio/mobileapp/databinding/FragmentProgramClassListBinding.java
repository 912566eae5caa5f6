/*
 * Gives typed access to the one RecyclerView of the fragment_program_class_list layout and offers
 * static ways to get it. The inflate overloads build a new view tree from that layout, while bind
 * wraps a view tree that is already inflated. Each overload without a DataBindingComponent fetches
 * the default one from DataBindingUtil and forwards to its sibling, so every path ends in one call
 * keyed to the same layout id.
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
 * Exposes the list of a program's classes, which is the layout's root.
 */
public abstract class FragmentProgramClassListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewProgramClassList;

    /**
     * Protected, so only a subclass can build it, passing the RecyclerView it has already found;
     * the final field is set only here.
     */
    protected FragmentProgramClassListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerViewProgramClassList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewProgramClassList = recyclerViewProgramClassList;
    }

    @NonNull
    public static FragmentProgramClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProgramClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast works because DataBindingUtil returns the binding class tied to this layout id;
        // any other layout id here would throw ClassCastException.
        return (FragmentProgramClassListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_program_class_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProgramClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProgramClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the root comes back unattached, and the
        // caller must add it to a view hierarchy.
        return (FragmentProgramClassListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_program_class_list, null, false, component);
    }

    public static FragmentProgramClassListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProgramClassListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // This finds the binding by layout id and does not inflate, so the view passed in must
        // come from fragment_program_class_list.
        return (FragmentProgramClassListBinding) bind(component, view, R.layout.fragment_program_class_list);
    }
}
