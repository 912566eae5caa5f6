package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The late fee that unregistering from a class would cost.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassUnregistrationFeeResponse extends BaseResponse {

    private ClassUnregistrationFee data;

    public ClassUnregistrationFee getData() {
        return data;
    }

    public void setData(ClassUnregistrationFee data) {
        this.data = data;
    }
}
