/*
 * Loads recent participants and runs participant searches, relaying repository results through two
 * MediatorLiveData outputs. Callers observe the recent-participants output themselves.
 * searchParticipant instead attaches the caller's observer, keeps only the newest search source
 * attached, and removes that observer once the search ends or is cancelled. Each source is
 * detached when it reaches SUCCESS or ERROR.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationRecentParticipant;
import com.selrovio.mobileapp.data.reservation.response.SearchParticipantResponse;
import com.selrovio.mobileapp.repository.ParticipantsRepository;

import java.util.List;

public class ParticipantsViewModel extends ViewModel {

    private final ParticipantsRepository mParticipantsRepository = new ParticipantsRepository();
    private final MediatorLiveData<Resource<List<ReservationRecentParticipant>>> mRecentParticipantsLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<SearchParticipantResponse>> mSearchedParticipantsLiveData = new MediatorLiveData<>();

    /**
     * Newest search source, kept so that the next search or a cancel can detach it. It is never
     * reset to null.
     */
    private LiveData<Resource<SearchParticipantResponse>> mLastSearchedParticipantsSource;

    @MainThread
    public void getRecentParticipants(String accessToken, Integer profileId, Integer serviceId) {
        // Sources from repeated calls stay attached side by side until each one reaches a final
        // state.
        LiveData<Resource<List<ReservationRecentParticipant>>> source = mParticipantsRepository.getRecentParticipants(accessToken, profileId, serviceId);

        mRecentParticipantsLiveData.addSource(source, resource -> {
            if (resource != null) {
                switch (resource.status) {

                    case LOADING:
                        mRecentParticipantsLiveData.setValue(Resource.loading(resource.progressMessage));
                        break;
                    case SUCCESS:
                        mRecentParticipantsLiveData.removeSource(source);
                        // A success with null data detaches the source but sets no value, so
                        // observers keep the last LOADING value.
                        if (resource.data != null) {
                            mRecentParticipantsLiveData.setValue(Resource.success(resource.data));
                        }
                        break;
                    case ERROR:
                        mRecentParticipantsLiveData.removeSource(source);
                        mRecentParticipantsLiveData.setValue(Resource.error(resource.errorMessage));
                        break;
                }
            }
        });
    }

    @MainThread
    public void searchParticipant(String accessToken, String search, @NonNull LifecycleOwner owner, @NonNull Observer<Resource<SearchParticipantResponse>> observer) {

        // The observer is attached on every call. Re-adding the same observer with the same owner
        // is accepted by LiveData, while a different owner throws IllegalArgumentException.
        mSearchedParticipantsLiveData.observe(owner, observer);
        // A search still running is dropped, so its late answer neither shows a stale result nor
        // detaches the observer before the newest result arrives.
        if (mLastSearchedParticipantsSource != null) {
            mSearchedParticipantsLiveData.removeSource(mLastSearchedParticipantsSource);
        }
        LiveData<Resource<SearchParticipantResponse>> source = mParticipantsRepository.searchParticipants(accessToken, search);
        mLastSearchedParticipantsSource = source;

        mSearchedParticipantsLiveData.addSource(source, resource -> {
            if (resource != null) {
                switch (resource.status) {

                    case LOADING:
                        mSearchedParticipantsLiveData.setValue(Resource.loading(resource.progressMessage));
                        break;
                    case SUCCESS:
                        mSearchedParticipantsLiveData.removeSource(source);
                        if (resource.data != null) {
                            mSearchedParticipantsLiveData.setValue(Resource.success(resource.data));
                        }
                        // setValue dispatches on the calling main thread, so the observer receives
                        // the final value, if it is active, before it is removed.
                        mSearchedParticipantsLiveData.removeObserver(observer);
                        break;
                    case ERROR:
                        mSearchedParticipantsLiveData.removeSource(source);
                        mSearchedParticipantsLiveData.setValue(Resource.error(resource.errorMessage));
                        mSearchedParticipantsLiveData.removeObserver(observer);
                        break;
                }
            }
        });
    }

    /**
     * Does nothing before the first search. Afterwards it detaches the last source even if that
     * search already finished, and removes the given observer.
     */
    public void cancelSearchParticipant(Observer<Resource<SearchParticipantResponse>> observer) {
        if (mLastSearchedParticipantsSource != null) {
            mSearchedParticipantsLiveData.removeSource(mLastSearchedParticipantsSource);
            mSearchedParticipantsLiveData.removeObserver(observer);
        }
    }

    public void clearRecentParticipants() {
        // Delegates to the repository; the recent-participants output keeps its current value.
        mParticipantsRepository.clearRecentParticipants();
    }

    public MediatorLiveData<Resource<SearchParticipantResponse>> getSearchedParticipantsLiveData() {
        return mSearchedParticipantsLiveData;
    }

    public MediatorLiveData<Resource<List<ReservationRecentParticipant>>> getRecentParticipantsLiveData() {
        return mRecentParticipantsLiveData;
    }
}
