/*
 * Binds a ReservationParticipant and a divider flag into the participant row. mapBindings fills
 * seven slots: 0 is the root, 1 to 3 are the tagged name text, home club text and divider, and 4
 * to 6 are found by id and passed up as the parent's public views. The setters can be called
 * directly or through setVariable. executeBindings rewrites the texts when bit 0x1 or 0x4 is set
 * and the divider when 0x2 or 0x4 is set.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 2 variables into view_item_reservation_participant. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class ViewItemReservationParticipantBindingImpl extends ViewItemReservationParticipantBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayoutContainer, 4);
        sViewsWithIds.put(R.id.participantImage, 5);
        sViewsWithIds.put(R.id.removeParticipant, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView homeClubText;
    @NonNull
    private final android.view.View dividerView;

    public ViewItemReservationParticipantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewItemReservationParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.homeClubText = (android.widget.TextView) bindings[2];
        this.homeClubText.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit. Both masks in executeBindings include that bit, so a full
                // invalidation rewrites every bound view.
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
        // Routes by variable id: 104 goes to setParticipant and 59 goes to setIsDividerVisible.
        // Any other id returns false and changes nothing.
        if (104 == variableId) {
            setParticipant((com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant) variable);
        }
        else if (59 == variableId) {
            setIsDividerVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParticipant(@Nullable com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            // OR keeps bits from earlier setters that no pass has used yet. Two setter calls
            // before one frame therefore lead to a single pass that covers both.
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so this tells its own listeners that property 104
        // changed. requestRebind then schedules the view update.
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setIsDividerVisible(boolean IsDividerVisible) {
        this.mIsDividerVisible = IsDividerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter that runs during this pass sets a
        // fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant participant = mParticipant;
        boolean isDividerVisible = mIsDividerVisible;

        // 0x5 is participant (0x1) plus full invalidation (0x4). Example: if only setParticipant
        // was called, the flags are 0x1, so 0x1 & 0x5 = 0x1 and both texts are rewritten, while
        // 0x1 & 0x6 = 0 leaves the divider alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null participant sets both texts to null instead of being dereferenced.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, participant != null ? participant.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeClubText, participant != null ? participant.getHomeClub() : null);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
            this.dividerView.setVisibility(isDividerVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): participant
        flag 1 (0x2L): isDividerVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
