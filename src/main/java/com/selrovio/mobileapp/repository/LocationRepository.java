/*
 * Loads the location list through a NetworkBoundResource that pairs a database DAO query as the
 * local source with a server request for the locations. The fetch decision depends only on whether
 * the network is available. A successful response replaces the stored locations and records their
 * count in prefs. Callers observe the result as LiveData of Resource.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.response.LocationsListResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.util.List;

public class LocationRepository {

    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * accessToken and imagesScale are captured by the anonymous resource and are read only when
     * createCall builds the request.
     */
    public LiveData<Resource<List<Location>>> loadLocations(String accessToken, int imagesScale) {
        return new NetworkBoundResource<List<Location>, LocationsListResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull LocationsListResponse item) {
                // Clearing before saving means the table then holds just this response's rows.
                AppAdapter.database().locationDao().clearTable();
                AppAdapter.database().locationDao().saveLocations(item.getData());
                // The count saved in prefs is the size of this response's list: 12 returned
                // locations store 12, and an empty list stores 0.
                AppAdapter.prefs().setLocationsCount(item.getData().size());
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Location> data) {
                // The cached list passed in is not consulted, so the answer is the same whether or
                // not rows are already stored.
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<List<Location>> loadFromDb() {
                return AppAdapter.database().locationDao().getAll();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<LocationsListResponse>> createCall() {
                return AppAdapter.serverApi().getLocationsList(accessToken, imagesScale);
            }
        }.asLiveData();
    }
}
