/*
 * Each call of getTermsConditions builds a fresh NetworkResource request and wires its LiveData
 * into the one mediator the screen observes, so observers keep the same object across reloads. The
 * previous request's LiveData is detached first, so only the latest request can update the
 * mediator. The session token is read from prefs inside createCall, not stored in the view model.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.TermsConditionsResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;

/**
 * The club's terms and conditions (HTML in data.text), loaded into one LiveData the screen observes.
 */
public class TermsConditionsViewModel extends ViewModel {

    /**
     * Stays the same object for the life of the view model; a reload only swaps the source feeding
     * it.
     */
    private final MediatorLiveData<Resource<TermsConditionsResponse>> mTermsConditionsData = new MediatorLiveData<>();
    private final AppExecutors mAppExecutors = new AppExecutors();
    /**
     * LiveData of the latest request, or null before the first call; kept so the next call can
     * detach it.
     */
    private LiveData<Resource<TermsConditionsResponse>> mSource;

    public MediatorLiveData<Resource<TermsConditionsResponse>> getTermsConditionsData() {
        return mTermsConditionsData;
    }

    /**
     * Requests the terms with the stored session token; the result arrives on getTermsConditionsData.
     */
    public void getTermsConditions() {
        if (mSource != null) {
            // Without this, a late reply to an older request could still arrive and overwrite the
            // newer result.
            mTermsConditionsData.removeSource(mSource);
        }
        mSource = new NetworkResource<TermsConditionsResponse>(mAppExecutors) {
            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<TermsConditionsResponse>> createCall() {
                return AppAdapter.serverApi().getTermsConditions(AppAdapter.prefs().getToken());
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
        // Every value the request emits is copied into the mediator as it is.
        mTermsConditionsData.addSource(mSource, mTermsConditionsData::setValue);
    }
}
