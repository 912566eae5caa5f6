/*
 * Fetches one package's details through NetworkResource, showing progress with a null message and
 * keeping nothing locally. The bearer access token is read from prefs when the request is created,
 * so bearer data must be saved there before this is called.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.PackageListDetailResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

public class PackageListDetailRepository {
    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * packageId is forwarded unchanged. The response reaches callers only through the returned
     * LiveData, because savePackageDetail stores nothing.
     */
    public LiveData<Resource<PackageListDetailResponse>> getPackageDetail(String packageId) {
        return new NetworkResource(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                savePackageDetail((PackageListDetailResponse) item);
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<PackageListDetailResponse>> createCall() {
                return AppAdapter.serverApi().getPackagesListDetail(packageId,
                        "Bearer " + AppAdapter.prefs().getBearerData().getAccess_token());
            }

            protected void savePackageDetail(@NonNull PackageListDetailResponse apiResponse) {
            }
        }.asLiveData();
    }
}
