/*
 * Drives the visibility of four views in the account activity fragment from three boolean inputs:
 * an expired-card flag, a progress flag and an empty-data flag. Each setter stores its value, sets
 * one bit in mDirtyFlags under the object lock, announces the property change and requests a
 * rebind. executeBindings then takes the bits, clears them and updates only the views whose inputs
 * changed. invalidateAll sets the extra bit 0x8, which every mask in executeBindings includes, so
 * the first pass applies all three inputs.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public class FragmentActivityAccountBindingImpl extends FragmentActivityAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the timeline view is located by id, and it goes into slot 5 of the six-slot
        // bindings array; the constructor casts that slot to WeekTimelineView.
        sViewsWithIds.put(R.id.datePickerTimeLine, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 6 entries, indexed 0 to 5, which
        // the private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable objects are tracked, which matches
        // onFieldChange returning false. The arguments must follow the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.selrovio.mobileapp.views.timeline.WeekTimelineView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that let mapBindings find each bound view; setRootTag then ties the root
        // view to this binding.
        this.expiredCardContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.textViewLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind applies the current values even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because bit 0x8 alone passes every mask checked in
                // executeBindings.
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
            // Ids 126, 73 and 113 select the three setters. The boolean cast unboxes the Object,
            // so a null argument throws NullPointerException and a non-Boolean throws
            // ClassCastException instead of returning false.
            if (126 == variableId) {
                setHasExpiredCard((boolean) variable);
            }
            else if (73 == variableId) {
                setIsProgressVisible((boolean) variable);
            }
            else if (113 == variableId) {
                setIsDataEmpty((boolean) variable);
            }
            else {
                // An unknown id leaves state untouched and returns false, telling the caller that
                // the variable is not part of this layout.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setHasExpiredCard(boolean HasExpiredCard) {
        this.mHasExpiredCard = HasExpiredCard;
        synchronized(this) {
            // Bit 0x1 records that the expired-card value changed. notifyPropertyChanged informs
            // listeners on id 126, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setIsProgressVisible(boolean IsProgressVisible) {
        this.mIsProgressVisible = IsProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setIsDataEmpty(boolean IsDataEmpty) {
        this.mIsDataEmpty = IsDataEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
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
            // Reads and clears the bits under the lock. A setter that runs during this pass sets a
            // fresh bit and triggers another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasExpiredCard = mHasExpiredCard;
        boolean isProgressVisible = mIsProgressVisible;
        boolean isDataEmpty = mIsDataEmpty;
        // 0x9 is the expired-card bit or the full-invalidation bit.
        if ((dirtyFlags & 0x9L) != 0) {
            this.expiredCardContainer.setVisibility(hasExpiredCard ?android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressBar.setVisibility(isProgressVisible ?android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0xe is the progress bit, the empty bit and 0x8, because both views depend on both flags.
        // For example, progress false and empty true gives the list GONE and the label VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {
            // while loading both are hidden; otherwise the list or the empty label is shown
            this.recyclerView.setVisibility(isProgressVisible ? android.view.View.GONE : (isDataEmpty ? android.view.View.GONE : android.view.View.VISIBLE));
            this.textViewLabel.setVisibility(isProgressVisible ? android.view.View.GONE : (isDataEmpty ? android.view.View.VISIBLE : android.view.View.GONE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasExpiredCard
        flag 1 (0x2L): isProgressVisible
        flag 2 (0x4L): isDataEmpty
        flag 3 (0x8L): null
        flag mapping end*/
}
