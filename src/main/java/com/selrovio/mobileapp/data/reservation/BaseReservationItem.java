package com.selrovio.mobileapp.data.reservation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Objects;

/**
 * An id and a name, the common part of every reservation option (service, location, host, room
 * type, service location, resource). Items of the same class with the same id and name are equal.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseReservationItem {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
        BaseReservationItem that = (BaseReservationItem) o;
        return id == that.id && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
