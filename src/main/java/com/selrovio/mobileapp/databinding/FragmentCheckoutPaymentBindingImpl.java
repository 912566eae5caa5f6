/*
 * Keeps eight values for the checkout payment screen and pushes them into its views. Five booleans
 * drive the visibility of the divider, the auto-renew text, the no-payment row, the GPay row and
 * the house-charge row, and the card fields choose the payment-method title. Each setter stores
 * its value, sets one bit in mDirtyFlags, notifies property listeners and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose bits are set. The constructor finds every view through mapBindings and ends with
 * invalidateAll, so the first pass writes all of them.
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
 * Binds shouldHideDivider, shouldShowAutoRenew, autoRenew, isPaymentNotRequired, canPayUsingGPay,
 * hasCreditCard, isHouseCharge, creditCard into the views of fragment_checkout_payment.
 */
public class FragmentCheckoutPaymentBindingImpl extends FragmentCheckoutPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ids of views that carry no expression to slots 7 to 19 of the bindings array. Slots
        // 0 to 6 belong to the views this class or its superclass updates; mapBindings finds those
        // itself.
        sViewsWithIds.put(R.id.paymentOptionsContainer, 7);
        sViewsWithIds.put(R.id.clickableRowPaymentMethod, 8);
        sViewsWithIds.put(R.id.radioButtonPaymentMethod, 9);
        sViewsWithIds.put(R.id.imageViewCardIcon, 10);
        sViewsWithIds.put(R.id.shevronNewPaymentMethod, 11);
        sViewsWithIds.put(R.id.radioButtonChargeHouse, 12);
        sViewsWithIds.put(R.id.radioButtonGPay, 13);
        sViewsWithIds.put(R.id.imageViewGPayIcon, 14);
        sViewsWithIds.put(R.id.radioButtonNoPayment, 15);
        sViewsWithIds.put(R.id.buttonCheckoutPay, 16);
        sViewsWithIds.put(R.id.buttonPackageCheckoutPayLayout, 17);
        sViewsWithIds.put(R.id.buttonPackageCheckoutPayText, 18);
        sViewsWithIds.put(R.id.paymentPackageAmount, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentCheckoutPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, one more than the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts must follow the superclass constructor's parameter order, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        // Slots 0, 1, 2 and 6 have no field in the superclass, so they are kept here. Their tags
        // are cleared after the lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // Slots 3, 4 and 5 are the superclass's row containers. They also receive bindings, so
        // their tags are cleared as well.
        this.linearLayoutHouseCharge.setTag(null);
        this.linearGPayRowContainer.setTag(null);
        this.linearLayoutNoPaymentRequired.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll must run last, once every
        // view field is assigned, because it requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is bit 8, which no setter uses and every mask in executeBindings includes, so
            // it forces all seven blocks to run. Assigning instead of OR-ing replaces the all-ones
            // start value.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter call or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the numeric variable id; an unknown id changes nothing and returns false.
        // A null passed for one of the boolean variables fails when it is unboxed, and a value of
        // the wrong type fails on its cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setShouldHideDivider((boolean) variable);
        }
        else if (56 == variableId) {
            setShouldShowAutoRenew((boolean) variable);
        }
        else if (62 == variableId) {
            setAutoRenew((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setIsPaymentNotRequired((boolean) variable);
        }
        else if (75 == variableId) {
            setCanPayUsingGPay((boolean) variable);
        }
        else if (105 == variableId) {
            setHasCreditCard((boolean) variable);
        }
        else if (65 == variableId) {
            setIsHouseCharge((boolean) variable);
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
    public void setShouldHideDivider(boolean ShouldHideDivider) {
        // Every setter follows this order: store the value, set its bit under the lock so
        // executeBindings sees it, notify listeners for the id, then schedule a rebind. Setting
        // the same value twice still marks it dirty.
        this.mShouldHideDivider = ShouldHideDivider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setShouldShowAutoRenew(boolean ShouldShowAutoRenew) {
        this.mShouldShowAutoRenew = ShouldShowAutoRenew;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setAutoRenew(@Nullable java.lang.String AutoRenew) {
        this.mAutoRenew = AutoRenew;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setIsPaymentNotRequired(boolean IsPaymentNotRequired) {
        this.mIsPaymentNotRequired = IsPaymentNotRequired;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setCanPayUsingGPay(boolean CanPayUsingGPay) {
        this.mCanPayUsingGPay = CanPayUsingGPay;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setHasCreditCard(boolean HasCreditCard) {
        this.mHasCreditCard = HasCreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setIsHouseCharge(boolean IsHouseCharge) {
        this.mIsHouseCharge = IsHouseCharge;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setCreditCard(@Nullable com.selrovio.mobileapp.data.paymentmethods.CreditCard CreditCard) {
        this.mCreditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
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
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter called during this pass
            // therefore sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every block in this pass uses the same
        // snapshot.
        boolean shouldHideDivider = mShouldHideDivider;
        boolean shouldShowAutoRenew = mShouldShowAutoRenew;
        java.lang.String autoRenew = mAutoRenew;
        boolean isPaymentNotRequired = mIsPaymentNotRequired;
        boolean canPayUsingGPay = mCanPayUsingGPay;
        boolean hasCreditCard = mHasCreditCard;
        boolean isHouseCharge = mIsHouseCharge;
        com.selrovio.mobileapp.data.paymentmethods.CreditCard creditCard = mCreditCard;

        if ((dirtyFlags & 0x101L) != 0) {
            // The divider is shown when shouldHideDivider is false and is GONE, taking no space,
            // when it is true.
            this.mboundView2.setVisibility((!shouldHideDivider) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x102L) != 0) {
            // Visibility and text of mboundView6 use separate bits. After setAutoRenew alone the
            // flags are 0x4, so 0x104 matches and the text changes while the 0x102 visibility
            // check does not.
            this.mboundView6.setVisibility((shouldShowAutoRenew) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, autoRenew);
        }

        // Each of the next three rows reacts to its own bit plus the full-invalidation bit 0x100,
        // for example 0x140 = 0x40 | 0x100 for the house charge.
        if ((dirtyFlags & 0x108L) != 0) {
            this.linearLayoutNoPaymentRequired.setVisibility((isPaymentNotRequired) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x110L) != 0) {
            this.linearGPayRowContainer.setVisibility((canPayUsingGPay) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x140L) != 0) {
            this.linearLayoutHouseCharge.setVisibility((isHouseCharge) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // 0x1a0 = 0x20 | 0x80 | 0x100, because the title depends on both hasCreditCard and
        // creditCard. The card's own title is used only when hasCreditCard is true and creditCard
        // is not null. With hasCreditCard false, or with a null card, the fallback text is shown.
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hasCreditCard && creditCard != null ? creditCard.getPaymentMethodTitle() : "Add a payment method");
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shouldHideDivider
        flag 1 (0x2L): shouldShowAutoRenew
        flag 2 (0x4L): autoRenew
        flag 3 (0x8L): isPaymentNotRequired
        flag 4 (0x10L): canPayUsingGPay
        flag 5 (0x20L): hasCreditCard
        flag 6 (0x40L): isHouseCharge
        flag 7 (0x80L): creditCard
        flag 8 (0x100L): null
    flag mapping end*/
}
