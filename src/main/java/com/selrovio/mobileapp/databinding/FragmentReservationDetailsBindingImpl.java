/*
 * Concrete binding for the reservation details. The constructor maps 19 views, the first 13 by
 * binding tag and six more by id, then marks the whole layout dirty. Each of the seven setters
 * stores its value, ORs its own bit (0x1 through 0x40) into mDirtyFlags, announces the change and
 * requests a pass. executeBindings takes and clears the flags, then runs only the blocks whose
 * mask shares a bit with them. Every mask includes 0x80, the bit invalidateAll sets, so a full
 * invalidation rewrites every bound view.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 7 variables into fragment_reservation_details. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class FragmentReservationDetailsBindingImpl extends FragmentReservationDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 13 because slots 0 to 12 hold the views that carry binding tags.
        sViewsWithIds.put(R.id.relativeLayoutHostFeeValueContainer, 13);
        sViewsWithIds.put(R.id.imageViewHostFeeExpandable, 14);
        sViewsWithIds.put(R.id.recyclerViewHostFee, 15);
        sViewsWithIds.put(R.id.recyclerViewParticipants, 16);
        sViewsWithIds.put(R.id.relativeLayoutBottom, 17);
        sViewsWithIds.put(R.id.bottomLayoutText, 18);
    }
    // views
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView locationText;
    @NonNull
    private final android.widget.TextView roomTypeLabelText;
    @NonNull
    private final android.widget.TextView roomTypeValueText;
    @NonNull
    private final android.widget.TextView specificTypeLabelText;
    @NonNull
    private final android.widget.TextView specificTypeValueText;
    @NonNull
    private final android.widget.TextView hostNameText;
    @NonNull
    private final android.widget.TextView hostFeeText;
    @NonNull
    private final android.widget.TextView totalFeeText;

    public FragmentReservationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: indices 0 to 12 are the tagged views and 13 to 18 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentReservationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order. For
        // example, 18 is the bottom text, 0 the root and 2 the calendar image.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Each bound view's tag is cleared once mapped, leaving tags free for other use.
        this.coordinatorLayoutRootContainer.setTag(null);
        // Views written only by this class are kept in private fields; views the caller also needs
        // were passed up to the parent.
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.imageViewCalendar.setTag(null);
        this.dateText = (android.widget.TextView) bindings[3];
        this.dateText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[5];
        this.locationText.setTag(null);
        this.roomTypeLabelText = (android.widget.TextView) bindings[6];
        this.roomTypeLabelText.setTag(null);
        this.roomTypeValueText = (android.widget.TextView) bindings[7];
        this.roomTypeValueText.setTag(null);
        this.specificTypeLabelText = (android.widget.TextView) bindings[8];
        this.specificTypeLabelText.setTag(null);
        this.specificTypeValueText = (android.widget.TextView) bindings[9];
        this.specificTypeValueText.setTag(null);
        this.hostNameText = (android.widget.TextView) bindings[10];
        this.hostNameText.setTag(null);
        this.hostFeeText = (android.widget.TextView) bindings[11];
        this.hostFeeText.setTag(null);
        this.totalFeeText = (android.widget.TextView) bindings[12];
        this.totalFeeText.setTag(null);
        // Registers this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x80, which every block mask in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone triggers all seven blocks; for example, 0x80 & 0x84 = 0x80, which is
                // nonzero.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, so a setter call followed by this check reports pending
            // until the pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matched here is the one the matching setter passes to notifyPropertyChanged.
        // Unknown ids return false and change nothing.
        if (28 == variableId) {
            // The Boolean is unboxed for the primitive setter, so a null value throws
            // NullPointerException. In any branch, a value of the wrong type throws
            // ClassCastException.
            setIsFromHomeScreen((java.lang.Boolean) variable);
        }
        else if (142 == variableId) {
            setReservationLabelTitle((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setReservation((com.selrovio.mobileapp.data.reservation.details.PreReservationDetails) variable);
        }
        else if (67 == variableId) {
            setLocationName((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setRoomTypeLabel((java.lang.String) variable);
        }
        else if (49 == variableId) {
            setSpecificTypeLabel((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setRoomTypeValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromHomeScreen(boolean IsFromHomeScreen) {
        this.mIsFromHomeScreen = IsFromHomeScreen;
        synchronized(this) {
            // Bit 0x1 reaches only mask 0x81, the visibility block for the title and the calendar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setReservationLabelTitle(@Nullable java.lang.String ReservationLabelTitle) {
        this.mReservationLabelTitle = ReservationLabelTitle;
        synchronized(this) {
            // Bit 0x2 reaches only mask 0x82, the title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setReservation(@Nullable com.selrovio.mobileapp.data.reservation.details.PreReservationDetails Reservation) {
        this.mReservation = Reservation;
        synchronized(this) {
            // Bit 0x4 appears in two masks, 0x84 and 0x8c, so a new reservation rewrites its six
            // texts and re-evaluates the location fallback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setLocationName(@Nullable java.lang.String LocationName) {
        this.mLocationName = LocationName;
        synchronized(this) {
            // Bit 0x8 reaches only the location block: 0x8 & 0x8c = 0x8, while every other mask
            // gives zero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setRoomTypeLabel(@Nullable java.lang.String RoomTypeLabel) {
        this.mRoomTypeLabel = RoomTypeLabel;
        synchronized(this) {
            // Bit 0x10 reaches only the room type label block, through mask 0x90.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSpecificTypeLabel(@Nullable java.lang.String SpecificTypeLabel) {
        this.mSpecificTypeLabel = SpecificTypeLabel;
        synchronized(this) {
            // Bit 0x20 maps to mask 0xa0, the specific type label.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setRoomTypeValue(@Nullable java.lang.String RoomTypeValue) {
        this.mRoomTypeValue = RoomTypeValue;
        synchronized(this) {
            // Bit 0x40 maps to mask 0xc0, the room type value.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observable is registered and nothing arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means bits set by setters during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a block uses the same value throughout even if
        // a setter runs mid-pass.
        boolean isFromHomeScreen = mIsFromHomeScreen;
        java.lang.String reservationLabelTitle = mReservationLabelTitle;
        com.selrovio.mobileapp.data.reservation.details.PreReservationDetails reservation = mReservation;
        java.lang.String locationName = mLocationName;
        java.lang.String roomTypeLabel = mRoomTypeLabel;
        java.lang.String specificTypeLabel = mSpecificTypeLabel;
        java.lang.String roomTypeValue = mRoomTypeValue;

        // Example: after only setIsFromHomeScreen(true), the flags are 0x1. Since 0x1 & 0x81 is
        // nonzero, both views become VISIBLE and no other block runs.
        if ((dirtyFlags & 0x81L) != 0) {
            this.titleText.setVisibility(isFromHomeScreen ? android.view.View.VISIBLE : android.view.View.GONE);
            this.imageViewCalendar.setVisibility(isFromHomeScreen ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, reservationLabelTitle);
        }

        if ((dirtyFlags & 0x84L) != 0) {
            // Each getter is called only when the reservation is non-null; a null reservation sets
            // all six texts to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, reservation != null ? reservation.getFormattedDate() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, reservation != null ? reservation.getTimeRange() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specificTypeValueText, reservation != null ? reservation.getResourceName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostNameText, reservation != null ? reservation.getHostName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostFeeText, reservation != null ? reservation.getHostTotalFee() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalFeeText, reservation != null ? reservation.getTotalFeeString() : null);
        }

        if ((dirtyFlags & 0x8cL) != 0) {
            // The shown text is locationName if non-null, else the reservation's location name,
            // else null. With locationName null and a reservation whose location is set, the
            // reservation's value shows; with both null, the row is GONE.
            java.lang.String shownLocation = locationName != null ? locationName : reservation != null ? reservation.getLocationName() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, shownLocation);
            // Visibility tests only for null, so an empty string stays VISIBLE.
            this.locationText.setVisibility(shownLocation != null ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x90L) != 0) {
            // Copied unchanged; a null label clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomTypeLabelText, roomTypeLabel);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomTypeValueText, roomTypeValue);
        }

        // The blocks run in a fixed order, but each writes different views, so the order does not
        // change the result.
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specificTypeLabelText, specificTypeLabel);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromHomeScreen
        flag 1 (0x2L): reservationLabelTitle
        flag 2 (0x4L): reservation
        flag 3 (0x8L): locationName
        flag 4 (0x10L): roomTypeLabel
        flag 5 (0x20L): specificTypeLabel
        flag 6 (0x40L): roomTypeValue
        flag 7 (0x80L): null
    flag mapping end*/
}
