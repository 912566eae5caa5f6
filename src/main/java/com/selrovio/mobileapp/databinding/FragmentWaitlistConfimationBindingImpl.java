/*
 * Maps the waitlist confirmation layout's views and hands them to the base class; no value is
 * bound from code. The constructor fills 41 slots, the root LinearLayout by tag and 40 views by
 * id, and passes those 40 to the base constructor. It then marks one dirty bit. setVariable stores
 * nothing, and executeBindings only takes and clears that bit, so hasPendingBindings is true from
 * construction until the first pass.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Maps the views of fragment_waitlist_confimation; the layout has no variables, so a binding pass only clears the flags.
 */
public class FragmentWaitlistConfimationBindingImpl extends FragmentWaitlistConfimationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids get slots 1 to 40 in order, and the root takes slot 0. Adding or removing a view
        // means renumbering the entries after it, the casts in the constructor and the count
        // passed to mapBindings, all together.
        sViewsWithIds.put(R.id.reservationInfoLayout, 1);
        sViewsWithIds.put(R.id.dateLayout, 2);
        sViewsWithIds.put(R.id.tvDateTitle, 3);
        sViewsWithIds.put(R.id.valueDateTitle, 4);
        sViewsWithIds.put(R.id.timeLayout, 5);
        sViewsWithIds.put(R.id.tvTimeTitle, 6);
        sViewsWithIds.put(R.id.valueTime, 7);
        sViewsWithIds.put(R.id.durationLayout, 8);
        sViewsWithIds.put(R.id.tvDuration, 9);
        sViewsWithIds.put(R.id.valueDuration, 10);
        sViewsWithIds.put(R.id.hostLayout, 11);
        sViewsWithIds.put(R.id.tvHost, 12);
        sViewsWithIds.put(R.id.valueHost, 13);
        sViewsWithIds.put(R.id.locationLayout, 14);
        sViewsWithIds.put(R.id.tvLocation, 15);
        sViewsWithIds.put(R.id.valueLocationLayout, 16);
        sViewsWithIds.put(R.id.valueLocation, 17);
        sViewsWithIds.put(R.id.downArrowLocation, 18);
        sViewsWithIds.put(R.id.expandableLocationValue, 19);
        sViewsWithIds.put(R.id.serviceLocationLayout, 20);
        sViewsWithIds.put(R.id.tvServiceLocation, 21);
        sViewsWithIds.put(R.id.valueServiceLocationLayout, 22);
        sViewsWithIds.put(R.id.valueServiceLocation, 23);
        sViewsWithIds.put(R.id.downArrowServiceLocation, 24);
        sViewsWithIds.put(R.id.expandableServiceLocationValue, 25);
        sViewsWithIds.put(R.id.courtTypeLayout, 26);
        sViewsWithIds.put(R.id.tvCourtType, 27);
        sViewsWithIds.put(R.id.valueCourtTypeLayout, 28);
        sViewsWithIds.put(R.id.valueCourtType, 29);
        sViewsWithIds.put(R.id.downArrowCourtType, 30);
        sViewsWithIds.put(R.id.expandableCourtTypeValue, 31);
        sViewsWithIds.put(R.id.specificCourtLayout, 32);
        sViewsWithIds.put(R.id.tvSpecificCourt, 33);
        sViewsWithIds.put(R.id.valueSpecificCourtLayout, 34);
        sViewsWithIds.put(R.id.valueSpecificCourt, 35);
        sViewsWithIds.put(R.id.downArrowSpecificCourt, 36);
        sViewsWithIds.put(R.id.expandableSpecificCourtValue, 37);
        // waitListInfoText, recyclerViewParticipants and buttonJoinWaitList take the last slots,
        // 38 to 40.
        sViewsWithIds.put(R.id.waitListInfoText, 38);
        sViewsWithIds.put(R.id.recyclerViewParticipants, 39);
        sViewsWithIds.put(R.id.buttonJoinWaitList, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWaitlistConfimationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is one more than the highest slot, 40, so every index read in the constructor is in
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentWaitlistConfimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: buttonJoinWaitList from
        // slot 40 comes first and courtTypeLayout from slot 26 second. Each cast must match the
        // view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[38]
            );
        // Only the root is stored in this class; the other 40 views went to the base constructor.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root was found by before the root is linked to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks a pass as pending; no view reads it.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is checked and no value is stored; the result is true for any call.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all this pass does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
