/*
 * Concrete binding for the add-card layout. It locates the root and seven named views, hands the
 * seven to the parent and keeps the root itself. It accepts one view model variable, but no view
 * takes values from it, so executeBindings only consumes the dirty flags. Pending state comes only
 * from the invalidateAll call in the constructor, since setViewModel sets no bit.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class FragmentAddCardConnectBindingImpl extends FragmentAddCardConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 map layout ids. Slot 0, the root, is not listed and is located by its tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardNumberInput, 1);
        sViewsWithIds.put(R.id.text_edit_credit_card_number, 2);
        sViewsWithIds.put(R.id.expirationInput, 3);
        sViewsWithIds.put(R.id.text_edit_credit_card_expiration_date, 4);
        sViewsWithIds.put(R.id.cvvInput, 5);
        sViewsWithIds.put(R.id.text_edit_credit_card_cvv, 6);
        sViewsWithIds.put(R.id.buttonSecureInformation, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddCardConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one slot for each index 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddCardConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.selrovio.mobileapp.views.CustomTextInputLayout) bindings[1]
            , (com.selrovio.mobileapp.views.CustomTextInputLayout) bindings[5]
            , (com.selrovio.mobileapp.views.CustomTextInputLayout) bindings[3]
            , (com.bolt.consumersdk.views.CCConsumerCvvEditText) bindings[6]
            , (com.bolt.consumersdk.views.CCConsumerExpirationDateEditText) bindings[4]
            , (com.bolt.consumersdk.views.CCConsumerCreditCardNumberEditText) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so hasPendingBindings reports true until the first executeBindings
        // pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids return false. A non-null value of another type for the view-model id throws
        // ClassCastException, while null is accepted and stored.
        if (133 == variableId) {
            setViewModel((com.selrovio.mobileapp.viewmodel.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrovio.mobileapp.viewmodel.CheckoutViewModel ViewModel) {
        // Stores the model for getViewModel without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags is the pass's only effect, and it is what makes hasPendingBindings
            // return false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
