package com.selrovio.mobileapp.data.response.notifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Extra values of a wait-list confirmation notification: the schedule and event it is about, the
 * class date and the labels of its accept and decline buttons.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomNotificationData {

    private int scheduleId;
    private String eventId;
    private String date;
    private String acceptButton;
    private String declineButton;

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAcceptButton() {
        return acceptButton;
    }

    public void setAcceptButton(String acceptButton) {
        this.acceptButton = acceptButton;
    }

    public String getDeclineButton() {
        return declineButton;
    }

    public void setDeclineButton(String declineButton) {
        this.declineButton = declineButton;
    }
}
