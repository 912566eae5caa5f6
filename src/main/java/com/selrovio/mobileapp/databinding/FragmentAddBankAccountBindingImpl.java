/*
 * Binds the add-bank-account layout's views to three variables and keeps two views in step with
 * them. Each of the setters for isForPay and amount stores its value, sets a bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits
 * and uses them to choose which views to rewrite. isForPay drives the button title and
 * amountText's visibility, amount drives amountText's text, and the bank account is only stored.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class FragmentAddBankAccountBindingImpl extends FragmentAddBankAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 3 to 16 are listed here; slots 0 to 2 (the root and the two views with
        // expressions) are filled by mapBindings from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.editTextAccountNickName, 4);
        sViewsWithIds.put(R.id.rlAccountType, 5);
        sViewsWithIds.put(R.id.editTextAccountType, 6);
        sViewsWithIds.put(R.id.accountTypeClickContainer, 7);
        sViewsWithIds.put(R.id.editTextRoutingNumber, 8);
        sViewsWithIds.put(R.id.editTextCheckingNumber, 9);
        sViewsWithIds.put(R.id.editTextBankName, 10);
        sViewsWithIds.put(R.id.rlBankState, 11);
        sViewsWithIds.put(R.id.editTextBankState, 12);
        sViewsWithIds.put(R.id.bankStateClickContainer, 13);
        sViewsWithIds.put(R.id.buttonsContainer, 14);
        sViewsWithIds.put(R.id.bankAccountSaveButton, 15);
        sViewsWithIds.put(R.id.keyBoardPadding, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView amountText;

    public FragmentAddBankAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each index 0 through 16 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields are passed. The view arguments must follow the parent
        // constructor's parameter order, and each cast throws ClassCastException if the layout
        // holds another view type at that slot.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.Space) bindings[16]
            , (com.selrovio.mobileapp.views.CustomTextInputLayout) bindings[5]
            , (com.selrovio.mobileapp.views.CustomTextInputLayout) bindings[11]
            , (android.widget.ScrollView) bindings[3]
            );
        // The tags used to locate slots 1 and 2 and the root are no longer needed once the views
        // are held in fields, so they are cleared.
        this.addCardButtonTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText = (android.widget.TextView) bindings[2];
        this.amountText.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come after the views are assigned, because the pass it schedules writes to
        // addCardButtonTitle and amountText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks that executeBindings tests (0xa and 0xc), so it
                // forces every view update; it also replaces the all-ones starting value.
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
        // Unknown ids leave variableSet false so the caller learns the variable is not part of
        // this layout. The boolean cast unboxes, so null for the isForPay id throws
        // NullPointerException.
        if (117 == variableId) {
            setBankAccount((com.selrovio.mobileapp.data.paymentmethods.BankAccount) variable);
        }
        else if (68 == variableId) {
            setIsForPay((boolean) variable);
        }
        else if (154 == variableId) {
            setAmount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankAccount(@Nullable com.selrovio.mobileapp.data.paymentmethods.BankAccount BankAccount) {
        // Only stores the account: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it, so no view changes from this call.
        this.mBankAccount = BankAccount;
    }
    @Override
    public void setIsForPay(boolean IsForPay) {
        this.mIsForPay = IsForPay;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take the flags, so a
            // concurrent pass either sees it or leaves it for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable java.lang.String Amount) {
        // Same sequence as setIsForPay with bit 0x4. A later pass then rewrites only amountText's
        // text, since 0x4 & 0xa = 0.
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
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
            // Taking and zeroing the flags in one locked step means a setter running during the
            // pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isForPay = mIsForPay;
        java.lang.String amount = mAmount;
        java.lang.String addCardButtonTitleString = null;
        int amountTextVISIBILITYGONEVISIBLE = 0;

        // 0xa is isForPay (0x2) or the catch-all (0x8). Example: after setIsForPay(true) the flags
        // are 0x2, 0x2 & 0xa = 0x2, so the title becomes checkout_pay_title and amountText turns
        // VISIBLE; with false it is save_payment_method_title and GONE.
        if ((dirtyFlags & 0xaL) != 0) {



                if (isForPay) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }


                // read !isForPay ? View.GONE : View.VISIBLE
            amountTextVISIBILITYGONEVISIBLE = ((isForPay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isForPay ? @string/checkout_pay_title : @string/save_payment_method_title
            addCardButtonTitleString = ((isForPay) ? (addCardButtonTitle.getResources().getString(R.string.checkout_pay_title)) : (addCardButtonTitle.getResources().getString(R.string.save_payment_method_title)));
        }
        // Uses the same mask as the block above, so the title and visibility are written only when
        // they were just computed and never as the null and 0 defaults.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addCardButtonTitle, addCardButtonTitleString);
            this.amountText.setVisibility(amountTextVISIBILITYGONEVISIBLE);
        }
        // 0xc is amount (0x4) or the catch-all (0x8). A call to setIsForPay alone gives 0x2 & 0xc
        // = 0, leaving amountText's text as it was.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankAccount
        flag 1 (0x2L): isForPay
        flag 2 (0x4L): amount
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): set by the isForPay branches
    flag mapping end*/
}
