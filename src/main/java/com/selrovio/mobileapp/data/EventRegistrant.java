/*
 * Holds one checkout line as parsed from JSON, with the price kept as display text rather than a
 * number. clone returns a field-by-field copy, so code that sums prices per participant can change
 * the copy's fields without altering the line it came from.
 */
package com.selrovio.mobileapp.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One line of a checkout: a participant, the item and its price ("$10.00"); packageRate tells
 * that a package pays for it. Cloned before prices are summed per participant.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventRegistrant implements Cloneable {

    /**
     * Boxed, so it can be null when the JSON carries no user, unlike an int, which would default
     * to 0.
     */
    private Integer userId;
    private String userName;
    private String itemName;
    private String itemInfo;
    private String price;
    private boolean packageRate;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(String itemInfo) {
        this.itemInfo = itemInfo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isPackageRate() {
        return packageRate;
    }

    public void setPackageRate(boolean packageRate) {
        this.packageRate = packageRate;
    }

    /**
     * Object.clone copies every field. All fields are Strings, an Integer or a boolean, so the
     * copy shares nothing that can change in place with the original. Because the class implements
     * Cloneable, the catch branch cannot run; it only turns the checked exception into an
     * AssertionError.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
