/*
 * Maps an instructor's detail texts from the server's JSON into a Room row keyed by id. Every
 * field other than id is free text, kept exactly as received.
 */
package com.selrovio.mobileapp.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Details of one instructor. Stored in the instructor_info table under the requested id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "instructor_info")
public class InstructorInfo {

    /**
     * Not generated by Room. The id set here decides which instructor a later lookup by that id
     * finds, and a second row with the same id targets the same key.
     */
    @PrimaryKey
    private int id;
    private String fullName;
    private String certifications;
    private String contactInfo;
    private String description;
    private String experience;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCertifications() {
        return certifications;
    }

    public void setCertifications(String certifications) {
        this.certifications = certifications;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }
}
