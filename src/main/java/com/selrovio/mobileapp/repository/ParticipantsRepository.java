/*
 * Loads reservation participants from the server. Recent participants go through a
 * NetworkBoundResource backed by the in-memory list mRecentParticipants, and participant search
 * goes through an uncached NetworkResource. The list is shared by every getRecentParticipants call
 * on the same instance. saveCallResult fills it, loadFromDb reads it and shouldFetch checks it for
 * null. clearRecentParticipants empties it so the next online call fetches again.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationRecentParticipant;
import com.selrovio.mobileapp.data.reservation.response.RecentParticipantsResponse;
import com.selrovio.mobileapp.data.reservation.response.SearchParticipantResponse;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.util.List;

public class ParticipantsRepository {

    private final AppExecutors appExecutors;
    /**
     * Null means nothing is cached. Once a response sets it, it serves as the local store that
     * loadFromDb reads in place of a database.
     */
    private List<ReservationRecentParticipant> mRecentParticipants;

    public ParticipantsRepository() {
        appExecutors = new AppExecutors();
    }

    public LiveData<Resource<List<ReservationRecentParticipant>>> getRecentParticipants(
            String token, Integer profileId, Integer serviceId) {
        // Once the cache holds a list, later calls return that list whatever token, profileId or
        // serviceId they pass, until clearRecentParticipants.
        return new NetworkBoundResource<List<ReservationRecentParticipant>, RecentParticipantsResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull RecentParticipantsResponse item) {
                // If the response's data is null the cache stays empty, so the next online call
                // fetches again.
                mRecentParticipants = item.getData();
            }

            // Only fetch when online and nothing is cached yet
            @Override
            protected boolean shouldFetch(@Nullable List<ReservationRecentParticipant> data) {
                // Offline with an empty cache means no fetch, and loadFromDb then yields a null
                // list.
                return NetworkUtil.isNetworkAvailable(AppAdapter.context()) && mRecentParticipants == null;
            }

            @NonNull
            @Override
            protected LiveData<List<ReservationRecentParticipant>> loadFromDb() {
                // A fresh MutableLiveData wraps the current cache on each call. setValue must run
                // on the main thread, so this relies on loadFromDb being called there.
                MutableLiveData<List<ReservationRecentParticipant>> data = new MutableLiveData<>();
                data.setValue(mRecentParticipants);
                return data;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<RecentParticipantsResponse>> createCall() {
                return AppAdapter.serverApi().getRecentParticipants(token, profileId, serviceId);
            }
        }.asLiveData();
    }

    public LiveData<Resource<SearchParticipantResponse>> searchParticipants(
            String accessToken, String search) {
        return new NetworkResource(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                handleSavedResult((SearchParticipantResponse) response);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<SearchParticipantResponse>> createCall() {
                // The order is reversed relative to this method's parameters: search goes first
                // and accessToken second.
                return AppAdapter.serverApi().searchParticipants(search, accessToken);
            }

            protected void handleSavedResult(@NonNull SearchParticipantResponse result) {

            }

            @Override
            protected String getProgressMessage() {
                return "";
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }

    public void clearRecentParticipants() {
        // Only the field is reset; a MutableLiveData that loadFromDb already created keeps the
        // list it was given.
        mRecentParticipants = null;
    }
}
