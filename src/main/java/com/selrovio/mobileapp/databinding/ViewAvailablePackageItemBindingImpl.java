/*
 * Holds the views of one package row and copies the package name into its text view. setVariable
 * or setPackageItem records the item and sets bit 0x1, and requestRebind schedules a pass.
 * executeBindings then takes and clears the flags under the lock before writing the name. The
 * divider and container come from the id table and are only handed to the superclass.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 1 variable into view_available_package_item. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class ViewAvailablePackageItemBindingImpl extends ViewAvailablePackageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutItemContainer, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView nameText;

    public ViewAvailablePackageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 is the name TextView found by tag, and 2 and 3
        // are the container and divider from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewAvailablePackageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses bit 0x2, but the 0x3 mask in executeBindings includes it, so a
                // full invalidate rewrites the name even if no item was ever set.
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
        // 55 is the same id that setPackageItem passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (55 == variableId) {
            setPackageItem((com.selrovio.mobileapp.data.response.PackageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackageItem(@Nullable com.selrovio.mobileapp.data.response.PackageItem PackageItem) {
        this.mPackageItem = PackageItem;
        synchronized(this) {
            // OR-ing keeps a pending full invalidate (0x2) that has not been executed yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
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
            // Because the flags are cleared inside the lock, a setter running during this pass
            // sets a fresh bit and requests another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.data.response.PackageItem packageItem = mPackageItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item writes null text rather than throwing. For example, setPackageItem(null)
            // leaves flags 0x1, and 0x1 & 0x3 = 1, so the text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, packageItem != null ? packageItem.getName() : null);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packageItem
        flag 1 (0x2L): null
    flag mapping end*/
}
