/*
 * Keeps four row strings in step with four TextViews under a LinearLayout, using one dirty bit per
 * value plus a full-refresh bit. Each setter stores its value, sets its bit under the object lock,
 * notifies listeners of the property change and requests a rebind. executeBindings takes and
 * clears the bits in one locked step, then updates only the TextViews whose value bit or the
 * refresh bit was set. setVariable routes by numeric id to the same setters.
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
 * Binds eventName, userName, information, price into the views of checkout_event_item.
 */
public class CheckoutEventItemBindingImpl extends CheckoutEventItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids or includes: mapBindings fills five slots by the views' binding positions, with
        // the root at 0 and the four TextViews at 1 through 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public CheckoutEventItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CheckoutEventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each collected view has its tag reset to null before the root is tagged with this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of the flags with just the refresh bit, so the
        // first pass writes all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        if (112 == variableId) {
            // The cast accepts null, but any non-String value throws ClassCastException.
            setEventName((java.lang.String) variable);
        }
        else if (160 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (82 == variableId) {
            setInformation((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventName(@Nullable java.lang.String EventName) {
        this.mEventName = EventName;
        synchronized(this) {
            // The lock guards the flag word shared with executeBindings, which reads and zeroes it
            // in one step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setInformation(@Nullable java.lang.String Information) {
        this.mInformation = Information;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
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
        // Fields are read after the bits are taken. A setter running at the same time either lands
        // its value in this pass or sets its bit again for the next pass.
        java.lang.String eventName = mEventName;
        java.lang.String userName = mUserName;
        java.lang.String information = mInformation;
        java.lang.String price = mPrice;

        // Each mask joins one value bit with the 0x10 refresh bit. Example: after only setPrice,
        // flags are 0x8, and 0x8 & 0x11, 0x8 & 0x12 and 0x8 & 0x14 are all zero, so only the price
        // view is rewritten. After invalidateAll, 0x10 matches every mask.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, eventName);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userName);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, information);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, price);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventName
        flag 1 (0x2L): userName
        flag 2 (0x4L): information
        flag 3 (0x8L): price
        flag 4 (0x10L): null
    flag mapping end*/
}
