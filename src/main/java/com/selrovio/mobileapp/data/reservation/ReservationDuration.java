/*
 * Holds one duration option read from JSON, with equality based on value and name, so lists of
 * durations can be compared and searched by content.
 */
package com.selrovio.mobileapp.data.reservation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

/**
 * A bookable length: its value in minutes and an optional display name. Equal when both match.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationDuration {

    private Integer value;
    private String name;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReservationDuration that = (ReservationDuration) o;
        // Objects.equals lets either field be null; 60 with name "1 hour" and 60 with no name are
        // not equal, while two unnamed 60s are.
        return Objects.equals(value, that.value) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, name);
    }
}
