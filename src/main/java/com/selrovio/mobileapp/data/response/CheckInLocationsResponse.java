/*
 * Jackson fills data with CheckInLocation entries through setData. Extra reply properties are
 * ignored, and without a data property the list stays null.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.CheckInLocation;

import java.util.List;

/**
 * Locations that appear in the check-in history filter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckInLocationsResponse extends BaseResponse {

    private List<CheckInLocation> data;

    public List<CheckInLocation> getData() {
        return data;
    }

    public void setData(List<CheckInLocation> data) {
        this.data = data;
    }
}
