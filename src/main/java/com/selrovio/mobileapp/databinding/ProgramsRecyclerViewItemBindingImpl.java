/*
 * Shows a searched program as a name line, a title line, an optional location line and an optional
 * status line. Each of the five setters stores its value, ORs its own bit into mDirtyFlags under
 * the binding's lock, notifies the id it also accepts in setVariable, and asks for a rebind.
 * executeBindings swaps the flags to zero under that lock. It then rewrites each view only when
 * its value bit or the full-refresh bit 0x20 is set, so invalidateAll refreshes every view.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Writes the 5 variables into programs_recycler_view_item. Each setter marks its own dirty bit, and executeBindings
 * rewrites only the views that depend on a marked variable.
 */
public class ProgramsRecyclerViewItemBindingImpl extends ProgramsRecyclerViewItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id, after the tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 4 is the only view found by id; the tagged views occupy indexes 0 to 3 and 5.
        sViewsWithIds.put(R.id.relativeLayoutProgramsContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView itemTitleText;
    @NonNull
    private final android.widget.TextView locationText;
    @NonNull
    private final android.widget.TextView thirdLineText;
    @NonNull
    private final android.widget.TextView nameText;

    public ProgramsRecyclerViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five tagged views plus the container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgramsRecyclerViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Each tagged view has its tag cleared once it is stored.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemTitleText = (android.widget.TextView) bindings[1];
        this.itemTitleText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[2];
        this.locationText.setTag(null);
        this.thirdLineText = (android.widget.TextView) bindings[3];
        this.thirdLineText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set here; since every mask in executeBindings
                // includes 0x20, all five views are rewritten on the next pass.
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
        // Each id here matches the one the corresponding setter passes to notifyPropertyChanged;
        // an unknown id returns false and changes nothing.
        if (5 == variableId) {
            setProgram((com.selrovio.mobileapp.data.ProgramSearched) variable);
        }
        else if (67 == variableId) {
            setLocationName((java.lang.String) variable);
        }
        else if (136 == variableId) {
            setItemTitle((java.lang.String) variable);
        }
        else if (155 == variableId) {
            setThirdLine((java.lang.String) variable);
        }
        else if (138 == variableId) {
            setIsLocationVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgram(@Nullable com.selrovio.mobileapp.data.ProgramSearched Program) {
        this.mProgram = Program;
        synchronized(this) {
            // Bit 0x1 drives only the name line in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLocationName(@Nullable java.lang.String LocationName) {
        this.mLocationName = LocationName;
        synchronized(this) {
            // Bit 0x2 drives only the location text, not its visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setItemTitle(@Nullable java.lang.String ItemTitle) {
        this.mItemTitle = ItemTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setThirdLine(@Nullable java.lang.String ThirdLine) {
        this.mThirdLine = ThirdLine;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setIsLocationVisible(boolean IsLocationVisible) {
        this.mIsLocationVisible = IsLocationVisible;
        synchronized(this) {
            // Bit 0x10 drives only the location line's visibility, not its text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(138);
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets its bit again for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every view in this pass is built from one set
        // of values.
        com.selrovio.mobileapp.data.ProgramSearched program = mProgram;
        java.lang.String locationName = mLocationName;
        java.lang.String itemTitle = mItemTitle;
        java.lang.String thirdLine = mThirdLine;
        boolean isLocationVisible = mIsLocationVisible;

        // Mask 0x21 is the program bit plus the full-refresh bit; a null program clears the name
        // line.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, program == null ? null : program.getItemName());
        }

        // After only setItemTitle, the flags are 0x4, which matches this mask and no other, so
        // only the title line is rewritten.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleText, itemTitle);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, locationName);
        }

        // Visibility is set apart from the location text, so the text keeps its last value while
        // hidden.
        if ((dirtyFlags & 0x30L) != 0) {
            this.locationText.setVisibility(isLocationVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLineText, thirdLine);
            // Text and visibility share bit 0x8, so a single setThirdLine call updates both in one
            // pass.
            this.thirdLineText.setVisibility(thirdLine != null ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): program
        flag 1 (0x2L): locationName
        flag 2 (0x4L): itemTitle
        flag 3 (0x8L): thirdLine
        flag 4 (0x10L): isLocationVisible
        flag 5 (0x20L): null
    flag mapping end*/
}
