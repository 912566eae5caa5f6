/*
 * sendFeedback passes its twelve string arguments unchanged to the server API and returns the
 * request's LiveData for the caller to observe. Nothing is stored locally, since saveCallResult is
 * empty, and each call builds a new request.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

/**
 * Sends the member's app feedback (problem report or suggestion) with the device details.
 */
public class UserFeedbackViewModel extends ViewModel {

    /**
     * One instance per view model, shared by every request it makes.
     */
    private final AppExecutors mAppExecutors = new AppExecutors();

    public LiveData<Resource<BaseResponse>> sendFeedback(String token, String type, String message, String appName,
                                                         String clubLocation, String reporterName, String email,
                                                         String appVersion, String platform, String osVersion,
                                                         String manufacturer, String model) {
        return new NetworkResource<BaseResponse>(mAppExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                // All twelve parameters are Strings, so the order here must match the API method's
                // parameter order; a swap would still compile.
                return AppAdapter.serverApi().sendFeedback(token, type, message, appName, clubLocation,
                        reporterName, email, appVersion, platform, osVersion, manufacturer, model);
            }

            @Override
            protected String getProgressMessage() {
                // Same sending text as the try-us request uses.
                return AppAdapter.resources().getString(R.string.sending);
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
}
