/*
 * Fills the bank account edit screen from a BankAccount: setBankAccount stores the account and
 * marks it dirty, and executeBindings later copies six of its strings into the text fields and
 * shows the delete button only for accounts that are not EFT. The shared state is the mDirtyFlags
 * bit set, read and written under the instance lock; bit 0x1 means the account changed and bit 0x2
 * means everything must be redrawn. The constructor maps the inflated views into fields, then
 * calls invalidateAll so the first rebind writes every view even before any account is set.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class FragmentEditBankAccountBindingImpl extends FragmentEditBankAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no binding expression and take slots 8 to 15; slots 0 to
        // 7 hold the root and the seven views this class writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.accountTypeClickContainer, 9);
        sViewsWithIds.put(R.id.bankStateClickContainer, 10);
        sViewsWithIds.put(R.id.buttonsContainer, 11);
        sViewsWithIds.put(R.id.bankAccountSaveButton, 12);
        sViewsWithIds.put(R.id.cardview, 13);
        sViewsWithIds.put(R.id.user_activity_layout, 14);
        sViewsWithIds.put(R.id.keyBoardPadding, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentEditBankAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 through 15, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEditBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable values are watched; each cast index
        // must match the slot its view was mapped to, for example the routing number field sits in
        // slot 3 and the checking number field in slot 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[1]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[2]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[5]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[6]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[4]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[3]
            , (android.widget.Space) bindings[15]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Clears the tags the layout used to locate these views during mapping, so the views keep
        // no leftover tag.
        this.bankAccountDeleteButton.setTag(null);
        this.editTextAccountNickName.setTag(null);
        this.editTextAccountType.setTag(null);
        this.editTextBankName.setTag(null);
        this.editTextBankState.setTag(null);
        this.editTextCheckingNumber.setTag(null);
        this.editTextRoutingNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; 0x2 alone still
                // passes the 0x3 mask in executeBindings and causes a full rewrite.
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
        // 117 is the binding variable id of bankAccount
        if (117 == variableId) {
            setBankAccount((com.selrovio.mobileapp.data.paymentmethods.BankAccount) variable);
        }
        else {
            // Any id other than 117 leaves the binding unchanged and reports false, telling the
            // caller the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankAccount(@Nullable com.selrovio.mobileapp.data.paymentmethods.BankAccount BankAccount) {
        this.mBankAccount = BankAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 117 changed; requestRebind then
        // schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no local fields registered there is no observable whose change could
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.data.paymentmethods.BankAccount bankAccount = mBankAccount;
        java.lang.String bankAccountBankName = null;
        java.lang.String bankAccountBankNickName = null;
        java.lang.String bankAccountCheckingAccountNumberBankAccountBankName = null;
        java.lang.String bankAccountTypeLabel = null;
        boolean bankAccountIsEFTBankAccountBankNickName = false;
        java.lang.String bankAccountBankState = null;
        java.lang.String bankAccountRoutingNumberBankAccountTypeLabel = null;
        int boolean2Visibility = 0;

        // Example: after setBankAccount the flags are 0x1 and after invalidateAll they are 0x2;
        // either one ANDed with 0x3 is nonzero, so every pass that runs re-reads the account.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null account the strings stay null and isEFT stays false, so every text
                // field is cleared and the delete button is shown.
                if (bankAccount != null) {
                    // read bankAccount.bankName
                    bankAccountBankName = bankAccount.getBankName();
                    // read bankAccount.isEFT
                    bankAccountIsEFTBankAccountBankNickName = bankAccount.isEFT();
                    // read bankAccount.bankNickName
                    bankAccountBankNickName = bankAccount.getBankNickName();
                    // read bankAccount.checkingAccountNumber
                    bankAccountCheckingAccountNumberBankAccountBankName = bankAccount.getCheckingAccountNumber();
                    // read bankAccount.typeLabel
                    bankAccountTypeLabel = bankAccount.getTypeLabel();
                    // read bankAccount.bankState
                    bankAccountBankState = bankAccount.getBankState();
                    // read bankAccount.routingNumber
                    bankAccountRoutingNumberBankAccountTypeLabel = bankAccount.getRoutingNumber();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(bankAccountIsEFTBankAccountBankNickName) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read bankAccount.isEFT ? View.GONE : View.VISIBLE
            boolean2Visibility = ((bankAccountIsEFTBankAccountBankNickName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an EFT account gives View.GONE and hides the delete button; any other
            // account, or no account, gives View.VISIBLE.
            this.bankAccountDeleteButton.setVisibility(boolean2Visibility);
            // All six fields are rewritten together on each pass, since a single dirty bit covers
            // the whole account rather than one bit per field.
            this.editTextAccountNickName.setText(bankAccountBankNickName);
            this.editTextAccountType.setText(bankAccountTypeLabel);
            this.editTextBankName.setText(bankAccountBankName);
            this.editTextBankState.setText(bankAccountBankState);
            // The checking number goes to the view in slot 4 and the routing number to slot 3,
            // matching the constructor casts.
            this.editTextCheckingNumber.setText(bankAccountCheckingAccountNumberBankAccountBankName);
            this.editTextRoutingNumber.setText(bankAccountRoutingNumberBankAccountTypeLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
