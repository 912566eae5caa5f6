package com.selrovio.mobileapp.data.paymentmethods;

/**
 * A row of a payment method list. getPaymentMethodType() is 0 for a card, 1 for a bank account and
 * 2 for the "add new payment method" row.
 */
public abstract class PaymentMethodItem {

    public abstract Integer getId();

    public abstract int getPaymentMethodType();
}
