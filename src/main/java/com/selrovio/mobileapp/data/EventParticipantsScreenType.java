package com.selrovio.mobileapp.data;

/**
 * What the participants screen is opened for: adding, viewing, changing or selecting the
 * participants of a class or program. Passed in a Bundle as Serializable.
 */
public enum EventParticipantsScreenType {
    ADD, VIEW, MODIFY, SELECT
}
