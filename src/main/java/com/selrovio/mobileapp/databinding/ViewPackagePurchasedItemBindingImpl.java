/*
 * Fills five text views of the purchased-package row from a UsersPurchasedPackage. The constructor
 * locates the views through mapBindings, clears the tags of the six tagged views and calls
 * invalidateAll, so the first bind pass writes every text. setPackageItem stores the package, sets
 * bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags
 * under the object lock; when bit 0x1 or 0x2 is present it reads five getters and writes their
 * results out. mDirtyFlags is shared between setters and the bind pass, and the methods touch it
 * only inside synchronized(this).
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class ViewPackagePurchasedItemBindingImpl extends ViewPackagePurchasedItemBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 6 to 11 are the views found by id, and
     * slots 0 to 5 are the six views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_activeInactive, 6);
        sViewsWithIds.put(R.id.container_PackageItem, 7);
        sViewsWithIds.put(R.id.tv_exp, 8);
        sViewsWithIds.put(R.id.layout_packageName, 9);
        sViewsWithIds.put(R.id.tv_emptyPackage, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    /**
     * Twelve is the array size, one slot for each index from 0 to 11 read below.
     */
    public ViewPackagePurchasedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects, in the parent's argument
     * order; for example, slot 7 becomes containerPackageItem and slot 0 becomes
     * frameLayoutItemContainer. Only slots 1 to 5 ever receive values from executeBindings.
     */
    private ViewPackagePurchasedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Runs only after mapBindings has placed these views, since mapBindings needs the tags to
        // find them.
        this.frameLayoutItemContainer.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvExpDate.setTag(null);
        this.tvPackageName.setTag(null);
        this.tvPaymentStatus.setTag(null);
        this.tvSessionsLeft.setTag(null);
        // Ties this binding to the root view; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is folded into the full refresh; executeBindings
     * treats 0x1 and 0x2 alike through its 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to clear it.
     */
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
     * Only id 55 is accepted, the same id setPackageItem passes to notifyPropertyChanged. Any
     * other id returns false, and a value of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setPackageItem((com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackageItem(@Nullable com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackage PackageItem) {
        this.mPackageItem = PackageItem;
        synchronized(this) {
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
        // Reading and clearing the flags together under the lock means a setter that runs during
        // this pass sets its bit again, triggering another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackage packageItem = mPackageItem;
        java.lang.String packageItemPaymentStatus = null;
        java.lang.String packageItemSession = null;
        java.lang.String packageItemDepartmentName = null;
        java.lang.String packageItemExp = null;
        java.lang.String packageItemMobileName = null;

        // Mask 0x3 covers both a changed package and a full invalidation. When packageItem is null
        // the five strings stay null and are still written below, replacing the earlier texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (packageItem != null) {
                    // read packageItem.paymentStatus
                    packageItemPaymentStatus = packageItem.getPaymentStatus();
                    // read packageItem.session
                    packageItemSession = packageItem.getSession();
                    // read packageItem.departmentName
                    packageItemDepartmentName = packageItem.getDepartmentName();
                    // read packageItem.exp
                    packageItemExp = packageItem.getExp();
                    // read packageItem.mobileName
                    packageItemMobileName = packageItem.getMobileName();
                }
        }
        // Example: after setPackageItem(p) the flags are 0x1, so 0x1 & 0x3 is nonzero and
        // tvPackageName receives p.getMobileName().
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, packageItemDepartmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpDate, packageItemExp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPackageName, packageItemMobileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentStatus, packageItemPaymentStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSessionsLeft, packageItemSession);
        }
    }
    // dirty flags: 0x1 packageItem changed, 0x2 everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
