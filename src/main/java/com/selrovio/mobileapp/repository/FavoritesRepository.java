/*
 * Reads and writes a user's favorite locations and classes. The two get methods serve rows from
 * per-user favorite tables, refetch when online, and replace that user's rows with the response,
 * stamped with the user id. The two update methods send the new favorites straight to the server.
 * The class update also rewrites the cached favorite classes from its response through
 * saveFavoriteClasses, the helper that getFavoriteClasses uses. The location update changes
 * nothing locally.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.FavoriteClass;
import com.selrovio.mobileapp.data.FavoriteLocation;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.FavoriteClassResponse;
import com.selrovio.mobileapp.data.response.FavoriteLocationResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.util.List;

import timber.log.Timber;

public class FavoritesRepository {

    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * locationIds is varargs, so callers may pass separate ids or an array. A call with no ids
     * passes an empty array to the server method.
     */
    public LiveData<Resource<FavoriteLocationResponse>> updateFavoriteLocations(String token, int
            userId, Integer... locationIds) {
        return new NetworkResource(appExecutors) {
            @Override
            protected String getProgressMessage() {
                return "";
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                // Raw resource, so the response is cast. onLocationsUpdated does nothing, so the
                // cached favorite locations are not refreshed by this call.
                onLocationsUpdated((FavoriteLocationResponse) item);
            }

            protected void onLocationsUpdated(@NonNull FavoriteLocationResponse item) {

            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<FavoriteLocationResponse>> createCall() {
                Timber.d("create call");
                return AppAdapter.serverApi().updateFavoriteLocations(token, userId, locationIds);
            }
        }.asLiveData();
    }


    public LiveData<Resource<List<FavoriteLocation>>> getFavoriteLocations(final String token, final int userId) {
        return new NetworkBoundResource<List<FavoriteLocation>, FavoriteLocationResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull FavoriteLocationResponse item) {
                // Null data leaves the cache as it was. An empty list still clears this user's
                // rows.
                List<FavoriteLocation> data = item.getData();
                if (data != null) {
                    for (FavoriteLocation fl : data) {
                        // Each row is stamped with the requesting user's id so that clearTable and
                        // getFavoriteLocations, both keyed by userId, find it.
                        fl.setUserId(userId);
                    }
                    // Clears by userId rather than the whole table before the new rows are saved.
                    AppAdapter.database().favoriteLocationDao().clearTable(userId);
                    AppAdapter.database().favoriteLocationDao().saveFavoriteLocations(data);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<FavoriteLocation> data) {
                //Fetch if only network connection is available
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<List<FavoriteLocation>> loadFromDb() {
                return AppAdapter.database().favoriteLocationDao().getFavoriteLocations(userId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<FavoriteLocationResponse>> createCall() {
                Timber.d("create call");
                return AppAdapter.serverApi().getFavoriteLocations(token, userId);
            }
        }.asLiveData();
    }


    /**
     * Sends the full list of class ids to the server. The answer replaces this user's cached
     * favorite classes, as getFavoriteClasses stores its answer.
     */
    public LiveData<Resource<FavoriteClassResponse>> updateFavoriteClasses(String token, int userId,
                                                                           List<Integer> classIds) {
        return new NetworkResource(appExecutors) {
            @Override
            protected String getProgressMessage() {
                return "";
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                onClassesUpdated((FavoriteClassResponse) item);
            }

            // Uses the server's answer rather than the classIds that were sent, so the cache holds
            // what the server returned.
            protected void onClassesUpdated(@NonNull FavoriteClassResponse item) {
                saveFavoriteClasses(userId, item.getData());
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<FavoriteClassResponse>> createCall() {
                Timber.d("create call");
                return AppAdapter.serverApi().updateFavoriteClasses(token, userId, classIds);
            }
        }.asLiveData();
    }


    public LiveData<Resource<List<FavoriteClass>>> getFavoriteClasses(final String token, final int userId) {
        return new NetworkBoundResource<List<FavoriteClass>, FavoriteClassResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull FavoriteClassResponse item) {
                saveFavoriteClasses(userId, item.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable List<FavoriteClass> data) {
                //Fetch if only network connection is available
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<List<FavoriteClass>> loadFromDb() {
                return AppAdapter.database().favoriteClassDao().getFavoriteClasses(userId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<FavoriteClassResponse>> createCall() {
                Timber.d("create call");
                return AppAdapter.serverApi().getFavoriteClasses(token, userId);
            }
        }.asLiveData();
    }

    /**
     * Stamps userId on each row, clears that user's rows, then saves. Saving before clearing would
     * wipe the new rows. Null data skips all three steps.
     */
    private static void saveFavoriteClasses(int userId, List<FavoriteClass> data) {
        if (data != null) {
            for (FavoriteClass fc : data) {
                fc.setUserId(userId);
            }
            AppAdapter.database().favoriteClassDao().clearTable(userId);
            AppAdapter.database().favoriteClassDao().saveFavoriteClasses(data);
        }
    }
}
