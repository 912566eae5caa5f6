/*
 * Writes a title string and a value string into the two text views of a row. The constructor maps
 * the three tagged views, clears their tags and invalidates, so the first pass writes both texts.
 * setRowValue sets bit 0x1 and setRowTitle sets bit 0x2, each followed by a rebind request.
 * executeBindings takes and clears the flags under the lock. It then rewrites only the text whose
 * own bit, or the full-refresh bit 0x4, is present.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRowTwoTextviewBindingImpl extends ViewRowTwoTextviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone; all three come from tagged slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ViewRowTwoTextviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container, the title and the value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRowTwoTextviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.aaas.setTag(null);
        this.textViewTitle.setTag(null);
        this.textViewValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 lies inside both masks 0x6 and 0x5, so both texts are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 119 sets the value and id 71 the title, matching the ids the setters pass to
     * notifyPropertyChanged. A non-String value throws ClassCastException, and unknown ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (119 == variableId) {
            setRowValue((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setRowTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowValue(@Nullable java.lang.String RowValue) {
        this.mRowValue = RowValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setRowTitle(@Nullable java.lang.String RowTitle) {
        this.mRowTitle = RowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock lets a setter that runs during the pass set its bit again,
        // causing another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowValue = mRowValue;
        java.lang.String rowTitle = mRowTitle;

        // Example: after only setRowTitle the flags are 0x2. Since 0x2 & 0x6 is nonzero the title
        // is written, and since 0x2 & 0x5 is zero the value view is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, rowTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValue, rowValue);
        }
    }
    // dirty flags: 0x1 rowValue, 0x2 rowTitle, 0x4 everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
