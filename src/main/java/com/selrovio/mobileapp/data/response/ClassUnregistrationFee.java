package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The late fee for unregistering a profile from a class. lateFee is "no", "classFee" (the class's
 * own fee) or "customFee" (customFee holds the amount text).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassUnregistrationFee {

    private String lateFee;
    private String userName;
    private String customFee;

    public String getLateFee() {
        return lateFee;
    }

    public void setLateFee(String lateFee) {
        this.lateFee = lateFee;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCustomFee() {
        return customFee;
    }

    public void setCustomFee(String customFee) {
        this.customFee = customFee;
    }
}
