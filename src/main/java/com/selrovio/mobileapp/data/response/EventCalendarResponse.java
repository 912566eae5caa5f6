/*
 * The data array becomes a list of EventCalendars through setData. Unknown properties are skipped,
 * and the list is null when the reply has no data.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.EventCalendars;

import java.util.List;

/**
 * Event calendars (package categories).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventCalendarResponse extends BaseResponse {

    private List<EventCalendars> data;

    public List<EventCalendars> getData() {
        return data;
    }

    public void setData(List<EventCalendars> data) {
        this.data = data;
    }
}
