/*
 * Concrete binding for the purchased-packages layout. The constructor maps the root LinearLayout
 * and the RecyclerView into slots, then marks the whole layout dirty. setPackageVM, reached
 * directly or through setVariable, stores the view model and sets bit 0x1. executeBindings takes
 * the flags and clears them under the object lock. A pass writes to no view.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 1 variable into fragment_purchased_packages. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class FragmentPurchasedPackagesBindingImpl extends FragmentPurchasedPackagesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 comes after slot 0, the tagged root, so mapBindings has to allocate two slots.
        sViewsWithIds.put(R.id.rvPaidPackages, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPurchasedPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of two views: index 0 is the root and
        // index 1 is the RecyclerView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPurchasedPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, nothing observable is tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once the view has been located, which leaves the tag free for
        // other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // Runs after the field initializer and replaces its all-ones value with the single 0x2
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit in the flag mapping; requestRebind then schedules a
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including right after construction, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the same id that setPackageVM passes to notifyPropertyChanged. Any other id
        // returns false and leaves the state unchanged. A value of the wrong type throws
        // ClassCastException.
        if (11 == variableId) {
            setPackageVM((com.selrovio.mobileapp.viewmodel.PackagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackageVM(@Nullable com.selrovio.mobileapp.viewmodel.PackagesViewModel PackageVM) {
        this.mPackageVM = PackageVM;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses. A call that races with
            // a pass is therefore either seen by that pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Reading and zeroing under one lock keeps setters that run meanwhile from losing
            // their bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.viewmodel.PackagesViewModel packageVM = mPackageVM;
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packageVM
        flag 1 (0x2L): null
    flag mapping end*/
}
