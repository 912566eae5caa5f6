/*
 * Implements the payment-method row. Each setter call sets one bit in mDirtyFlags and requests a
 * rebind, and executeBindings then writes only the text views those bits affect. The nickname goes
 * straight to the first text view, while the second is built from both the card flag and the last
 * digits. The icon and checkmark have no expressions; they are located by id through sViewsWithIds
 * and handed to the superclass. The constructor clears the tags of the bound views and marks
 * everything dirty, so the first pass fills both texts.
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
 * Binds isCC, nickName, lastDigits into the views of choose_credit_card_recycler_view_item.
 */
public class ChooseCreditCardRecyclerViewItemBindingImpl extends ChooseCreditCardRecyclerViewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the icon and checkmark at slots 3 and 4 of the bindings array. Slots 0 to 2 are the
        // container and the two text views, which are matched without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewCardIcon, 3);
        sViewsWithIds.put(R.id.imageViewCreditCardCheckmark, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ChooseCreditCardRecyclerViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root container, the two text views, the icon and the checkmark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChooseCreditCardRecyclerViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.linearLayoutCreditCardContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the catch-all bit 0x8, which both masks in executeBindings include, so a
            // full rebind rewrites both text views.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by the same property id each setter passes to notifyPropertyChanged, and any
        // other id returns false so the caller learns this layout has no such variable. A null
        // passed for id 42 throws when it is unboxed to boolean.
        if (42 == variableId) {
            setIsCC((boolean) variable);
        }
        else if (121 == variableId) {
            setNickName((java.lang.String) variable);
        }
        else if (81 == variableId) {
            setLastDigits((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsCC(boolean IsCC) {
        this.mIsCC = IsCC;
        synchronized(this) {
            // The field is written before the bit is raised, so a rebind that is already queued
            // reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setNickName(@Nullable java.lang.String NickName) {
        this.mNickName = NickName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setLastDigits(@Nullable java.lang.String LastDigits) {
        this.mLastDigits = LastDigits;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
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
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore marks fresh bits for the next rebind instead of having them wiped.
            mDirtyFlags = 0;
        }
        boolean isCC = mIsCC;
        java.lang.String nickName = mNickName;
        java.lang.String lastDigits = mLastDigits;

        // 0xa is the nickname bit 0x2 plus the full-rebind bit 0x8, so a change to only the card
        // flag or the digits leaves this text untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nickName);
        }

        // 0xd covers isCC 0x1, lastDigits 0x4 and the full bit 0x8. For example, isCC true with
        // lastDigits "4242" gives "Card ending in 4242", and isCC false with null digits gives
        // "Account ending in " with nothing after it.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (isCC ? "Card ending in " : "Account ending in ") + (lastDigits != null ? lastDigits : ""));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCC
        flag 1 (0x2L): nickName
        flag 2 (0x4L): lastDigits
        flag 3 (0x8L): null
    flag mapping end*/
}
