/*
 * Fills three text views of the reservation row and decides each one's visibility. setShowRoomType
 * and setReservation store their value, set bit 0x1 or 0x2 in mDirtyFlags and request a rebind,
 * and invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock, then
 * works in stages. With 0x2 or 0x4 it reads the location, time and room type, hiding a text when
 * TextUtil.isEmpty reports it empty. With any of the three bits it decides room-type visibility,
 * which needs both showRoomType and a non-empty room type name.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class ViewReservationItemBindingImpl extends ViewReservationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 5 hold the views found by id; slots 0 to 3 are the root and three text views
     * kept in private fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutContainer, 4);
        sViewsWithIds.put(R.id.imageView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 1, 2 and 3 receive serviceLocationName, timeInterval and roomTypeName respectively.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Six slots, one for each index from 0 to 5.
     */
    public ViewReservationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewReservationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // invalidateAll sets 0x4, so the first pass computes every text and visibility.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assignment drops any pending 0x1 or 0x2, but 0x4 lies inside both the 0x6 and 0x7 masks, so
     * nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 39 carries the boolean and id 18 the reservation. Unboxing a null for id 39 throws
     * NullPointerException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setShowRoomType((boolean) variable);
        }
        else if (18 == variableId) {
            setReservation((com.selrovio.mobileapp.data.reservation.SearchReservation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowRoomType(boolean ShowRoomType) {
        this.mShowRoomType = ShowRoomType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setReservation(@Nullable com.selrovio.mobileapp.data.reservation.SearchReservation Reservation) {
        this.mReservation = Reservation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step lets a setter that runs mid-pass set
        // its bit again and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showRoomType = mShowRoomType;
        com.selrovio.mobileapp.data.reservation.SearchReservation reservation = mReservation;
        java.lang.String reservationTimeInterval = null;
        java.lang.String reservationRoomTypeName = null;
        java.lang.String reservationServiceLocationName = null;
        boolean roomTypeShown = false;
        // These VISIBLE defaults are applied only inside the blocks that compute the real values,
        // so they are never written on their own.
        int reservationTimeIntervalVisibility = android.view.View.VISIBLE;
        int reservationServiceLocationNameVisibility = android.view.View.VISIBLE;
        int roomTypeVisibility = android.view.View.VISIBLE;

        // Any of the three bits picks the show or hide branch for the room type; bit 0x40 or 0x20
        // records which was taken.
        if ((dirtyFlags & 0x7L) != 0) {
            if (showRoomType) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        // Texts are read only when the reservation changed or everything was invalidated. Example:
        // if TextUtil.isEmpty reports timeInterval empty but not serviceLocationName, the time
        // text becomes GONE and the location text VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null reservation leaves all three strings null, and TextUtil.isEmpty on null then
            // decides the two visibilities.
            if (reservation != null) {
                // read reservation.timeInterval
                reservationTimeInterval = reservation.getTimeInterval();
                // read reservation.roomTypeName
                reservationRoomTypeName = reservation.getRoomTypeName();
                // read reservation.serviceLocationName
                reservationServiceLocationName = reservation.getServiceLocationName();
            }

            // read !TextUtil.isEmpty(reservation.timeInterval)
            boolean timeIntervalShown = !com.selrovio.mobileapp.utils.TextUtil.isEmpty(reservationTimeInterval);
            // read !TextUtil.isEmpty(reservation.serviceLocationName)
            boolean serviceLocationNameShown = !com.selrovio.mobileapp.utils.TextUtil.isEmpty(reservationServiceLocationName);
            if (timeIntervalShown) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            if (serviceLocationNameShown) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            reservationTimeIntervalVisibility = (timeIntervalShown) ? android.view.View.VISIBLE : android.view.View.GONE;
            reservationServiceLocationNameVisibility = (serviceLocationNameShown) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // the room type name is only checked while showRoomType is set
        if ((dirtyFlags & 0x40L) != 0) {
            // The name is reread here because the 0x6 block may have been skipped, as when only
            // showRoomType changed, so the emptiness check still uses the current reservation.
            if (reservation != null) {
                reservationRoomTypeName = reservation.getRoomTypeName();
            }
            roomTypeShown = !com.selrovio.mobileapp.utils.TextUtil.isEmpty(reservationRoomTypeName);
        }
        // showRoomType false overrides any earlier result. Example: with showRoomType true and a
        // non-empty room type name the text is VISIBLE; setting showRoomType false then gives
        // GONE, with the text itself left unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!showRoomType) {
                roomTypeShown = false;
            }
            if (roomTypeShown) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            roomTypeVisibility = (roomTypeShown) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The room-type text is written even while hidden, so turning showRoomType on later needs
        // only a visibility change.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reservationServiceLocationName);
            this.mboundView1.setVisibility(reservationServiceLocationNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reservationTimeInterval);
            this.mboundView2.setVisibility(reservationTimeIntervalVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, reservationRoomTypeName);
        }
        // Room-type visibility runs on any bit, because it depends on both inputs.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(roomTypeVisibility);
        }
    }
    // dirty flags: 0x1 showRoomType, 0x2 reservation, 0x4 everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
