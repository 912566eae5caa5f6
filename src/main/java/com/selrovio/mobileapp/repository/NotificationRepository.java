/*
 * Sends notification requests through NetworkResource and exposes each one as LiveData of
 * Resource. Two of them also write to the database: the count request merges the server totals
 * into a per-profile count row, and the list request adds notifications whose ids are not yet
 * stored. The status update and the wait-list accept or decline request store nothing and show a
 * loading message. Three calls receive a bare token and prefix it with "Bearer "; the wait-list
 * call instead reads its token from prefs.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.notifications.UpdateNotificationStatusBody;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.notifications.NotificationCountInfo;
import com.selrovio.mobileapp.data.response.notifications.NotificationLiveDataResponse;
import com.selrovio.mobileapp.data.response.notifications.Notifications;
import com.selrovio.mobileapp.data.response.notifications.NotificationsListResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

import java.util.HashMap;
import java.util.List;

public class NotificationRepository {

    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * postParams is passed on unchanged, and bearerToken is given without the "Bearer " prefix,
     * which createCall adds.
     */
    public LiveData<Resource<NotificationLiveDataResponse>> getNotificationCount(HashMap<String, Object> postParams, String bearerToken) {
        return new NetworkResource(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveNotificationCount((NotificationLiveDataResponse) item);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<NotificationLiveDataResponse>> createCall() {
                return AppAdapter.serverApi().getNotificationCountLiveData(postParams, "Bearer " + bearerToken);
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return false;
            }

            protected void saveNotificationCount(@NonNull NotificationLiveDataResponse response) {
                // A response without data leaves the stored counts untouched.
                if (response.getData() != null) {
                    // The stored row is looked up by the profile id in prefs, so counts are kept
                    // per profile.
                    NotificationCountInfo notificationCountInfo = AppAdapter.database().notificationsDao().getNotificationCountData(AppAdapter.prefs().getProfileId());
                    if (notificationCountInfo != null) {
                        int newNotifications = response.getData().getNewNotifications();
                        int storedNewNotifications = notificationCountInfo.getNewNotifications();
                        // New-notification counts accumulate across calls while the other totals
                        // are replaced. For example, 3 stored plus 2 from the server gives 5, but
                        // a server unread count of 7 overwrites whatever unread count was stored.
                        storedNewNotifications = storedNewNotifications + newNotifications;
                        notificationCountInfo.setNewNotifications(storedNewNotifications);
                        notificationCountInfo.setReadNotifications(response.getData().getReadNotifications());
                        notificationCountInfo.setUnreadNotifications(response.getData().getUnreadNotifications());
                        notificationCountInfo.setTotalNotifications(response.getData().getTotalNotifications());
                        notificationCountInfo.setLastNotificationId(response.getData().getLastNotificationId());
                        AppAdapter.database().notificationsDao().updateNotificationData(notificationCountInfo);
                    } else {
                        // With no row for the current profile, the whole table is cleared before
                        // the response is saved under that profile id, so the table then holds
                        // only this profile's row.
                        AppAdapter.database().notificationsDao().deleteNotificationTable();
                        response.getData().setUserId(AppAdapter.prefs().getProfileId());
                        AppAdapter.database().notificationsDao().saveNotificationData(response.getData());
                    }
                }
            }
        }.asLiveData();
    }

    /**
     * limit and offset are forwarded as strings unchanged, and bearerToken gets the "Bearer "
     * prefix in createCall.
     */
    public LiveData<Resource<NotificationsListResponse>> getPushNotificationsList(String limit, String offset, String bearerToken) {
        return new NetworkResource(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveNotificationsList((NotificationsListResponse) item);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<NotificationsListResponse>> createCall() {
                return AppAdapter.serverApi().getPushNotificationsList(limit, offset, "Bearer " + bearerToken);
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            protected void saveNotificationsList(@NonNull NotificationsListResponse response) {
                // A null list from the DAO is treated as nothing stored, and the response is then
                // saved directly. Otherwise only notifications whose id is not found by
                // getNotificationById are added.
                List<Notifications> actualList = AppAdapter.database().notificationsListDao().getAllNotificationList();
                if (actualList != null) {
                    for (Notifications notification : response.getData()) {
                        Notifications actualNotification = AppAdapter.database().notificationsListDao().getNotificationById(notification.getId());
                        if (actualNotification == null) {
                            // For each unseen id the table is cleared and rewritten with the grown
                            // list, so after the loop it holds the stored items plus every new
                            // one. For example, 4 stored and 2 new leave 6 rows.
                            actualList.add(notification);
                            AppAdapter.database().notificationsListDao().clearNotificationListTable();
                            AppAdapter.database().notificationsListDao().saveNotificationListData(actualList);
                        }
                    }
                } else {
                    AppAdapter.database().notificationsListDao().saveNotificationListData(response.getData());
                }
            }

            @Override
            protected String getProgressMessage() {
                return AppAdapter.resources().getString(R.string.loading_please_wait);
            }
        }.asLiveData();
    }

    /**
     * body is forwarded as given and authToken gets the "Bearer " prefix. Nothing is stored, so
     * the result reaches callers only through the Resource.
     */
    public LiveData<Resource<BaseResponse>> updatePushNotificationStatus(UpdateNotificationStatusBody body, String authToken) {
        return new NetworkResource<BaseResponse>(appExecutors) {

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {

            }

            @Override
            protected String getProgressMessage() {
                return AppAdapter.resources().getString(R.string.loading_please_wait);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return AppAdapter.serverApi().updatePushNotificationStatus(body, "Bearer " + authToken);
            }
        }.asLiveData();
    }

    /**
     * Annotated to be called on the main thread. The four arguments go straight to the wait-list
     * call. The token is read from prefs when the call is created, and no prefix is added here.
     */
    @MainThread
    public LiveData<Resource<BaseResponse>> getNotificationActionResponse(int waitListId, int status, int fixClassId, String note) {
        return new NetworkResource<BaseResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {

            }

            @Override
            protected String getProgressMessage() {
                return AppAdapter.resources().getString(R.string.loading_please_wait);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return AppAdapter.serverApi().callWaitListAcceptDeclineResponseAPI(waitListId, status, fixClassId,
                        note, AppAdapter.prefs().getToken());
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
}
