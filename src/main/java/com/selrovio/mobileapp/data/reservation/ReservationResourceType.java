/*
 * Records one resource type with the ids of the service location, location and service it belongs
 * to.
 */
package com.selrovio.mobileapp.data.reservation;

import androidx.room.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A kind of resource (for example "Clay court") within one service location.
 */
@Entity(tableName = "reservation_resource_types", primaryKeys = {"id", "serviceLocationId", "locationId", "serviceId"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationResourceType extends BaseReservationItem {

    // These three ids and the inherited id form the key, so one type id used in two service
    // locations is stored as two rows.
    private int serviceLocationId;
    private int locationId;
    private int serviceId;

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
