/*
 * Holds the PaymentOptions object the server returns under data, next to the fields BaseResponse
 * defines; unknown keys are skipped and data is null when absent.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.PaymentOptions;

/**
 * Saved payment methods and the active payment gateway.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentOptionsResponse extends BaseResponse {

    private PaymentOptions data;

    public PaymentOptions getData() {
        return data;
    }

    public void setData(PaymentOptions data) {
        this.data = data;
    }
}
