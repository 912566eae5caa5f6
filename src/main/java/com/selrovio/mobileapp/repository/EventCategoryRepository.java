/*
 * Serves the event categories as cached LiveData. loadEventCategories reads the category table,
 * refetches the full list from the server whenever a connection is available, and replaces the
 * table with the response.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.EventCategory;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.EventCategoryResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.util.List;

public class EventCategoryRepository {

    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * A fresh resource per call, using the caller's token for the server request.
     */
    public LiveData<Resource<List<EventCategory>>> loadEventCategories(final String accessToken) {
        return new NetworkBoundResource<List<EventCategory>, EventCategoryResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull EventCategoryResponse item) {
                // Clear first, then save, so categories missing from the newest response
                // disappear. The clear happens even if the response has no data.
                AppAdapter.database().categoryDao().clearTable();
                AppAdapter.database().categoryDao().saveCategories(item.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable List<EventCategory> data) {
                //Fetch if only network connection is available
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<List<EventCategory>> loadFromDb() {
                return AppAdapter.database().categoryDao().getAll();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<EventCategoryResponse>> createCall() {
                return AppAdapter.serverApi().getEventCategoryList(accessToken);
            }
        }.asLiveData();
    }
}
