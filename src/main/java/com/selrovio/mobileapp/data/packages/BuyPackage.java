/*
 * Holds a purchase request as a plain bean with no annotations, so Gson sees the fields and
 * Jackson sees the getters under the same names. Nothing here checks that the fields fit together,
 * for example that paymentPlan matches packagePaymentPlanType.
 */
package com.selrovio.mobileapp.data.packages;

/**
 * The body of a package purchase. It travels between screens as Gson JSON and is sent as a map
 * made by Jackson, so the field names and the getter names are the request's keys.
 */
public class BuyPackage {

    /**
     * packageId and rateId are boxed, so an id that was never set stays null rather than 0.
     */
    private Integer packageId;
    private Integer rateId;
    /** "yyyy-MM-dd". */
    private String startDate;
    /**
     * No format is set or checked for expirationDate; it is sent as given.
     */
    private String expirationDate;
    private String autoRenewType;
    private String packagePaymentPlanType;
    private String paymentType;
    /**
     * paymentMethodId is text, unlike the numeric packageId and rateId.
     */
    private String paymentMethodId;
    /**
     * paymentProcessorToken and deviceData are opaque strings that are passed along untouched.
     */
    private String paymentProcessorToken;
    private String deviceData;
    /**
     * paymentPlan becomes a nested object with its own splitType and payments list in both the
     * Gson and the Jackson form.
     */
    private PaymentPlan paymentPlan;

    public Integer getPackageId() {
        return packageId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public Integer getRateId() {
        return rateId;
    }

    public void setRateId(Integer rateId) {
        this.rateId = rateId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getAutoRenewType() {
        return autoRenewType;
    }

    public void setAutoRenewType(String autoRenewType) {
        this.autoRenewType = autoRenewType;
    }

    public String getPackagePaymentPlanType() {
        return packagePaymentPlanType;
    }

    public void setPackagePaymentPlanType(String packagePaymentPlanType) {
        this.packagePaymentPlanType = packagePaymentPlanType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getPaymentProcessorToken() {
        return paymentProcessorToken;
    }

    public void setPaymentProcessorToken(String paymentProcessorToken) {
        this.paymentProcessorToken = paymentProcessorToken;
    }

    public String getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(String deviceData) {
        this.deviceData = deviceData;
    }

    public PaymentPlan getPaymentPlan() {
        return paymentPlan;
    }

    public void setPaymentPlan(PaymentPlan paymentPlan) {
        this.paymentPlan = paymentPlan;
    }
}
