/*
 * Shows one BankAccount as a row: its payment-method title and second line go into two text views,
 * and its EFT flag decides whether an EFT label is visible. setBankAccount stores the reference,
 * sets dirty bit 0x1 under the lock and requests a rebind. executeBindings reads the account's
 * getters only when bit 0x1 or the full-refresh bit 0x2 is set. A null account is allowed and
 * produces empty texts with the label hidden.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;

public class ViewItemBankAccountBindingImpl extends ViewItemBankAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by id, in slot 4; it has no binding expression and is
        // passed through to the superclass.
        sViewsWithIds.put(R.id.imageView, 4);
    }
    /**
     * The three text views have no public fields, so only this class writes to them.
     */
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView secondLineText;
    @NonNull
    private final TextView eftLabel;

    public ViewItemBankAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 container, 1 title, 2 second line, 3 EFT label, 4 image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemBankAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            );
        this.linearLayoutContainer.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.secondLineText = (TextView) bindings[2];
        this.secondLineText.setTag(null);
        this.eftLabel = (TextView) bindings[3];
        this.eftLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 sits inside the 0x3 mask, so invalidateAll re-reads every getter on the
                // current account.
                mDirtyFlags = 0x2L;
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
        if (117 == variableId) {
            // The cast throws ClassCastException for an object that is not a BankAccount; null
            // passes through and is handled by executeBindings.
            setBankAccount((com.selrovio.mobileapp.data.paymentmethods.BankAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankAccount(@Nullable BankAccount BankAccount) {
        this.mBankAccount = BankAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked case: an account whose isEFT() is true fills the title and second line from its
     * getters and sets the label VISIBLE. setBankAccount(null) leaves both strings null and
     * bankAccountIsEFT false, so the texts are cleared and the label is GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.data.paymentmethods.BankAccount bankAccount = mBankAccount;
        java.lang.String bankAccountPaymentMethodTitle = null;
        java.lang.String bankAccountSecondLine = null;
        boolean bankAccountIsEFT = false;
        int bankAccountIsEFTViewVISIBLE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Each getter is called once per pass and only on a non-null account, so a null
            // account never leads to a call on null.
            if (bankAccount != null) {
                bankAccountPaymentMethodTitle = bankAccount.getPaymentMethodTitle();
                bankAccountSecondLine = bankAccount.getSecondLine();
            }
            if (bankAccount != null) {
                bankAccountIsEFT = bankAccount.isEFT();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (bankAccountIsEFT) {
                    dirtyFlags |= 0x8L;
                }  else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the EFT label is only shown for EFT accounts
            bankAccountIsEFTViewVISIBLE = (bankAccountIsEFT) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // All three views share one mask, so any change rewrites the title, the second line and
        // the label visibility together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, bankAccountPaymentMethodTitle);
            TextViewBindingAdapter.setText(this.secondLineText, bankAccountSecondLine);
            this.eftLabel.setVisibility(bankAccountIsEFTViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankAccount
        flag 1 (0x2L): null
        flag 2 (0x4L): !bankAccount.isEFT()
        flag 3 (0x8L): bankAccount.isEFT()
      flag mapping end*/
}
