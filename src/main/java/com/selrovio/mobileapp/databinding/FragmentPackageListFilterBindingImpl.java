/*
 * Wraps the package list filter layout so that its 27 id-tagged views reach the fields declared by
 * FragmentPackageListFilterBinding. The public constructor has mapBindings fill a 28-slot array.
 * The root FrameLayout goes in slot 0, and each id goes in the slot named by the static table. The
 * private constructor then casts each slot to its widget type and hands the views to the
 * superclass. No variable or observable is bound, so the dirty flags only record that a rebind is
 * pending, and executeBindings clears them without touching any view.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binds no variable: it only hands out the views of fragment_package_list_filter.
 */
public class FragmentPackageListFilterBindingImpl extends FragmentPackageListFilterBinding {

    /**
     * Stays null because no included layout needs slots of its own in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. A slot number must agree with the
        // cast in the private constructor: btnResults sits in slot 27, and that slot is cast to
        // Button, so a different view there would throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutContainer, 1);
        sViewsWithIds.put(R.id.filterLocation, 2);
        sViewsWithIds.put(R.id.tvLocation, 3);
        sViewsWithIds.put(R.id.filterCategory, 4);
        sViewsWithIds.put(R.id.tvCategory, 5);
        sViewsWithIds.put(R.id.singleChoices, 6);
        sViewsWithIds.put(R.id.anyType, 7);
        sViewsWithIds.put(R.id.privateLession, 8);
        sViewsWithIds.put(R.id.groupClass, 9);
        sViewsWithIds.put(R.id.groupChoices, 10);
        sViewsWithIds.put(R.id.choiceA, 11);
        sViewsWithIds.put(R.id.choiceB, 12);
        sViewsWithIds.put(R.id.choiceC, 13);
        sViewsWithIds.put(R.id.choiceD, 14);
        sViewsWithIds.put(R.id.sessionDurationTxt, 15);
        sViewsWithIds.put(R.id.groupSession, 16);
        sViewsWithIds.put(R.id.durationA, 17);
        sViewsWithIds.put(R.id.durationB, 18);
        sViewsWithIds.put(R.id.durationC, 19);
        sViewsWithIds.put(R.id.durationD, 20);
        sViewsWithIds.put(R.id.sessionParticipantTxt, 21);
        sViewsWithIds.put(R.id.groupMultiChoices, 22);
        sViewsWithIds.put(R.id.choiceAny, 23);
        sViewsWithIds.put(R.id.choice2, 24);
        sViewsWithIds.put(R.id.choice3, 25);
        sViewsWithIds.put(R.id.choice4, 26);
        sViewsWithIds.put(R.id.btnResults, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPackageListFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count: slot 0 for the root plus the 27 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentPackageListFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so slot 7 is passed
        // first and slot 27 second. The 0 is the count of watched observable fields, and there are
        // none.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.Button) bindings[27]
            , (android.widget.ToggleButton) bindings[24]
            , (android.widget.ToggleButton) bindings[25]
            , (android.widget.ToggleButton) bindings[26]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.ToggleButton) bindings[23]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (com.selrovio.mobileapp.views.toggleButtons.MultiSelectToggleGroup) bindings[22]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the binding layout put on the root so mapBindings could find it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance instead of building another.
        setRootTag(root);
        // Sets the single flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this class has. It replaces the all-ones starting value of
            // mDirtyFlags and means "rebind everything".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers take, so a write from another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, because this layout declares no variable to set.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step. That is the whole pass here, since no
        // view has a bound expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
