/*
 * Fills the seven rows of the activity detail layout from a StatementItem, a separate date string
 * and a status-visibility flag. Each setter stores its value, sets one dirty bit under the object
 * lock and requests a rebind. executeBindings reads the item's getters only when the item bit or
 * the full-invalidation bit is set, and pushes each string into its row through
 * TwoTextViewRow.setRowValue. The date row is fed from the date variable, not from the item.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentActivityDetailBindingImpl extends FragmentActivityDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because none of the eight slots is mapped by id alone; every bound view is found
        // through its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the LinearLayout root at 0 and the seven rows at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-row mapping: transId 1, userName 2, date 3, description 4, type 5, amount 6,
        // status 7. The arguments follow the base constructor's alphabetical parameter order, not
        // slot order.
        super(bindingComponent, root, 0
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[6]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[3]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[4]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[7]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[1]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[5]
            , (com.selrovio.mobileapp.views.TwoTextViewRow) bindings[2]
            );
        this.amount.setTag(null);
        this.date.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.transId.setTag(null);
        this.type.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which every mask in executeBindings includes, so the first pass fills all
        // rows and applies the status visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Ids 31, 89 and 17 select item, date and status visibility. A null item or date is
            // accepted and passed on to the rows as null. A null for id 17 throws when unboxed.
            if (31 == variableId) {
                setItem((com.selrovio.mobileapp.data.billing.StatementItem) variable);
            }
            else if (89 == variableId) {
                setDate((java.lang.String) variable);
            }
            else if (17 == variableId) {
                setIsStatusVisible((boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.selrovio.mobileapp.data.billing.StatementItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. notifyPropertyChanged informs listeners on id 31,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setIsStatusVisible(boolean IsStatusVisible) {
        this.mIsStatusVisible = IsStatusVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.data.billing.StatementItem item = mItem;

        java.lang.String itemStatus = null;
        java.lang.String userNameItemUserName = null;
        java.lang.String type = null;
        java.lang.String descriptionItemDescription = null;
        java.lang.String date = mDate;
        boolean isStatusVisible = mIsStatusVisible;
        java.lang.String amountItemValue = null;
        java.lang.String transNo = null;

        // 0x9 is the item bit or 0x8. With a null item, all six strings stay null and every item
        // row receives null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.userName
                    userNameItemUserName = item.getUserName();
                    // read item.type
                    type = item.getType();
                    // read item.description
                    descriptionItemDescription = item.getDescription();
                    // read item.itemValue
                    amountItemValue = item.getItemValue();
                    // read item.transNo
                    transNo = item.getTransNo();
                }
        }
        // Uses the same mask as the read block above, so rows are written only when their strings
        // were just recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
            com.selrovio.mobileapp.views.TwoTextViewRow.setRowValue(this.amount, amountItemValue);
            com.selrovio.mobileapp.views.TwoTextViewRow.setRowValue(this.description, descriptionItemDescription);
            com.selrovio.mobileapp.views.TwoTextViewRow.setRowValue(this.status, itemStatus);
            com.selrovio.mobileapp.views.TwoTextViewRow.setRowValue(this.transId, transNo);
            com.selrovio.mobileapp.views.TwoTextViewRow.setRowValue(this.type, type);
            com.selrovio.mobileapp.views.TwoTextViewRow.setRowValue(this.userName, userNameItemUserName);
        }
        // 0xa is the date bit or 0x8. For example, setItem alone gives dirtyFlags 0x1, so this
        // block is skipped and the date row keeps its text.
        if ((dirtyFlags & 0xaL) != 0) {
            com.selrovio.mobileapp.views.TwoTextViewRow.setRowValue(this.date, date);
        }
        // 0xc is the visibility bit or 0x8. After setItem alone (0x1) this block is skipped, so
        // the status row's text refreshes but its visibility stays as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            this.status.setVisibility(isStatusVisible ?android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): date
        flag 2 (0x4L): isStatusVisible
        flag 3 (0x8L): null
        flag mapping end*/
}
