package com.selrovio.mobileapp.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One check-in of the history list: the location name and the check-in date as display text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckInHistory {

    private String location;
    private String date;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
