/*
 * Caches instructors. loadInstructors replaces the whole instructor table with the server's list
 * whenever a connection is available. loadInstructorInfo keeps one info row per instructor id and
 * saves a copy made by cloneInstructorInfo, whose id is set to the requested instructor so that
 * findInstructorInfoById can find it again. Both methods pass the caller's token straight to the
 * server.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.Instructor;
import com.selrovio.mobileapp.data.InstructorInfo;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.InstructorInfoResponse;
import com.selrovio.mobileapp.data.response.InstructorsResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.util.List;

public class InstructorsRepository {

    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * A fresh resource per call, reading the full instructor table.
     */
    public LiveData<Resource<List<Instructor>>> loadInstructors(final String accessToken) {
        return new NetworkBoundResource<List<Instructor>, InstructorsResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull InstructorsResponse item) {
                // Clear, then save, so instructors the server no longer lists vanish locally. The
                // clear runs even when the response has no data.
                AppAdapter.database().instructorDao().clearTable();
                AppAdapter.database().instructorDao().saveInstructors(item.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Instructor> data) {
                //Fetch if only network connection is available
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<List<Instructor>> loadFromDb() {
                return AppAdapter.database().instructorDao().getAll();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<InstructorsResponse>> createCall() {
                return AppAdapter.serverApi().getInstructors(accessToken);
            }
        }.asLiveData();
    }

    /**
     * The cache is keyed by instructorId only. eventId goes into the request but is not stored,
     * so info loaded for different classes or programs shares one cached row.
     */
    public LiveData<Resource<InstructorInfo>> loadInstructorInfo(String accessToken, Integer instructorId, Integer eventId) {
        return new NetworkBoundResource<InstructorInfo, InstructorInfoResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull InstructorInfoResponse item) {
                // Relies on item.getData() being non-null, since cloneInstructorInfo reads its
                // fields directly.
                AppAdapter.database().instructorDao().saveInstructorInfo(cloneInstructorInfo(instructorId, item.getData()));
            }

            @Override
            protected boolean shouldFetch(@Nullable InstructorInfo data) {
                //Fetch if only network connection is available
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<InstructorInfo> loadFromDb() {
                // Looks up by instructorId alone, matching the id that cloneInstructorInfo sets.
                // For example, a request for instructor 12 saves and reads back the row with id
                // 12, whatever id the server put in its data.
                return AppAdapter.database().instructorDao().findInstructorInfoById(instructorId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<InstructorInfoResponse>> createCall() {
                return AppAdapter.serverApi().getInstructorInfo(accessToken, instructorId, eventId);
            }
        }.asLiveData();
    }

    /* Copies the received info and sets the requested instructor id on the copy */
    private InstructorInfo cloneInstructorInfo(int instructorId, InstructorInfo instructorInfo) {
        // Only name, certifications, contact info, description and experience are carried over.
        // Any field not set here keeps InstructorInfo's default value in the copy.
        InstructorInfo info = new InstructorInfo();
        info.setId(instructorId);
        info.setFullName(instructorInfo.getFullName());
        info.setCertifications(instructorInfo.getCertifications());
        info.setContactInfo(instructorInfo.getContactInfo());
        info.setDescription(instructorInfo.getDescription());
        info.setExperience(instructorInfo.getExperience());
        return info;
    }
}
