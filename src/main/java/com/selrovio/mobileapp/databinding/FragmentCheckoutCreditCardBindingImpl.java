/*
 * Drives the credit-card step from two values: hasCreditCard switches between the enter-card row
 * and the chosen-card row, and creditCard supplies the title text. Setters mark bits 0x1 and 0x2,
 * notify listeners with the id setVariable matches, and request a rebind. executeBindings
 * snapshots and clears the flags under the lock, then touches only the views whose masks share a
 * bit. invalidateAll sets 0x4, which both masks contain, so a full pass writes all three views.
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
 * Binds hasCreditCard, creditCard into the views of fragment_checkout_credit_card.
 */
public class FragmentCheckoutCreditCardBindingImpl extends FragmentCheckoutCreditCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 come from ids. Slots 0 to 3 (root, enter-card row, chosen-card row, title
        // text) come from binding tags, which gives the count of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.imageViewCardIcon, 4);
        sViewsWithIds.put(R.id.viewCreditCardSecondDivider, 5);
        sViewsWithIds.put(R.id.relativeLayoutDifferentCardContainer, 6);
        sViewsWithIds.put(R.id.buttonCheckoutPay, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentCheckoutCreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The enter-card row is both a public field and a bound view, so its tag is cleared
        // through the field the base constructor just set.
        this.relativeLayoutEnterCardContainer.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, which still matches both masks.
            mDirtyFlags = 0x4L;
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
        // An unknown id returns false. The boolean cast unboxes, so passing null for id 105
        // throws.
        if (105 == variableId) {
            setHasCreditCard((boolean) variable);
        }
        else if (173 == variableId) {
            setCreditCard((com.selrovio.mobileapp.data.paymentmethods.CreditCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHasCreditCard(boolean HasCreditCard) {
        this.mHasCreditCard = HasCreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setCreditCard(@Nullable com.selrovio.mobileapp.data.paymentmethods.CreditCard CreditCard) {
        this.mCreditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps a concurrent setter's bit
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasCreditCard = mHasCreditCard;
        com.selrovio.mobileapp.data.paymentmethods.CreditCard creditCard = mCreditCard;

        // Both rows follow the same flag, so exactly one of them is visible after each pass.
        // Worked: setHasCreditCard(true) alone leaves 0x1, which matches 0x5, hides the enter row
        // and shows the chosen row; 0x1 & 0x6 is 0, so the title stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.relativeLayoutEnterCardContainer.setVisibility((!hasCreditCard) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView2.setVisibility((hasCreditCard) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // A null card writes null to the title instead of calling getPaymentMethodTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, creditCard != null ? creditCard.getPaymentMethodTitle() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasCreditCard
        flag 1 (0x2L): creditCard
        flag 2 (0x4L): null
    flag mapping end*/
}
