package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The address of the hosted card entry form to load in the web view.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditCardAddUrlResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
