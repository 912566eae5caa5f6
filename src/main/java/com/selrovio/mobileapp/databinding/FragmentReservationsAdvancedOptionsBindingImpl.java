/*
 * Implements the advanced-options binding by mapping fourteen view slots, storing each variable in
 * its setter and applying changes in a later pass. A setter records its value, sets one dirty bit
 * under the object lock, notifies property listeners and requests a rebind. executeBindings then
 * snapshots and clears the bits and tests one mask per group of views, so only the groups fed by a
 * changed value are rewritten. Bit 0x100 is the invalidate bit; it is set at construction and
 * appears in every mask, so the first pass writes all views.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 8 variables into fragment_reservations_advanced_options. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class FragmentReservationsAdvancedOptionsBindingImpl extends FragmentReservationsAdvancedOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Tagged views take slots 0 to 11; the edit text and the click view carry no expression
        // and are looked up by id into slots 12 and 13, which gives the array size of 14.
        sViewsWithIds.put(R.id.specificResourceEditText, 12);
        sViewsWithIds.put(R.id.viewClickCategory, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * These views are written only by this class: the titles, the resource frame and the time
     * labels are hidden or filled from the variables but are not exposed on the parent type.
     */
    @NonNull
    private final android.widget.TextView resourceTypeTitle;
    @NonNull
    private final android.widget.TextView serviceLocationTitle;
    @NonNull
    private final android.widget.TextView specificResourceTitle;
    @NonNull
    private final android.widget.FrameLayout specificResourceFrame;
    @NonNull
    private final android.widget.TextView timeIntervalTitle;
    @NonNull
    private final android.widget.TextView startTimeText;
    @NonNull
    private final android.widget.TextView endTimeText;

    public FragmentReservationsAdvancedOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentReservationsAdvancedOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's views come out of the slot array by index. For example, slot 2 is the
        // room-type button row and slot 4 is the location button row. 0 local observable fields
        // are declared because no variable is observed.
        super(bindingComponent, root, 0
            , (com.selrovio.mobileapp.views.BubbleButtonsView) bindings[2]
            , (com.selrovio.mobileapp.views.BubbleButtonsView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (io.apptik.widget.MultiSlider) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each bound view's tag is cleared after mapping, and setRootTag then stores this binding
        // on the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        this.resourceTypeTitle = (android.widget.TextView) bindings[1];
        this.resourceTypeTitle.setTag(null);
        this.resourceTypeButtonsContainer.setTag(null);
        this.serviceLocationTitle = (android.widget.TextView) bindings[3];
        this.serviceLocationTitle.setTag(null);
        this.serviceLocationButtonsContainer.setTag(null);
        this.specificResourceTitle = (android.widget.TextView) bindings[5];
        this.specificResourceTitle.setTag(null);
        this.specificResourceFrame = (android.widget.FrameLayout) bindings[6];
        this.specificResourceFrame.setTag(null);
        this.switchBallMachine.setTag(null);
        this.timeIntervalTitle = (android.widget.TextView) bindings[8];
        this.timeIntervalTitle.setTag(null);
        this.startTimeText = (android.widget.TextView) bindings[9];
        this.startTimeText.setTag(null);
        this.endTimeText = (android.widget.TextView) bindings[10];
        this.endTimeText.setTag(null);
        this.timeIntervalSlider.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and requests the first pass, so the views show the default
        // values (false and null) until setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit rather than ORing it in; the invalidate bit alone is enough,
                // because every mask in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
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
        // The ids match the ones each setter passes to notifyPropertyChanged, and an unknown id
        // returns false. The Boolean branches unbox their argument, so a null there throws
        // NullPointerException, and an argument of the wrong type throws ClassCastException.
        if (166 == variableId) {
            setService((com.selrovio.mobileapp.data.reservation.ReservationService) variable);
        }
        else if (153 == variableId) {
            setHasResourceTypes((java.lang.Boolean) variable);
        }
        else if (145 == variableId) {
            setHasServiceLocations((java.lang.Boolean) variable);
        }
        else if (120 == variableId) {
            setHasResources((java.lang.Boolean) variable);
        }
        else if (79 == variableId) {
            setIsBallMachineAvailable((java.lang.Boolean) variable);
        }
        else if (116 == variableId) {
            setIsTimeIntervalAvailable((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setStartTime((java.lang.String) variable);
        }
        else if (84 == variableId) {
            setEndTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable com.selrovio.mobileapp.data.reservation.ReservationService Service) {
        // The value is stored before the bit is set, so a pass that sees the bit reads the new
        // value. notifyPropertyChanged informs property listeners, and requestRebind schedules a
        // pass.
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setHasResourceTypes(boolean HasResourceTypes) {
        this.mHasResourceTypes = HasResourceTypes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setHasServiceLocations(boolean HasServiceLocations) {
        this.mHasServiceLocations = HasServiceLocations;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setHasResources(boolean HasResources) {
        this.mHasResources = HasResources;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setIsBallMachineAvailable(boolean IsBallMachineAvailable) {
        this.mIsBallMachineAvailable = IsBallMachineAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setIsTimeIntervalAvailable(boolean IsTimeIntervalAvailable) {
        this.mIsTimeIntervalAvailable = IsTimeIntervalAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setStartTime(@Nullable java.lang.String StartTime) {
        // Only bit 0x40 is set, so the next pass rewrites just the start label through mask 0x140,
        // and the slider is not touched.
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setEndTime(@Nullable java.lang.String EndTime) {
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed in one locked step. A setter that runs after this sets its
        // bit again and requests another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so each group in this pass reads one value per
        // variable.
        com.selrovio.mobileapp.data.reservation.ReservationService service = mService;
        boolean hasResourceTypes = mHasResourceTypes;
        boolean hasServiceLocations = mHasServiceLocations;
        boolean hasResources = mHasResources;
        boolean isBallMachineAvailable = mIsBallMachineAvailable;
        boolean isTimeIntervalAvailable = mIsTimeIntervalAvailable;
        java.lang.String startTime = mStartTime;
        java.lang.String endTime = mEndTime;

        // Mask 0x101 matches the service bit or the invalidate bit. Both titles take their text
        // from the service's labels, and a null service sets null text.
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceTypeTitle, service != null ? service.getResourceTypeLabel() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specificResourceTitle, service != null ? service.getResourceLabel() : null);
        }

        // Example: setHasResourceTypes(false) sets 0x2. Since 0x2 & 0x102 is nonzero, the title
        // and button row go GONE, while the other masks give 0 and their views stay as they were.
        if ((dirtyFlags & 0x102L) != 0) {
            this.resourceTypeTitle.setVisibility(hasResourceTypes ? android.view.View.VISIBLE : android.view.View.GONE);
            this.resourceTypeButtonsContainer.setVisibility(hasResourceTypes ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x104L) != 0) {
            this.serviceLocationTitle.setVisibility(hasServiceLocations ? android.view.View.VISIBLE : android.view.View.GONE);
            this.serviceLocationButtonsContainer.setVisibility(hasServiceLocations ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // GONE rather than INVISIBLE, so a hidden section takes no space inside the scroll view.
        if ((dirtyFlags & 0x108L) != 0) {
            this.specificResourceTitle.setVisibility(hasResources ? android.view.View.VISIBLE : android.view.View.GONE);
            this.specificResourceFrame.setVisibility(hasResources ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x110L) != 0) {
            this.switchBallMachine.setVisibility(isBallMachineAvailable ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // One flag drives four views, so the time title, both labels and the slider always appear
        // or hide together.
        if ((dirtyFlags & 0x120L) != 0) {
            this.timeIntervalTitle.setVisibility(isTimeIntervalAvailable ? android.view.View.VISIBLE : android.view.View.GONE);
            this.startTimeText.setVisibility(isTimeIntervalAvailable ? android.view.View.VISIBLE : android.view.View.GONE);
            this.endTimeText.setVisibility(isTimeIntervalAvailable ? android.view.View.VISIBLE : android.view.View.GONE);
            this.timeIntervalSlider.setVisibility(isTimeIntervalAvailable ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x140L) != 0) {
            // The start and end labels have separate masks, so changing one time leaves the other
            // label's text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, startTime);
        }

        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, endTime);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service
        flag 1 (0x2L): hasResourceTypes
        flag 2 (0x4L): hasServiceLocations
        flag 3 (0x8L): hasResources
        flag 4 (0x10L): isBallMachineAvailable
        flag 5 (0x20L): isTimeIntervalAvailable
        flag 6 (0x40L): startTime
        flag 7 (0x80L): endTime
        flag 8 (0x100L): null
    flag mapping end*/
}
