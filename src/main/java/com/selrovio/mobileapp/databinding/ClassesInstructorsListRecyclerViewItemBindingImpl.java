/*
 * Implements the instructor row. The name setter and the arrow setter each raise one bit in
 * mDirtyFlags and request a rebind, and executeBindings then writes the name text and the chevron
 * visibility for whichever bits are set. No view needs an id lookup, so sViewsWithIds stays null
 * and all three views come from their positions in the bindings array. The constructor clears
 * those views' tags and calls invalidateAll, so the first pass writes both the text and the
 * visibility.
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
 * Binds instructorName, shouldShowInstructorArrow into the views of
 * classes_instructors_list_recycler_view_item.
 */
public class ClassesInstructorsListRecyclerViewItemBindingImpl extends ClassesInstructorsListRecyclerViewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because each view used here is reached through its slot in the bindings array
        // rather than by id.
        sViewsWithIds = null;
    }
    // views

    public ClassesInstructorsListRecyclerViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container at 0, the name at 1 and the chevron at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClassesInstructorsListRecyclerViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.relativeLayoutInstructorContainer.setTag(null);
        this.textViewInstructorName.setTag(null);
        this.imageViewShevron.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, which is part of both masks in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 is the name and id 7 is the arrow flag, the same ids the setters notify. A null
        // for id 7 throws when unboxed to boolean, and unknown ids return false.
        if (29 == variableId) {
            setInstructorName((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setShouldShowInstructorArrow((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInstructorName(@Nullable java.lang.String InstructorName) {
        this.mInstructorName = InstructorName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setShouldShowInstructorArrow(boolean ShouldShowInstructorArrow) {
        this.mShouldShowInstructorArrow = ShouldShowInstructorArrow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified before the rebind runs, so an observer can read the new field
        // while the chevron still shows the old state.
        notifyPropertyChanged(7);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String instructorName = mInstructorName;
        boolean shouldShowInstructorArrow = mShouldShowInstructorArrow;

        // 0x5 is the name bit 0x1 plus 0x4, so toggling only the arrow does not rewrite the text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewInstructorName, instructorName);
        }

        // 0x6 is the arrow bit 0x2 plus 0x4. GONE, unlike INVISIBLE, also frees the chevron's
        // space in the row's layout when the flag is false.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageViewShevron.setVisibility((shouldShowInstructorArrow) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): instructorName
        flag 1 (0x2L): shouldShowInstructorArrow
        flag 2 (0x4L): null
    flag mapping end*/
}
