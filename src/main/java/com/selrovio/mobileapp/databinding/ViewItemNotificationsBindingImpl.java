/*
 * Binds one notification item: the wait-list flag shows or hides both buttons, and two strings
 * label them. Each setter stores into a superclass field, sets its own bit (0x1 for the flag, 0x2
 * for the negative text, 0x4 for the positive text), fires notifyPropertyChanged and requests a
 * rebind; invalidateAll sets 0x8. executeBindings takes the flags under the lock and rewrites only
 * the views whose mask meets a set bit. The scroll view and content text are located by id and are
 * not written here.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 3 variables into view_item_notifications. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class ViewItemNotificationsBindingImpl extends ViewItemNotificationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.notificationContent, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewItemNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are the two buttons found by tag, and 3 and 4 are the
        // scroll view and content text from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.declineButton.setTag(null);
        this.acceptButton.setTag(null);
        setRootTag(root);
        // Requests the first pass with the full-invalidate bit, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Each id equals the one its setter passes to notifyPropertyChanged; any other id returns
        // false without changing state.
        if (167 == variableId) {
            setIsWaitListNotification((java.lang.Boolean) variable);
        }
        else if (97 == variableId) {
            setNegativeButtonText((java.lang.String) variable);
        }
        else if (148 == variableId) {
            setPositiveButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsWaitListNotification(boolean IsWaitListNotification) {
        this.isWaitListNotification = IsWaitListNotification;
        synchronized(this) {
            // OR-ing keeps bits still pending from earlier setters or an invalidate until the next
            // pass consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setNegativeButtonText(@Nullable java.lang.String NegativeButtonText) {
        this.negativeButtonText = NegativeButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setPositiveButtonText(@Nullable java.lang.String PositiveButtonText) {
        this.positiveButtonText = PositiveButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(148);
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
            // Because the flags are cleared under the lock, a setter that runs during this pass
            // sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        boolean isWaitListNotification = this.isWaitListNotification;
        java.lang.String negativeButtonText = this.negativeButtonText;
        java.lang.String positiveButtonText = this.positiveButtonText;

        // Both buttons share one visibility: false hides them with GONE so they take no space, and
        // the blocks below still write their labels.
        if ((dirtyFlags & 0x9L) != 0) {
            this.acceptButton.setVisibility(isWaitListNotification ? android.view.View.VISIBLE : android.view.View.GONE);
            this.declineButton.setVisibility(isWaitListNotification ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // For example, setNegativeButtonText alone leaves 0x2: 0x2 & 0xa is 2, but 0x2 & 0x9 and
        // 0x2 & 0xc are 0, so only the decline button's label changes.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.declineButton, negativeButtonText);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // A null text clears the label but, unlike the flag, never hides the button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptButton, positiveButtonText);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isWaitListNotification
        flag 1 (0x2L): negativeButtonText
        flag 2 (0x4L): positiveButtonText
        flag 3 (0x8L): null
    flag mapping end*/
}
