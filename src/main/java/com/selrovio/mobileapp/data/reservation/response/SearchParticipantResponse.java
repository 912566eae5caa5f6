/*
 * A participant search binds its data array into the same ReservationRecentParticipant type as the
 * recent list. Search hits and recent people therefore render alike and convert to selected
 * participants the same way.
 */
package com.selrovio.mobileapp.data.reservation.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationRecentParticipant;
import com.selrovio.mobileapp.data.response.BaseResponse;

import java.util.List;

/**
 * Members found by name or phone, offered as participants.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchParticipantResponse extends BaseResponse {

    private List<ReservationRecentParticipant> data;

    public List<ReservationRecentParticipant> getData() {
        return data;
    }

    public void setData(List<ReservationRecentParticipant> data) {
        this.data = data;
    }
}
