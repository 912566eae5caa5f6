/*
 * Gives a list row for an instructor typed access to its container, name text and chevron image,
 * plus two bindable values: the name and whether the arrow shows. The static inflate and bind
 * overloads reduce to DataBindingUtil.inflate or ViewDataBinding.bind with
 * classes_instructors_list_recycler_view_item. The abstract setters are supplied by the subclass
 * that layout produces, and the getters return the protected fields those setters write.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes one row of an event's instructor list: the row, the name and the arrow shown when the
 * instructor has details.
 */
public abstract class ClassesInstructorsListRecyclerViewItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageViewShevron;
    @NonNull
    public final RelativeLayout relativeLayoutInstructorContainer;
    @NonNull
    public final TextView textViewInstructorName;

    /**
     * getInstructorName reflects the last value set here, even before the next rebind updates the
     * text view.
     */
    @Bindable
    protected String mInstructorName;

    /**
     * Defaults to false, so a row whose setter is never called has its chevron set to GONE when
     * the first bindings run.
     */
    @Bindable
    protected boolean mShouldShowInstructorArrow;

    protected ClassesInstructorsListRecyclerViewItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewShevron
        , RelativeLayout relativeLayoutInstructorContainer
        , TextView textViewInstructorName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewShevron = imageViewShevron;
        this.relativeLayoutInstructorContainer = relativeLayoutInstructorContainer;
        this.textViewInstructorName = textViewInstructorName;
    }

    public abstract void setInstructorName(@Nullable String instructorName);

    @Nullable
    public String getInstructorName() {
        return mInstructorName;
    }

    /**
     * The implementation records the value and queues a rebind. The chevron's visibility changes
     * only when bindings execute.
     */
    public abstract void setShouldShowInstructorArrow(boolean shouldShowInstructorArrow);

    public boolean getShouldShowInstructorArrow() {
        return mShouldShowInstructorArrow;
    }

    @NonNull
    public static ClassesInstructorsListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassesInstructorsListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the inflated row is added to root right away. With false, root
        // only supplies layout parameters.
        return (ClassesInstructorsListRecyclerViewItemBinding) DataBindingUtil.inflate(inflater, R.layout.classes_instructors_list_recycler_view_item, root, attachToRoot, component);
    }

    @NonNull
    public static ClassesInstructorsListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassesInstructorsListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so no parent layout parameters are applied until the root is
        // attached somewhere.
        return (ClassesInstructorsListRecyclerViewItemBinding) DataBindingUtil.inflate(inflater, R.layout.classes_instructors_list_recycler_view_item, null, false, component);
    }

    public static ClassesInstructorsListRecyclerViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ClassesInstructorsListRecyclerViewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a classes_instructors_list_recycler_view_item layout for
        // the cast to hold.
        return (ClassesInstructorsListRecyclerViewItemBinding) bind(component, view, R.layout.classes_instructors_list_recycler_view_item);
    }
}
