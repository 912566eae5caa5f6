/*
 * Sends a password recovery request for an email address through one NetworkResource built per
 * call. createCall combines the caller's email with the client id from ApiCredentials and the
 * token in prefs. The response is cast to PasswordRecoveryResponse and passed to an empty handler,
 * so nothing is kept.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.PasswordRecoveryResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;
import com.selrovio.mobileapp.utils.ApiCredentials;

public class PasswordRecoveryRepository {

    private final AppExecutors appExecutors;

    public PasswordRecoveryRepository() {
        appExecutors = new AppExecutors();
    }

    /**
     * email is forwarded unchanged; no format or empty check happens here.
     */
    public LiveData<Resource<PasswordRecoveryResponse>> recoverPassword(String email) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                handleSavedResult((PasswordRecoveryResponse) response);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PasswordRecoveryResponse>> createCall() {
                // The token is the plain prefs token, read when createCall runs, with no Bearer
                // prefix.
                return AppAdapter.serverApi().requestPwdRecovery(email, ApiCredentials.getClientId(), AppAdapter.prefs().getToken());
            }

            protected void handleSavedResult(@NonNull PasswordRecoveryResponse result) {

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
