/*
 * Builds the package-about binding by mapping the inflated tree once into an eleven-slot array:
 * slot 0 holds the tagged root and slots 1 to 10 hold the views listed in the id table. The
 * private constructor casts each slot and passes it to the parent in the parent's parameter order.
 * It then marks the root as bound and calls invalidateAll. A rebind only sets the dirty bits back
 * to zero, because the layout has no expressions.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Maps the views of package_about_layout; the layout has no variables, so a binding pass only clears the flags.
 */
public class PackageAboutLayoutBindingImpl extends PackageAboutLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots follow layout order: packageDescription gets 1 and autoRenew gets 10, the
        // highest, which is why mapBindings is asked for 11 slots.
        sViewsWithIds.put(R.id.packageDescription, 1);
        sViewsWithIds.put(R.id.expirationDate, 2);
        sViewsWithIds.put(R.id.shareLinkedProfile, 3);
        sViewsWithIds.put(R.id.tvSessionType, 4);
        sViewsWithIds.put(R.id.sessionType, 5);
        sViewsWithIds.put(R.id.tvSessionDuration, 6);
        sViewsWithIds.put(R.id.sessionDuration, 7);
        sViewsWithIds.put(R.id.tvCanBeUsed, 8);
        sViewsWithIds.put(R.id.canBeUsedAt, 9);
        sViewsWithIds.put(R.id.autoRenew, 10);
    }

    public PackageAboutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PackageAboutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered to match the parent constructor. For example, autoRenew,
        // second there, reads bindings[10], and packageDescription, fifth, reads bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // There is no separate mboundView0 field here, because the root is already held as
        // aboutPackageContainer, so its tag is cleared through that field.
        this.aboutPackageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
