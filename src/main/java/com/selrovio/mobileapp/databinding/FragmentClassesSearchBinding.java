/*
 * Gives typed access to the class search form. That form holds a Button, six EditTexts, a
 * LinearLayout for the location row and six plain Views. Each EditText has a View whose name
 * carries the same suffix, such as editTextClassesDate and viewClickClassesDate, so a screen can
 * attach a listener to each View for its matching field. The constructor receives all fourteen
 * views already resolved and stores them in final fields. Inflating and binding go through
 * DataBindingUtil with fragment_classes_search, using the default component when none is given.
 * Callers must obtain the binding before they touch any field.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Exposes the class search form: each field is a read-only text with a click overlay that opens
 * its chooser.
 */
public abstract class FragmentClassesSearchBinding extends ViewDataBinding {

    /**
     * The single Button on the form, kept separate from the field pairs.
     */
    @NonNull
    public final Button buttonClassesSend;
    /**
     * editTextClasses pairs with viewClickClasses; the other five EditTexts pair with the View
     * that has the same suffix.
     */
    @NonNull
    public final EditText editTextClasses;
    @NonNull
    public final EditText editTextClassesCategory;
    @NonNull
    public final EditText editTextClassesDate;
    @NonNull
    public final EditText editTextClassesInstructor;
    @NonNull
    public final EditText editTextClassesLocation;
    @NonNull
    public final EditText editTextClassesTime;
    /**
     * The only container exposed here; it is typed as LinearLayout, so it can be changed as a
     * group, for example shown or hidden as a whole.
     */
    @NonNull
    public final LinearLayout linearLayoutLocationsContainer;
    /**
     * Typed as plain View, so only generic View methods such as setOnClickListener are available
     * on it without a cast.
     */
    @NonNull
    public final View viewClickClasses;
    @NonNull
    public final View viewClickClassesCategory;
    @NonNull
    public final View viewClickClassesDate;
    @NonNull
    public final View viewClickClassesInstructor;
    @NonNull
    public final View viewClickClassesLocation;
    @NonNull
    public final View viewClickClassesTime;

    protected FragmentClassesSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonClassesSend
        , EditText editTextClasses
        , EditText editTextClassesCategory
        , EditText editTextClassesDate
        , EditText editTextClassesInstructor
        , EditText editTextClassesLocation
        , EditText editTextClassesTime
        , LinearLayout linearLayoutLocationsContainer
        , View viewClickClasses
        , View viewClickClassesCategory
        , View viewClickClassesDate
        , View viewClickClassesInstructor
        , View viewClickClassesLocation
        , View viewClickClassesTime
    ) {
        // The parent must be built before the fourteen fields are set; the subclass passes 0
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClassesSend = buttonClassesSend;
        this.editTextClasses = editTextClasses;
        this.editTextClassesCategory = editTextClassesCategory;
        this.editTextClassesDate = editTextClassesDate;
        this.editTextClassesInstructor = editTextClassesInstructor;
        this.editTextClassesLocation = editTextClassesLocation;
        this.editTextClassesTime = editTextClassesTime;
        this.linearLayoutLocationsContainer = linearLayoutLocationsContainer;
        this.viewClickClasses = viewClickClasses;
        this.viewClickClassesCategory = viewClickClassesCategory;
        this.viewClickClassesDate = viewClickClassesDate;
        this.viewClickClassesInstructor = viewClickClassesInstructor;
        this.viewClickClassesLocation = viewClickClassesLocation;
        this.viewClickClassesTime = viewClickClassesTime;
    }

    @NonNull
    public static FragmentClassesSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a globally installed component applies here
        // too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassesSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast depends on DataBindingUtil returning the binding registered for
        // fragment_classes_search; if attachToRoot is true the tree is also added to root.
        return (FragmentClassesSearchBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_classes_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassesSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassesSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with a null parent, so any layout params on the root are not resolved against a
        // container.
        return (FragmentClassesSearchBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_classes_search, null, false, component);
    }

    public static FragmentClassesSearchBinding bind(@NonNull View view) {
        // Uses the default component for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClassesSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from fragment_classes_search for the cast to yield this type.
        return (FragmentClassesSearchBinding) bind(component, view, R.layout.fragment_classes_search);
    }
}
