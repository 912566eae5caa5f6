package com.selrovio.mobileapp.data;

import androidx.annotation.NonNull;

/**
 * Statuses of a class or program. getName is the value the server sends; toString is the label
 * shown in lists.
 */
public enum EventStatus {
    SIGN_UP("signUp", "Sign Up"),
    PLEASE_CALL("pleaseCall", "Please Call"),
    DISPLAY_ONLY("displayOnly", "Display Only"),
    REGISTERED("registered", "Registered"),
    FULL("full", "Full"),
    CLOSED("closed", "Closed"),
    WAITLIST_AVAILABLE("Available", "Join Waitlist"),
    ON_WAITLIST("On Waitlist", "On Waitlist");

    private final String name;
    private final String label;

    EventStatus(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public String toString() {
        return label;
    }
}
