/*
 * Keeps three TextViews in step with a FavoriteClass and two strings. Each setter stores its
 * value, ORs one bit into mDirtyFlags under the object's lock, notifies listeners and requests a
 * rebind. executeBindings later copies and clears those bits under the same lock and rewrites only
 * the views whose mask matches. The constructor ends with invalidateAll, so the first pass writes
 * all three texts.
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
 * Binds favoriteClass, department, locationName into the views of
 * favorite_classes_recycler_view_item.
 */
public class FavoriteClassesRecyclerViewItemBindingImpl extends FavoriteClassesRecyclerViewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the views with these ids at slots 4, 5 and 6 of the array that mapBindings returns.
        // executeBindings never writes them, and the constructor reads them back from those same
        // slots, so the two places change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutContainer, 4);
        sViewsWithIds.put(R.id.imageViewShevron, 5);
        sViewsWithIds.put(R.id.relativeLayoutDeleteContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FavoriteClassesRecyclerViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, and the highest of them is set in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FavoriteClassesRecyclerViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. The 0 is
        // the count of observed local fields, which is why onFieldChange below has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewClassName.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: 0x8 is part of all three masks in executeBindings, so
            // every text is rewritten.
            mDirtyFlags = 0x8L;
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
        // Returns false for any id but 14, 150 and 67, the same ids the setters pass to
        // notifyPropertyChanged. A value of the wrong class for a matched id throws
        // ClassCastException at the cast.
        if (14 == variableId) {
            setFavoriteClass((com.selrovio.mobileapp.data.FavoriteClass) variable);
        }
        else if (150 == variableId) {
            setDepartment((java.lang.String) variable);
        }
        else if (67 == variableId) {
            setLocationName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFavoriteClass(@Nullable com.selrovio.mobileapp.data.FavoriteClass FavoriteClass) {
        this.mFavoriteClass = FavoriteClass;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setDepartment(@Nullable java.lang.String Department) {
        this.mDepartment = Department;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setLocationName(@Nullable java.lang.String LocationName) {
        this.mLocationName = LocationName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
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
            // Copying and zeroing in one locked step means a setter that runs after this point
            // sets its bit anew, so a later pass handles it rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.data.FavoriteClass favoriteClass = mFavoriteClass;
        java.lang.String department = mDepartment;
        java.lang.String locationName = mLocationName;

        // Mask 0x9 is bit 0x1 plus 0x8. A null favoriteClass clears the text instead of calling
        // getName; after only setFavoriteClass(null), dirtyFlags is 0x1, so this view alone
        // changes.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewClassName, favoriteClass != null ? favoriteClass.getName() : null);
        }

        // 0xa is bit 0x2 plus 0x8, and the string goes to the view as given, null included.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, department);
        }

        // 0xc is bit 0x4 plus 0x8, so a location change leaves the other two texts untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, locationName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favoriteClass
        flag 1 (0x2L): department
        flag 2 (0x4L): locationName
        flag 3 (0x8L): null
    flag mapping end*/
}
