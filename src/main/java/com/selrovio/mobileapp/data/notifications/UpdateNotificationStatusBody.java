/*
 * Request body that carries a list of push notification ids together with one status value to
 * apply to them, exposed through plain getters and setters.
 */
package com.selrovio.mobileapp.data.notifications;

import java.util.List;

public class UpdateNotificationStatusBody {

    private List<Integer> pushNotificationIds;
    private int status;

    public List<Integer> getPushNotificationIds() {
        return pushNotificationIds;
    }

    public void setPushNotificationIds(List<Integer> pushNotificationIds) {
        this.pushNotificationIds = pushNotificationIds;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
