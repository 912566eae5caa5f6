package com.selrovio.mobileapp.data.paymentmethods;

/**
 * Where a card's billing address comes from: entered separately, or the member's contact address.
 */
public enum BillingAddressType {
    SEPARATE,
    AS_CONTACT
}
