/*
 * Turns one boolean, fromSelect, into the label of the add-payment-method row. setFromSelect
 * stores the flag, marks dirty bit 0x1 under the lock and requests a rebind; executeBindings then
 * picks one of two string resources and writes it into the text view. The constructor calls
 * invalidateAll, so the label is filled once even if the flag is never set, using the default
 * false.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovio.mobileapp.R;

public class ViewItemAddNewPaymentMethodBindingImpl extends ViewItemAddNewPaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewItemAddNewPaymentMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the LinearLayout root and slot 1 the text view, which is why the
        // private constructor passes them to the superclass in reverse slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewItemAddNewPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.TextViewAddPaymentMethod.setTag(null);
        this.linearLayoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so a full refresh always recomputes the label.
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
        if (101 == variableId) {
            // The unboxing cast throws NullPointerException for null and ClassCastException for
            // anything that is not a Boolean.
            setFromSelect((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFromSelect(boolean FromSelect) {
        this.mFromSelect = FromSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked case: setFromSelect(true) gives mask 0x1, and 0x1 & 0x3 is non-zero, so the text
     * becomes payment_methods_enter_new_payment_method; with false it becomes
     * payment_methods_new_payment_method.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fromSelect = mFromSelect;
        java.lang.String addPaymentMethodText = null;
        boolean FromSelect = fromSelect;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (FromSelect) {
                    dirtyFlags |= 0x8L;
                }  else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (FromSelect) {
                // Resources come from the text view itself, so the string follows that view's
                // context configuration, such as its locale.
                addPaymentMethodText = TextViewAddPaymentMethod.getResources().getString(R.string.payment_methods_enter_new_payment_method);
            }  else {
                addPaymentMethodText = TextViewAddPaymentMethod.getResources().getString(R.string.payment_methods_new_payment_method);
            }
        }

        // Uses the same mask as the computation above, so addPaymentMethodText is never written
        // while it still holds its initial null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.TextViewAddPaymentMethod, addPaymentMethodText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fromSelect
        flag 1 (0x2L): null
        flag 2 (0x4L): !fromSelect
        flag 3 (0x8L): fromSelect
      flag mapping end*/
}
