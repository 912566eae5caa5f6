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
 * Loads a page of packages filtered by the given cart item and category ids. Results are not
 * stored.
 */
public class PackageListRepository {
    private final AppExecutors appExecutors = new AppExecutors();


    public LiveData<Resource<PackageListResponse>> getPackages(ArrayList<Integer> cartItemsIds, ArrayList<Integer> categoryId, int pageNo) {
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
                // must be saved in prefs first. pageNo is forwarded unchanged.
                return AppAdapter.serverApi().getPackagesList(cartItemsIds, categoryId, pageNo, "mobile", true,
                        true, "Bearer " + AppAdapter.prefs().getBearerData().getAccess_token());
            }

            // Stores nothing; each page arrives only through the returned LiveData.
            protected void savePackageList(@NonNull PackageListResponse apiResponse) {
            }
        }.asLiveData();
    }
}
