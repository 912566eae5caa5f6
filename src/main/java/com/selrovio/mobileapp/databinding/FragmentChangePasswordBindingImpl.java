/*
 * Applies the isProgressVisible flag to the change-password layout. While the flag is true the
 * ProgressBar shows and the button is disabled; otherwise the bar is gone and the button enabled.
 * setIsProgressVisible or setVariable stores the value, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under a lock
 * and, if either bit was set, writes both views. The constructor ends in invalidateAll, so the
 * first rebind applies the current value.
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
 * Binds isProgressVisible into the views of fragment_change_password.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with ids are listed here. mapBindings finds slots 1 and 2, the button and the
        // ProgressBar, through their tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.scrollViewChangePassword, 3);
        sViewsWithIds.put(R.id.textFieldLogin, 4);
        sViewsWithIds.put(R.id.textFieldCurrentPassword, 5);
        sViewsWithIds.put(R.id.textFieldNewPassword, 6);
        sViewsWithIds.put(R.id.keyBoardPadding, 7);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indexes 0 to 7, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Space) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[5]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[4]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[6]
            );
        // mapBindings has already read these tags, so the root, the button and the ProgressBar are
        // cleared to null.
        this.relativeLayoutContainer.setTag(null);
        this.cta.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Rebinds right away, so the views reflect mIsProgressVisible before any setter call; that
        // is false unless it was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2L is the full-refresh bit and is kept apart from the variable bit 0x1L, so the
            // mask 0x3L in executeBindings catches either one.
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
        // 73 is the same id that setIsProgressVisible notifies; any other id leaves the binding
        // alone and returns false. A null variable throws NullPointerException when it is unboxed
        // to boolean.
        if (73 == variableId) {
            setIsProgressVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsProgressVisible(boolean IsProgressVisible) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mIsProgressVisible = IsProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about id 73 here, before the views change; the views are updated
        // later, in executeBindings.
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
        // The field is read once, so both views get the same value even if the setter runs again
        // meanwhile.
        boolean isProgressVisible = mIsProgressVisible;

        // Example: after setIsProgressVisible(true) the flags are 0x1L, and 0x1 & 0x3 is nonzero,
        // so the bar becomes VISIBLE and the button is disabled. With no bit set, both views are
        // left as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE rather than INVISIBLE, so the hidden bar takes up no space in the layout.
            this.mboundView2.setVisibility((isProgressVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.cta.setEnabled(!isProgressVisible);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isProgressVisible
        flag 1 (0x2L): null
    flag mapping end*/
}
