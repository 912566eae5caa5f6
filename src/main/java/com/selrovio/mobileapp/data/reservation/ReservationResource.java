/*
 * Records one resource together with the ids of the type, service location, location and service
 * it sits under.
 */
package com.selrovio.mobileapp.data.reservation;

import androidx.room.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One bookable resource (for example "Court 3") of a resource type in a service location.
 */
@Entity(tableName = "reservation_resources", primaryKeys = {"id", "serviceLocationId", "locationId", "serviceId"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationResource extends BaseReservationItem {

    // resourceTypeId is a plain column and not part of the key, so two resources that differ only
    // in their type share one key.
    private int resourceTypeId;
    private int serviceLocationId;
    private int locationId;
    private int serviceId;

    public int getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(int resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public int getServiceLocationId() {
        return serviceLocationId;
    }

    public void setServiceLocationId(int serviceLocationId) {
        this.serviceLocationId = serviceLocationId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }
}
