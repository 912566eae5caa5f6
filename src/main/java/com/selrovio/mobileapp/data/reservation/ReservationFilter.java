/*
 * Gathers the six option lists of the search screen into one object that Jackson fills from the
 * server and Room saves as a row; areFieldsNull tells whether the server sent any of them.
 */
package com.selrovio.mobileapp.data.reservation;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Every option of the reservation search screen, as the server sends it. It is cached as a single
 * row (id 0); the lists are stored through type converters.
 */
@Entity(tableName = "reservation_filter")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationFilter {

    /**
     * Jackson ignores this field, so a filter read from JSON keeps id 0 unless it is set, and
     * every such filter maps to the same key.
     */
    @PrimaryKey
    @JsonIgnore
    private int id;
    /**
     * Each list stays null when its key is missing from the JSON; an empty JSON array gives an
     * empty list, which areFieldsNull counts as present.
     */
    private List<ReservationService> services;
    private List<ReservationLocation> locations;
    private List<ReservationHost> hosts;
    private List<ReservationResourceType> resourceTypes;
    private List<ReservationResource> resources;
    private List<ReservationServiceLocation> serviceLocations;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ReservationService> getServices() {
        return services;
    }

    public void setServices(List<ReservationService> services) {
        this.services = services;
    }

    public List<ReservationLocation> getLocations() {
        return locations;
    }

    public void setLocations(List<ReservationLocation> locations) {
        this.locations = locations;
    }

    public List<ReservationHost> getHosts() {
        return hosts;
    }

    public void setHosts(List<ReservationHost> hosts) {
        this.hosts = hosts;
    }

    public List<ReservationResourceType> getResourceTypes() {
        return resourceTypes;
    }

    public void setResourceTypes(List<ReservationResourceType> resourceTypes) {
        this.resourceTypes = resourceTypes;
    }

    public List<ReservationResource> getResources() {
        return resources;
    }

    public void setResources(List<ReservationResource> resources) {
        this.resources = resources;
    }

    public List<ReservationServiceLocation> getServiceLocations() {
        return serviceLocations;
    }

    public void setServiceLocations(List<ReservationServiceLocation> serviceLocations) {
        this.serviceLocations = serviceLocations;
    }

    /**
     * True when the server sent none of the option lists, i.e. reservations cannot be searched.
     */
    @JsonIgnore
    public boolean areFieldsNull() {
        // Only null counts as missing: a filter whose six lists are all empty returns false, and
        // any one non-null list, even an empty one, makes the result false.
        return services == null && locations == null && hosts == null
                && resourceTypes == null && resources == null && serviceLocations == null;
    }
}
