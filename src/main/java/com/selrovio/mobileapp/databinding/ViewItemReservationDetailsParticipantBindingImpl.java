/*
 * Keeps three text views of a reservation participant row in step with an index string and a
 * participant. It hands the fee container, the expand icon and the fee list up to the base class
 * untouched. setIndex, setParticipant and invalidateAll each set a bit in mDirtyFlags and request
 * a rebind. executeBindings takes and clears the bits under the object's lock. Depending on which
 * bits were set, it then rewrites the index text, the name and fee texts, or both.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 2 variables into view_item_reservation_details_participant. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class ViewItemReservationDetailsParticipantBindingImpl extends ViewItemReservationDetailsParticipantBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 come after the four tagged views in slots 0 to 3, which is why mapBindings
        // is asked for 7 slots.
        sViewsWithIds.put(R.id.relativeLayoutParticipantFeeValueContainer, 4);
        sViewsWithIds.put(R.id.imageViewParticipantFeeExpandable, 5);
        sViewsWithIds.put(R.id.recyclerViewParticipantFee, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView indexText;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView feeText;

    public ViewItemReservationDetailsParticipantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewItemReservationDetailsParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.indexText = (android.widget.TextView) bindings[1];
        this.indexText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.feeText = (android.widget.TextView) bindings[3];
        this.feeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks used by executeBindings (0x5 and 0x6), so this single
                // bit rewrites all three texts.
                mDirtyFlags = 0x4L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id sets
        // nothing and returns false.
        if (34 == variableId) {
            setIndex((java.lang.String) variable);
        }
        else if (104 == variableId) {
            setParticipant((com.selrovio.mobileapp.data.reservation.details.PreReservationParticipant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable java.lang.String Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setParticipant(@Nullable com.selrovio.mobileapp.data.reservation.details.PreReservationParticipant Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared inside the lock, a setter that runs after this point
            // sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String index = mIndex;
        com.selrovio.mobileapp.data.reservation.details.PreReservationParticipant participant = mParticipant;

        // 0x5 is the index bit plus the invalidate bit. After setIndex alone the flags are 0x1:
        // 0x1 & 0x5 is 1 and 0x1 & 0x6 is 0, so only the index text changes.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indexText, index);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The name and the fee both come from the participant, so they share the 0x6 test. A
            // null participant gives a null total and null texts.
            java.lang.Double totalFee = participant != null ? participant.getTotalFee() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, participant != null ? participant.getName() : null);
            // Locale.US keeps the dot as the decimal separator whatever the device locale, so a
            // total of 12.5 shows as $12.50. A null total leaves the fee text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, totalFee != null ? java.lang.String.format(java.util.Locale.US, "$%.2f", totalFee) : null);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): participant
        flag 2 (0x4L): null
    flag mapping end*/
}
