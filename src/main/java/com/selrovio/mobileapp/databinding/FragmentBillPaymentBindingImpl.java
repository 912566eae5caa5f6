/*
 * Binds a bill-payment screen's state to its views. Each setter stores a value, sets one bit in
 * mDirtyFlags and requests a rebind; executeBindings later reads and clears those bits and pushes
 * only the affected visibilities and texts into the views. The constructor maps the inflated
 * hierarchy into a 23-slot array, hands most entries to the base class and keeps three itself,
 * then calls invalidateAll so the first pass refreshes everything. The low bits stand for
 * individual variables and 0x800 for a full refresh. Higher bits are set only on the local copy
 * inside executeBindings, to record which way each boolean went.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

public class FragmentBillPaymentBindingImpl extends FragmentBillPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.previousStatementBalance, 15);
        sViewsWithIds.put(R.id.linearLayoutCardRowContainer, 16);
        sViewsWithIds.put(R.id.clickableRowPaymentMethod, 17);
        sViewsWithIds.put(R.id.shevronNewPaymentMethod, 18);
        sViewsWithIds.put(R.id.radioButtonGPay, 19);
        sViewsWithIds.put(R.id.imageViewGPayIcon, 20);
        sViewsWithIds.put(R.id.textGPay, 21);
        sViewsWithIds.put(R.id.viewCreditCardFirstDivider, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.view.View detailsDivider;
    @NonNull
    private final android.widget.TableLayout paymentTable;

    public FragmentBillPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 23-element array, one slot per view this binding
        // keeps; the slot indices must match the casts in the private constructor, or a
        // ClassCastException follows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentBillPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable objects are watched, which is
        // why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[3]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[5]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[1]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[15]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[22]
            );
        // Clears the tag each bound view carried for mapBindings to locate it.
        this.buttonPay.setTag(null);
        this.chargesTextView.setTag(null);
        this.creditsTextView.setTag(null);
        this.currentBalance.setTag(null);
        this.imageViewPaymentIcon.setTag(null);
        this.linearGPayRowContainer.setTag(null);
        // Slots 0, 6 and 9 are not passed to the base class, so they are kept in private fields;
        // executeBindings sets the visibility of the divider and the table.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsDivider = (android.view.View) bindings[6];
        this.detailsDivider.setTag(null);
        this.paymentTable = (android.widget.TableLayout) bindings[9];
        this.paymentTable.setTag(null);
        this.payCustomAmount.setTag(null);
        this.paymentsTextView.setTag(null);
        this.radioButtonPaymentMethod.setTag(null);
        this.textViewCardNumber.setTag(null);
        this.textViewExpirationDate.setTag(null);
        this.textViewNewPaymentMethod.setTag(null);
        // Registers this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, not just those whose setter
        // has already run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 is part of every variable mask tested in
                // executeBindings, so it alone forces each branch to run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is pending, including the full-refresh bit set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a numeric variable id to its typed setter and returns false for ids this layout
        // does not use. A value of the wrong type throws ClassCastException, and a null Boolean
        // throws NullPointerException when it is unboxed for the boolean setters.
        boolean variableSet = true;
        if (121 == variableId) {
            setNickName((String) variable);
        }
        else if (149 == variableId) {
            setPreviousMonth((String) variable);
        }
        else if (42 == variableId) {
            setIsCC((Boolean) variable);
        }
        else if (32 == variableId) {
            setCurrentBalance((String) variable);
        }
        else if (128 == variableId) {
            setMonth((String) variable);
        }
        else if (107 == variableId) {
            setPreviousBalance((String) variable);
        }
        else if (134 == variableId) {
            setIsPaymentEmpty((Boolean) variable);
        }
        else if (143 == variableId) {
            setIsDetailsVisible((Boolean) variable);
        }
        else if (33 == variableId) {
            setCustomAmount((String) variable);
        }
        else if (75 == variableId) {
            setCanPayUsingGPay((Boolean) variable);
        }
        else if (81 == variableId) {
            setLastDigits((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNickName(@Nullable String NickName) {
        // Each tracked setter follows the same order: store the field, set its dirty bit under the
        // lock shared with executeBindings, notify property observers with the variable id, then
        // schedule a rebind. Here the bit is 0x1, which executeBindings tests through mask 0x801.
        this.nickName = NickName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setPreviousMonth(@Nullable String PreviousMonth) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads this field, so no view changes.
        this.previousMonth = PreviousMonth;
    }
    @Override
    public void setIsCC(boolean IsCC) {
        // Bit 0x4 feeds mask 0xc04, so a change re-chooses between the formatted card-number
        // string and the raw last digits.
        this.isCC = IsCC;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setCurrentBalance(@Nullable String CurrentBalance) {
        // Stored as currentBalanceValue, apart from the currentBalance view field; bit 0x8 drives
        // only the update of that row's value.
        this.currentBalanceValue = CurrentBalance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setMonth(@Nullable String Month) {
        // Bit 0x10 triggers reformatting of the current-balance row title, which takes month as
        // its format argument.
        this.month = Month;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setPreviousBalance(@Nullable String PreviousBalance) {
        // Stores the value only, like setPreviousMonth; nothing in executeBindings reads it.
        this.previousBalance = PreviousBalance;
    }
    @Override
    public void setIsPaymentEmpty(boolean IsPaymentEmpty) {
        // Bit 0x40 affects the payment icon, the payment table, the new-payment-method text, the
        // pay button and the payment-method radio button.
        this.isPaymentEmpty = IsPaymentEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setIsDetailsVisible(boolean IsDetailsVisible) {
        // Bit 0x80 switches the five detail views between VISIBLE and GONE.
        this.isDetailsVisible = IsDetailsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setCustomAmount(@Nullable String CustomAmount) {
        // Bit 0x100 updates only the custom-amount row value.
        this.customAmount = CustomAmount;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setCanPayUsingGPay(boolean CanPayUsingGPay) {
        // Bit 0x200 affects the Google Pay row, the pay button and the payment-method radio
        // button.
        this.canPayUsingGPay = CanPayUsingGPay;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setLastDigits(@Nullable String LastDigits) {
        // Bit 0x400 shares mask 0xc04 with isCC, since the card-number text depends on both.
        this.lastDigits = LastDigits;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setter running during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local; the rest of the pass uses only these copies.
        java.lang.String nickName = this.nickName;
        boolean isCC = this.isCC;
        java.lang.String currentBalanceValue = this.currentBalanceValue;
        java.lang.String month = this.month;
        boolean isPaymentEmpty = this.isPaymentEmpty;
        boolean isDetailsVisible = this.isDetailsVisible;
        java.lang.String customAmount = this.customAmount;
        boolean canPayUsingGPay = this.canPayUsingGPay;
        java.lang.String lastDigits = this.lastDigits;
        // Defaults used when a branch is skipped; each is written to a view only under the same
        // mask that computes it.
        java.lang.String currentBalanceTitle = null;
        java.lang.String checkoutCardNumber = null;
        java.lang.String cardNumberText = null;
        boolean notPaymentEmpty = false;
        boolean gPayUnavailable = false;
        int buttonPayVisibility = android.view.View.VISIBLE;
        int radioButtonPaymentMethodVisibility = android.view.View.VISIBLE;
        int paymentIconVisibility = android.view.View.VISIBLE;
        int newPaymentMethodVisibility = android.view.View.VISIBLE;
        int gPayRowVisibility = android.view.View.VISIBLE;
        int detailsVisibility = android.view.View.VISIBLE;

        // Records which way isCC went in marker bit 0x8000 (true) or 0x4000 (false); only the true
        // branch needs the formatted string.
        if ((dirtyFlags & 0xc04L) != 0) {
            if (isCC) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x810L) != 0) {

                // read currentBalance.getResources().getString(R.string.current_balance_title, month)
                currentBalanceTitle = this.currentBalance.getResources().getString(R.string.current_balance_title, month);
        }
        // Marker bits record isPaymentEmpty (0x80000 true, 0x40000 false) and canPayUsingGPay
        // (0x20000 true, 0x10000 false), so later steps compute only the operand each && still
        // needs.
        if ((dirtyFlags & 0xa40L) != 0) {
            if (isPaymentEmpty) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            if ((dirtyFlags & 0x840L) != 0) {
                if (isPaymentEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                if (canPayUsingGPay) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xa00L) != 0) {
                if (canPayUsingGPay) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // When isPaymentEmpty is true the icon and table hide and the new-payment-method text
            // shows; when it is false the reverse holds.
            if ((dirtyFlags & 0x840L) != 0) {
                notPaymentEmpty = !isPaymentEmpty;
                paymentIconVisibility = isPaymentEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                if (notPaymentEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                newPaymentMethodVisibility = notPaymentEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xa00L) != 0) {
                gPayRowVisibility = canPayUsingGPay ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x880L) != 0) {
            if (isDetailsVisible) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            // One value serves all five detail views, so they always show or hide together.
            detailsVisibility = isDetailsVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // gPayUnavailable is needed only when isPaymentEmpty is true, because hidePayButton is
        // false otherwise; in that case it keeps its false default.
        if ((dirtyFlags & 0x80000L) != 0) {
            gPayUnavailable = !canPayUsingGPay;
        }
        // notPaymentEmpty is needed only when canPayUsingGPay is true; this also covers passes
        // where isPaymentEmpty did not change and the block above that sets it was skipped.
        if ((dirtyFlags & 0x20000L) != 0) {
            notPaymentEmpty = !isPaymentEmpty;
            if ((dirtyFlags & 0x840L) != 0) {
                if (notPaymentEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // The string resource is read only when isCC is true, since otherwise the raw digits are
        // shown.
        if ((dirtyFlags & 0xc000L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0) {

                    // read textViewCardNumber.getResources().getString(R.string.checkout_card_number, lastDigits)
                    checkoutCardNumber = this.textViewCardNumber.getResources().getString(R.string.checkout_card_number, lastDigits);
            }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                // Example with lastDigits "4242": isCC true shows checkout_card_number formatted
                // with "4242", while isCC false shows "4242" itself.
                cardNumberText = isCC ? checkoutCardNumber : lastDigits;
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            // the payment method row shows only with Google Pay available and a payment method present
            boolean showPaymentMethod = canPayUsingGPay && notPaymentEmpty;
            // the pay button hides only when no payment method is present and Google Pay is unavailable
            boolean hidePayButton = isPaymentEmpty && gPayUnavailable;
            // Example: canPayUsingGPay true and isPaymentEmpty false make showPaymentMethod true,
            // so the radio button is VISIBLE; isPaymentEmpty true with canPayUsingGPay false makes
            // hidePayButton true, so the pay button is GONE.
            if (showPaymentMethod) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
            if (hidePayButton) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
            radioButtonPaymentMethodVisibility = showPaymentMethod ? android.view.View.VISIBLE : android.view.View.GONE;
            // Otherwise the pay button keeps its VISIBLE default.
            if (hidePayButton) {
                buttonPayVisibility = android.view.View.GONE;
            }
        }

        // Views are written in a second phase, each under the same mask that guarded the
        // computation of its value.
        if ((dirtyFlags & 0xa40L) != 0) {
                this.buttonPay.setVisibility(buttonPayVisibility);
                this.radioButtonPaymentMethod.setVisibility(radioButtonPaymentMethodVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0) {
                this.chargesTextView.setVisibility(detailsVisibility);
                this.creditsTextView.setVisibility(detailsVisibility);
                this.currentBalance.setVisibility(detailsVisibility);
                this.detailsDivider.setVisibility(detailsVisibility);
                this.paymentsTextView.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x810L) != 0) {
                // The title and the value of the current-balance row are refreshed under separate
                // masks, so a month change does not rewrite the balance value.
                com.selrovio.mobileapp.views.TwoTextViewRow.setRowTitle(this.currentBalance, currentBalanceTitle);
        }
        if ((dirtyFlags & 0x808L) != 0) {
                com.selrovio.mobileapp.views.TwoTextViewRow.setRowValue(this.currentBalance, currentBalanceValue);
        }
        if ((dirtyFlags & 0x840L) != 0) {
                this.imageViewPaymentIcon.setVisibility(paymentIconVisibility);
                this.paymentTable.setVisibility(paymentIconVisibility);
                this.textViewNewPaymentMethod.setVisibility(newPaymentMethodVisibility);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
                this.linearGPayRowContainer.setVisibility(gPayRowVisibility);
        }
        if ((dirtyFlags & 0x900L) != 0) {
                com.selrovio.mobileapp.views.TwoTextViewRow.setRowValue(this.payCustomAmount, customAmount);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCardNumber, cardNumberText);
        }
        if ((dirtyFlags & 0x801L) != 0) {
                // The expiration-date view receives nickName.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewExpirationDate, nickName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x800 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
