/*
 * Concrete binding for fragment_classes_search with no variables. A static table maps fourteen
 * view ids to slots 1 to 14 of a fifteen-element array, and slot 0 holds the root ScrollView. The
 * private constructor reads those slots in the parent's parameter order, tags the root and marks
 * the binding dirty. The only state that changes is the dirty word: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, each under the instance lock.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binds no variable: it only hands out the views of fragment_classes_search.
 */
public class FragmentClassesSearchBindingImpl extends FragmentClassesSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container takes slot 1; after it each EditText and its click View take neighbouring
        // slots, location in 2 and 3 up to classes in 12 and 13, and the send button ends at 14.
        sViewsWithIds.put(R.id.linearLayoutLocationsContainer, 1);
        sViewsWithIds.put(R.id.editTextClassesLocation, 2);
        sViewsWithIds.put(R.id.viewClickClassesLocation, 3);
        sViewsWithIds.put(R.id.editTextClassesDate, 4);
        sViewsWithIds.put(R.id.viewClickClassesDate, 5);
        sViewsWithIds.put(R.id.editTextClassesTime, 6);
        sViewsWithIds.put(R.id.viewClickClassesTime, 7);
        sViewsWithIds.put(R.id.editTextClassesCategory, 8);
        sViewsWithIds.put(R.id.viewClickClassesCategory, 9);
        sViewsWithIds.put(R.id.editTextClassesInstructor, 10);
        sViewsWithIds.put(R.id.viewClickClassesInstructor, 11);
        sViewsWithIds.put(R.id.editTextClasses, 12);
        sViewsWithIds.put(R.id.viewClickClasses, 13);
        sViewsWithIds.put(R.id.buttonClassesSend, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentClassesSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14, which is the send button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentClassesSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the parent's argument order. For example the button comes first
        // from slot 14, editTextClassesCategory takes slot 8 and its viewClickClassesCategory
        // takes slot 9.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root tag lets setRootTag store this binding on the ScrollView for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty flag and schedules a rebind before the caller gets the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock keeps the 64-bit write whole for threads that read it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any non-zero word, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always ends false: no variable exists in this layout to accept the value.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock; no expressions follow that would use
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
