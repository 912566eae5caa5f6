// Stand-in for Google Pay (play-services-wallet, not served by any registry here):
// the payment data Google Pay returns (never produced here, as nothing is paid).
package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * Payment data (JSON) returned in a result intent.
 */
public final class PaymentData implements AutoResolvableResult {

    private static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String mJson;

    private PaymentData(String json) {
        mJson = json;
    }

    /** The payment data in data, or null when it holds none. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return mJson;
    }

    @Override
    public void putIntoIntent(Intent data) {
        data.putExtra(EXTRA_PAYMENT_DATA, mJson);
    }
}
