/*
 * Keeps the clubs list and its empty note in step with isEmpty. mapBindings fills a four-slot
 * array from the inflated tree, and the constructor hands slots 1 to 3 to the base class and marks
 * a full refresh. setIsEmpty and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then applies whichever visibility the current isEmpty calls for.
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
 * Binds isEmpty into the views of fragment_favorite_clubs_list.
 */
public class FragmentFavoriteClubsListBindingImpl extends FragmentFavoriteClubsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is found by id, while the list and the note in slots 1 and 2 are found by their
        // binding tags.
        sViewsWithIds.put(R.id.progressBarFavoriteClubs, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFavoriteClubsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFavoriteClubsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags left by mapping, so the views' own tags start empty.
        this.mboundView0.setTag(null);
        this.recyclerViewClubsList.setTag(null);
        this.textViewNoClubs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so earlier bits are dropped, yet 0x2 still passes
            // the 0x3 test in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Lets a caller set isEmpty by id, and returns false for every other id.
        if (157 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsEmpty(boolean IsEmpty) {
        // Set before the lock is taken, so the rebind reads whatever value is current when it
        // runs.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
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
        boolean isEmpty = mIsEmpty;

        // For example, flags of 0x2 after invalidateAll give 0x2 & 0x3 = 0x2, so with isEmpty true
        // the list goes GONE and the note VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerViewClubsList.setVisibility((!isEmpty) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.textViewNoClubs.setVisibility((isEmpty) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
