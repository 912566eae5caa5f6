/*
 * Starts the buy-package request for one profile and exposes its state as LiveData of Resource
 * through NetworkResource. The result is cast to BuyPackageResponse and passed to an empty
 * saveResponse, so nothing is stored locally. Progress is shown with no message.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.BuyPackageResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

import java.util.HashMap;

public class BuyPackagePaymentPlanRepository {
    private final AppExecutors appExecutors = new AppExecutors();

    public LiveData<Resource<BuyPackageResponse>> getChargeId(Integer profileId, HashMap body) {

        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveResponse((BuyPackageResponse) item);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BuyPackageResponse>> createCall() {
                // The Authorization value is "Bearer " plus the stored access token, with a single
                // space between them. The token is read from preferences each time createCall
                // runs.
                return AppAdapter.serverApi().buyPackage(profileId, body, "Bearer " + AppAdapter.prefs().getBearerData().getAccess_token());
            }

            protected void saveResponse(@NonNull BuyPackageResponse item) {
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
