package com.selrovio.mobileapp.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The account's participants of a class or program, the event status (an EventStatus name),
 * whether a registration can be cancelled and, when signing up is refused, the reason.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventParticipants {

    private List<EventParticipant> participants;
    private String status;
    private boolean canUnregister;
    private String cantSignupReason;

    public List<EventParticipant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<EventParticipant> participants) {
        this.participants = participants;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCanUnregister() {
        return canUnregister;
    }

    public void setCanUnregister(boolean canUnregister) {
        this.canUnregister = canUnregister;
    }

    public String getCantSignupReason() {
        return cantSignupReason;
    }

    public void setCantSignupReason(String cantSignupReason) {
        this.cantSignupReason = cantSignupReason;
    }
}
