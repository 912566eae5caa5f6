/*
 * Shows one ProgramClass as a date line and a time-range line. setProgramClass stores the value,
 * sets dirty bit 0x1 under the binding's lock, notifies listeners and asks for a rebind.
 * executeBindings then takes and clears all bits under the same lock. If either the value bit or
 * the full-refresh bit 0x2 is set, it rewrites both text views from its own copy of the value.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Writes the 1 variable into program_class_list_recycler_view_item. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class ProgramClassListRecyclerViewItemBindingImpl extends ProgramClassListRecyclerViewItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found by its tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView timeText;

    public ProgramClassListRecyclerViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the date at 1 and the time at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgramClassListRecyclerViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is stored.
        this.mboundView0.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit set so the first binding pass fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it is part of the mask checked in executeBindings,
                // so both lines are rewritten.
                mDirtyFlags = 0x2L;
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
        // 2 is the same id the setter passes to notifyPropertyChanged; any other id returns false
        // and stores nothing.
        if (2 == variableId) {
            setProgramClass((com.selrovio.mobileapp.data.ProgramClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgramClass(@Nullable com.selrovio.mobileapp.data.ProgramClass ProgramClass) {
        this.mProgramClass = ProgramClass;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is already stored when listeners are notified, so getProgramClass returns the
        // new value to them.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setter call during this pass marks the
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps both lines built from the same object within this pass.
        com.selrovio.mobileapp.data.ProgramClass programClass = mProgramClass;

        // 0x3 combines the value bit 0x1 and the full-refresh bit 0x2; both views depend on the
        // one value, so they are updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String startTime = programClass != null ? programClass.getStartTime() : null;
            java.lang.String endTime = programClass != null ? programClass.getEndTime() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, programClass != null ? programClass.getDate() : null);
            // A start of 09:00 and an end of 10:30 give "09:00 - 10:30"; a null end shows the
            // start alone, and a null start shows nothing even when an end exists.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, startTime == null ? null : endTime == null ? startTime : startTime + " - " + endTime);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): programClass
        flag 1 (0x2L): null
    flag mapping end*/
}
