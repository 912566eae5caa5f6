/*
 * Builds the package history screen's binding by walking the inflated view tree once. The root
 * ScrollView goes into slot 0 and each id listed in sViewsWithIds into its own slot, and those
 * views are then handed to the parent constructor. The layout binds no variable, so the dirty-flag
 * methods only record that a rebind was asked for, and executeBindings clears that flag without
 * setting anything on a view.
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
 * Binds no variable: it only hands out the views of fragment_package_history.
 */
public class FragmentPackageHistoryBindingImpl extends FragmentPackageHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids take slots 1 to 16 and the size passed to mapBindings below is 17.
        // A new view needs a new id entry, a new slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.packageName, 1);
        sViewsWithIds.put(R.id.lessionType, 2);
        sViewsWithIds.put(R.id.sessions, 3);
        sViewsWithIds.put(R.id.memberPrice, 4);
        sViewsWithIds.put(R.id.purchasedAtDateTime, 5);
        sViewsWithIds.put(R.id.paymentStatus, 6);
        sViewsWithIds.put(R.id.sessionCount, 7);
        sViewsWithIds.put(R.id.sessionsRemaining, 8);
        sViewsWithIds.put(R.id.type, 9);
        sViewsWithIds.put(R.id.sessionType, 10);
        sViewsWithIds.put(R.id.canBeUsedAt, 11);
        sViewsWithIds.put(R.id.packageEntities, 12);
        sViewsWithIds.put(R.id.paymentInfo, 13);
        sViewsWithIds.put(R.id.usageHistory, 14);
        sViewsWithIds.put(R.id.aboutPackge, 15);
        sViewsWithIds.put(R.id.buyAgainButton, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPackageHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views in slot order, so the view with id packageName lands in
        // bindings[1] and buyAgainButton in bindings[16].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentPackageHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the parent constructor's parameter order, not slot order, so each
        // cast must name the slot that sViewsWithIds gave that view. For example, bindings[16] is
        // the only Button, and pointing it at a TextView slot would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings read to recognise the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag; setting it makes hasPendingBindings report true until
            // executeBindings runs, and requestRebind schedules that pass.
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
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock that invalidateAll uses keeps a
        // request made meanwhile from being lost; nothing else follows because no expression is
        // bound.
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
