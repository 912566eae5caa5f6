/*
 * Fills the instructor info screen from one InstructorInfo. Name and description appear as plain
 * text, while experience, certifications and contact info each sit in a RelativeLayout that is
 * hidden when the value is null. setInstructor and setClickListener store their values, set bit
 * 0x2 or 0x1, and request a rebind. executeBindings reads and clears the bits and updates the
 * views; a full rebind (0x4) also attaches click callbacks 1–3 to the three detail texts. Clicks
 * pass through _internalCallbackOnClick, which hands a label and the current full value to the
 * listener's showFullText.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

public class FragmentInstructorInfoBindingImpl extends FragmentInstructorInfoBinding implements com.selrovio.mobileapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings allocates 12 slots. Slots 9–11 hold the three title views found by id, and
        // slots 0–8 hold the views that executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewExperienceTitle, 9);
        sViewsWithIds.put(R.id.textViewResourceTitle, 10);
        sViewsWithIds.put(R.id.textViewContactTitle, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentInstructorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentInstructorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is contact, experience, resource, so the slots passed are 11, 9 and
        // 10 to match the ids mapped above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot layout: 0 is the scroll root, 1 the name, 2 the description, 3 and 4 the experience
        // container and text, 5 and 6 the certifications container and text, 7 and 8 the contact
        // container and text.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.selrovio.mobileapp.generated.callback.OnClickListener(this, 2);
        // Ids pair with views in executeBindings: 1 goes on the experience text, 2 on
        // certifications, and 3 on contact info.
        mCallback1 = new com.selrovio.mobileapp.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.selrovio.mobileapp.generated.callback.OnClickListener(this, 3);
        // Replaces the initial -1L with 0x4. Both view checks in executeBindings include 0x4, so
        // the first pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 152 goes to setClickListener and id 127 to setInstructor; any other id returns false.
        // A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (152 == variableId) {
            setClickListener((com.selrovio.mobileapp.ui.fragments.InstructorInfoFragment.TextClickListener) variable);
        }
        else if (127 == variableId) {
            setInstructor((com.selrovio.mobileapp.data.InstructorInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.selrovio.mobileapp.ui.fragments.InstructorInfoFragment.TextClickListener ClickListener) {
        // Bit 0x1 matches neither the 0x6 mask nor the 0x4 mask, so the resulting pass changes no
        // view. The new listener still takes effect, because callbacks read mClickListener when
        // clicked.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setInstructor(@Nullable com.selrovio.mobileapp.data.InstructorInfo Instructor) {
        this.mInstructor = Instructor;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so a new instructor refreshes every text and every
            // section's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits together under the lock keeps bits set during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovio.mobileapp.ui.fragments.InstructorInfoFragment.TextClickListener clickListener = this.mClickListener;
        java.lang.String instructorFullName = null;
        com.selrovio.mobileapp.data.InstructorInfo instructor = this.mInstructor;
        int layoutExperience = 0;
        java.lang.String instructorDescription = null;
        java.lang.String instructorContactInfo = null;
        boolean isBlanckContactInfo = false;
        java.lang.String instructorCertifications = null;
        boolean isBlankCertificates = false;
        int layoutResource = 0;
        boolean isBlankExperince = false;
        java.lang.String instructorExperience = null;
        int layoutContact = 0;

        // 0x6 = a full rebind or an instructor change. With a null instructor every string stays
        // null, so all three sections become GONE and every text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (instructor != null) {
                // read instructor.getFullName()
                instructorFullName = instructor.getFullName();
                // read instructor.getDescription()
                instructorDescription = instructor.getDescription();
                // read instructor.getContactInfo()
                instructorContactInfo = instructor.getContactInfo();
                // read instructor.getCertifications()
                instructorCertifications = instructor.getCertifications();
                // read instructor.getExperience()
                instructorExperience = instructor.getExperience();
            }

                // read (instructorContactInfo == null) ? true : false
            isBlanckContactInfo = (instructorContactInfo) == (null);
            // Bits 0x8 through 0x100 only record, in the local copy, which branch each null check
            // took. No later check reads them.
            if((dirtyFlags & 0x6L) != 0) {
                if(isBlanckContactInfo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Only null hides a section. An empty contact string leaves the layout VISIBLE
                // with blank text.
                if(isBlanckContactInfo) {
                        // read (instructorContactInfo == null) ? GONE : VISIBLE
                    layoutContact = android.view.View.GONE;
                }
                else {
                        // read (instructorContactInfo == null) ? GONE : VISIBLE
                    layoutContact = android.view.View.VISIBLE;
                }
            }

                // read (instructorCertifications == null) ? true : false
            isBlankCertificates = (instructorCertifications) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(isBlankCertificates) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isBlankCertificates) {
                        // read (instructorCertifications == null) ? GONE : VISIBLE
                    layoutResource = android.view.View.GONE;
                }
                else {
                        // read (instructorCertifications == null) ? GONE : VISIBLE
                    layoutResource = android.view.View.VISIBLE;
                }
            }

                // read (instructorExperience == null) ? true : false
            isBlankExperince = (instructorExperience) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(isBlankExperince) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Example: an instructor with experience "" and certifications null shows the
                // experience section with empty text and hides the certifications section.
                if(isBlankExperince) {
                        // read (instructorExperience == null) ? GONE : VISIBLE
                    layoutExperience = android.view.View.GONE;
                }
                else {
                        // read (instructorExperience == null) ? GONE : VISIBLE
                    layoutExperience = android.view.View.VISIBLE;
                }
            }
        }
        // Name and description have no container to hide, so they are written even when null.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, instructorFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, instructorDescription);
            this.mboundView3.setVisibility(layoutExperience);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, instructorExperience);
            this.mboundView5.setVisibility(layoutResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, instructorCertifications);
            this.mboundView7.setVisibility(layoutContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, instructorContactInfo);
        }
        // Listeners are attached only on a full rebind, so instructor changes never reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.selrovio.mobileapp.ui.fragments.InstructorInfoFragment.TextClickListener clickListener = this.mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // instructor != null
        boolean instructorJavaLangObjectNull = false;
        // instructor.getExperience()
        java.lang.String instructorGetExperience = null;
        // instructor
        com.selrovio.mobileapp.data.InstructorInfo instructor = this.mInstructor;



        // Both the listener and the instructor are read at click time. If either is null, the
        // click is dropped.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            instructorJavaLangObjectNull = (instructor) != (null);
            if (instructorJavaLangObjectNull) {


                // Each source id picks a label string from the clicked text's resources and the
                // matching InstructorInfo getter. The value is read fresh, so it reflects the
                // instructor as of the click.
                if ((sourceId) == (3)) {
                        // instructor.getContactInfo()
                    java.lang.String instructorGetContactInfo = null;
                    instructorGetContactInfo = instructor.getContactInfo();

                    clickListener.showFullText(callbackArg_0, this.mboundView8.getResources().getString(R.string.contact_info_label), instructorGetContactInfo);
                }
                else if ((sourceId) == (2)) {
                        // instructor.getCertifications()
                    java.lang.String instructorGetCertifications = null;
                    instructorGetCertifications = instructor.getCertifications();

                    clickListener.showFullText(callbackArg_0, this.mboundView6.getResources().getString(R.string.resource_label), instructorGetCertifications);
                }
                else if ((sourceId) == (1)) {
                        instructorGetExperience = instructor.getExperience();

                    // Id 1 is the experience text, mboundView4, so it gets the experience label
                    // and getExperience().
                    clickListener.showFullText(callbackArg_0, this.mboundView4.getResources().getString(R.string.experience_label), instructorGetExperience);
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given zero local fields, so no field change ever asks for a
        // rebind.
        return false;
    }
}
