package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.PackageListResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

import java.util.ArrayList;

/**
 * Loads the packages filtered by the given location and category ids for the given user. Results
 * are not stored.
 */
public class PackageListRepository {
    private final AppExecutors appExecutors = new AppExecutors();


    public LiveData<Resource<PackageListResponse>> getPackages(ArrayList<Integer> locationIds, ArrayList<Integer> categoryIds, int userId) {
        return new NetworkResource(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                savePackageList((PackageListResponse) item);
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
            protected LiveData<ApiResponse<PackageListResponse>> createCall() {
                // The stored bearer access token is read when the call is created, so bearer data
                // must be saved in prefs first. userId is forwarded unchanged.
                return AppAdapter.serverApi().getPackagesList(locationIds, categoryIds, userId, "mobile", true,
                        true, "Bearer " + AppAdapter.prefs().getBearerData().getAccess_token());
            }

            // Stores nothing; the list arrives only through the returned LiveData.
            protected void savePackageList(@NonNull PackageListResponse apiResponse) {
            }
        }.asLiveData();
    }
}
