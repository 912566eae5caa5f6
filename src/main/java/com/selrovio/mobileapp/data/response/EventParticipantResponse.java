package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.EventParticipants;

/**
 * Linked profiles and their status for one class or program.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventParticipantResponse extends BaseResponse {

    private EventParticipants data;

    public EventParticipants getData() {
        return data;
    }

    public void setData(EventParticipants data) {
        this.data = data;
    }
}
