package com.selrovio.mobileapp.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.notifications.UpdateNotificationStatusBody;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;
import com.selrovio.mobileapp.repository.NotificationRepository;

/**
 * The member profile chosen on the home screen (shared by the account screens), plus the push
 * identity and notification status syncs that the home screen sends.
 */
public class UserViewModel extends ViewModel {

    private final MutableLiveData<ProfileInfo> mSelectedUser = new MutableLiveData<>();
    private final NotificationRepository mNotificationRepository = new NotificationRepository();
    private final AppExecutors mAppExecutors = new AppExecutors();

    public MutableLiveData<ProfileInfo> getSelectedUser() {
        return mSelectedUser;
    }

    public void setSelectedUser(ProfileInfo user) {
        mSelectedUser.setValue(user);
    }

    /**
     * Stores the push identity and the binding answer of the notify service for this device.
     */
    public LiveData<Resource<BaseResponse>> updateTwilioInfo(String identity, String bindingResponse, String token) {
        return new NetworkResource<BaseResponse>(mAppExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return AppAdapter.serverApi().updateTwilioInfo(identity, bindingResponse, token);
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return false;
            }
        }.asLiveData();
    }

    /**
     * Sends read (status 3) or deleted (status 4) notification ids; accessToken is the bare bearer
     * access token.
     */
    public LiveData<Resource<BaseResponse>> syncNotificationReadStatus(UpdateNotificationStatusBody body, String accessToken) {
        return mNotificationRepository.updatePushNotificationStatus(body, accessToken);
    }
}
