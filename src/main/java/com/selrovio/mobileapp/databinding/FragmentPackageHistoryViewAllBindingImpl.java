/*
 * Fills the "view all" binding from an inflated tree whose LinearLayout holds three included
 * sections, each with its own child binding. Every lifecycle step is passed on to the three
 * children in the same order: payment info, usage history, then about. The steps are invalidation,
 * the pending check, the lifecycle owner and execution. The layout binds no variable, so the
 * parent's own dirty flag only records that a rebind was requested.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrovio.mobileapp.R;

/**
 * Binds no variable: it only hands out the views of fragment_package_history_view_all.
 */
public class FragmentPackageHistoryViewAllBindingImpl extends FragmentPackageHistoryViewAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // States that the view in slot 1 holds three includes, stored in slots 2, 3 and 4 with the
        // layout names and resources listed in that same order. The 5 is the slot count: root,
        // LinearLayout and three includes, matching the size passed to mapBindings below.
        sIncludes.setIncludes(1, new String[] {"package_payment_info_layout", "package_usage_history_layout", "package_about_layout"}, new int[] {2, 3, 4}, new int[] {R.layout.package_payment_info_layout, R.layout.package_usage_history_layout, R.layout.package_about_layout});
        // No view here is looked up by id alone, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentPackageHistoryViewAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPackageHistoryViewAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills the include slots with child bindings rather than views, so each cast
        // takes its binding from the slot set above; for example, slot 4 is the about section.
        super(bindingComponent, root, 0
            , (com.selrovio.mobileapp.databinding.PackageAboutLayoutBinding) bindings[4]
            , (com.selrovio.mobileapp.databinding.PackageUsageHistoryLayoutBinding) bindings[3]
            , (com.selrovio.mobileapp.databinding.PackagePaymentInfoLayoutBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each child as contained in this binding, so a child's own rebind requests are
        // routed through this parent.
        setContainedBinding(this.paymentInfoType);
        setContainedBinding(this.historyType);
        setContainedBinding(this.aboutType);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated before requestRebind, so the one pass that follows also
        // refreshes all three sections.
        paymentInfoType.invalidateAll();
        historyType.invalidateAll();
        aboutType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if it or any child is, and the checks stop at the first
        // pending one.
        if (paymentInfoType.hasPendingBindings()) {
            return true;
        }
        if (historyType.hasPendingBindings()) {
            return true;
        }
        if (aboutType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to each child, so all three sections observe under the parent's
        // lifecycle.
        paymentInfoType.setLifecycleOwner(lifecycleOwner);
        historyType.setLifecycleOwner(lifecycleOwner);
        aboutType.setLifecycleOwner(lifecycleOwner);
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
        // executeBindingsOn runs each child's pending bindings right away, inside this pass, in
        // the same order as the other cascades.
        executeBindingsOn(paymentInfoType);
        executeBindingsOn(historyType);
        executeBindingsOn(aboutType);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
