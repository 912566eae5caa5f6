package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.notifications.UpdateNotificationStatusBody;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.notifications.NotificationsListResponse;
import com.selrovio.mobileapp.repository.NotificationRepository;

/**
 * Notification list pages, read/delete status syncs and the answer to a waitlist offer.
 */
public class NotificationViewModel extends ViewModel {

    /**
     * Notifications asked per page; the list screen pages by the same size.
     */
    private static final String PAGE_SIZE = "20";

    private final NotificationRepository mNotificationRepository = new NotificationRepository();

    /**
     * offset is the number of notifications already loaded; accessToken the bare bearer token.
     */
    public LiveData<Resource<NotificationsListResponse>> requestNotifications(String offset, String accessToken) {
        return mNotificationRepository.getPushNotificationsList(PAGE_SIZE, offset, accessToken);
    }

    public LiveData<Resource<BaseResponse>> syncNotificationReadStatus(UpdateNotificationStatusBody body, String accessToken) {
        return mNotificationRepository.updatePushNotificationStatus(body, accessToken);
    }

    /**
     * action is 1 (accept) or 2 (decline) of the waitlist offer for the schedule of the class
     * eventId on date; the server reads the schedule id as the waitlist id.
     */
    public LiveData<Resource<BaseResponse>> requestNotificationActionResponse(int action, int eventId, int scheduleId, String date) {
        return mNotificationRepository.getNotificationActionResponse(scheduleId, action, eventId, date);
    }
}
