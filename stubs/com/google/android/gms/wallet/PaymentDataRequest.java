// Stand-in for Google Pay (play-services-wallet, not served by any registry here):
// a payment request, kept as its JSON text.
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Google Pay request (API version 2 JSON).
 */
public final class PaymentDataRequest {

    private final String mJson;

    private PaymentDataRequest(String json) {
        mJson = json;
    }

    /** The request for json, or null when json is not a JSON object. */
    public static PaymentDataRequest fromJson(String json) {
        try {
            new JSONObject(json);
            return new PaymentDataRequest(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String toJson() {
        return mJson;
    }
}
