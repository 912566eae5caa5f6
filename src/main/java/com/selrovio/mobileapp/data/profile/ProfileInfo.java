/*
 * Holds one profile's contact data in a shape that both Jackson and Room can fill: Jackson reads
 * it from the server's JSON, skipping unknown keys, and Room saves it as a row keyed by userId.
 * Beyond plain getters and setters it has three derived checks. hasGroups tests the group list,
 * areAddressFieldsValid tests the four required address parts, and getFormattedAddress joins the
 * address parts into one display line. None of the three changes a field. No setter checks its
 * input, so any field may be null.
 */
package com.selrovio.mobileapp.data.profile;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.utils.TextUtil;

import java.util.List;

/**
 * Contact information of one profile of the signed-in account (the primary member and the linked
 * secondary profiles). Stored in the users table; dateOfBirth keeps the server's "yyyy-MM-dd",
 * entityId is the id of the profile's home location, and userGroups is stored as JSON text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "users")
public class ProfileInfo {

    /**
     * The server's user id is used as the key as it stands; Room does not generate it, so two
     * profiles read with the same userId map to the same row.
     */
    @PrimaryKey
    private int userId;
    /**
     * The primary and secondary flags are separate booleans; nothing here stops them from both
     * being true or both being false.
     */
    private boolean primary;
    private boolean secondary;
    private String login;
    private String firstName;
    private String middleName;
    private String lastName;
    private String email;
    private String gender;
    private String dateOfBirth;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private String cellPhone;
    private String homePhone;
    private String workPhone;
    private String otherPhone;
    private String emergencyContact;
    private String emergencyPhone;
    private String emergencyRelation;
    private String specialNeeds;
    private String userpic;
    private String accessCardNumber;
    /**
     * Kept as text even though it holds an id, so it is stored and compared as a string.
     */
    private String entityId;
    private String deviceRegistrationId;
    /**
     * The package price is kept as the text the server sends; nothing here parses it as a number.
     */
    private String userPackagePrice;
    /**
     * Null when the JSON has no userGroups key; hasGroups treats null and an empty list alike.
     */
    private List<UserGroup> userGroups;

    /**
     * Each private field is reached through its public getter and setter, which is how Jackson and
     * Room read and write it; renaming a getter or setter changes the JSON key Jackson maps to
     * that field.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * isPrimary and setPrimary give the JSON key "primary", which matches the field name Room uses
     * for the column.
     */
    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public boolean isSecondary() {
        return secondary;
    }

    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getEmergencyRelation() {
        return emergencyRelation;
    }

    public void setEmergencyRelation(String emergencyRelation) {
        this.emergencyRelation = emergencyRelation;
    }

    public String getSpecialNeeds() {
        return specialNeeds;
    }

    public void setSpecialNeeds(String specialNeeds) {
        this.specialNeeds = specialNeeds;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getAccessCardNumber() {
        return accessCardNumber;
    }

    public void setAccessCardNumber(String accessCardNumber) {
        this.accessCardNumber = accessCardNumber;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getDeviceRegistrationId() {
        return deviceRegistrationId;
    }

    public void setDeviceRegistrationId(String deviceRegistrationId) {
        this.deviceRegistrationId = deviceRegistrationId;
    }

    public String getUserPackagePrice() {
        return userPackagePrice;
    }

    public void setUserPackagePrice(String userPackagePrice) {
        this.userPackagePrice = userPackagePrice;
    }

    public List<UserGroup> getUserGroups() {
        return userGroups;
    }

    public void setUserGroups(List<UserGroup> userGroups) {
        this.userGroups = userGroups;
    }

    /**
     * Returns false for null as well as for an empty list, so callers can test for groups without
     * a null check first.
     */
    public boolean hasGroups() {
        return userGroups != null && !userGroups.isEmpty();
    }

    /**
     * True when street, city, state and zip are all filled, the least a billing address needs.
     */
    public boolean areAddressFieldsValid() {
        // address2 is not required, and each part goes through TextUtil.isEmpty; for example, a
        // profile with street, city and state but no zip returns false.
        return !TextUtil.isEmpty(address1) && !TextUtil.isEmpty(city)
                && !TextUtil.isEmpty(state) && !TextUtil.isEmpty(zip);
    }

    /**
     * One-line address, e.g. "12 Main St, Suite 4, Springfield, IL 62701"; empty parts are left
     * out.
     */
    public String getFormattedAddress() {
        // Worked example: address1 "12 Main St", address2 null, city "Springfield", state "IL" and
        // zip null give "12 Main St, Springfield, IL".
        StringBuilder result = new StringBuilder();
        for (String part : new String[]{address1, address2, city}) {
            if (!TextUtil.isEmpty(part)) {
                // A separator is added only when something is already written, so a missing
                // address1 leaves no leading comma.
                if (result.length() > 0) result.append(", ");
                result.append(part);
            }
        }
        // State and zip are joined with one space and then trimmed, so a missing one leaves no
        // stray space; when both are missing the result is an empty string, which is skipped
        // below.
        String stateZip = ((TextUtil.isEmpty(state) ? "" : state) + " " + (TextUtil.isEmpty(zip) ? "" : zip)).trim();
        if (!stateZip.isEmpty()) {
            if (result.length() > 0) result.append(", ");
            result.append(stateZip);
        }
        // When every part is empty the result is an empty string, never null.
        return result.toString();
    }
}
