/*
 * Builds one Resource stream from stored data and an optional server call. After LOADING, the
 * first stored value decides through shouldFetch whether to keep following the stored data as
 * SUCCESS or to call the server. A good answer is saved on the disk executor and a fresh
 * loadFromDb is then followed as SUCCESS; a failed one keeps the stored data flowing as ERROR.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;

import timber.log.Timber;

/**
 * Data kept locally (Room or prefs) and refreshed from the server when shouldFetch says so; a failed
 * fetch gives ERROR carrying the stored value. Must be created on the main thread.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    /**
     * Reads the stored value; if a fetch is due, the answer is saved on the disk executor and the
     * stored value is read again and delivered as SUCCESS.
     */
    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        // LOADING carries no data, even when a stored value exists.
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // Detaching after the first value makes shouldFetch run once. Re-adding dbSource later
            // makes it redeliver its latest value to the new observer.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                result.addSource(dbSource, newData -> result.setValue(Resource.success(newData)));
            }
        });
    }

    private void fetchFromNetwork(LiveData<ResultType> dbSource) {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            if (!response.isSuccessful()) {
                // Every later change of the stored data is sent again as ERROR, with the
                // response's message and code.
                result.addSource(dbSource, newData -> result.setValue(
                        new Resource<>(Status.ERROR, newData, response.errorMessage, null, response.code)));
                return;
            }
            appExecutors.diskIO().execute(() -> {
                try {
                    saveCallResult(response.body);
                } catch (RuntimeException e) {
                    Timber.e(e, "Could not store the server answer");
                    // addSource must be called on the main thread, so the failure path also hops
                    // back before following dbSource.
                    appExecutors.mainThread().execute(() -> result.addSource(dbSource, newData -> result.setValue(
                            new Resource<>(Status.ERROR, newData, "The server answer could not be stored.", null, response.code))));
                    return;
                }
                // dbSource stays detached here. A new query is observed so that SUCCESS shows the
                // rows just saved and keeps following later changes.
                appExecutors.mainThread().execute(() ->
                        result.addSource(loadFromDb(), newData -> result.setValue(Resource.success(newData))));
            });
        });
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
