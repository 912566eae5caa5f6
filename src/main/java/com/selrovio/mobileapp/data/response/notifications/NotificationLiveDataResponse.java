package com.selrovio.mobileapp.data.response.notifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.response.BaseResponse;

/**
 * Answer of the notification count call: the counters of the signed-in profile.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationLiveDataResponse extends BaseResponse {

    private NotificationCountInfo data;

    public NotificationCountInfo getData() {
        return data;
    }

    public void setData(NotificationCountInfo data) {
        this.data = data;
    }
}
