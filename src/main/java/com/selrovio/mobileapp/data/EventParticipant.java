package com.selrovio.mobileapp.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

/**
 * A profile of the account as a participant of a class or program: whether it is registered or on
 * the wait list, and its status text ("registered", "signUp", "On Waitlist", ...). primary and
 * secondary are set locally from the stored profile. Participants are equal when their user ids are.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventParticipant {

    private int userId;
    private String userName;
    private String userStatus;
    private boolean registered;
    private boolean waitlisted;
    private boolean primary;
    private boolean secondary;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public boolean isWaitlisted() {
        return waitlisted;
    }

    public void setWaitlisted(boolean waitlisted) {
        this.waitlisted = waitlisted;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public boolean isSecondary() {
        return secondary;
    }

    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return userId == ((EventParticipant) o).userId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }
}
