package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.UserActivity;
import com.selrovio.mobileapp.data.response.UserActivityResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.util.List;

/**
 * A profile's bookings of one day, kept in the user_activities table and refreshed from the server.
 */
public class UserActivityRepository {

    private final AppExecutors mAppExecutors = new AppExecutors();

    /**
     * date is "yyyy-MM-dd", userId the profile id as text. The day's stored rows are replaced by
     * the server's answer, so a cancelled booking disappears.
     */
    public LiveData<Resource<List<UserActivity>>> getUserActivities(String date, String userId) {
        return new NetworkBoundResource<List<UserActivity>, UserActivityResponse>(mAppExecutors) {
            @Override
            protected void saveCallResult(@NonNull UserActivityResponse item) {
                AppAdapter.database().userActivityDao().clearActivities(date, userId);
                if (item.getData() != null) {
                    AppAdapter.database().userActivityDao().saveActivities(item.getData());
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<UserActivity> data) {
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<List<UserActivity>> loadFromDb() {
                return AppAdapter.database().userActivityDao().getUserActivities(date, userId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<UserActivityResponse>> createCall() {
                return AppAdapter.serverApi().getUserActivities(AppAdapter.prefs().getToken(), userId, date);
            }
        }.asLiveData();
    }
}
