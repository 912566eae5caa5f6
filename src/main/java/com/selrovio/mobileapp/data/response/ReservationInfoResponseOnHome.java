/*
 * Wraps the ReservationData found under data; because that class is also a Room entity, the parsed
 * object can be stored as is in the reservation_info table.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One booked reservation, shown from the home screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationInfoResponseOnHome extends BaseResponse {

    private ReservationData data;

    public ReservationData getData() {
        return data;
    }

    public void setData(ReservationData data) {
        this.data = data;
    }
}
