/*
 * The data array becomes a list of Location objects through setData. Unknown properties are
 * skipped, and the list stays null if the reply has no data.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.location.Location;

import java.util.List;

/**
 * The club's locations.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationsListResponse extends BaseResponse {

    private List<Location> data;

    public List<Location> getData() {
        return data;
    }

    public void setData(List<Location> data) {
        this.data = data;
    }
}
