/*
 * Holds one purchasable package as Jackson parses it from the server. Jackson creates it through
 * the implicit no-arg constructor and fills each private field by matching its JSON key to the
 * setter, skipping unknown keys. The getters hand back the stored values, and getTypes returns the
 * same list reference without copying it.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A package offered for purchase. packageType is "groupex" or "individual"; sessionDuration is
 * e.g. "60 min" or "Per Lesson"; types are the allowed participant counts ("1", "2", ...).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PackageListItem {

    /**
     * Primitive, so a package without an id in the JSON reads back as 0 rather than null.
     */
    private int id;
    private String name;
    private String mobilePackageName;
    private String departmentName;
    private String packageTypeName;
    private String packageType;
    /**
     * Both prices are primitive doubles, so a missing price key leaves 0.0, which looks the same
     * as a price of zero.
     */
    private double memberPrice;
    private double nonMemberPrice;
    /**
     * Number of sessions the package grants; 0 when the key is absent.
     */
    private int sessionCount;
    private String sessionDuration;
    /**
     * Null, not an empty list, when the server omits the key, so a caller that iterates it must
     * handle null.
     */
    private List<String> types;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePackageName() {
        return mobilePackageName;
    }

    public void setMobilePackageName(String mobilePackageName) {
        this.mobilePackageName = mobilePackageName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public void setPackageTypeName(String packageTypeName) {
        this.packageTypeName = packageTypeName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getNonMemberPrice() {
        return nonMemberPrice;
    }

    public void setNonMemberPrice(double nonMemberPrice) {
        this.nonMemberPrice = nonMemberPrice;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public String getSessionDuration() {
        return sessionDuration;
    }

    public void setSessionDuration(String sessionDuration) {
        this.sessionDuration = sessionDuration;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
