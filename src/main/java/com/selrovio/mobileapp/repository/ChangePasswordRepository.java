/*
 * Sends login-info updates for the current profile and returns each outcome as LiveData of
 * Resource through NetworkResource. Both overloads build the call from the stored token and
 * profile id plus the caller's login and current password. They differ only in whether a new
 * password is passed. Results are cast to ChangePasswordResponse and handed to an empty
 * saveResponse, so nothing is cached, and progress is shown without a message.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.ChangePasswordResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

public class ChangePasswordRepository {
    /**
     * Each repository instance creates its own AppExecutors and hands them to every
     * NetworkResource it builds.
     */
    private final AppExecutors appExecutors = new AppExecutors();


    /**
     * Sends the new password along with the login and current password. The two-argument overload
     * below omits it and calls the shorter server method.
     */
    public LiveData<Resource<ChangePasswordResponse>> updateLoginInfo(String login, String currentPassword, String newPassword) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveResponse((ChangePasswordResponse) item);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ChangePasswordResponse>> createCall() {
                // The arguments go in this order: token, profile id as text, login, current
                // password, new password. Concatenating with an empty string turns a profile id of
                // 42 into "42".
                return AppAdapter.serverApi().updateLoginInfo(
                        AppAdapter.prefs().getToken(),
                        "" + AppAdapter.prefs().getProfileId(),
                        login,
                        currentPassword,
                        newPassword
                );
            }

            // Left empty, so a successful change updates nothing locally.
            protected void saveResponse(@NonNull ChangePasswordResponse item) {
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Same request without a new password, so only the login changes.
     */
    public LiveData<Resource<ChangePasswordResponse>> updateLoginInfo(String login, String currentPassword) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveResponse((ChangePasswordResponse) item);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ChangePasswordResponse>> createCall() {
                // This is the four-argument server overload. The token and profile id are read the
                // same way as in the overload above.
                return AppAdapter.serverApi().updateLoginInfo(
                        AppAdapter.prefs().getToken(),
                        "" + AppAdapter.prefs().getProfileId(),
                        login,
                        currentPassword
                );
            }

            protected void saveResponse(@NonNull ChangePasswordResponse item) {
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
}
