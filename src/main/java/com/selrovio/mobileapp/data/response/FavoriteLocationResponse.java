/*
 * Jackson fills data with FavoriteLocation entries through setData. Unknown properties are
 * ignored, and without a data property the list remains null, not empty.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.FavoriteLocation;

import java.util.List;

/**
 * The member's favourite club locations.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FavoriteLocationResponse extends BaseResponse {

    private List<FavoriteLocation> data;

    public List<FavoriteLocation> getData() {
        return data;
    }

    public void setData(List<FavoriteLocation> data) {
        this.data = data;
    }
}
