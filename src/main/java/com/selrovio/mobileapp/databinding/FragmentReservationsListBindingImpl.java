/*
 * Implements the day-results binding over nine view slots, with one dirty bit per flag plus an
 * invalidate bit. Each setter stores its flag, sets its bit under the object lock, notifies
 * listeners and requests a pass. executeBindings then snapshots and clears the bits and rewrites
 * the visibility of the past-date text, the list, the waitlist text and the join button.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 2 variables into fragment_reservations_list. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class FragmentReservationsListBindingImpl extends FragmentReservationsListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewService, 5);
        sViewsWithIds.put(R.id.textViewLocation, 6);
        sViewsWithIds.put(R.id.datePickerTimeLine, 7);
        // Slots 0 to 4 hold the tagged views (root, past-date text, list, waitlist text and
        // button); the four views found by id fill slots 5 to 8, for an array size of 9.
        sViewsWithIds.put(R.id.textViewSearchResults, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView pastDateText;

    public FragmentReservationsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReservationsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.selrovio.mobileapp.views.timeline.WeekTimelineView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The root is taken from slot 0 and is the same view as the parent's rootRelative field.
        this.rootRelative.setTag(null);
        this.pastDateText = (android.widget.TextView) bindings[1];
        this.pastDateText.setTag(null);
        this.recyclerView.setTag(null);
        this.resourceWaitlistText.setTag(null);
        this.buttonJoinReservationWaitList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit and is present in both masks, so the first pass sets
                // all four visibilities.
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
        // The ids match the setters' notifyPropertyChanged calls, and any other id returns false.
        // A null argument throws when it is unboxed to boolean.
        if (10 == variableId) {
            setIsPastDate((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setShowResourceWaitlistMessage((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPastDate(boolean IsPastDate) {
        this.mIsPastDate = IsPastDate;
        // The flag is stored before the bit is set, so the next pass reads the new value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setShowResourceWaitlistMessage(boolean ShowResourceWaitlistMessage) {
        this.mShowResourceWaitlistMessage = ShowResourceWaitlistMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock, so a setter that runs during this pass
        // sets its bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPastDate = mIsPastDate;
        boolean showResourceWaitlistMessage = mShowResourceWaitlistMessage;

        // Mask 0x7 covers both flags because the list depends on both. Example: with isPastDate
        // false and showResourceWaitlistMessage true, the past-date text is GONE and the list is
        // GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.pastDateText.setVisibility(isPastDate ? android.view.View.VISIBLE : android.view.View.GONE);
            this.recyclerView.setVisibility(!isPastDate && !showResourceWaitlistMessage ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Mask 0x6 leaves out the past-date bit, so calling setIsPastDate alone leaves the
        // waitlist views as they were. When both flags are true, the past-date text and the
        // waitlist views all show together.
        if ((dirtyFlags & 0x6L) != 0) {
            this.resourceWaitlistText.setVisibility(showResourceWaitlistMessage ? android.view.View.VISIBLE : android.view.View.GONE);
            this.buttonJoinReservationWaitList.setVisibility(showResourceWaitlistMessage ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPastDate
        flag 1 (0x2L): showResourceWaitlistMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
