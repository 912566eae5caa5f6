/*
 * Captures the views of fragment_package_filters when constructed and passes three of them to the
 * parent binding. No data is bound, so executeBindings only consumes the dirty flag. The id table
 * puts typeButtonsContainer, groupMultiChoices and choiceAny in slots 1, 2 and 3 of a four-slot
 * array whose slot 0 holds the root ScrollView.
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
 * Binds no variable: it only hands out the views of fragment_package_filters.
 */
public class FragmentPackageFiltersBindingImpl extends FragmentPackageFiltersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeButtonsContainer, 1);
        sViewsWithIds.put(R.id.groupMultiChoices, 2);
        // These slot numbers must match the indexes read in the private constructor.
        sViewsWithIds.put(R.id.choiceAny, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPackageFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three captured ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPackageFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the slots are read as 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[3]
            , (com.selrovio.mobileapp.views.toggleButtons.MultiSelectToggleGroup) bindings[2]
            , (com.selrovio.mobileapp.views.BubbleButtonsView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only the root's tag is cleared; the three captured views are not touched here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Requests a rebind whose only effect is resetting mDirtyFlags to 0.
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
        variableSet = false;
        // No variable id is accepted, so the result is always false.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
