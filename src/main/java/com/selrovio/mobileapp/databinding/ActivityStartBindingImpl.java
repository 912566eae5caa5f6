/*
 * Wires activity_start into a binding that hides the toolbar and the bottom navigation when a
 * fragment asks for full screen. It forwards lifecycle, invalidation and pending-work queries to
 * the included toolbar binding. The flag setter marks a dirty bit and requests a rebind.
 * executeBindings clears the bits under the lock and applies the visibility, then runs the
 * toolbar's own pending bindings so its new visibility takes effect in the same pass.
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
 * Binds isFragmentFullScreen into the views of activity_start.
 */
public class ActivityStartBindingImpl extends ActivityStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares that root slot 0 includes view_toolbar, whose binding lands in slot 2. The two
        // views with ids take slots 3 and 4, which leaves slot 1 for the bottom navigation, so
        // mapBindings fills five slots.
        sIncludes.setIncludes(0, new String[] {"view_toolbar"}, new int[] {2}, new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBackground, 3);
        sViewsWithIds.put(R.id.fl_container, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.selrovio.mobileapp.databinding.ViewToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.viewToolbar);
        this.bottomNavigation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full refresh of the shell also refreshes the nested
        // layout.
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (139 == variableId) {
            setIsFragmentFullScreen((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsFragmentFullScreen(boolean IsFragmentFullScreen) {
        this.mIsFragmentFullScreen = IsFragmentFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewToolbar.setLifecycleOwner(lifecycleOwner);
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
        boolean isFragmentFullScreen = mIsFragmentFullScreen;

        if ((dirtyFlags & 0x3L) != 0) {
            // Both views follow the inverse of the flag. Example: true calls setIsVisible(false)
            // on the toolbar and sets the bottom navigation GONE; false restores both.
            this.viewToolbar.setIsVisible(!isFragmentFullScreen);
            this.bottomNavigation.setVisibility((!isFragmentFullScreen) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Runs after the toolbar's variable is set above, so the toolbar applies that value in
        // this same pass.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFragmentFullScreen
        flag 1 (0x2L): null
    flag mapping end*/
}
