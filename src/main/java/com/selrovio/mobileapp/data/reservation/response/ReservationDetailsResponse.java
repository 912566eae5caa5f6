/*
 * Jackson target for a slot's price preview: the data object is bound into PreReservationDetails
 * through setData. data stays null when the reply omits it, and unknown properties are skipped.
 */
package com.selrovio.mobileapp.data.reservation.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.reservation.details.PreReservationDetails;
import com.selrovio.mobileapp.data.response.BaseResponse;

/**
 * What a chosen slot would cost, before it is booked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationDetailsResponse extends BaseResponse {

    private PreReservationDetails data;

    public PreReservationDetails getData() {
        return data;
    }

    public void setData(PreReservationDetails data) {
        this.data = data;
    }
}
