/*
 * Fills the confirm-sign-up screen's text views from the bound values. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock and requests a rebind; the framework
 * later calls executeBindings, which snapshots and clears the bits, derives the strings and writes
 * only the text views whose inputs changed. The view array comes from mapBindings: indices 0 to 5
 * are views tagged in the layout, 6 to 11 are the ids listed in sViewsWithIds. invalidateAll sets
 * the all-bit 0x10 so every bit test in executeBindings passes.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.ProgramInfo;

public class FragmentProgramConfirmSignUpBindingImpl extends FragmentProgramConfirmSignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, e.g. R.id.buttonConfirm to slot 11,
        // which the constructor casts to Button and passes up as buttonConfirm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrSuccess_topView, 6);
        sViewsWithIds.put(R.id.linearLayoutMiddleContainer, 7);
        sViewsWithIds.put(R.id.linearLayoutInScrollView, 8);
        sViewsWithIds.put(R.id.textViewBottomText, 9);
        sViewsWithIds.put(R.id.scrSuccess_bottomView, 10);
        sViewsWithIds.put(R.id.buttonConfirm, 11);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public FragmentProgramConfirmSignUpBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentProgramConfirmSignUpBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // This first invalidateAll replaces the all-ones initial flags with 0x10 and schedules the
        // initial pass, so every bound text view is written once even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each branch casts to the setter's parameter type, so a value of another type throws
        // ClassCastException; an unrecognised id returns false and changes nothing.
        boolean variableSet = true;
        if (12 == variableId) {
            setDateLine((String) variable);
        } else if (5 == variableId) {
            setProgram((ProgramInfo) variable);
        } else if (67 == variableId) {
            setLocationName((String) variable);
        } else if (125 == variableId) {
            setDaysOfWeek((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDateLine(@Nullable String DateLine) {
        this.mDateLine = DateLine;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding; the view update itself is
        // driven by the 0x1 bit and the rebind request that follows.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setProgram(@Nullable ProgramInfo Program) {
        this.mProgram = Program;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLocationName(@Nullable String LocationName) {
        this.mLocationName = LocationName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setDaysOfWeek(@Nullable String DaysOfWeek) {
        // Only the field is stored: no bit is set, no rebind is requested and executeBindings
        // never reads mDaysOfWeek, so this value does not reach any view.
        this.mDaysOfWeek = DaysOfWeek;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter running during this pass sets fresh bits on the cleared flags, so its change is
        // picked up by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dateLine = mDateLine;
        ProgramInfo program = mProgram;
        String locationName = mLocationName;

        String programStartDateAndProgramEndDate = null;
        String program_Session = null;
        String programStartDate = null;
        String programItemName = null;
        String programEndDate = null;

        // 0x12 is the program bit 0x2 plus the all-bit 0x10, so the program-derived strings are
        // rebuilt on either.
        if ((dirtyFlags & 0x12L) != 0) {
            if (program != null) {
                programItemName = program.getItemName();
                programStartDate = program.getStartDate();
                programEndDate = program.getEndDate();
                program_Session = program.getSession();
            }
            // Example: start "A" and end "B" give "A - B"; with a null program both parts stay
            // null and string concatenation yields "null - null".
            programStartDateAndProgramEndDate = (programStartDate) + (" - ");
            programStartDateAndProgramEndDate = (programStartDateAndProgramEndDate) + (programEndDate);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, programItemName);
            TextViewBindingAdapter.setText(this.mboundView3, program_Session);
            TextViewBindingAdapter.setText(this.mboundView4, programStartDateAndProgramEndDate);
        }
        // 0x14 combines locationName 0x4 with 0x10; the 0x11 test below combines dateLine 0x1 with
        // 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, locationName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, dateLine);
        }
    }
    // dirty flags: 0x1L dateLine, 0x2L program, 0x4L locationName, 0x10L everything
    private long mDirtyFlags = 0xffffffffffffffffL;
}
