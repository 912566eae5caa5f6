/*
 * Maps the JSON data array to a list of ProfileInfo entries in the order the server sends them; a
 * missing data key leaves the list null rather than empty.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.profile.ProfileInfo;

import java.util.List;

/**
 * The member's profile and its linked profiles.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileInformationResponse extends BaseResponse {

    private List<ProfileInfo> data;

    public List<ProfileInfo> getData() {
        return data;
    }

    public void setData(List<ProfileInfo> data) {
        this.data = data;
    }
}
