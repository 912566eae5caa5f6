/*
 * Holds a ClassInfo plus date, time, location, fee and instructor text and three flags, and writes
 * them into the class details screen. Each setter records a dirty bit and requests a rebind.
 * executeBindings takes the bits under lock, clears them, and updates only the groups whose bit or
 * the full-invalidation bit 0x200 is set. setIsAuthorized is the exception: it only stores its
 * value, and no view reads it. The constructor looks up views through mapBindings and calls
 * invalidateAll last.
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
 * Binds the class, its date, time, club, fees, instructors and spots into the class details
 * screen.
 */
public class FragmentClassInfoBindingImpl extends FragmentClassInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids of views without expressions go to slots 12 to 28. Slots 0 to 11 are the views this
        // class or its superclass updates.
        sViewsWithIds.put(R.id.imageViewCalendar, 12);
        sViewsWithIds.put(R.id.imageViewShare, 13);
        sViewsWithIds.put(R.id.linearLayoutFavoriteButtonContainer, 14);
        sViewsWithIds.put(R.id.imageViewFavorite, 15);
        sViewsWithIds.put(R.id.textViewDateTitle, 16);
        sViewsWithIds.put(R.id.textViewTimeTitle, 17);
        sViewsWithIds.put(R.id.textViewClubTitle, 18);
        sViewsWithIds.put(R.id.textViewLocationTitle, 19);
        sViewsWithIds.put(R.id.textViewDepartmentTitle, 20);
        sViewsWithIds.put(R.id.dividerInstructor, 21);
        sViewsWithIds.put(R.id.textViewInstructorTitle, 22);
        sViewsWithIds.put(R.id.textViewMemberFeeTitle, 23);
        sViewsWithIds.put(R.id.textViewNonMemberFeeTitle, 24);
        sViewsWithIds.put(R.id.textViewSpotsTitle, 25);
        sViewsWithIds.put(R.id.textViewAboutTitle, 26);
        sViewsWithIds.put(R.id.relativeLayoutBottom, 27);
        sViewsWithIds.put(R.id.bottomLayoutText, 28);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView11;

    public FragmentClassInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, one more than the highest slot, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentClassInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order. Slot 0 is the root
        // CoordinatorLayout. Slots 5, 7 and 10 are the instructor row, its chevron and the
        // waitlist-spots title, and all three receive bindings in executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[21]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            );
        // Each view that executeBindings touches has its tag cleared after the lookup, whether it
        // is kept here or in the superclass.
        this.coordinatorLayoutRootContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.relativeLayoutInstructor.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.imageViewInstructorShevron.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textViewWaitListSpotsTitle.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        // invalidateAll comes after every field is assigned, so the first pass finds all views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is bit 9, which no setter uses and every mask includes, so it makes each block
            // run once.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a setter or invalidateAll until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches the numeric id to a setter; an unknown id returns false. Id 108 reaches
        // setIsAuthorized, which schedules no pass. Passing null for a boolean variable fails on
        // unboxing.
        boolean variableSet = true;
        if (26 == variableId) {
            setClassInfo((com.selrovio.mobileapp.data.ClassInfo) variable);
        }
        else if (89 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (99 == variableId) {
            setFee((java.lang.String) variable);
        }
        else if (106 == variableId) {
            setInstructors((java.lang.String) variable);
        }
        else if (108 == variableId) {
            setIsAuthorized((boolean) variable);
        }
        else if (111 == variableId) {
            setIsWaitListEnabled((boolean) variable);
        }
        else if (67 == variableId) {
            setLocationName((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setShouldShowInstructorArrow((boolean) variable);
        }
        else if (170 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClassInfo(@Nullable com.selrovio.mobileapp.data.ClassInfo ClassInfo) {
        // Store the value, set its bit under the lock, notify listeners for the id, then request a
        // rebind. The other setters follow the same order, except setIsAuthorized.
        this.mClassInfo = ClassInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setFee(@Nullable java.lang.String Fee) {
        this.mFee = Fee;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setInstructors(@Nullable java.lang.String Instructors) {
        this.mInstructors = Instructors;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setIsAuthorized(boolean IsAuthorized) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind, since executeBindings never reads it. As a result, no setter sets bit 0x10.
        this.mIsAuthorized = IsAuthorized;
    }

    @Override
    public void setIsWaitListEnabled(boolean IsWaitListEnabled) {
        this.mIsWaitListEnabled = IsWaitListEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setLocationName(@Nullable java.lang.String LocationName) {
        this.mLocationName = LocationName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setShouldShowInstructorArrow(boolean ShouldShowInstructorArrow) {
        this.mShouldShowInstructorArrow = ShouldShowInstructorArrow;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(170);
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
            // Copying and clearing together under the lock means a setter that runs during this
            // pass marks a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so all blocks see one snapshot; mIsAuthorized is left
        // out because nothing here displays it.
        com.selrovio.mobileapp.data.ClassInfo classInfo = mClassInfo;
        java.lang.String date = mDate;
        java.lang.String fee = mFee;
        java.lang.String instructors = mInstructors;
        boolean isWaitListEnabled = mIsWaitListEnabled;
        java.lang.String locationName = mLocationName;
        boolean shouldShowInstructorArrow = mShouldShowInstructorArrow;
        java.lang.String time = mTime;

        // One bit feeds three texts: the class name and both spot counts. With classInfo null all
        // three get null. A spot count of 12 becomes the text "12" through String.valueOf.
        if ((dirtyFlags & 0x201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, classInfo != null ? classInfo.getClassName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, classInfo != null ? String.valueOf(classInfo.getAvailableSpots()) : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, classInfo != null ? String.valueOf(classInfo.getWaitlistSpots()) : null);
        }

        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, date);
        }

        // Time uses 0x300 = 0x100 | 0x200. The blocks do not depend on each other, so their order
        // here does not follow the bit order.
        if ((dirtyFlags & 0x300L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, time);
        }

        if ((dirtyFlags & 0x240L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, locationName);
        }

        // Fee goes to mboundView8 and instructors to mboundView6; the view numbers follow layout
        // slots, not the flag bits.
        if ((dirtyFlags & 0x204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, fee);
        }

        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, instructors);
        }

        if ((dirtyFlags & 0x220L) != 0) {
            // The waitlist-spots title and its count are shown or removed together. The count's
            // text is still set in the classInfo block while it is hidden.
            this.textViewWaitListSpotsTitle.setVisibility((isWaitListEnabled) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView11.setVisibility((isWaitListEnabled) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x280L) != 0) {
            // One flag both shows the chevron and makes the instructor row clickable. When it is
            // false the chevron is GONE and the row ignores taps.
            this.imageViewInstructorShevron.setVisibility((shouldShowInstructorArrow) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.relativeLayoutInstructor.setClickable(shouldShowInstructorArrow);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classInfo
        flag 1 (0x2L): date
        flag 2 (0x4L): fee
        flag 3 (0x8L): instructors
        flag 4 (0x10L): isAuthorized
        flag 5 (0x20L): isWaitListEnabled
        flag 6 (0x40L): locationName
        flag 7 (0x80L): shouldShowInstructorArrow
        flag 8 (0x100L): time
        flag 9 (0x200L): null
    flag mapping end*/
}
