/*
 * Binds a contact-information screen. Eight variables (six strings, one ProfileInfo and one
 * boolean) are pushed into rows that are filled with text or hidden, depending on whether each
 * value is null. Each setter stores its value in the inherited field, sets its own bit in
 * mDirtyFlags, notifies the property id and requests a rebind. executeBindings later snapshots and
 * clears those bits and writes only to the views whose bits were set. The constructor collects the
 * 26 views once and calls invalidateAll, whose 0x100 bit is part of every section mask, so the
 * first pass fills everything. mDirtyFlags is read and written only under the instance lock.
 */
package com.selrovio.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;

/**
 * Extends FragmentContactInformationBinding, which holds the variable fields (otherPhone, user and
 * the rest) and the six named views passed up in the constructor; this class adds the remaining
 * views and the change tracking.
 */
public class FragmentContactInformationBindingImpl extends FragmentContactInformationBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 24 and 25 are read in the constructor as
     * the user image and the upload image.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // imageViewUser goes to slot 24, which the constructor casts to RoundedImageView.
        sViewsWithIds.put(R.id.imageViewUser, 24);
        // imageViewUploadImage goes to slot 25, which the constructor casts to AppCompatImageView.
        sViewsWithIds.put(R.id.imageViewUploadImage, 25);
    }
    // views
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView1;
    /**
     * State row (slot 10); like every ContactInfoView here, it is hidden when its value is null.
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView10;
    /**
     * Zip row (slot 11), filled from user.getZip().
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView11;
    /**
     * Cell phone row (slot 12), the only view written when bit 0x8 alone is dirty.
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView12;
    /**
     * Home phone row (slot 13), driven by bit 0x10.
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView13;
    /**
     * Work phone row (slot 14), driven by bit 0x40.
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView14;
    /**
     * Other phone row (slot 15), driven by bit 0x1.
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView15;
    /**
     * Emergency contact row (slot 16), filled from the profile.
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView16;
    /**
     * Emergency phone row (slot 17), driven by bit 0x2; it is set by its own setter even though it
     * sits between two profile rows.
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView17;
    /**
     * Emergency relation row (slot 18), filled from the profile.
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView18;
    /**
     * Middle name row (slot 2).
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView2;
    /**
     * Plain TextView (slot 20) that shares userGroupsVisibility with recycleViewUserGroups, so
     * this text and the group list appear and disappear together.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * TextView (slot 22) that is shown and hidden together with recycleViewLinkedProfiles, based
     * on hasLinkedProfiles.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Last name row (slot 3).
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView3;
    /**
     * Date of birth row (slot 4), driven by bit 0x80.
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView4;
    /**
     * Gender row (slot 5); unlike the other rows, it is hidden for "0", empty or null, and it
     * shows a capitalized value.
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView5;
    /**
     * Email row (slot 6).
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView6;
    /**
     * First address line (slot 7).
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView7;
    /**
     * Second address line (slot 8).
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView8;
    /**
     * City row (slot 9).
     */
    @NonNull
    private final com.selrovio.mobileapp.views.ContactInfoView mboundView9;
    /**
     * Bits 0x1 to 0x80 mark one variable each as changed, and 0x100 means everything; the initial
     * -1 has every bit set, so pending bindings are reported even before the constructor reaches
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: gathers the layout's views into a 26-slot array and hands it to the
     * private constructor.
     */
    public FragmentContactInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size (slots 0 to 25); slot 0 is the root scroll view, and slots 24 and
        // 25 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type; a layout whose views don't match these types fails here
     * with a ClassCastException.
     */
    private FragmentContactInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange has nothing to handle; the six views that follow become the named fields
        // of the superclass.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.selrovio.mobileapp.views.ContactInfoView) bindings[19]
            );
        // Each unnamed view is kept in a final field, so executeBindings can reach it without a
        // lookup.
        this.mboundView1 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[1];
        // Clearing the tag removes the binding tag that was used to find this view, leaving the
        // view's tag null.
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.selrovio.mobileapp.views.ContactInfoView) bindings[9];
        this.mboundView9.setTag(null);
        // The named views from the superclass get the same tag clearing.
        this.nestedScrollView.setTag(null);
        this.recycleViewLinkedProfiles.setTag(null);
        this.recycleViewUserGroups.setTag(null);
        this.textFieldSpecialNeeds.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every row; rows whose variables are never
        // set end up hidden, because their values are still null.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 alone instead of OR-ing it in, since that one bit already
     * selects every section of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every section mask in executeBindings (0x101 through 0x180) contains 0x100, so
                // this value forces all sections to run.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, after any setter or invalidateAll since the last
     * pass cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for ids this layout does
     * not use; each id matches the one its setter passes to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable ids
        if (78 == variableId) {
            setOtherPhone((String) variable);
        }
        else if (172 == variableId) {
            setEmergencyPhone((String) variable);
        }
        else if (80 == variableId) {
            // The value is cast to Boolean and unboxed, so it must not be null for id 80.
            setHasLinkedProfiles((Boolean) variable);
        }
        else if (87 == variableId) {
            setCellPhone((String) variable);
        }
        else if (122 == variableId) {
            setHomePhone((String) variable);
        }
        else if (175 == variableId) {
            // Expects a ProfileInfo; any other type fails the cast.
            setUser((com.selrovio.mobileapp.data.profile.ProfileInfo) variable);
        }
        else if (169 == variableId) {
            setWorkPhone((String) variable);
        }
        else if (74 == variableId) {
            setDateOfBirth((String) variable);
        }
        else {
            // An unknown id leaves every field and flag untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same four steps: store the value, set its own dirty bit, notify the
     * property id and request a rebind; here the bit is 0x1 and the id is 78.
     */
    @Override
    public void setOtherPhone(@Nullable String OtherPhone) {
        this.otherPhone = OtherPhone;
        synchronized(this) {
            // OR-ing keeps the bits of earlier setters, so several setters called before one pass
            // are all applied in that pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 78, the same id that setVariable maps to this setter.
        notifyPropertyChanged(78);
        // Calls made before the pending pass runs share that pass, which then reads the latest
        // field values.
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives only the emergency phone row (slot 17).
     */
    @Override
    public void setEmergencyPhone(@Nullable String EmergencyPhone) {
        this.emergencyPhone = EmergencyPhone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives both linked-profile views at once.
     */
    @Override
    public void setHasLinkedProfiles(boolean HasLinkedProfiles) {
        this.hasLinkedProfiles = HasLinkedProfiles;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only the cell phone row.
     */
    @Override
    public void setCellPhone(@Nullable String CellPhone) {
        this.cellPhone = CellPhone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives only the home phone row.
     */
    @Override
    public void setHomePhone(@Nullable String HomePhone) {
        this.homePhone = HomePhone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * Bit 0x20 makes executeBindings call every profile getter again and rewrite thirteen rows
     * plus the two groups views.
     */
    @Override
    public void setUser(@Nullable com.selrovio.mobileapp.data.profile.ProfileInfo User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives only the work phone row.
     */
    @Override
    public void setWorkPhone(@Nullable String WorkPhone) {
        this.workPhone = WorkPhone;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives only the date of birth row.
     */
    @Override
    public void setDateOfBirth(@Nullable String DateOfBirth) {
        this.dateOfBirth = DateOfBirth;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there are no field changes to react to; updates
     * arrive only through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty bits, computes text and visibility for each changed variable, then writes
     * only to the views whose bits were set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one set of values.
        java.lang.String otherPhone = this.otherPhone;
        java.lang.String emergencyPhone = this.emergencyPhone;
        boolean hasLinkedProfiles = this.hasLinkedProfiles;
        java.lang.String cellPhone = this.cellPhone;
        java.lang.String homePhone = this.homePhone;
        com.selrovio.mobileapp.data.profile.ProfileInfo user = this.user;
        // These defaults are used only when their section is skipped, and in that case the
        // matching view write is skipped too.
        int userGroupsVisibility = 0;
        java.lang.String userZip = null;
        int hasLinkedProfilesVisibility = 0;
        java.lang.String userGender = null;
        java.lang.String workPhone = this.workPhone;
        java.lang.String dateOfBirth = this.dateOfBirth;
        int otherPhoneVisibility = 0;
        java.lang.String userEmail = null;
        java.lang.String userFirstName = null;
        int cellPhoneVisibility = 0;
        java.lang.String userCity = null;
        int userAddress2Visibility = 0;
        java.lang.String userState = null;
        int workPhoneVisibility = 0;
        int emergencyPhoneVisibility = 0;
        java.lang.String userEmergencyRelation = null;
        java.lang.String userGenderPrefix = null;
        java.lang.String userGenderCapitalized = null;
        java.lang.String userLastName = null;
        int userCityVisibility = 0;
        java.lang.String userEmergencyContact = null;
        java.lang.String userSpecialNeeds = null;
        java.lang.String userAddress1 = null;
        int userEmailVisibility = 0;
        java.lang.String userGenderSubString = null;
        java.lang.String userAddress2 = null;
        int userStateVisibility = 0;
        java.lang.String userMiddleName = null;
        int dateOfBirthVisibility = 0;
        int userZipVisibility = 0;
        // Becomes true for gender "0", null or empty, and selects GONE for the gender row.
        boolean UserGenderZero = false;
        boolean userGenderObjectNull = false;
        boolean userHasGroups = false;
        int userAddress1Visibility = 0;
        int userGenderVisibility = 0;
        int homePhoneVisibility = 0;
        int userEmergencyRelationVisibility = 0;
        int userMiddleNameVisibility = 0;
        int userSpecialNeedsVisibility = 0;
        int userFirstNameVisibility = 0;
        int userEmergencyContactVisibility = 0;
        int userLastNameVisibility = 0;

        // Mask 0x101 means otherPhone changed or everything was invalidated. For example, after
        // setOtherPhone(null) alone, dirtyFlags is 0x1, this block yields GONE, and only slot 15
        // is written.
        if ((dirtyFlags & 0x101L) != 0) {

                // read otherPhone == null
                boolean OtherPhoneObjectNull = otherPhone == null;
                // Branch bits like these are added only to the local copy and never to
                // mDirtyFlags, so they last for this pass alone.
                if((dirtyFlags & 0x101L) != 0) {
                    if(OtherPhoneObjectNull) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                // read otherPhone == null ? View.GONE : View.VISIBLE
                otherPhoneVisibility = ((OtherPhoneObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x102 covers emergencyPhone; a null number hides slot 17.
        if ((dirtyFlags & 0x102L) != 0) {

                // read emergencyPhone == null
                boolean EmergencyPhoneObjectNull = emergencyPhone == null;
                if((dirtyFlags & 0x102L) != 0) {
                    if(EmergencyPhoneObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read emergencyPhone == null ? View.GONE : View.VISIBLE
                emergencyPhoneVisibility = ((EmergencyPhoneObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Unlike the phone sections, this one tests a boolean: true shows the views, false hides
        // them.
        if ((dirtyFlags & 0x104L) != 0) {



                if(hasLinkedProfiles) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }

            // read hasLinkedProfiles ? View.VISIBLE : View.GONE
            hasLinkedProfilesVisibility = ((hasLinkedProfiles) ? (View.VISIBLE) : (View.GONE));
       }
        // Mask 0x108 covers cellPhone. For example, after setCellPhone("555") dirtyFlags is 0x8,
        // this yields VISIBLE, and slot 12 receives the text.
        if ((dirtyFlags & 0x108L) != 0) {

                // read cellPhone == null
                boolean CellPhoneObjectNull = cellPhone == null;
                if((dirtyFlags & 0x108L) != 0) {
                    if(CellPhoneObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read cellPhone == null ? View.GONE : View.VISIBLE
                cellPhoneVisibility = ((CellPhoneObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x110 covers homePhone; a null value hides slot 13.
        if ((dirtyFlags & 0x110L) != 0) {

                // read homePhone == null
                boolean HomePhoneObjectNull = homePhone == null;
                if((dirtyFlags & 0x110L) != 0) {
                    if(HomePhoneObjectNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read homePhone == null ? View.GONE : View.VISIBLE
                homePhoneVisibility = ((HomePhoneObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x120 rebuilds every profile-derived value at once whenever user is set, even if
        // only one getter would return something new.
        if ((dirtyFlags & 0x120L) != 0) {
                // When user is null, every getter is skipped, all strings stay null and
                // userHasGroups stays false, so every profile row and both groups views end up
                // GONE.
                if (user != null) {
                    // read user.address2
                    userAddress2 = user.getAddress2();
                    // read user.gender
                    userGender = user.getGender();
                    // read user.city
                    userCity = user.getCity();
                    // read user.zip
                    userZip = user.getZip();
                    // read user.middleName
                    userMiddleName = user.getMiddleName();
                    // read user.address1
                    userAddress1 = user.getAddress1();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.state
                    userState = user.getState();
                    // read user.specialNeeds
                    userSpecialNeeds = user.getSpecialNeeds();
                    // read user.firstName
                    userFirstName = user.getFirstName();
                    // read user.emergencyContact
                    userEmergencyContact = user.getEmergencyContact();
                    // read user.hasGroups
                    userHasGroups = user.hasGroups();
                    // read user.lastName
                    userLastName = user.getLastName();
                    // read user.emergencyRelation
                    userEmergencyRelation = user.getEmergencyRelation();
                }
                // Records in the local copy whether the profile has groups (0x10000000) or not
                // (0x8000000).
                if((dirtyFlags & 0x120L) != 0) {
                    if(userHasGroups) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read userAddress2 == null
                boolean userAddress2ObjectNull = userAddress2 == null;
                // read userGender == null
                userGenderObjectNull = userGender == null;
                // read userCity == null
                boolean userCityObjectNull = userCity == null;
                // read userZip == null
                boolean userZipObjectNull = userZip == null;
                // read userMiddleName == null
                boolean userMiddleNameObjectNull = userMiddleName == null;
                // read userAddress1 == null
                boolean userAddress1ObjectNull = userAddress1 == null;
                // read userEmail == null
                boolean userEmailObjectNull = userEmail == null;
                // read userState == null
                boolean userStateObjectNull = userState == null;
                // read userSpecialNeeds == null
                boolean userSpecialNeedsObjectNull = userSpecialNeeds == null;
                // read userFirstName == null
                boolean userFirstNameObjectNull = userFirstName == null;
                // read userEmergencyContact == null
                boolean userEmergencyContactObjectNull = userEmergencyContact == null;
                // read user.hasGroups ? View.VISIBLE : View.GONE
                userGroupsVisibility = ((userHasGroups) ? (View.VISIBLE) : (View.GONE));
                // read userLastName == null
                boolean userLastNameObjectNull = userLastName == null;
                // read userEmergencyRelation == null
                boolean userEmergencyRelationObjectNull = userEmergencyRelation == null;
                // Each pair below records the null test of one profile string in the local copy;
                // only the gender pair is read again, through 0x20000 for a non-null gender.
                if((dirtyFlags & 0x120L) != 0) {
                    if(userAddress2ObjectNull) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userGenderObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userCityObjectNull) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userZipObjectNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userMiddleNameObjectNull) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userAddress1ObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userEmailObjectNull) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userStateObjectNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userSpecialNeedsObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userFirstNameObjectNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userEmergencyContactObjectNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userLastNameObjectNull) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x120L) != 0) {
                    if(userEmergencyRelationObjectNull) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                // The split is guarded against an empty string, since substring(0, 1) on "" would
                // throw; for example, "female" gives the prefix "f" and the rest "emale".
                if (userGender != null && !userGender.isEmpty()) {
                    // read user.gender.substring(1)
                    userGenderSubString = userGender.substring(1);
                    // read user.gender.substring(0, 1)
                    userGenderPrefix = userGender.substring(0, 1);
                }

            // read userAddress2 == null ? View.GONE : View.VISIBLE
            userAddress2Visibility = ((userAddress2ObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read userCity == null ? View.GONE : View.VISIBLE
            userCityVisibility = ((userCityObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read userZip == null ? View.GONE : View.VISIBLE
            userZipVisibility = ((userZipObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read userMiddleName == null ? View.GONE : View.VISIBLE
            userMiddleNameVisibility = ((userMiddleNameObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read userAddress1 == null ? View.GONE : View.VISIBLE
            userAddress1Visibility = ((userAddress1ObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read userEmail == null ? View.GONE : View.VISIBLE
            userEmailVisibility = ((userEmailObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read userState == null ? View.GONE : View.VISIBLE
            userStateVisibility = ((userStateObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read userSpecialNeeds == null ? View.GONE : View.VISIBLE
            userSpecialNeedsVisibility = ((userSpecialNeedsObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read userFirstName == null ? View.GONE : View.VISIBLE
            userFirstNameVisibility = ((userFirstNameObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read userEmergencyContact == null ? View.GONE : View.VISIBLE
            userEmergencyContactVisibility = ((userEmergencyContactObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read userLastName == null ? View.GONE : View.VISIBLE
            userLastNameVisibility = ((userLastNameObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read userEmergencyRelation == null ? View.GONE : View.VISIBLE
            userEmergencyRelationVisibility = ((userEmergencyRelationObjectNull) ? (View.GONE) : (View.VISIBLE));

            // read ((user.gender.substring(0, 1)).toUpperCase()) + (user.gender.substring(1))
            userGenderCapitalized = ((userGenderPrefix != null) ? (userGenderPrefix.toUpperCase()) : (null)) + (userGenderSubString);
        }
        // Mask 0x140 covers workPhone; a null value hides slot 14.
        if ((dirtyFlags & 0x140L) != 0) {

                // read workPhone == null
                boolean WorkPhoneObjectNull = workPhone == null;
                if((dirtyFlags & 0x140L) != 0) {
                    if(WorkPhoneObjectNull) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }


                // read workPhone == null ? View.GONE : View.VISIBLE
                workPhoneVisibility = ((WorkPhoneObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x180 covers dateOfBirth; the string is shown exactly as it was set, with no
        // formatting here.
        if ((dirtyFlags & 0x180L) != 0) {

                // read dateOfBirth == null
                boolean DateOfBirthObjectNull = dateOfBirth == null;
                if((dirtyFlags & 0x180L) != 0) {
                    if(DateOfBirthObjectNull) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }


                // read dateOfBirth == null ? View.GONE : View.VISIBLE
                dateOfBirthVisibility = ((DateOfBirthObjectNull) ? (View.GONE) : (View.VISIBLE));
        }

        // Bit 0x20000 is set above only when the profile section ran and the gender was non-null,
        // so equals("0") never runs on null.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (userGender != null) {
                    // read user.gender.equals("0")
                    UserGenderZero = userGender.equals("0");
                }
        }
        // Gender visibility is worked out after the 0x20000 test; isEmpty is reached only when the
        // gender is non-null, because of the short-circuit. Example: "male" leaves UserGenderZero
        // false, giving VISIBLE and the text "Male", while "0" gives GONE.
        if ((dirtyFlags & 0x120L) != 0) {

                // a missing or empty gender is hidden the same way as "0"
                if (userGenderObjectNull || userGender.isEmpty()) {
                        UserGenderZero = true;
                }
                if (UserGenderZero) {

                        dirtyFlags |= 0x100000L;
                }
                else {

                        dirtyFlags |= 0x80000L;
                }

                // read UserGenderZero ? View.GONE : View.VISIBLE
                userGenderVisibility = ((UserGenderZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // View writes are grouped by the same masks, so each view is touched only when its source
        // changed; each ContactInfoView gets its visibility and then its text through the static
        // setInfoValue.
        if ((dirtyFlags & 0x120L) != 0) {

            this.mboundView1.setVisibility(userFirstNameVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView1, userFirstName);
            this.mboundView10.setVisibility(userStateVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView10, userState);
            this.mboundView11.setVisibility(userZipVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView11, userZip);
            this.mboundView16.setVisibility(userEmergencyContactVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView16, userEmergencyContact);
            this.mboundView18.setVisibility(userEmergencyRelationVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView18, userEmergencyRelation);
            this.mboundView2.setVisibility(userMiddleNameVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView2, userMiddleName);
            // This text and recycleViewUserGroups share one visibility value; only the visibility
            // of the group views is set in this binding.
            this.mboundView20.setVisibility(userGroupsVisibility);
            this.mboundView3.setVisibility(userLastNameVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView3, userLastName);
            // The gender row receives the capitalized string, not the raw value: "female" becomes
            // "Female".
            this.mboundView5.setVisibility(userGenderVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView5, userGenderCapitalized);
            this.mboundView6.setVisibility(userEmailVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView6, userEmail);
            this.mboundView7.setVisibility(userAddress1Visibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView7, userAddress1);
            this.mboundView8.setVisibility(userAddress2Visibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView8, userAddress2);
            this.mboundView9.setVisibility(userCityVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView9, userCity);
            // The group list gets its visibility here but no data.
            this.recycleViewUserGroups.setVisibility(userGroupsVisibility);
            // Special needs uses the named superclass field textFieldSpecialNeeds (slot 19), with
            // the same rule that a null value hides the row.
            this.textFieldSpecialNeeds.setVisibility(userSpecialNeedsVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.textFieldSpecialNeeds, userSpecialNeeds);
        }
        // The phone rows follow, each guarded by its own setter's bit, so one setter rewrites one
        // row.
        if ((dirtyFlags & 0x108L) != 0) {

            this.mboundView12.setVisibility(cellPhoneVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView12, cellPhone);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView13.setVisibility(homePhoneVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView13, homePhone);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView14.setVisibility(workPhoneVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView14, workPhone);
        }
        // Other phone goes to slot 15, which is written only when bit 0x1 or 0x100 is set.
        if ((dirtyFlags & 0x101L) != 0) {

            this.mboundView15.setVisibility(otherPhoneVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView15, otherPhone);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.mboundView17.setVisibility(emergencyPhoneVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView17, emergencyPhone);
        }
        // Both linked-profile views receive the same value, so they always show or hide together.
        if ((dirtyFlags & 0x104L) != 0) {

            this.mboundView22.setVisibility(hasLinkedProfilesVisibility);
            this.recycleViewLinkedProfiles.setVisibility(hasLinkedProfilesVisibility);
        }
        // The date of birth row in slot 4 is the last section; it is written only when bit 0x80 or
        // 0x100 is set.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView4.setVisibility(dateOfBirthVisibility);
            com.selrovio.mobileapp.views.ContactInfoView.setInfoValue(this.mboundView4, dateOfBirth);
        }
    }
}
