/*
 * Fetches program data from the server API and hands each request to callers as LiveData of
 * Resource. Each request is an anonymous subclass of NetworkResource or NetworkBoundResource that
 * fills in hooks such as createCall, saveCallResult, shouldShowProgress and, for cached lookups,
 * loadFromDb and shouldFetch. The builders that persist anything write the response data through
 * the program DAO. The two NetworkBoundResource lookups read back from that DAO by program id.
 * getPrograms also maps the wrapped response down to its list of programs. Every builder is given
 * the one AppExecutors created in the constructor.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Program;
import com.selrovio.mobileapp.data.ProgramClassList;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.EventParticipantResponse;
import com.selrovio.mobileapp.data.response.ProgramClassListResponse;
import com.selrovio.mobileapp.data.response.ProgramInfoResponse;
import com.selrovio.mobileapp.data.response.ProgramSearchResponse;
import com.selrovio.mobileapp.data.response.ProgramsResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.util.List;

public class ProgramsRepository {

    /**
     * Passed to every resource builder; each repository instance creates its own in the
     * constructor.
     */
    private final AppExecutors appExecutors;

    public ProgramsRepository() {
        this.appExecutors = new AppExecutors();
    }

    public LiveData<Resource<List<Program>>> getPrograms(String token, Integer programCategoryId, Integer page) {
        // The inner resource emits Resource of ProgramsResponse, and Transformations.map re-emits
        // each of those values through the function below, so observers receive only the program
        // list and never the response wrapper.
        return Transformations.map(new NetworkResource<ProgramsResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse baseResponse) {
                // The hook is typed with BaseResponse, so the cast depends on createCall having
                // requested a ProgramsResponse.
                ProgramsResponse response = (ProgramsResponse) baseResponse;
                savePrograms(response);
            }

            protected void savePrograms(@NonNull ProgramsResponse baseResponse) {
                AppAdapter.database()
                  .programDao()
                  .savePrograms(baseResponse.getData());
            }

            @Override
            protected boolean shouldShowProgress() {
                // Returns false, unlike the other NetworkResource builders in this class, and
                // getProgressMessage below supplies no message either.
                return false;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ProgramsResponse>> createCall() {
                return AppAdapter.serverApi()
                  .getPrograms(token, programCategoryId, page);
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }
        }.asLiveData(), new Function<Resource<ProgramsResponse>, Resource<List<Program>>>() {
            @Override
            public Resource<List<Program>> apply(Resource<ProgramsResponse> input) {
                // If the status matches none of the three cases, null is returned as the mapped
                // value.
                Resource<List<Program>> result = null;

                switch (input.status) {
                    case ERROR:
                        // Only the error message is carried over; any data held by the input is
                        // not passed on.
                        result = Resource.error(input.errorMessage);
                        break;
                    case SUCCESS:
                        // Unwraps the response body: a success whose response holds three programs
                        // becomes a success Resource of that three-element list.
                        result = Resource.success(input.data.getData());
                        break;
                    case LOADING:
                        // The progress message is passed through unchanged; for this request it
                        // comes from getProgressMessage, which returns null.
                        result = Resource.loading(input.progressMessage);
                        break;
                }
                return result;
            }
        });
    }

    /**
     * types is a varargs parameter passed straight to the API as an array; a call with no types
     * passes an empty array.
     */
    public LiveData<Resource<ProgramSearchResponse>> searchPrograms(String token, Integer programCategoryId,
                                                                    Integer ageFrom, Integer ageTo, Integer range, Integer... types) {
        return new NetworkResource<ProgramSearchResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse baseResponse) {
                // Same cast pattern as getPrograms: the hook's parameter is typed as BaseResponse.
                ProgramSearchResponse response = (ProgramSearchResponse) baseResponse;

                saveSearchResults(response);
            }

            protected void saveSearchResults(@NonNull ProgramSearchResponse baseResponse) {
                AppAdapter.database()
                  .programDao()
                  .saveProgramsSearched(baseResponse.getData());
            }

            @Override
            protected String getProgressMessage() {
                // Localised text from string resources, paired with shouldShowProgress returning
                // true below.
                return AppAdapter.resources().getString(R.string.searching_for_programs);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ProgramSearchResponse>> createCall() {
                return AppAdapter.serverApi().searchPrograms(token, programCategoryId, ageFrom, ageTo, range, types);
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<ProgramInfo>> getProgramInfo(String token, Integer programId) {
        // Typed by the cached value ProgramInfo and the network response ProgramInfoResponse. Only
        // the response's data is stored, and loadFromDb reads it back by programId.
        return new NetworkBoundResource<ProgramInfo, ProgramInfoResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull ProgramInfoResponse item) {
                AppAdapter.database()
                  .programDao()
                  .saveProgramInfo(item.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable ProgramInfo data) {
                // The cached value is ignored, so a refetch happens whenever the network is
                // available; offline, callers get only what the database already holds.
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<ProgramInfo> loadFromDb() {
                return AppAdapter.database()
                  .programDao()
                  .findProgramInfoById(programId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ProgramInfoResponse>> createCall() {
                return AppAdapter.serverApi().getProgramInfo(token, programId);
            }
        }.asLiveData();
    }

    /**
     * The participants are returned to callers as the raw response, with nothing written to the
     * database.
     */
    public LiveData<Resource<EventParticipantResponse>> getProgramParticipants(String token, Integer programId) {
        return new NetworkResource<EventParticipantResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                // The cast succeeds but saveParticipants is empty, so the response reaches callers
                // only through asLiveData.
                EventParticipantResponse baseResponse = (EventParticipantResponse) response;
                saveParticipants(baseResponse);
            }

            protected void saveParticipants(@NonNull EventParticipantResponse baseResponse) {
                //No need to save
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<EventParticipantResponse>> createCall() {
                return AppAdapter.serverApi()
                  .getProgramParticipants(token, programId);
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

    public LiveData<Resource<ProgramClassList>> getProgramClassList(String token, Integer programId) {
        return new NetworkBoundResource<ProgramClassList, ProgramClassListResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull ProgramClassListResponse response) {
                // The response data is a bare list of classes. Wrapping it with programId as the
                // item id ties the stored row to the id that loadFromDb queries with.
                ProgramClassList programClassList = new ProgramClassList();
                programClassList.setItemId(programId);
                programClassList.setClasses(response.getData());

                AppAdapter.database()
                  .programDao()
                  .saveProgramClassList(programClassList);
            }

            @Override
            protected boolean shouldFetch(@Nullable ProgramClassList data) {
                // Same policy as getProgramInfo: fetch whenever the network is available,
                // regardless of whether a cached list exists.
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<ProgramClassList> loadFromDb() {
                // This LiveData is backed by the row that saveCallResult writes under the same
                // programId.
                return AppAdapter.database()
                  .programDao()
                  .findProgramClassListById(programId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ProgramClassListResponse>> createCall() {
                return AppAdapter.serverApi()
                  .getProgramClassList(token, programId);
            }
        }.asLiveData();

    }

    public LiveData<Resource<BaseResponse>> registerForProgram(String token, Integer programId, List<Integer> userIds,
                                                               String paymentType, Integer paymentMethodId,
                                                               String shift4Id, String deviceData,
                                                               String cardConnectToken) {
        // Returns the plain BaseResponse, so callers read the outcome of the registration directly
        // from the Resource data.
        return new NetworkResource<BaseResponse>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                // All payment-related arguments are forwarded unchanged. The repository does not
                // check which of them apply to the chosen paymentType, so nulls pass straight
                // through to the API.
                return AppAdapter.serverApi()
                  .registerForProgram(token, programId, userIds, paymentType, paymentMethodId,
                                      shift4Id, deviceData, cardConnectToken);
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                //No need to save register program response
            }

            @Override
            protected boolean shouldShowProgress() {
                // Progress is requested, but getProgressMessage above returns null, so no custom
                // message accompanies it.
                return true;
            }
        }.asLiveData();

    }

    /**
     * Makes the same API call as getProgramInfo, but it is built on NetworkResource. There is no
     * database read and no shouldFetch check, and callers receive the whole ProgramInfoResponse
     * rather than the cached ProgramInfo. The response data is still written to the DAO.
     */
    public LiveData<Resource<ProgramInfoResponse>> getProgramInfoForUnitTesting(String token, Integer programId) {
        return new NetworkResource<ProgramInfoResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse baseResponse) {
                // Cast from the base type, then passed to saveProgramInfo, which stores the data
                // exactly as getProgramInfo's saveCallResult does.
                ProgramInfoResponse response = (ProgramInfoResponse) baseResponse;

                saveProgramInfo(response);
            }

            protected void saveProgramInfo(@NonNull ProgramInfoResponse baseResponse) {
                AppAdapter.database()
                  .programDao()
                  .saveProgramInfo(baseResponse.getData());
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ProgramInfoResponse>> createCall() {
                return AppAdapter.serverApi().getProgramInfo(token, programId);
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
}
