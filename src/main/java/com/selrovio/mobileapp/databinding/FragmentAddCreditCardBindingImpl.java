/*
 * Binds the add-credit-card layout to nine variables: the web view flag, the user and other
 * billing addresses, the nickname, the amount, the bill flag, the checkout flag, the card number
 * and the card holder name. These variables fill text fields and radio buttons and set view
 * visibility. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits and updates only the views whose inputs
 * changed. Bit 0x200 stands for a full refresh. setVariable routes numeric ids to the same
 * setters, and mDirtyFlags is only touched under the object's lock.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.utils.TextUtil;

public class FragmentAddCreditCardBindingImpl extends FragmentAddCreditCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 28 of the bindings array so mapBindings can find these views by
     * id. Slots 0 to 12 hold the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.visa, 14);
        sViewsWithIds.put(R.id.discover, 15);
        sViewsWithIds.put(R.id.masterCard, 16);
        sViewsWithIds.put(R.id.amex, 17);
        sViewsWithIds.put(R.id.caTextFieldCardNumber, 18);
        sViewsWithIds.put(R.id.cardNumberClickContainer, 19);
        sViewsWithIds.put(R.id.inputLayoutBillingAddress, 20);
        sViewsWithIds.put(R.id.billingAddressContainer, 21);
        sViewsWithIds.put(R.id.imageViewEditBillingAddress, 22);
        sViewsWithIds.put(R.id.billingAddressClickContainer, 23);
        sViewsWithIds.put(R.id.switchAvailableForUse, 24);
        sViewsWithIds.put(R.id.switchSaveForFutureUse, 25);
        sViewsWithIds.put(R.id.buttonsContainer, 26);
        sViewsWithIds.put(R.id.cardSaveButton, 27);
        sViewsWithIds.put(R.id.keyBoardPadding, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows the amount and is visible only while isFromCheckout is true.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shown when the card number is non-empty, always the opposite of rlCardNumber.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Always gets the same visibility as rowSaveForFutureUse.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * Allocates 29 slots, one per index 0 to 28, and fills them by walking root with the id map
     * before handing off to the private constructor.
     */
    public FragmentAddCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each slot, cast to its view type, in the order of the parent's parameters. The local
     * field count is 0 because no observable objects are tracked.
     */
    private FragmentAddCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.Space) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (com.selrovio.mobileapp.views.CustomTextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.webkit.WebView) bindings[12]
            );
        // Clears the markers left on the views found for binding. setRootTag then links root back
        // to this binding.
        this.addCardButtonTitle.setTag(null);
        this.editTextCardHolderName.setTag(null);
        this.editTextCardNickName.setTag(null);
        this.editTextCardNumber.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.radioButtonBillingAddress.setTag(null);
        this.radioButtonUserBillingAddress.setTag(null);
        this.rlCardNumber.setTag(null);
        this.rowSaveForFutureUse.setTag(null);
        this.webViewCreditCard.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills all views even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone matches every mask in executeBindings,
                // since each mask includes it. The assignment also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, means the views still lag behind
            // the variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setIsWebViewShown((boolean) variable);
        }
        else if (30 == variableId) {
            setUserBillingAddress((String) variable);
        }
        else if (121 == variableId) {
            setNickName((String) variable);
        }
        else if (154 == variableId) {
            setAmount((String) variable);
        }
        else if (162 == variableId) {
            setIsBill((boolean) variable);
        }
        else if (164 == variableId) {
            setIsFromCheckout((boolean) variable);
        }
        else if (43 == variableId) {
            setCardNumber((String) variable);
        }
        else if (171 == variableId) {
            setBillingAddress((String) variable);
        }
        else if (69 == variableId) {
            setCardHolderName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsWebViewShown(boolean IsWebViewShown) {
        this.mIsWebViewShown = IsWebViewShown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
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
    public void setNickName(@Nullable String nickName) {
        this.mNickName = nickName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable String amount) {
        this.mAmount = amount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setIsBill(boolean IsBill) {
        this.mIsBill = IsBill;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setIsFromCheckout(boolean IsFromCheckout) {
        this.mIsFromCheckout = IsFromCheckout;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setCardNumber(@Nullable String cardNumber) {
        this.mCardNumber = cardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setBillingAddress(@Nullable String BillingAddress) {
        this.mBillingAddress = BillingAddress;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setCardHolderName(@Nullable String cardHolderName) {
        this.mCardHolderName = cardHolderName;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isWebViewShown = mIsWebViewShown;
        java.lang.String userBillingAddress = mUserBillingAddress;
        java.lang.String nickName = mNickName;
        java.lang.String amount = mAmount;
        boolean isBill = mIsBill;
        boolean isFromCheckout = mIsFromCheckout;
        java.lang.String cardNumber = mCardNumber;
        java.lang.String addCardButtonTitleText = null;
        java.lang.String billingAddress = mBillingAddress;
        java.lang.String cardHolderName = mCardHolderName;
        // Zero equals View.VISIBLE, so a visibility left uncomputed below means visible.
        int saveForFutureUseVisibility = 0;
        int webViewVisibility = 0;
        int amountVisibility = 0;
        int rlCardNumberVisibility = 0;
        int cardNumberContainerVisibility = 0;
        boolean hideSaveForFutureUse = false;

        // Example: setIsWebViewShown(true) sets 0x1, mask 0x201 matches and the web view becomes
        // VISIBLE; false gives GONE.
        if ((dirtyFlags & 0x201L) != 0) {
            if (isWebViewShown) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            webViewVisibility = ((isWebViewShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when isBill, isFromCheckout or the reset bit is dirty. The inner 0x220 test limits
        // the amount and title work to changes of isFromCheckout.
        if ((dirtyFlags & 0x230L) != 0) {
            if ((dirtyFlags & 0x220L) != 0) {
                if (isFromCheckout) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if (isFromCheckout) {
                    // This bit is what the isBill step below tests to know that the checkout case
                    // applies.
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                amountVisibility = ((isFromCheckout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Looks the title up through the button's own resources: checkout_pay_title from
                // checkout, save_payment_method_title otherwise.
                addCardButtonTitleText = ((isFromCheckout) ? (this.addCardButtonTitle.getResources().getString(R.string.checkout_pay_title)) : (this.addCardButtonTitle.getResources().getString(R.string.save_payment_method_title)));
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // An empty card number shows rlCardNumber and hides the mboundView4 container. A
            // non-empty one does the reverse, so exactly one of the two is visible.
            boolean cardNumberEmpty = TextUtil.isEmpty(cardNumber);
            if (cardNumberEmpty) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
            rlCardNumberVisibility = ((cardNumberEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            cardNumberContainerVisibility = ((cardNumberEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // With isFromCheckout true and isBill false, hide becomes true; isBill is not
            // consulted outside checkout.
            hideSaveForFutureUse = !isBill;
        }
        // the save-for-future-use rows are hidden only for a checkout that is not a bill
        if ((dirtyFlags & 0x230L) != 0) {
            if (!isFromCheckout) {
                hideSaveForFutureUse = false;
            }
            if (hideSaveForFutureUse) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
            // When not hiding, the value stays 0, that is View.VISIBLE. Example: isFromCheckout
            // true and isBill true give hide false, so both rows stay visible.
            if (hideSaveForFutureUse) {
                saveForFutureUseVisibility = android.view.View.GONE;
            }
        }
        // From here each block writes only the views whose mask bits are dirty, reusing the values
        // computed above.
        if ((dirtyFlags & 0x220L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addCardButtonTitle, addCardButtonTitleText);
            this.mboundView11.setVisibility(amountVisibility);
        }
        // 0x300 is cardHolderName's bit 0x100 plus the reset bit. Each text block below pairs its
        // own variable bit with 0x200 the same way.
        if ((dirtyFlags & 0x300L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCardHolderName, cardHolderName);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCardNickName, nickName);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCardNumber, cardNumber);
            this.mboundView4.setVisibility(cardNumberContainerVisibility);
            this.rlCardNumber.setVisibility(rlCardNumberVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, amount);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButtonBillingAddress, billingAddress);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButtonUserBillingAddress, userBillingAddress);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            this.mboundView8.setVisibility(saveForFutureUseVisibility);
            this.rowSaveForFutureUse.setVisibility(saveForFutureUseVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.webViewCreditCard.setVisibility(webViewVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
