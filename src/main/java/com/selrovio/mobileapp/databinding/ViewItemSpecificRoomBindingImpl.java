/*
 * Fills the specific-room item from a ReservationResource. The constructor locates four views and
 * queues a first pass. setSpecificRoom stores the room and marks flag 0x1, and executeBindings
 * later copies the room's name into the title. Because invalidateAll marks flag 0x2, the first
 * pass writes the title even before any room is set.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 1 variable into view_item_specific_room. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class ViewItemSpecificRoomBindingImpl extends ViewItemSpecificRoomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 follow slot 0 (the outer LinearLayout) and slot 1 (the title, which is
        // found by tag). The constructor casts these same indexes.
        sViewsWithIds.put(R.id.relativeLayoutContainer, 2);
        sViewsWithIds.put(R.id.imageViewCheckIcon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewItemSpecificRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of slots, 0 to 3, that mapBindings fills from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemSpecificRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings read to find these views, so those tags can be used for
        // other things.
        this.mboundView0.setTag(null);
        this.textViewSpecificRoomTitle.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value. 0x2 alone still
                // passes the 0x3 test in executeBindings.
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
        // This is the same id that setSpecificRoom passes to notifyPropertyChanged. Any other id
        // is refused with false.
        if (3 == variableId) {
            setSpecificRoom((com.selrovio.mobileapp.data.reservation.ReservationResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpecificRoom(@Nullable com.selrovio.mobileapp.data.reservation.ReservationResource SpecificRoom) {
        this.mSpecificRoom = SpecificRoom;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding hear about the change before the rebind runs.
        notifyPropertyChanged(3);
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
            // The flags are read and cleared under the lock. A setter that runs during a pass
            // therefore sets bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.data.reservation.ReservationResource specificRoom = mSpecificRoom;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after construction the flags are 0x2 and no room is set, so the title
            // receives null and shows no text. After setSpecificRoom(room) the flags are 0x1 and
            // the title shows room.getName().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSpecificRoomTitle, specificRoom != null ? specificRoom.getName() : null);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): specificRoom
        flag 1 (0x2L): null
    flag mapping end*/
}
