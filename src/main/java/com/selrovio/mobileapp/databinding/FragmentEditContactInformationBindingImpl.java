/*
 * Implements the contact-information binding with one dirty bit per bindable value, copying values
 * into the text fields only when a bit shows they changed. Each setter stores its value, ORs in
 * its bit under the instance lock, notifies property listeners and requests a rebind.
 * executeBindings later takes and clears all bits in one locked step, reads the fields and updates
 * only the CaTextFields that are affected. The constructor collects the views through mapBindings
 * and then calls invalidateAll. That sets bit 0x80, which is part of every update mask, so the
 * first pass fills every field. Gender gets extra handling: a null, empty or "0" value shows as
 * empty text, and any other value has its first letter upper-cased.
 */
package com.selrovio.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.profile.ProfileInfo;

public class FragmentEditContactInformationBindingImpl extends FragmentEditContactInformationBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 20 to 28 of the bindings array to views found by ID. Slot 0 (the root
        // RelativeLayout) and slots 1 to 19 (the CaTextFields, according to the casts in the
        // private constructor) are filled without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 20);
        sViewsWithIds.put(R.id.linearLayoutContainer, 21);
        sViewsWithIds.put(R.id.viewClickFirstName, 22);
        sViewsWithIds.put(R.id.viewClickMiddleName, 23);
        sViewsWithIds.put(R.id.viewClickLastName, 24);
        sViewsWithIds.put(R.id.viewClickDateOfBirth, 25);
        sViewsWithIds.put(R.id.viewClickGender, 26);
        sViewsWithIds.put(R.id.viewClickState, 27);
        sViewsWithIds.put(R.id.keyBoardPadding, 28);
    }

    /**
     * mapBindings returns 29 slots, indices 0 to 28. That count must cover the highest index cast
     * below, which is 28 for keyBoardPadding.
     */
    public FragmentEditContactInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot its view was stored in; for example, textFieldFirstName
     * comes from slot 1 and viewClickState from slot 27. The 0 for local field count agrees with
     * onFieldChange, which watches nothing.
     */
    private FragmentEditContactInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[7]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[8]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[12]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[9]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[4]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[6]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[16]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[17]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[18]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[1]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[5]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[13]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[3]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[2]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[15]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[19]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[10]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[14]
            , (com.selrovio.mobileapp.views.textinput.CaTextField) bindings[11]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            );
        // Clears the tag on each bound view once the views have been collected into fields.
        this.relativeLayoutContainer.setTag(null);
        this.textFieldAddress1.setTag(null);
        this.textFieldAddress2.setTag(null);
        this.textFieldCellPhone.setTag(null);
        this.textFieldCity.setTag(null);
        this.textFieldDateOfBirth.setTag(null);
        this.textFieldEmail.setTag(null);
        this.textFieldEmergencyContact.setTag(null);
        this.textFieldEmergencyPhone.setTag(null);
        this.textFieldEmergencyRelation.setTag(null);
        this.textFieldFirstName.setTag(null);
        this.textFieldGender.setTag(null);
        this.textFieldHomePhone.setTag(null);
        this.textFieldLastName.setTag(null);
        this.textFieldMiddleName.setTag(null);
        this.textFieldOtherPhone.setTag(null);
        this.textFieldSpecialNeeds.setTag(null);
        this.textFieldState.setTag(null);
        this.textFieldWorkPhone.setTag(null);
        this.textFieldZip.setTag(null);
        // Ties this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Must come last: the pass it schedules reads the view fields assigned above.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than ORing it in. That bit alone passes every mask in executeBindings
     * (0x90, 0x84, 0xc0, 0x82, 0x88, 0x81, 0xa0), so all thirteen user-driven fields and all six
     * standalone fields are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Stays true from the moment any setter or invalidateAll sets a bit until executeBindings
     * clears the bits.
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
     * Routes a generic variable ID to the matching typed setter. The cast throws
     * ClassCastException if the object has the wrong type. An unknown ID returns false and changes
     * nothing. Null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setOtherPhone((String) variable);
        }
        else if (172 == variableId) {
            setEmergencyPhone((String) variable);
        }
        else if (87 == variableId) {
            setCellPhone((String) variable);
        }
        else if (122 == variableId) {
            setHomePhone((String) variable);
        }
        else if (175 == variableId) {
            setUser((ProfileInfo) variable);
        }
        else if (169 == variableId) {
            setWorkPhone((String) variable);
        }
        else if (74 == variableId) {
            setDateOfBirth((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is set inside the lock. Because executeBindings reads the
     * bits under the same lock, any pass that sees the bit also sees the value.
     */
    @Override
    public void setOtherPhone(@Nullable String OtherPhone) {
        this.mOtherPhone = OtherPhone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same ID that setVariable maps to this setter.
        notifyPropertyChanged(78);
        // Schedules executeBindings; several setters called in a row share one pending pass.
        super.requestRebind();
    }
    @Override
    public void setEmergencyPhone(@Nullable String EmergencyPhone) {
        this.mEmergencyPhone = EmergencyPhone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setCellPhone(@Nullable String CellPhone) {
        this.mCellPhone = CellPhone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setHomePhone(@Nullable String HomePhone) {
        this.mHomePhone = HomePhone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is tested together with 0x80 through mask 0x90, which governs all thirteen fields
     * read from the user.
     */
    @Override
    public void setUser(@Nullable ProfileInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setWorkPhone(@Nullable String WorkPhone) {
        this.mWorkPhone = WorkPhone;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setDateOfBirth(@Nullable String DateOfBirth) {
        this.mDateOfBirth = DateOfBirth;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so that every step of this pass uses one consistent set of
        // values.
        java.lang.String otherPhone = mOtherPhone;
        java.lang.String emergencyPhone = mEmergencyPhone;
        java.lang.String cellPhone = mCellPhone;
        java.lang.String homePhone = mHomePhone;
        com.selrovio.mobileapp.data.profile.ProfileInfo user = mUser;
        java.lang.String workPhone = mWorkPhone;
        java.lang.String dateOfBirth = mDateOfBirth;

        // Non-zero when the user changed (0x10) or everything was invalidated (0x80).
        long dirtyFlags_4 = dirtyFlags & 0x90L;
        java.lang.String userAddress2 = null;
        java.lang.String userAddress1 = null;
        boolean userGenderNull = false;
        java.lang.String userFirstName = null;
        java.lang.String userLastName = null;
        java.lang.String userGender = null;
        java.lang.String userEmail = null;
        java.lang.String userZip = null;
        java.lang.String userState = null;
        java.lang.String userMiddleName = null;
        java.lang.String userSpecialNeeds = null;
        java.lang.String userEmergencyContact = null;
        java.lang.String userEmergencyRelation = null;
        java.lang.String userCity = null;
        if (dirtyFlags_4 != 0) {


            // With a null user all of these locals stay null, so the thirteen user-driven fields
            // get null text and gender ends up as "".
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
                // read user.lastName
                userLastName = user.getLastName();
                // read user.emergencyRelation
                userEmergencyRelation = user.getEmergencyRelation();
            }


            // Sets 0x100 or 0x200 only in the local copy of the flags. These bits decide the later
            // gender steps and never reach mDirtyFlags.
            userGenderNull = userGender == null;
            if(dirtyFlags_4 != 0) {
                if(userGenderNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }


        boolean userGender_equalsString0UserGender = false;

        // Tests for "0" only when the gender is non-null in this pass; gender "0" makes the flag
        // true.
        if ((dirtyFlags & 0x100L) != 0 && userGender != null) {
            userGender_equalsString0UserGender = userGender.equals("0");
        }


        // For gender "male", the flag stays false and 0x400 is set. For null, "" or "0", the flag
        // is true and 0x800 is set.
        long dirtyFlags_1 = dirtyFlags & 0x90L;
        if (dirtyFlags_1 != 0) {
            if(userGenderNull || userGender.isEmpty()) {
                // A null or empty gender takes the same branch as "0", so the field shows an empty string.
                userGender_equalsString0UserGender = true;
            }
            if(dirtyFlags_1 != 0) {
                if(userGender_equalsString0UserGender) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        java.lang.String textFieldGenderAndroidStringEmptyUserGenderUpTextFieldGenderString = null;

        // Reached only with 0x400, which means gender is non-null, non-empty and not "0", so both
        // substring calls are within range. For example, "female" gives "F" + "emale" = "Female",
        // and "x" gives "X" + "" = "X". toUpperCase uses the default locale.
        long dirtyFlags_3 = dirtyFlags & 0x400L;
        if (dirtyFlags_3 != 0) {
            java.lang.String userGenderSubstring01 = null;
            java.lang.String userGenderSubstring1 = null;
            if(userGender != null) {
                // read userGender.substring(1)
                userGenderSubstring1 = userGender.substring(1);
                // read userGender.substring(0, 1)
                userGenderSubstring01 = userGender.substring(0, 1);
            }

                // read userGender.substring(0, 1).toUpperCase() + userGender.substring(1)
                textFieldGenderAndroidStringEmptyUserGenderUpTextFieldGenderString = (userGenderSubstring01 != null ? userGenderSubstring01.toUpperCase() : null) + userGenderSubstring1;
        }

        java.lang.String textFieldGenderAndroidStringEmpty = null;

        // Picks the final gender text: "" in the 0x800 case, otherwise the capitalised string
        // built above.
        long dirtyFlags_2 = dirtyFlags & 0x90L;
        if (dirtyFlags_2 != 0) {
            if(userGender_equalsString0UserGender) {
                    textFieldGenderAndroidStringEmpty = "";
            }
            else {
                    textFieldGenderAndroidStringEmpty = textFieldGenderAndroidStringEmptyUserGenderUpTextFieldGenderString;
            }
        }
        // User-driven fields are rewritten only on a user change or a full invalidate; a
        // phone-only change leaves them untouched.
        if (dirtyFlags_2 != 0) {
            this.textFieldAddress1.setText(userAddress1);
            this.textFieldAddress2.setText(userAddress2);
            this.textFieldCity.setText(userCity);
            this.textFieldEmail.setText(userEmail);
            this.textFieldEmergencyContact.setText(userEmergencyContact);
            this.textFieldEmergencyRelation.setText(userEmergencyRelation);
            this.textFieldFirstName.setText(userFirstName);
            this.textFieldGender.setText(textFieldGenderAndroidStringEmpty);
            this.textFieldLastName.setText(userLastName);
            this.textFieldMiddleName.setText(userMiddleName);
            this.textFieldSpecialNeeds.setText(userSpecialNeeds);
            this.textFieldState.setText(userState);
            this.textFieldZip.setText(userZip);
        }
        // 0x84 is the cellPhone bit 0x4 or the full bit 0x80. If only setCellPhone ran since the
        // last pass, the flags are 0x4 and this is the only block that writes text.
        if ((dirtyFlags & 0x84L) != 0) {
            this.textFieldCellPhone.setText(cellPhone);
        }
        // 0xc0 is the dateOfBirth bit 0x40 or 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.textFieldDateOfBirth.setText(dateOfBirth);
        }
        // 0x82 is the emergencyPhone bit 0x2 or 0x80.
        if ((dirtyFlags & 0x82L) != 0) {
            this.textFieldEmergencyPhone.setText(emergencyPhone);
        }
        // 0x88 is the homePhone bit 0x8 or 0x80.
        if ((dirtyFlags & 0x88L) != 0) {
            this.textFieldHomePhone.setText(homePhone);
        }
        // 0x81 is the otherPhone bit 0x1 or 0x80.
        if ((dirtyFlags & 0x81L) != 0) {
            this.textFieldOtherPhone.setText(otherPhone);
        }
        // 0xa0 is the workPhone bit 0x20 or 0x80.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.textFieldWorkPhone.setText(workPhone);
        }
    }

    /**
     * Returns false because no observable fields are registered; the local field count passed to
     * the superclass is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otherPhone
        flag 1 (0x2L): emergencyPhone
        flag 2 (0x4L): cellPhone
        flag 3 (0x8L): homePhone
        flag 4 (0x10L): user
        flag 5 (0x20L): workPhone
        flag 6 (0x40L): dateOfBirth
        flag 7 (0x80L): null
        flag 8 (0x100L): user.gender != null
        flag 9 (0x200L): user.gender == null
        flag 10 (0x400L): !(user.gender == null || user.gender.equals("0"))
        flag 11 (0x800L): user.gender == null || user.gender.equals("0")
    flag mapping end*/
}
