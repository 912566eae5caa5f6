/*
 * Binds one CreditCard onto an eight-view row, copying its icon, title and second line into views
 * and deriving three visibility values from its EFT and expired flags. setCreditCard, called
 * directly or through setVariable, stores the card, sets dirty bit 0x1 and asks for a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings later takes the dirty bits and clears them
 * under the object lock; if either bit was set, it reads the card once and writes every bound
 * view. Every read and write of mDirtyFlags holds this object's monitor, so a bit set during a
 * pass is kept for the next pass.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

public class ViewItemCreditCardBindingImpl extends ViewItemCreditCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image view is located by resource id, into slot 7; mapBindings fills the other
        // slots from the layout's view tags, which is why the constructor clears each of those
        // tags afterwards.
        sViewsWithIds.put(R.id.imageView, 7);
    }
    @NonNull
    private final android.widget.ImageView paymentIcon;
    @NonNull
    private final android.widget.TextView paymentTitle;
    @NonNull
    private final android.widget.TextView secondLine;
    @NonNull
    private final android.widget.LinearLayout expiredContainer;
    @NonNull
    private final android.widget.TextView eftLabel;
    @NonNull
    private final android.widget.TextView expiredLabel;

    public ViewItemCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into an 8-slot array, one slot per indexed view;
        // the private constructor casts each slot to the widget type it expects, so a layout whose
        // view at an index has another type fails with ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewItemCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false; slot 7 and the root container in slot 0 become the
        // parent's public fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            );
        // linearLayoutContainer is the parent field filled from bindings[0], so its tag is cleared
        // like those of the private views.
        this.linearLayoutContainer.setTag(null);
        this.paymentIcon = (android.widget.ImageView) bindings[1];
        this.paymentIcon.setTag(null);
        this.paymentTitle = (android.widget.TextView) bindings[2];
        this.paymentTitle.setTag(null);
        this.secondLine = (android.widget.TextView) bindings[3];
        this.secondLine.setTag(null);
        this.expiredContainer = (android.widget.LinearLayout) bindings[4];
        this.expiredContainer.setTag(null);
        this.eftLabel = (android.widget.TextView) bindings[5];
        this.eftLabel.setTag(null);
        this.expiredLabel = (android.widget.TextView) bindings[6];
        this.expiredLabel.setTag(null);
        // setRootTag attaches this binding to the root view, after all views have been captured.
        setRootTag(root);
        // Marks everything dirty so the first pass writes all views even before a card is set;
        // with a null card the texts and drawable become null and all three visibilities GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1; nothing is lost because
                // executeBindings tests both bits together with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setter until executeBindings resets the bits to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 173 is accepted; a non-null value of another type throws
        // ClassCastException in the cast, while null is stored as no card. Any other id returns
        // false and changes nothing.
        if (173 == variableId) {
            setCreditCard((com.selrovio.mobileapp.data.paymentmethods.CreditCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditCard(@Nullable com.selrovio.mobileapp.data.paymentmethods.CreditCard CreditCard) {
        // The rebind is requested, not run here, so several setter calls before the next pass
        // produce a single executeBindings run.
        this.mCreditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a setter that runs after this
        // point sets a fresh bit and starts another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentMethodTitle = null;
        java.lang.String secondLine = null;
        boolean javaLangStringCreditCardIsEFT = false;
        android.graphics.drawable.Drawable creditCardPaymentMethodIcon = null;
        boolean creditCardIsExpired = false;
        int creditCardIsEFTViewVISIBLEViewGONE = 0;
        int creditCardIsExpiredViewVISIBLEViewGONE = 0;
        // Read once so the whole pass uses the same card even if setCreditCard replaces it
        // meanwhile.
        com.selrovio.mobileapp.data.paymentmethods.CreditCard creditCard = this.mCreditCard;
        boolean creditCardIsEFTOrIsExpired = false;
        int expiredContainerVisibility = 0;

        // Mask 0x3 covers both the card bit and the invalidate bit, so either one causes full
        // recomputation.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves every default in place: null texts and drawable, and both
                // flags false.
                if (creditCard != null) {
                    // read paymentMethodTitle
                    paymentMethodTitle = creditCard.getPaymentMethodTitle();
                    // read creditCard.secondLine
                    secondLine = creditCard.getSecondLine();
                    // read creditCard.isEFT
                    javaLangStringCreditCardIsEFT = creditCard.isEFT();
                    // read creditCard.paymentMethodIcon
                    creditCardPaymentMethodIcon = creditCard.getPaymentMethodIcon();
                    // read creditCard.isExpired
                    creditCardIsExpired = creditCard.isExpired();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringCreditCardIsEFT) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(creditCardIsExpired) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read CreditCard.isEFT ? View.VISIBLE : View.GONE
                creditCardIsEFTViewVISIBLEViewGONE = ((javaLangStringCreditCardIsEFT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read CreditCard.isExpired ? View.VISIBLE : View.GONE
                creditCardIsExpiredViewVISIBLEViewGONE = ((creditCardIsExpired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Worked example: EFT true and expired false gives eftLabel VISIBLE, expiredLabel GONE and
        // container VISIBLE; both false gives all three GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // the container shows for EFT accounts as well as for expired cards
                creditCardIsEFTOrIsExpired = ((javaLangStringCreditCardIsEFT) ? (true) : (creditCardIsExpired));
            if((dirtyFlags & 0x3L) != 0) {
                if(creditCardIsEFTOrIsExpired) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (CreditCard.isEFT || CreditCard.isExpired) ? View.VISIBLE : View.GONE
                expiredContainerVisibility = ((creditCardIsEFTOrIsExpired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All six views are written together under the same 0x3 test used to compute them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.paymentIcon, creditCardPaymentMethodIcon);
            // The text adapter does not reset text whose content matches what the view already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTitle, paymentMethodTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLine, secondLine);
            this.expiredContainer.setVisibility(expiredContainerVisibility);
            this.eftLabel.setVisibility(creditCardIsEFTViewVISIBLEViewGONE);
            this.expiredLabel.setVisibility(creditCardIsExpiredViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creditCard
        flag 1 (0x2L): null
        flag 2 (0x4L): creditCard.isEFT || creditCard.isExpired
        flag 3 (0x8L): creditCard.isEFT || creditCard.isExpired
        flag 4 (0x10L): creditCard.isExpired
        flag 5 (0x20L): creditCard.isExpired
        flag 6 (0x40L): creditCard.isEFT
        flag 7 (0x80L): creditCard.isEFT
        flag 8 (0x100L): creditCard.isEFT
        flag 9 (0x200L): creditCard.isEFT
    flag mapping end*/
}
