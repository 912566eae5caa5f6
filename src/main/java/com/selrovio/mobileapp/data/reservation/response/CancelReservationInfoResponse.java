/*
 * Jackson target for the cancellation cost reply: the JSON data object is bound through setData
 * into a CancelReservationInfo. Unknown properties at this level are skipped instead of failing
 * the parse.
 */
package com.selrovio.mobileapp.data.reservation.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.reservation.CancelReservationInfo;
import com.selrovio.mobileapp.data.response.BaseResponse;

/**
 * What cancelling a reservation would cost.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CancelReservationInfoResponse extends BaseResponse {

    private CancelReservationInfo data;

    public CancelReservationInfo getData() {
        return data;
    }

    public void setData(CancelReservationInfo data) {
        this.data = data;
    }
}
