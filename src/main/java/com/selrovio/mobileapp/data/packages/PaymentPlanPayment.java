/*
 * Plain bean with no annotations. amount is a boxed Double, so an amount that was never set stays
 * null, and the date is not checked.
 */
package com.selrovio.mobileapp.data.packages;

/**
 * One instalment: its due date ("yyyy-MM-dd") and amount.
 */
public class PaymentPlanPayment {

    private String date;
    private Double amount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
