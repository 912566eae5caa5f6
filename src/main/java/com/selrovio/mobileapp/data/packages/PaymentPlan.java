package com.selrovio.mobileapp.data.packages;

import java.util.List;

/**
 * The instalments of a package bought on a payment plan. splitType "$" means the payments are
 * amounts of money.
 */
public class PaymentPlan {

    private String splitType;
    private List<PaymentPlanPayment> payments;

    public String getSplitType() {
        return splitType;
    }

    public void setSplitType(String splitType) {
        this.splitType = splitType;
    }

    public List<PaymentPlanPayment> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentPlanPayment> payments) {
        this.payments = payments;
    }
}
