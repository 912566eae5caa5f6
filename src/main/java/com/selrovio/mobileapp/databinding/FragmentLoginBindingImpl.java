/*
 * Keeps the login views in step with isProgressVisible. While it is true the ProgressBar is shown
 * and the login button is disabled; while it is false the bar is GONE and the button is enabled.
 * Two dirty bits drive this: 0x1 when the flag is set and 0x2 for a full invalidation.
 * executeBindings takes and clears both bits under the lock, then updates both views if either bit
 * is set.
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
 * Binds isProgressVisible into the views of fragment_login.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textFieldLogin, 3);
        // The text fields land in slots 3 and 4; the button and the ProgressBar, which the
        // constructor reads from slots 1 and 2, are not listed in this table.
        sViewsWithIds.put(R.id.textFieldPassword, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root 0, button 1, ProgressBar 2, login field 3, password field 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[3]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonLogin.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit, yet mask 0x3 in executeBindings still applies
            // the current mIsProgressVisible, which is false on a new binding.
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
        if (73 == variableId) {
            // Unboxes the argument, so a null variable throws NullPointerException.
            setIsProgressVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsProgressVisible(boolean IsProgressVisible) {
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // rebind reads the new value.
        this.mIsProgressVisible = IsProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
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
        boolean isProgressVisible = mIsProgressVisible;

        // Example: after setIsProgressVisible(true), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero,
        // so the bar becomes VISIBLE and the button disabled.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility((isProgressVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.buttonLogin.setEnabled(!isProgressVisible);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isProgressVisible
        flag 1 (0x2L): null
    flag mapping end*/
}
