/*
 * Plain Jackson holder for one statement line, and keys the class does not declare are ignored.
 * Every value, including the amounts and the timestamp, stays a string with no parsing or
 * validation here.
 */
package com.selrovio.mobileapp.data.billing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One line of a statement or of the account activity. dateTime is "yyyy-MM-dd HH:mm:ss"; itemValue
 * and runningBalance are prices; type is "payment", "charge" or "neutral" and extendedType a more
 * precise label; status is the payment status, if any.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StatementItem {

    private String dateTime;
    private String userName;
    private String description;
    /**
     * type is a free string, not an enum. A value other than payment, charge or neutral is kept as
     * it is and must be handled by whoever reads it.
     */
    private String type;
    private String extendedType;
    private String status;
    /**
     * itemValue and runningBalance are formatted text with a currency sign. Compare or add them
     * only after parsing them into numbers.
     */
    private String itemValue;
    private String runningBalance;
    /**
     * transNo is held as text, so leading zeros or letters stay exactly as they were sent.
     */
    private String transNo;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtendedType() {
        return extendedType;
    }

    public void setExtendedType(String extendedType) {
        this.extendedType = extendedType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getRunningBalance() {
        return runningBalance;
    }

    public void setRunningBalance(String runningBalance) {
        this.runningBalance = runningBalance;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }
}
