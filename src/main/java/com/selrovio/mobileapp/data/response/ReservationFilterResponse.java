/*
 * Wraps one ReservationFilter object taken from the data key, plus BaseResponse's fields; the
 * filter is null if the answer carries no data.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.reservation.ReservationFilter;

/**
 * The options of the reservation search screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationFilterResponse extends BaseResponse {

    private ReservationFilter data;

    public ReservationFilter getData() {
        return data;
    }

    public void setData(ReservationFilter data) {
        this.data = data;
    }
}
