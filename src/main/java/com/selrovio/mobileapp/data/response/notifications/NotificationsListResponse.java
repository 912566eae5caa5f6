/*
 * Maps the data array to Notifications entries on top of BaseResponse's fields; unknown keys are
 * ignored and a missing data key leaves the list null.
 */
package com.selrovio.mobileapp.data.response.notifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.response.BaseResponse;

import java.util.List;

/**
 * Answer of the push notification list call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationsListResponse extends BaseResponse {

    private List<Notifications> data;

    public List<Notifications> getData() {
        return data;
    }

    public void setData(List<Notifications> data) {
        this.data = data;
    }
}
