/*
 * Holds the checkout summary that the server returns, filled by Jackson through its setters, with
 * unknown fields skipped.
 */
package com.selrovio.mobileapp.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Price of a sign-up: a line per participant and the sums, as prices such as "$10.00".
 * requiredPayment tells whether the club asks for payment before registering.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Checkout {

    /**
     * One entry per person signed up; it stays null when the answer has no such field.
     */
    private List<EventRegistrant> registrants;
    /**
     * Amounts are kept as display text, not numbers, so they are shown as received and can't be
     * added up here.
     */
    private String subTotal;
    private String tax;
    private String total;
    private String packagePayment;
    /**
     * A primitive, so a missing field reads as false.
     */
    private boolean requiredPayment;

    public List<EventRegistrant> getRegistrants() {
        return registrants;
    }

    public void setRegistrants(List<EventRegistrant> registrants) {
        this.registrants = registrants;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPackagePayment() {
        return packagePayment;
    }

    public void setPackagePayment(String packagePayment) {
        this.packagePayment = packagePayment;
    }

    public boolean isRequiredPayment() {
        return requiredPayment;
    }

    public void setRequiredPayment(boolean requiredPayment) {
        this.requiredPayment = requiredPayment;
    }
}
