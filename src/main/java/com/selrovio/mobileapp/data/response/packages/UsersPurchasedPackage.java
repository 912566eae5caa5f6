/*
 * Holds one bought package for a list that can mix real packages with local section and filler
 * rows. Jackson fills the server fields through the setters and skips unknown keys. The empty flag
 * and packageCategory are kept out of JSON and set only through their setters, so a list can carry
 * title rows next to parsed ones.
 */
package com.selrovio.mobileapp.data.response.packages;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A package the member has bought. userPackageStatus is 1 active, 2 pending, 3 or 4 inactive;
 * paymentStatus is e.g. "paid". A row with empty set is a section title (packageCategory) or a
 * blank placeholder.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsersPurchasedPackage {

    /**
     * Primitives, so id and userPackageStatus read as 0 when their keys are missing, and 0 is none
     * of the status codes described for this class.
     */
    private int id;
    private int userPackageStatus;
    private String paymentStatus;
    private String mobileName;
    private String departmentName;
    /** Sessions left, as display text. */
    private String session;
    /** Expiration date, as display text. */
    private String exp;
    /**
     * Jackson ignores these two fields on both read and write, and that extends to isEmpty and
     * setEmpty, so a parsed package has empty false and packageCategory null.
     */
    @JsonIgnore
    private boolean empty;
    @JsonIgnore
    private String packageCategory;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserPackageStatus() {
        return userPackageStatus;
    }

    public void setUserPackageStatus(int userPackageStatus) {
        this.userPackageStatus = userPackageStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getMobileName() {
        return mobileName;
    }

    public void setMobileName(String mobileName) {
        this.mobileName = mobileName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public String getPackageCategory() {
        return packageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        this.packageCategory = packageCategory;
    }
}
