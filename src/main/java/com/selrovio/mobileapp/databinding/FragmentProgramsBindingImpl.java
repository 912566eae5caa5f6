/*
 * Builds the fragment_programs binding: mapBindings walks the inflated tree once and fills a
 * 16-slot array, and each slot is then cast to the type the base constructor expects. The slot
 * numbers set in the static block must match the array reads in the constructor, so both have to
 * change together. No view takes a value from a variable, so the dirty flags only record whether a
 * first pass is due.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Maps the views of fragment_programs; the layout has no variables, so a binding pass only clears the flags.
 */
public class FragmentProgramsBindingImpl extends FragmentProgramsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root. For example, buttonProgramsSend is
        // put at 15, and the constructor reads it back as bindings[15] cast to Button.
        sViewsWithIds.put(R.id.frameLayoutProgramsLocationLayout, 1);
        sViewsWithIds.put(R.id.textViewProgramsLocationHint, 2);
        sViewsWithIds.put(R.id.textInputProgramsLocationLayout, 3);
        sViewsWithIds.put(R.id.editTextProgramsLocation, 4);
        sViewsWithIds.put(R.id.viewClickProgramsLocation, 5);
        sViewsWithIds.put(R.id.textInputProgramsCategoryLayout, 6);
        sViewsWithIds.put(R.id.editTextProgramsCategory, 7);
        sViewsWithIds.put(R.id.viewClickProgramsCategory, 8);
        sViewsWithIds.put(R.id.editTextProgramsInstructor, 9);
        sViewsWithIds.put(R.id.viewClickProgramsInstructor, 10);
        sViewsWithIds.put(R.id.editTextProgramsAge, 11);
        sViewsWithIds.put(R.id.viewClickProgramsAge, 12);
        sViewsWithIds.put(R.id.editTextProgramsProgram, 13);
        sViewsWithIds.put(R.id.viewClickProgramsProgram, 14);
        sViewsWithIds.put(R.id.buttonProgramsSend, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentProgramsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root in slot 0 plus the 15 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProgramsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the second argument,
        // editTextProgramsAge, is read from bindings[11].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[14]
            );
        // The root is cast to ScrollView, so a layout with another root type fails here with
        // ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so invalidating sets exactly that bit and schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock makes hasPendingBindings return false once a pass
            // has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
