/*
 * Wraps one server request in a MediatorLiveData of Resource. A failed answer becomes ERROR at
 * once. An accepted one goes to saveCallResult on the disk executor, and the outcome is posted
 * back on the main thread, where setValue must run.
 */
package com.selrovio.mobileapp.network;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.general.AppExecutors;

import timber.log.Timber;

/**
 * A server call with no local copy, as LOADING (when shouldShowProgress), then SUCCESS after
 * saveCallResult has run on the disk executor, or ERROR. Must be created on the main thread.
 */
public abstract class NetworkResource<T extends BaseResponse> {

    private final MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkResource(AppExecutors appExecutors) {
        if (shouldShowProgress()) {
            result.setValue(Resource.loading(getProgressMessage()));
        }
        LiveData<ApiResponse<T>> apiResponse = createCall();
        // The request starts only once result has an active observer, since MediatorLiveData
        // observes its sources only while it is active.
        result.addSource(apiResponse, response -> {
            // Detached on the first answer, so this handler runs at most once.
            result.removeSource(apiResponse);
            if (!response.isSuccessful()) {
                result.setValue(new Resource<>(Status.ERROR, null, response.errorMessage, null, response.code));
                return;
            }
            appExecutors.diskIO().execute(() -> {
                Resource<T> outcome;
                try {
                    saveCallResult(response.body);
                    outcome = Resource.success(response.body);
                } catch (RuntimeException e) {
                    Timber.e(e, "Could not handle the server answer");
                    outcome = new Resource<>(Status.ERROR, null, "The server answer could not be used.", null, response.code);
                }
                // outcome is assigned in two branches, so it is not effectively final; this copy
                // is what the lambda can capture.
                Resource<T> done = outcome;
                appExecutors.mainThread().execute(() -> result.setValue(done));
            });
        });
    }

    public LiveData<Resource<T>> asLiveData() {
        return result;
    }

    /**
     * Runs on the disk executor with the accepted response, before SUCCESS is delivered.
     */
    @WorkerThread
    protected abstract void saveCallResult(@NonNull BaseResponse item);

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<T>> createCall();

    @Nullable
    protected abstract String getProgressMessage();

    protected abstract boolean shouldShowProgress();
}
