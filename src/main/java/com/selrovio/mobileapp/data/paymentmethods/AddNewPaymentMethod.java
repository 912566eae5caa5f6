package com.selrovio.mobileapp.data.paymentmethods;

/**
 * The "add new payment method" row at the end of a payment method list. It has no id.
 */
public class AddNewPaymentMethod extends PaymentMethodItem {

    @Override
    public Integer getId() {
        return null;
    }

    @Override
    public int getPaymentMethodType() {
        return 2;
    }
}
