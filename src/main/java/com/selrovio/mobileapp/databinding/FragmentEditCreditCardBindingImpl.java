/*
 * Implements the credit card edit binding. It maps the inflated views into an array, hands them to
 * the parent constructor, and updates them from the four variables. Each setter stores its value,
 * ORs one bit into mDirtyFlags, notifies listeners with the variable id and requests a rebind.
 * executeBindings later takes and clears the flags, then recomputes and writes only the view
 * groups whose own bit, or the invalidate-all bit 0x10, is set. The setters, invalidateAll,
 * hasPendingBindings and executeBindings touch mDirtyFlags only inside synchronized(this).
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

public class FragmentEditCreditCardBindingImpl extends FragmentEditCreditCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A view whose id is listed here lands in that slot of the bindings array, which runs from
        // 9 to 25. Slots 0 to 8 hold the root and the views that carry binding expressions, and
        // mapBindings finds those by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.card_Visa, 10);
        sViewsWithIds.put(R.id.card_Discover, 11);
        sViewsWithIds.put(R.id.card_MasterCard, 12);
        sViewsWithIds.put(R.id.amex, 13);
        sViewsWithIds.put(R.id.inputLayoutCardNumber, 14);
        sViewsWithIds.put(R.id.cardNumberClickContainer, 15);
        sViewsWithIds.put(R.id.inputLayoutBillingAddress, 16);
        sViewsWithIds.put(R.id.billingAddressContainer, 17);
        sViewsWithIds.put(R.id.imageViewEditBillingAddress, 18);
        sViewsWithIds.put(R.id.billingAddressClickContainer, 19);
        sViewsWithIds.put(R.id.rootAvailableForUse, 20);
        sViewsWithIds.put(R.id.buttonsContainer, 21);
        sViewsWithIds.put(R.id.cardSaveButton, 22);
        sViewsWithIds.put(R.id.cardview, 23);
        sViewsWithIds.put(R.id.user_activity_layout, 24);
        sViewsWithIds.put(R.id.keyBoardPadding, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentEditCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, one more than the highest slot used (25).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentEditCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters are filled from fixed slots, so each index must match the slot
        // assigned to that view. For example, bindings[13] is the ImageView recorded for
        // R.id.amex. A wrong index hands over the wrong view or fails the cast. Passing 0 local
        // fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[15]
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[2]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.Space) bindings[25]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.webkit.WebView) bindings[8]
            );
        // Once mapping is done, the binding tags on the tag-located views are cleared.
        this.cardDeleteButton.setTag(null);
        this.editTextCardHolderName.setTag(null);
        this.editTextCardNickName.setTag(null);
        this.editTextCardNumber.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButtonBillingAddress.setTag(null);
        this.radioButtonUserBillingAddress.setTag(null);
        this.switchAvailableForUse.setTag(null);
        this.webViewCreditCard.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding from the view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with the invalidate-all bit, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 is part of every mask executeBindings tests
                // (0x11, 0x12, 0x14, 0x18), so this single bit refreshes every group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter since the last pass, means the views are
            // stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id, using the same ids each setter passes to
        // notifyPropertyChanged. An unhandled id returns false, and a value of the wrong type
        // fails at its cast.
        if (48 == variableId) {
            setIsWebViewShown((Boolean) variable);
        }
        else if (30 == variableId) {
            setUserBillingAddress((String) variable);
        }
        else if (173 == variableId) {
            setCreditCard((com.selrovio.mobileapp.data.paymentmethods.CreditCard) variable);
        }
        else if (171 == variableId) {
            setBillingAddress((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsWebViewShown(@Nullable Boolean IsWebViewShown) {
        this.mIsWebViewShown = IsWebViewShown;
        synchronized(this) {
            // Each setter owns one bit: 0x1 here, 0x2 for the user billing address, 0x4 for the
            // card and 0x8 for the billing address.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters called in a row are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setUserBillingAddress(@Nullable String UserBillingAddress) {
        this.mUserBillingAddress = UserBillingAddress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setCreditCard(@Nullable com.selrovio.mobileapp.data.paymentmethods.CreditCard CreditCard) {
        this.mCreditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setBillingAddress(@Nullable java.lang.String BillingAddress) {
        this.mBillingAddress = BillingAddress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets a
        // fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local. The defaults declared below are what the views
        // receive when a variable is null.
        java.lang.Boolean isWebViewShown = mIsWebViewShown;
        java.lang.String userBillingAddress = mUserBillingAddress;
        com.selrovio.mobileapp.data.paymentmethods.CreditCard creditCard = mCreditCard;
        java.lang.String billingAddress = mBillingAddress;
        int cardIsEFTCardDeleteButtonAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String creditCardFormattedCardNumber = null;
        boolean creditCardAvailableOnPos = false;
        java.lang.String creditCardCardNickName = null;
        boolean creditCardIsEFT = false;
        java.lang.String creditCardCardHolderName = null;
        int isWebViewShownViewVISIBLEViewGONE = 0;

        // Web view group, which runs on bit 0x1 or 0x10. safeUnbox turns a null Boolean into
        // false, and the result maps to 0 (View.VISIBLE) for true or 8 (View.GONE) otherwise.
        if ((dirtyFlags & 0x11L) != 0) {



                // read safeUnbox(isWebViewShown)
                boolean isWebViewShownAndroidDataBindingViewDataBindingSafeUnboxIsWebViewShown = androidx.databinding.ViewDataBinding.safeUnbox(isWebViewShown);
            if((dirtyFlags & 0x11L) != 0) {
                if(isWebViewShownAndroidDataBindingViewDataBindingSafeUnboxIsWebViewShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isWebViewShown) ? View.VISIBLE : View.GONE
                isWebViewShownViewVISIBLEViewGONE = ((isWebViewShownAndroidDataBindingViewDataBindingSafeUnboxIsWebViewShown) ? (0) : (8));
        }

        // Card group, which runs on bit 0x4 or 0x10. With a null card every local keeps its
        // default: both name fields and the card number get null text, the switch is unchecked,
        // and isEFT stays false, which leaves the delete button VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {



                if (creditCard != null) {
                    // read creditCard.isAvailableOnPos()
                    creditCardAvailableOnPos = creditCard.isAvailableOnPos();
                    // read creditCard.isEFT()
                    creditCardIsEFT = creditCard.isEFT();
                    // read creditCard.getFormattedCardNumber()
                    creditCardFormattedCardNumber = creditCard.getFormattedCardNumber();
                    // read creditCard.getCardNickName()
                    creditCardCardNickName = creditCard.getCardNickName();
                    // read creditCard.getCardHolderName()
                    creditCardCardHolderName = creditCard.getCardHolderName();
                }

            if((dirtyFlags & 0x14L) != 0) {
                if(creditCardIsEFT) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read creditCard.isEFT() ? View.GONE : View.VISIBLE
                cardIsEFTCardDeleteButtonAndroidViewViewGONEAndroidViewViewVISIBLE = (creditCardIsEFT) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // All card-derived values are written together, because they come from one variable and
        // one dirty bit.
        if ((dirtyFlags & 0x14L) != 0) {

            this.cardDeleteButton.setVisibility(cardIsEFTCardDeleteButtonAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.editTextCardHolderName.setText(creditCardCardHolderName);
            this.editTextCardNickName.setText(creditCardCardNickName);
            // TextViewBindingAdapter.setText and CompoundButtonBindingAdapter.setChecked leave the
            // view untouched when the new value equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCardNumber, creditCardFormattedCardNumber);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAvailableForUse, creditCardAvailableOnPos);
        }
        // Billing address text, written on bit 0x8 or 0x10. A null address is written as null
        // text.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButtonBillingAddress, billingAddress);
        }
        // User billing address text, written on bit 0x2 or 0x10.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButtonUserBillingAddress, userBillingAddress);
        }
        // Applies the visibility computed in the first group, under the same mask.
        if ((dirtyFlags & 0x11L) != 0) {

            this.webViewCreditCard.setVisibility(isWebViewShownViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isWebViewShown
        flag 1 (0x2L): userBillingAddress
        flag 2 (0x4L): creditCard
        flag 3 (0x8L): billingAddress
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isWebViewShown) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(isWebViewShown) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): creditCard.isEFT() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): creditCard.isEFT() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
