/*
 * Serves check-in data for the selected profile in two styles. The filter locations go through
 * NetworkBoundResource: loadFromDb supplies the checkInLocationsDao LiveData, shouldFetch allows a
 * server call when the network is up, and saveCallResult writes the response's data list back to
 * the DAO. History lookup and report sending use NetworkResource without storing anything, and
 * each shows progress with a localized message. Location ids arrive as varargs and are passed to
 * the server API as received.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.CheckInLocation;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.CheckInHistoryResponse;
import com.selrovio.mobileapp.data.response.CheckInLocationsResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.util.List;

public class CheckInHistoryRepository {
    private final AppExecutors mAppExecutors = new AppExecutors();

    public LiveData<Resource<List<CheckInLocation>>> getAllFilterLocations() {
        // The first type argument is the value observers receive. The second is the raw server
        // response that saveCallResult stores.
        return new NetworkBoundResource<List<CheckInLocation>, CheckInLocationsResponse>(mAppExecutors) {
            @Override
            protected void saveCallResult(@NonNull CheckInLocationsResponse item) {
                AppAdapter.database().checkInLocationsDao().saveLocations(item.getData());
            }

            // Refresh from the server whenever the network is available
            @Override
            protected boolean shouldFetch(@Nullable List<CheckInLocation> data) {
                // The cached list passed in is not consulted, so existing rows never prevent a
                // refresh, and when offline no request is made.
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<List<CheckInLocation>> loadFromDb() {
                return AppAdapter.database().checkInLocationsDao().getAllLocations();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<CheckInLocationsResponse>> createCall() {
                return AppAdapter.serverApi().getCheckInLocations(
                        AppAdapter.prefs().getToken());
            }
        }.asLiveData();
    }

    /**
     * With no location ids, an empty Integer array is passed. A call such as
     * getCheckInHistory(from, to, sort, dir, 3, 7) passes {3, 7}.
     */
    public LiveData<Resource<CheckInHistoryResponse>> getCheckInHistory(String dateFrom, String dateTo,
                                                                        String sortBy, String sortDirection,
                                                                        Integer ... locationIds) {
        return new NetworkResource(mAppExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                saveResponse((CheckInHistoryResponse) item);
            }

            @Override
            protected String getProgressMessage() {
                return AppAdapter.resources().getString(R.string.loading_please_wait);
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<CheckInHistoryResponse>> createCall() {
                return AppAdapter.serverApi().getCheckInHistory(
                        AppAdapter.prefs().getToken(),
                        "" + AppAdapter.prefs().getSelectedProfileId(),
                        dateFrom,
                        dateTo,
                        sortBy,
                        sortDirection,
                        locationIds);
            }

            protected void saveResponse(@NonNull CheckInHistoryResponse item) {
            }
        }.asLiveData();
    }

    /**
     * Message, subject and a single emails string are forwarded together with the location ids.
     * Nothing is saved on success.
     */
    public LiveData<Resource<BaseResponse>> sendCheckInReport(String message, String subject, String emails, Integer ...locations) {
        // Typed as NetworkResource<BaseResponse>, so saveCallResult needs no cast, unlike the raw
        // NetworkResource used above.
        return new NetworkResource<BaseResponse>(mAppExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {

            }

            @Override
            protected String getProgressMessage() {
                return AppAdapter.resources().getString(R.string.sending);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return AppAdapter.serverApi().sendReportTo(
                        AppAdapter.prefs().getToken(),
                        AppAdapter.prefs().getSelectedProfileId() + "",
                        message,
                        subject,
                        emails, locations
                );
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
}
