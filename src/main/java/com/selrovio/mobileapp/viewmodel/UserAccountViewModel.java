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
 * Signs the member out on the server, ending both the session token and the bearer token.
 */
public class UserAccountViewModel extends ViewModel {

    private final AppExecutors mAppExecutors = new AppExecutors();

    /**
     * accessToken is the bare bearer access token; the header gets the "Bearer " prefix here.
     */
    public LiveData<Resource<BaseResponse>> logoutUser(String token, String accessToken) {
        return new NetworkResource<BaseResponse>(mAppExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return AppAdapter.serverApi().logout(token, "Bearer " + accessToken);
            }

            @Override
            protected String getProgressMessage() {
                return AppAdapter.resources().getString(R.string.logging_out);
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
}
