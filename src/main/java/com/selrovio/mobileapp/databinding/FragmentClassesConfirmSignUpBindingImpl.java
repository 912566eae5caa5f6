/*
 * Writes the class name, location name and two free text lines into four text views of the sign-up
 * confirmation layout. Each setter stores its value, sets one dirty bit, notifies listeners and
 * requests a rebind. executeBindings copies and clears the bits under lock and sets only the texts
 * whose own bit, or the full-invalidation bit 0x10, is set. The constructor looks up every view
 * with mapBindings and calls invalidateAll last, so the first pass fills all four texts.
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
 * Binds classInfo, locationName, firstLine, secondLine into the views of
 * fragment_classes_confirm_sign_up.
 */
public class FragmentClassesConfirmSignUpBindingImpl extends FragmentClassesConfirmSignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions go to slots 5 to 11. Slots 0 to 4 hold the root and the four
        // text views that receive values.
        sViewsWithIds.put(R.id.scrSuccessTopView, 5);
        sViewsWithIds.put(R.id.linearLayoutMiddleContainer, 6);
        sViewsWithIds.put(R.id.addedWaitlistFor, 7);
        sViewsWithIds.put(R.id.linearLayoutInScrollView, 8);
        sViewsWithIds.put(R.id.scrSuccessBottomView, 9);
        sViewsWithIds.put(R.id.textViewBottomText, 10);
        sViewsWithIds.put(R.id.buttonConfirm, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentClassesConfirmSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one more than the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentClassesConfirmSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; a mismatch fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // The root and the four text views are kept only here, and their tags are cleared after
        // the lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // invalidateAll must come after the view fields are assigned, because it schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is bit 4, which no setter uses and every mask includes, so all four texts are
            // rewritten. Assigning replaces the all-ones start value.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and leaves state unchanged. A value of the wrong type fails
        // on its cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setClassInfo((com.selrovio.mobileapp.data.ClassInfo) variable);
        }
        else if (67 == variableId) {
            setLocationName((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setFirstLine((java.lang.String) variable);
        }
        else if (140 == variableId) {
            setSecondLine((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClassInfo(@Nullable com.selrovio.mobileapp.data.ClassInfo ClassInfo) {
        // Store the value, set bit 0x1 under the lock, notify for id 26, then request a rebind.
        // The other three setters do the same with their own bit and id.
        this.mClassInfo = ClassInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLocationName(@Nullable java.lang.String LocationName) {
        this.mLocationName = LocationName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setFirstLine(@Nullable java.lang.String FirstLine) {
        this.mFirstLine = FirstLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setSecondLine(@Nullable java.lang.String SecondLine) {
        this.mSecondLine = SecondLine;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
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
            // Copying and clearing in one locked step keeps a bit set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.data.ClassInfo classInfo = mClassInfo;
        java.lang.String locationName = mLocationName;
        java.lang.String firstLine = mFirstLine;
        java.lang.String secondLine = mSecondLine;

        // Each mask pairs one bit with 0x10. After setFirstLine alone the flags are 0x4, so only
        // the 0x14 block runs. With classInfo null the name text gets null.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, classInfo != null ? classInfo.getClassName() : null);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, locationName);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, firstLine);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, secondLine);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classInfo
        flag 1 (0x2L): locationName
        flag 2 (0x4L): firstLine
        flag 3 (0x8L): secondLine
        flag 4 (0x10L): null
    flag mapping end*/
}
