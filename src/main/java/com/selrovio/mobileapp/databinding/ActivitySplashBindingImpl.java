/*
 * Maps the inflated activity_splash views into fixed slots, then keeps one boolean in step with
 * the welcome TextView's visibility through dirty bits. The setter marks a bit and requests a
 * rebind. executeBindings snapshots and clears the bits under the object lock, then applies only
 * the updates whose bits were set.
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
 * Binds showWelcomeText into the views of activity_splash.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices for the views that have ids: mapBindings places splashProgress at 2 and
        // fakeBottomView at 3. The root and the id-less TextView take slots 0 and 1, and the
        // constructor casts by these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashProgress, 2);
        sViewsWithIds.put(R.id.fakeBottomView, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means everything is stale. It falls inside the 0x3 mask in executeBindings,
            // so the next pass re-applies the visibility even though the flag itself did not
            // change.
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
        // Only variable id 51 is accepted. Unboxing means a null or non-Boolean value throws here.
        if (51 == variableId) {
            setShowWelcomeText((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowWelcomeText(boolean ShowWelcomeText) {
        this.mShowWelcomeText = ShowWelcomeText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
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
        boolean showWelcomeText = mShowWelcomeText;

        // Mask 0x3 covers the flag bit and the full-refresh bit. Example:
        // setShowWelcomeText(false) leaves flags at 0x1, and 0x1 & 0x3 is non-zero, so the
        // TextView becomes GONE. A value of true makes it VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility((showWelcomeText) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showWelcomeText
        flag 1 (0x2L): null
    flag mapping end*/
}
