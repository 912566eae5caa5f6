package com.selrovio.mobileapp.data.reservation;

import androidx.room.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * An area of a location where a service is held (for example "Indoor"), with the ids of the
 * resource types it offers.
 */
@Entity(tableName = "reservation_service_locations", primaryKeys = {"id", "locationId", "serviceId"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationServiceLocation extends BaseReservationItem {

    private int locationId;
    private int serviceId;
    private List<Integer> resourceTypeIds;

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

    public List<Integer> getResourceTypeIds() {
        return resourceTypeIds;
    }

    public void setResourceTypeIds(List<Integer> resourceTypeIds) {
        this.resourceTypeIds = resourceTypeIds;
    }
}
