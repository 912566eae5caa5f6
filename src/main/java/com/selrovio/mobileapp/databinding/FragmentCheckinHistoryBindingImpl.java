/*
 * Creates the check-in history binding from an inflated tree. mapBindings fills nine slots using
 * the id table, and the constructor casts them into the base class fields. It keeps the root
 * LinearLayout in mboundView0, tags the root with this binding and invalidates. There are no
 * variables or observed fields, so a rebind only clears the dirty flags.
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
 * Binds no variable: it only hands out the views of fragment_checkin_history.
 */
public class FragmentCheckinHistoryBindingImpl extends FragmentCheckinHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1, the e-mail field, to 8, the list, with 0 for the root. The base
        // constructor receives them in a different, name-based order.
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.imageViewFilter, 2);
        sViewsWithIds.put(R.id.linearLayoutFromDate, 3);
        sViewsWithIds.put(R.id.textViewFromDate, 4);
        sViewsWithIds.put(R.id.linearLayoutToDate, 5);
        sViewsWithIds.put(R.id.textViewToDate, 6);
        sViewsWithIds.put(R.id.swipeToRefresh, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCheckinHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, one more than the highest index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCheckinHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 3 is linearLayoutFromDate and slot 5 is linearLayoutToDate. These indexes
        // must stay paired with the right parameters, because a swapped index would still pass the
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so the tag is reset to null.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so bind(view) later returns this same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one flag, 0x1L; hasPendingBindings stays true until the rebind clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so this returns false for every id.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since a count of 0 went to super, so nothing here triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock; there is no view to update.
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
