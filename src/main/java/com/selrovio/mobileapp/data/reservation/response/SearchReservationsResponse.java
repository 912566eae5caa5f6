/*
 * Jackson binds the data array into SearchReservation objects through setData. An absent data
 * property leaves the list null rather than empty, and unknown properties are skipped.
 */
package com.selrovio.mobileapp.data.reservation.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.reservation.SearchReservation;
import com.selrovio.mobileapp.data.response.BaseResponse;

import java.util.List;

/**
 * Free reservation slots matching a search.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchReservationsResponse extends BaseResponse {

    private List<SearchReservation> data;

    public List<SearchReservation> getData() {
        return data;
    }

    public void setData(List<SearchReservation> data) {
        this.data = data;
    }
}
