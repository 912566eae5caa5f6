/*
 * Serves the event calendars as cached LiveData. loadEventCalendars reads the calendar table
 * through the category DAO, refetches the full list when a connection is available, and replaces
 * the table with the server's answer.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.EventCalendars;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.EventCalendarResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.util.List;

public class EventCalendarsRepository {

    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * Each call builds a fresh resource, and the caller's token goes straight into the server
     * request.
     */
    public LiveData<Resource<List<EventCalendars>>> loadEventCalendars(final String accessToken) {
        return new NetworkBoundResource<List<EventCalendars>, EventCalendarResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull EventCalendarResponse item) {
                // Clearing before saving removes calendars the server no longer returns. The clear
                // runs even when the response carries no data.
                AppAdapter.database().categoryDao().clearCalendarTable();
                AppAdapter.database().categoryDao().saveCalendars(item.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable List<EventCalendars> data) {
                //Fetch if only network connection is available
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<List<EventCalendars>> loadFromDb() {
                return AppAdapter.database().categoryDao().getAllCalendars();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<EventCalendarResponse>> createCall() {
                return AppAdapter.serverApi().getEventCalenderList(accessToken);
            }
        }.asLiveData();
    }
}
