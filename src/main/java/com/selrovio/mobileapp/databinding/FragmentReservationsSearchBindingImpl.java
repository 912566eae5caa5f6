/*
 * Keeps five boolean flags for the reservations search form and turns them into the visibility of
 * five views: the location, host, participant and advanced-options frames and the duration error
 * text. Each setter stores its value, sets one bit in mDirtyFlags, notifies listeners and
 * schedules a rebind. executeBindings later takes and clears the bits under the lock and rewrites
 * only the views whose mask meets them. Construction maps 26 view slots once, hands the id-found
 * views to the parent and calls invalidateAll, so the first pass writes every view.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 5 variables into fragment_reservations_search. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class FragmentReservationsSearchBindingImpl extends FragmentReservationsSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // The number is the slot in the bindings array. Slots 0 to 5 hold the root and the five
        // views with expressions, so id-found views run from 6 to 25, which is why mapBindings is
        // asked for 26 slots.
        sViewsWithIds.put(R.id.textInputService, 6);
        sViewsWithIds.put(R.id.editTextService, 7);
        sViewsWithIds.put(R.id.viewClickCategory, 8);
        sViewsWithIds.put(R.id.textInputLocation, 9);
        sViewsWithIds.put(R.id.editTextLocation, 10);
        sViewsWithIds.put(R.id.viewClickLocation, 11);
        sViewsWithIds.put(R.id.editTextDate, 12);
        sViewsWithIds.put(R.id.viewClickDate, 13);
        sViewsWithIds.put(R.id.durationButtonsContainer, 14);
        sViewsWithIds.put(R.id.textInputHost, 15);
        sViewsWithIds.put(R.id.editTextHost, 16);
        sViewsWithIds.put(R.id.viewClickHost, 17);
        sViewsWithIds.put(R.id.textInputParticipant, 18);
        sViewsWithIds.put(R.id.editTextParticipant, 19);
        sViewsWithIds.put(R.id.viewClickParticipant, 20);
        sViewsWithIds.put(R.id.viewClickAdvancedOptions, 21);
        sViewsWithIds.put(R.id.linearLayoutSaveFiltersContainer, 22);
        sViewsWithIds.put(R.id.imageViewCheckIcon, 23);
        sViewsWithIds.put(R.id.textSaveFilter, 24);
        sViewsWithIds.put(R.id.buttonSearch, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slots 1 to 5 are kept privately because only executeBindings writes them. Each one's
     * visibility condition is spelled out there.
     */
    @NonNull
    private final android.widget.FrameLayout locationFrame;
    @NonNull
    private final android.widget.TextView durationErrorText;
    @NonNull
    private final android.widget.FrameLayout hostFrame;
    @NonNull
    private final android.widget.FrameLayout participantFrame;
    @NonNull
    private final android.widget.FrameLayout advancedOptionsFrame;

    public FragmentReservationsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 26-entry array by tag and by
        // sViewsWithIds. The private constructor then picks views out of that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentReservationsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters, and each cast assumes
        // its slot holds that view type. The 0 is the local field count: nothing observable is
        // tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (com.selrovio.mobileapp.views.BubbleButtonsView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag that mapBindings used to find this view; each bound view below
        // gets the same treatment.
        this.mboundView0.setTag(null);
        this.locationFrame = (android.widget.FrameLayout) bindings[1];
        this.locationFrame.setTag(null);
        this.durationErrorText = (android.widget.TextView) bindings[2];
        this.durationErrorText.setTag(null);
        this.hostFrame = (android.widget.FrameLayout) bindings[3];
        this.hostFrame.setTag(null);
        this.participantFrame = (android.widget.FrameLayout) bindings[4];
        this.participantFrame.setTag(null);
        this.advancedOptionsFrame = (android.widget.FrameLayout) bindings[5];
        this.advancedOptionsFrame.setTag(null);
        setRootTag(root);
        // Sets only bit 0x20, which every mask in executeBindings contains, so the first pass sets
        // all five visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x20 alone already reaches every view.
                mDirtyFlags = 0x20L;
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
        // Each known id goes to its setter. The Boolean is unboxed on that call, so a null value
        // throws NullPointerException. An unknown id changes nothing and returns false.
        if (130 == variableId) {
            setHasAdvancedOptions((java.lang.Boolean) variable);
        }
        else if (132 == variableId) {
            setIsCategoryChosen((java.lang.Boolean) variable);
        }
        else if (135 == variableId) {
            setIsLocationChosen((java.lang.Boolean) variable);
        }
        else if (88 == variableId) {
            setIsParticipantsVisible((java.lang.Boolean) variable);
        }
        else if (100 == variableId) {
            setShowDurationError((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasAdvancedOptions(boolean HasAdvancedOptions) {
        // The field is written before the bit is set, so a pass triggered by this bit reads the
        // new value.
        this.mHasAdvancedOptions = HasAdvancedOptions;
        synchronized(this) {
            // Bit 0x1 meets only mask 0x23, so a change here rewrites just advancedOptionsFrame.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        // Bits from several setters accumulate until a pass clears them.
        super.requestRebind();
    }
    @Override
    public void setIsCategoryChosen(boolean IsCategoryChosen) {
        this.mIsCategoryChosen = IsCategoryChosen;
        synchronized(this) {
            // Bit 0x2 is in masks 0x23, 0x22 and 0x26. It therefore touches advancedOptionsFrame,
            // locationFrame and hostFrame, the three views whose condition reads isCategoryChosen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setIsLocationChosen(boolean IsLocationChosen) {
        this.mIsLocationChosen = IsLocationChosen;
        synchronized(this) {
            // Bit 0x4 meets only mask 0x26, so only hostFrame is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setIsParticipantsVisible(boolean IsParticipantsVisible) {
        this.mIsParticipantsVisible = IsParticipantsVisible;
        synchronized(this) {
            // Bit 0x8 meets only mask 0x28, which is participantFrame.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setShowDurationError(boolean ShowDurationError) {
        this.mShowDurationError = ShowDurationError;
        synchronized(this) {
            // Bit 0x10 meets only mask 0x30, which is durationErrorText.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(100);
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
            // Copying and zeroing happen together under the lock. A setter that runs after this
            // sets its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasAdvancedOptions = mHasAdvancedOptions;
        boolean isCategoryChosen = mIsCategoryChosen;
        boolean isLocationChosen = mIsLocationChosen;
        boolean isParticipantsVisible = mIsParticipantsVisible;
        boolean showDurationError = mShowDurationError;

        // For example, hasAdvancedOptions true with isCategoryChosen false gives GONE, and both
        // true gives VISIBLE. GONE also releases the frame's space in the layout.
        if ((dirtyFlags & 0x23L) != 0) {
            this.advancedOptionsFrame.setVisibility(hasAdvancedOptions && isCategoryChosen ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            this.locationFrame.setVisibility(isCategoryChosen ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x26L) != 0) {
            // Both choices are required, so with category true and location false the host frame
            // is hidden even if it was shown before.
            this.hostFrame.setVisibility(isCategoryChosen && isLocationChosen ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.participantFrame.setVisibility(isParticipantsVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.durationErrorText.setVisibility(showDurationError ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasAdvancedOptions
        flag 1 (0x2L): isCategoryChosen
        flag 2 (0x4L): isLocationChosen
        flag 3 (0x8L): isParticipantsVisible
        flag 4 (0x10L): showDurationError
        flag 5 (0x20L): null
    flag mapping end*/
}
