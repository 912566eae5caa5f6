package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.Checkout;

/**
 * Prices of a class or program sign-up for the chosen profiles.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckoutResponse extends BaseResponse {

    private Checkout data;

    public Checkout getData() {
        return data;
    }

    public void setData(Checkout data) {
        this.data = data;
    }
}
