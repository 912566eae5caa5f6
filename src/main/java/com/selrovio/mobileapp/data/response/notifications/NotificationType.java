package com.selrovio.mobileapp.data.response.notifications;

/**
 * Notification types by the number the server sends in notificationType.
 */
public enum NotificationType {
    GENERAL(0),
    ROSTER_SEND_PUSH_NOTIFICATION_CONFIRMATION(1);

    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
