/*
 * Binds the data array to UserActivity entries on top of BaseResponse's fields; unknown keys are
 * ignored and the list is null if data is missing.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.UserActivity;

import java.util.List;

/**
 * The bookings of a profile on one day.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserActivityResponse extends BaseResponse {

    private List<UserActivity> data;

    public List<UserActivity> getData() {
        return data;
    }

    public void setData(List<UserActivity> data) {
        this.data = data;
    }
}
