/*
 * A ViewModel for the court and room reservation flow. The stored ReservationFilter feeds
 * mediators that work out each option list (services, hosts, locations, durations, resource types,
 * service locations, specific resources), the availability flags and the player limit whenever the
 * filter, the chosen service or the chosen locations change. The "Chosen" values are the applied
 * choices. The "Clicked" values are working copies from the advanced options, and the
 * specific-resource list already follows them. After initSaveFilterSources, any change to a
 * watched choice sets getCanSaveFilter. A search sends the choices to the repository and keeps
 * only slots inside the chosen time window, and once a search has been made, picking another day
 * searches again.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.reservation.BaseReservationItem;
import com.selrovio.mobileapp.data.reservation.ReservationDuration;
import com.selrovio.mobileapp.data.reservation.ReservationFilter;
import com.selrovio.mobileapp.data.reservation.ReservationHost;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.data.reservation.ReservationResource;
import com.selrovio.mobileapp.data.reservation.ReservationResourceType;
import com.selrovio.mobileapp.data.reservation.ReservationService;
import com.selrovio.mobileapp.data.reservation.ReservationServiceLocation;
import com.selrovio.mobileapp.data.reservation.ReservationsFilterSettings;
import com.selrovio.mobileapp.data.reservation.SearchReservation;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant;
import com.selrovio.mobileapp.data.reservation.details.PreReservationDetails;
import com.selrovio.mobileapp.data.reservation.response.CancelReservationInfoResponse;
import com.selrovio.mobileapp.data.reservation.response.CancelReservationResponse;
import com.selrovio.mobileapp.data.reservation.response.ReservationDetailsResponse;
import com.selrovio.mobileapp.data.reservation.response.SearchReservationsResponse;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.ReservationData;
import com.selrovio.mobileapp.data.response.ReservationInfoResponseOnHome;
import com.selrovio.mobileapp.data.response.reservation.ResourceWaitListResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.repository.ReservationsRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The court and room reservation flow shared by its screens: the filter options (from the stored
 * reservation filter) narrowed to the chosen service and locations, the member's choices (service,
 * locations, date, duration, host, participants, advanced options, with the advanced options'
 * working copies), the saved filter, and the search, details, booking, waitlist and cancel calls.
 * A slot's time (intervalId) is sent as minutes after midnight.
 */
public class ReservationsViewModel extends ViewModel {

    /**
     * Locale.ENGLISH keeps digits and the AM/PM markers the same whatever the device language, so
     * "7:45 PM" parses the same way everywhere.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private static final SimpleDateFormat SLOT_TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    private static final SimpleDateFormat WINDOW_TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
    /**
     * 1440 stands for the end of the day. Time-window ends and slots that run past midnight are
     * mapped to it.
     */
    private static final int MINUTES_PER_DAY = 24 * 60;

    private final ReservationsRepository mRepository = new ReservationsRepository();

    private final MutableLiveData<ReservationFilter> mReservationFilter = new MutableLiveData<>();
    private final MutableLiveData<ReservationService> mChosenService = new MutableLiveData<>();
    private final MutableLiveData<List<ReservationLocation>> mChosenLocations = new MutableLiveData<>();
    private final MutableLiveData<Date> mChosenDate = new MutableLiveData<>();
    private final MutableLiveData<ReservationHost> mChosenHost = new MutableLiveData<>();
    private final MutableLiveData<ReservationDuration> mChosenDuration = new MutableLiveData<>();
    private final MutableLiveData<List<ReservationResourceType>> mChosenResourceTypes = new MutableLiveData<>();
    private final MutableLiveData<List<ReservationServiceLocation>> mChosenServiceLocations = new MutableLiveData<>();
    private final MutableLiveData<List<ReservationResource>> mChosenSpecificResources = new MutableLiveData<>();
    // Held as null from the start, so the advanced options show the whole day on a first visit.
    private final MutableLiveData<String> mChosenStartTime = new MutableLiveData<>(null);
    private final MutableLiveData<String> mChosenEndTime = new MutableLiveData<>(null);
    private final MutableLiveData<Boolean> mIsBallMachineChosen = new MutableLiveData<>();
    private final MutableLiveData<List<ReservationParticipant>> mSelectedParticipants = new MutableLiveData<>();
    private final MutableLiveData<List<ReservationResourceType>> mClickedResourceTypes = new MutableLiveData<>();
    private final MutableLiveData<List<ReservationServiceLocation>> mClickedServiceLocations = new MutableLiveData<>();
    private final MutableLiveData<List<ReservationResource>> mClickedSpecificResources = new MutableLiveData<>();
    private final MutableLiveData<String> mClickedStartTime = new MutableLiveData<>();
    private final MutableLiveData<String> mClickedEndTime = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsBallMachineClicked = new MutableLiveData<>();
    private final MutableLiveData<Integer> mLocationIdRedirectedFrom = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mCanSaveFilter = new MutableLiveData<>();
    private final MutableLiveData<ReservationsFilterSettings> mSavedReservationFilter = new MutableLiveData<>();
    /**
     * These flags start false, and the update methods set the first three when the filter, service
     * or locations change. Nothing in this class sets the ball-machine flags or the time-interval
     * flag after construction.
     */
    private final MutableLiveData<Boolean> mIsResourceTypesAvailable = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsServiceLocationAvailable = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsSpecificResourcesAvailable = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsBallMachineAvailable = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mIsBallMachineEnabled = new MutableLiveData<>(true);
    /**
     * This flag stays true, so updateAdvanceOptions reports the advanced options as available
     * whenever a service is chosen.
     */
    private final MutableLiveData<Boolean> mIsTimeIntervalAvailable = new MutableLiveData<>(true);
    private final MutableLiveData<SearchReservation> mClickedSearchReservation = new MutableLiveData<>();
    private final MutableLiveData<PreReservationDetails> mClickedReservationDetails = new MutableLiveData<>();

    /**
     * These mediators are derived from the filter and the choices in the constructor. They are
     * never set from outside.
     */
    private final MediatorLiveData<List<ReservationService>> mReservationServices = new MediatorLiveData<>();
    private final MediatorLiveData<List<ReservationLocation>> mReservationLocations = new MediatorLiveData<>();
    private final MediatorLiveData<List<ReservationDuration>> mReservationDurations = new MediatorLiveData<>();
    private final MediatorLiveData<List<ReservationHost>> mReservationHosts = new MediatorLiveData<>();
    private final MediatorLiveData<List<ReservationResourceType>> mReservationResourceTypes = new MediatorLiveData<>();
    private final MediatorLiveData<List<ReservationServiceLocation>> mReservationServiceLocations = new MediatorLiveData<>();
    private final MediatorLiveData<List<ReservationResource>> mReservationSpecificResources = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> mIsAdvanceOptionsAvailable = new MediatorLiveData<>();
    private final MediatorLiveData<Integer> mMaxAvailableParticipants = new MediatorLiveData<>();
    /**
     * The watcher's own value is never set. It exists so that the save-filter observers on its
     * sources run.
     */
    private final MediatorLiveData<Boolean> mSaveFilterWatcher = new MediatorLiveData<>();

    private final MediatorLiveData<Resource<List<SearchReservation>>> mSearchResult = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<ReservationDetailsResponse>> mPreReservationDetails = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> mReservationResult = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<ResourceWaitListResponse>> mJoinWaitListResponse = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<CancelReservationInfoResponse>> mCancelReservationDetails = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<CancelReservationResponse>> mCancelReservation = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<ReservationData>> mReservationInfoOnHome = new MediatorLiveData<>();

    /**
     * These are the sources currently attached to mSaveFilterWatcher, kept so
     * removeSaveFilterSources can detach exactly these.
     */
    private final List<LiveData<?>> mSaveFilterSources = new ArrayList<>();
    /**
     * A no-op observer. It keeps mSaveFilterWatcher active, because a MediatorLiveData only
     * listens to its sources while it has an active observer.
     */
    private final Observer<Boolean> mSaveFilterKeeper = ignored -> {
    };
    private LiveData<Resource<List<SearchReservation>>> mSearchSource;
    private LiveData<Resource<ReservationDetailsResponse>> mDetailsSource;
    /**
     * The last searched day as yyyy-MM-dd. It is null until the first search and again after
     * resetFields, and while it is null a date change triggers no search.
     */
    private String mLastSearchDate;

    public ReservationsViewModel() {
        // Each filter change hands out a new copy of the filter's list. A null filter, or one
        // without services, gives null.
        mReservationServices.addSource(mReservationFilter, filter ->
                mReservationServices.setValue(filter == null || filter.getServices() == null ? null : new ArrayList<>(filter.getServices())));
        mReservationHosts.addSource(mReservationFilter, filter ->
                mReservationHosts.setValue(filter == null || filter.getHosts() == null ? null : new ArrayList<>(filter.getHosts())));

        // Locations depend on the filter and the service only. updateLocations may rewrite
        // mChosenLocations, and that change then reaches durations, advanced options and the
        // player limit through their own sources.
        mReservationLocations.addSource(mReservationFilter, filter -> updateLocations());
        mReservationLocations.addSource(mChosenService, service -> updateLocations());

        // Durations don't watch the filter directly. They follow the chosen service and the chosen
        // locations.
        mReservationDurations.addSource(mChosenService, service -> updateDurations());
        mReservationDurations.addSource(mChosenLocations, locations -> updateDurations());

        // The three mediators share these three sources. updateAdvanceOptions recomputes the three
        // lists itself, so the flags it reads are current whichever mediator is notified first.
        for (LiveData<?> source : new LiveData<?>[]{mReservationFilter, mChosenService, mChosenLocations}) {
            mReservationResourceTypes.addSource(source, value -> updateResourceTypes());
            mReservationServiceLocations.addSource(source, value -> updateServiceLocations());
            mIsAdvanceOptionsAvailable.addSource(source, value -> updateAdvanceOptions());
        }
        // Specific resources also follow the clicked resource types and service locations, so the
        // list narrows while the member is still picking, before the picks are applied.
        for (LiveData<?> source : new LiveData<?>[]{mReservationFilter, mChosenService, mChosenLocations,
                mClickedResourceTypes, mClickedServiceLocations}) {
            mReservationSpecificResources.addSource(source, value -> updateSpecificResources());
        }
        // This is set before any source is attached, so an observer sees -1 (no limit) until a
        // service or location is chosen.
        mMaxAvailableParticipants.setValue(-1);
        mMaxAvailableParticipants.addSource(mChosenService, service -> updateMaxParticipants());
        mMaxAvailableParticipants.addSource(mChosenLocations, locations -> updateMaxParticipants());

        // Keeps the saved-filter watcher running while the choices are watched.
        mSaveFilterWatcher.observeForever(mSaveFilterKeeper);

        // A day picked on the results screen searches again (past days are not searched).
        mSearchResult.addSource(mChosenDate, date -> {
            if (date != null && mLastSearchDate != null && !DATE_FORMAT.format(date).equals(mLastSearchDate)
                    && isDateTodayOrAfter(date)) {
                requestReservationsSearch();
            }
        });
    }

    @Override
    protected void onCleared() {
        // Removes the permanent observer added in the constructor, so the watcher stops listening
        // to its sources once the ViewModel is cleared.
        mSaveFilterWatcher.removeObserver(mSaveFilterKeeper);
    }

    // ---- filter options ----

    public MutableLiveData<ReservationFilter> getReservationFilter() {
        return mReservationFilter;
    }

    public LiveData<List<ReservationService>> getReservationServices() {
        return mReservationServices;
    }

    /**
     * The locations offered for the chosen service.
     */
    public LiveData<List<ReservationLocation>> getReservationLocations() {
        return mReservationLocations;
    }

    /**
     * The durations of the chosen locations, or of the chosen service when they list none.
     */
    public LiveData<List<ReservationDuration>> getReservationDurations() {
        return mReservationDurations;
    }

    public LiveData<List<ReservationHost>> getReservationHosts() {
        return mReservationHosts;
    }

    public LiveData<List<ReservationResourceType>> getReservationResourceTypes() {
        return mReservationResourceTypes;
    }

    public LiveData<List<ReservationServiceLocation>> getReservationServiceLocations() {
        return mReservationServiceLocations;
    }

    /**
     * Resources of the chosen service and locations, narrowed to the resource types and service
     * locations being picked in the advanced options.
     */
    public LiveData<List<ReservationResource>> getReservationSpecificResources() {
        return mReservationSpecificResources;
    }

    public LiveData<Boolean> getIsAdvanceOptionsAvailable() {
        return mIsAdvanceOptionsAvailable;
    }

    public LiveData<Boolean> getIsResourceTypesAvailable() {
        return mIsResourceTypesAvailable;
    }

    public LiveData<Boolean> getIsServiceLocationAvailable() {
        return mIsServiceLocationAvailable;
    }

    public LiveData<Boolean> getIsSpecificResourcesAvailable() {
        return mIsSpecificResourcesAvailable;
    }

    /**
     * The reservation filter says nothing about ball machines, so the option stays hidden.
     */
    public LiveData<Boolean> getIsBallMachineAvailable() {
        return mIsBallMachineAvailable;
    }

    public LiveData<Boolean> getIsBallMachineEnabled() {
        return mIsBallMachineEnabled;
    }

    public LiveData<Boolean> getIsTimeIntervalAvailable() {
        return mIsTimeIntervalAvailable;
    }

    /**
     * Most players a resource takes (booking member included): the service's limit, else the
     * largest count the chosen locations allow, else -1 (no limit).
     */
    public LiveData<Integer> getMaxAvailableParticipants() {
        return mMaxAvailableParticipants;
    }

    // ---- the member's choices ----

    public MutableLiveData<ReservationService> getChosenService() {
        return mChosenService;
    }

    public MutableLiveData<List<ReservationLocation>> getChosenLocations() {
        return mChosenLocations;
    }

    public MutableLiveData<Date> getChosenDate() {
        return mChosenDate;
    }

    public MutableLiveData<ReservationHost> getChosenHost() {
        return mChosenHost;
    }

    public MutableLiveData<ReservationDuration> getChosenDuration() {
        return mChosenDuration;
    }

    public MutableLiveData<List<ReservationResourceType>> getChosenResourceTypes() {
        return mChosenResourceTypes;
    }

    public MutableLiveData<List<ReservationServiceLocation>> getChosenServiceLocations() {
        return mChosenServiceLocations;
    }

    public MutableLiveData<List<ReservationResource>> getChosenSpecificResources() {
        return mChosenSpecificResources;
    }

    /**
     * Start of the time window, "h:mm a".
     */
    public MutableLiveData<String> getChosenStartTime() {
        return mChosenStartTime;
    }

    public MutableLiveData<String> getChosenEndTime() {
        return mChosenEndTime;
    }

    public MutableLiveData<Boolean> getIsBallMachineChosen() {
        return mIsBallMachineChosen;
    }

    public MutableLiveData<List<ReservationParticipant>> getSelectedParticipants() {
        return mSelectedParticipants;
    }

    public MutableLiveData<List<ReservationResourceType>> getClickedResourceTypes() {
        return mClickedResourceTypes;
    }

    public MutableLiveData<List<ReservationServiceLocation>> getClickedServiceLocations() {
        return mClickedServiceLocations;
    }

    public MutableLiveData<List<ReservationResource>> getClickedSpecificResources() {
        return mClickedSpecificResources;
    }

    public MutableLiveData<String> getClickedStartTime() {
        return mClickedStartTime;
    }

    public MutableLiveData<String> getClickedEndTime() {
        return mClickedEndTime;
    }

    public MutableLiveData<Boolean> getIsBallMachineClicked() {
        return mIsBallMachineClicked;
    }

    /**
     * The club whose details opened the reservation search; its location is preselected.
     */
    public MutableLiveData<Integer> getLocationIdRedirectedFrom() {
        return mLocationIdRedirectedFrom;
    }

    public String getServiceTitle() {
        // Returns an empty text when no service is chosen.
        return mChosenService.getValue() == null ? "" : mChosenService.getValue().getName();
    }

    public String getLocationsTitle() {
        List<ReservationLocation> locations = mChosenLocations.getValue();
        if (locations == null || locations.isEmpty()) {
            return "";
        }
        // One location shows its own name. Two or more show the shared "multiple locations" text.
        return locations.size() == 1 ? locations.get(0).getName()
                : AppAdapter.resources().getString(R.string.reservations_screen_multiple_locations);
    }

    public boolean isDateTodayOrAfter(Date date) {
        // This compares yyyy-MM-dd texts. They are fixed-width and zero-padded, so text order is
        // date order and the time of day is ignored: a date at 23:00 today counts as today.
        return DATE_FORMAT.format(date).compareTo(DATE_FORMAT.format(new Date())) >= 0;
    }

    /**
     * Forgets every choice, the saved-filter state and the last search.
     */
    public void resetFields() {
        // The watchers are detached first, so clearing the choices below isn't taken as a change
        // to save.
        removeSaveFilterSources();
        // Setting the service and locations to null also resets what is derived from them: the
        // offered locations become an empty list, the durations become null and the player limit
        // becomes -1.
        for (MutableLiveData<?> data : new MutableLiveData<?>[]{mChosenService, mChosenLocations, mChosenDate,
                mChosenHost, mChosenDuration, mChosenResourceTypes, mChosenServiceLocations, mChosenSpecificResources,
                mChosenStartTime, mChosenEndTime, mIsBallMachineChosen, mSelectedParticipants, mClickedResourceTypes,
                mClickedServiceLocations, mClickedSpecificResources, mClickedStartTime, mClickedEndTime,
                mIsBallMachineClicked, mLocationIdRedirectedFrom, mCanSaveFilter, mSavedReservationFilter,
                mClickedSearchReservation, mClickedReservationDetails}) {
            data.setValue(null);
        }
        // The search source is detached, so an answer still on its way can't refill the result
        // that is cleared below.
        if (mSearchSource != null) {
            mSearchResult.removeSource(mSearchSource);
            mSearchSource = null;
        }
        // With no last search date, picking a day won't search until requestReservationsSearch
        // runs again.
        mLastSearchDate = null;
        mSearchResult.setValue(null);
    }

    // ---- saved filter ----

    /**
     * True once a choice differs from the saved filter (it can be saved), false when it matches.
     */
    public MutableLiveData<Boolean> getCanSaveFilter() {
        return mCanSaveFilter;
    }

    public MutableLiveData<ReservationsFilterSettings> getSavedReservationFilter() {
        return mSavedReservationFilter;
    }

    /**
     * From now on any change of a choice marks the filter as changed (getCanSaveFilter true).
     */
    public void initSaveFilterSources() {
        // Earlier watchers are removed first. MediatorLiveData throws if the same source is added
        // again with a different observer, and every call here creates new observers.
        removeSaveFilterSources();
        for (LiveData<?> source : new LiveData<?>[]{mChosenService, mChosenLocations, mChosenDuration, mChosenHost,
                mSelectedParticipants, mChosenResourceTypes, mChosenServiceLocations, mChosenSpecificResources,
                mIsBallMachineChosen, mChosenStartTime, mChosenEndTime}) {
            // The value held now is captured, so the replay that addSource triggers can be
            // recognised below.
            Object current = source.getValue();
            // A one-element array serves as a flag that the lambda can change.
            boolean[] replayed = {false};
            // Because the watcher is always active, addSource calls the observer at once with the
            // value the source already holds. The check skips that call only if it is the very
            // object captured above. For example, with service S chosen, the replay of S is
            // ignored and a later change to T sets getCanSaveFilter true.
            mSaveFilterWatcher.addSource(source, value -> {
                // The first call only replays the value held when watching started.
                if (!replayed[0] && value == current) {
                    replayed[0] = true;
                    return;
                }
                replayed[0] = true;
                // Only true is set here. Once the first call has passed, every later value counts
                // as a change, including setting back the same object.
                mCanSaveFilter.setValue(true);
            });
            mSaveFilterSources.add(source);
        }
    }

    /**
     * After this runs, changes to the choices no longer touch getCanSaveFilter.
     */
    public void removeSaveFilterSources() {
        for (LiveData<?> source : mSaveFilterSources) {
            mSaveFilterWatcher.removeSource(source);
        }
        mSaveFilterSources.clear();
    }

    public LiveData<Object> saveReservationsFilter() {
        // The current applied choices are passed as they are, including nulls for anything not
        // chosen. The Clicked working copies are not saved.
        return mRepository.saveReservationsFilter(mChosenService.getValue(), mChosenLocations.getValue(),
                mChosenDuration.getValue(), mChosenHost.getValue(), mSelectedParticipants.getValue(),
                mChosenResourceTypes.getValue(), mChosenServiceLocations.getValue(), mChosenSpecificResources.getValue(),
                mIsBallMachineChosen.getValue(), mChosenStartTime.getValue(), mChosenEndTime.getValue());
    }

    public LiveData<ReservationsFilterSettings> loadReservationsFilter(ReservationFilter reservationFilter) {
        return mRepository.loadReservationsFilter(reservationFilter);
    }

    public LiveData<Object> deleteReservationsFilter() {
        return mRepository.deleteReservationsFilter();
    }

    // ---- search, details, booking, waitlist ----

    /**
     * Free slots for the current choices on the chosen day, narrowed to the chosen time window.
     */
    public MediatorLiveData<Resource<List<SearchReservation>>> getSearchResult() {
        return mSearchResult;
    }

    public void requestReservationsSearch() {
        // With no day chosen, today is searched. The day is recorded before the call, so the date
        // source compares against this search.
        Date date = mChosenDate.getValue() == null ? new Date() : mChosenDate.getValue();
        mLastSearchDate = DATE_FORMAT.format(date);
        ReservationService service = mChosenService.getValue();
        ReservationDuration duration = mChosenDuration.getValue();
        ReservationHost host = mChosenHost.getValue();
        // An unset or unreadable time gives null, which means no bound on that side. An end of
        // "12:00 AM" becomes 1440.
        Integer windowStart = minutesOfWindow(mChosenStartTime.getValue(), false);
        Integer windowEnd = minutesOfWindow(mChosenEndTime.getValue(), true);
        // Only the window start goes to the server. The window end is applied to the answer in
        // inWindow below.
        LiveData<Resource<SearchReservationsResponse>> call = mRepository.getSearchedReservations(
                service == null ? null : service.getId(), ids(mChosenLocations.getValue()),
                ids(mChosenResourceTypes.getValue()), ids(mChosenServiceLocations.getValue()),
                ids(mChosenSpecificResources.getValue()), windowStart, mLastSearchDate,
                duration == null ? null : duration.getValue(), duration == null ? null : duration.getName(),
                host == null ? null : host.getName(), host == null ? null : host.getId(),
                participantIds(mSelectedParticipants.getValue()), participantNames(mSelectedParticipants.getValue()));
        if (mSearchSource != null) {
            mSearchResult.removeSource(mSearchSource);
        }
        // mapResource keeps the status, messages and code and replaces the data with the slots
        // that fit the window. For example, with a window of 9:00 AM to 12:00 PM (540 to 720), a
        // 10:30 to 11:30 slot is kept and an 11:30 to 12:30 slot is dropped.
        mSearchSource = mapResource(call, response -> inWindow(response.getData(), windowStart, windowEnd));
        mSearchResult.addSource(mSearchSource, mSearchResult::setValue);
    }

    public MediatorLiveData<Resource<ReservationDetailsResponse>> getPreReservationDetails() {
        return mPreReservationDetails;
    }

    /**
     * Fees and times of one slot for the current host and participants.
     */
    public void requestReservationsDetails(SearchReservation reservation) {
        ReservationDuration duration = mChosenDuration.getValue();
        ReservationHost host = mChosenHost.getValue();
        if (mDetailsSource != null) {
            mPreReservationDetails.removeSource(mDetailsSource);
        }
        // The date, service, service location, duration and resource come from the slot itself.
        // The duration name, host and participants come from the current choices. The start
        // "14:30:00" is sent as 870.
        mDetailsSource = mRepository.getReservationDetails(reservation.getDate(),
                minutesOfSlot(reservation.getStartTime()), idOf(reservation.getService()),
                idOf(reservation.getServiceLocation()), reservation.getDuration(),
                duration == null ? null : duration.getName(), host == null ? null : host.getName(),
                host == null ? null : host.getId(), idOf(reservation.getResource()),
                participantIds(mSelectedParticipants.getValue()), participantNames(mSelectedParticipants.getValue()));
        mPreReservationDetails.addSource(mDetailsSource, mPreReservationDetails::setValue);
    }

    public MutableLiveData<SearchReservation> getClickedSearchReservation() {
        return mClickedSearchReservation;
    }

    public MutableLiveData<PreReservationDetails> getClickedReservationDetails() {
        return mClickedReservationDetails;
    }

    public MediatorLiveData<Resource<BaseResponse>> getReservationResult() {
        return mReservationResult;
    }

    /**
     * Books the slot for the current host and participants.
     */
    public void requestReservation(SearchReservation reservation) {
        // A null slot sends nothing, and getReservationResult receives no new value.
        if (reservation == null) {
            return;
        }
        ReservationDuration duration = mChosenDuration.getValue();
        ReservationHost host = mChosenHost.getValue();
        // Each booking attaches its own source, and none is removed.
        mReservationResult.addSource(mRepository.reserve(reservation.getDate(),
                minutesOfSlot(reservation.getStartTime()), idOf(reservation.getService()),
                idOf(reservation.getServiceLocation()), reservation.getDuration(),
                duration == null ? null : duration.getName(), host == null ? null : host.getName(),
                host == null ? null : host.getId(), idOf(reservation.getResource()),
                participantIds(mSelectedParticipants.getValue()), participantNames(mSelectedParticipants.getValue())),
                mReservationResult::setValue);
    }

    public MediatorLiveData<Resource<ResourceWaitListResponse>> getJoinWaitListResponse() {
        return mJoinWaitListResponse;
    }

    /**
     * Puts the member on the waitlist for the current choices on the chosen day (from the start of
     * the time window).
     */
    public void makeJoinWaitListConfirmationAPICall() {
        Date date = mChosenDate.getValue() == null ? new Date() : mChosenDate.getValue();
        ReservationService service = mChosenService.getValue();
        ReservationDuration duration = mChosenDuration.getValue();
        ReservationHost host = mChosenHost.getValue();
        // Only the window start is sent, and it is null when no start is chosen. The day falls
        // back to today, as in the search.
        mJoinWaitListResponse.addSource(mRepository.callResourceWaitListConfirmationAPI(
                service == null ? null : service.getId(), ids(mChosenLocations.getValue()),
                ids(mChosenServiceLocations.getValue()), ids(mChosenResourceTypes.getValue()),
                ids(mChosenSpecificResources.getValue()), minutesOfWindow(mChosenStartTime.getValue(), false),
                DATE_FORMAT.format(date), duration == null ? null : duration.getValue(),
                duration == null ? null : duration.getName(), host == null ? null : host.getName(),
                host == null ? null : host.getId(), participantIds(mSelectedParticipants.getValue()),
                participantNames(mSelectedParticipants.getValue())), mJoinWaitListResponse::setValue);
    }

    // ---- booked reservations (member's activity) ----

    public MediatorLiveData<Resource<CancelReservationInfoResponse>> getCancelReservationReservationDetails() {
        return mCancelReservationDetails;
    }

    /**
     * Cancellation terms (period, fee) of a booked reservation.
     */
    public void getCancelReservationDetails(String token, Integer reservationId) {
        mCancelReservationDetails.addSource(mRepository.getCancelReservationDetails(token, reservationId),
                mCancelReservationDetails::setValue);
    }

    public MediatorLiveData<Resource<CancelReservationResponse>> getCancelReservation() {
        return mCancelReservation;
    }

    public void cancelReservation(String token, Integer reservationId) {
        mCancelReservation.addSource(mRepository.cancelReservation(token, reservationId), mCancelReservation::setValue);
    }

    public MediatorLiveData<Resource<ReservationData>> getReservationInfoOnHome() {
        return mReservationInfoOnHome;
    }

    /**
     * One booked reservation of profileId on date (yyyy-MM-dd).
     */
    public void getReservationInfoOnHomeScreen(String date, Integer reservationId, String token, int profileId) {
        // mapResource unwraps the response, so observers receive its ReservationData inside the
        // same Resource status.
        mReservationInfoOnHome.addSource(mapResource(
                mRepository.getReservationInfoOnHomeScreen(token, reservationId, date, profileId),
                ReservationInfoResponseOnHome::getData), mReservationInfoOnHome::setValue);
    }

    // ---- helpers ----

    private void updateLocations() {
        // Keeps the filter's locations whose service id is the chosen service's. With no filter or
        // no service, the list is empty rather than null.
        ReservationFilter filter = mReservationFilter.getValue();
        ReservationService service = mChosenService.getValue();
        List<ReservationLocation> result = new ArrayList<>();
        if (filter != null && filter.getLocations() != null && service != null) {
            for (ReservationLocation location : filter.getLocations()) {
                if (location.getServiceId() == service.getId()) {
                    result.add(location);
                }
            }
        }
        mReservationLocations.setValue(result);
        // Chosen locations of another service no longer apply: this service's same clubs take their place.
        List<ReservationLocation> chosen = mChosenLocations.getValue();
        // The chosen locations are replaced when one of them isn't offered or belongs to another
        // service. The kept list follows the offered list's order, and if nothing matches it
        // becomes an empty list, not null.
        if (filter != null && service != null && chosen != null && !chosen.isEmpty()
                && (!result.containsAll(chosen) || chosen.get(0).getServiceId() != service.getId())) {
            List<ReservationLocation> kept = new ArrayList<>(result);
            kept.retainAll(chosen);
            mChosenLocations.setValue(kept);
        }
        // While the redirect id stays set, every run of this method narrows the choice to that
        // club's location and overrides the step above. If the club isn't offered for the service,
        // the choice is left as it is.
        Integer redirectedFrom = mLocationIdRedirectedFrom.getValue();
        if (redirectedFrom != null && service != null) {
            for (ReservationLocation location : result) {
                if (location.getId() == redirectedFrom) {
                    List<ReservationLocation> redirected = new ArrayList<>();
                    redirected.add(location);
                    mChosenLocations.setValue(redirected);
                }
            }
        }
    }

    /**
     * Merges the durations of all chosen locations in their order, dropping equal ones through the
     * LinkedHashSet. The service's own durations are used only when the locations give none.
     */
    private void updateDurations() {
        Set<ReservationDuration> durations = new LinkedHashSet<>();
        if (mChosenLocations.getValue() != null) {
            for (ReservationLocation location : mChosenLocations.getValue()) {
                if (location.getDurations() != null) {
                    durations.addAll(location.getDurations());
                }
            }
        }
        if (durations.isEmpty() && mChosenService.getValue() != null && mChosenService.getValue().getDurations() != null) {
            durations.addAll(mChosenService.getValue().getDurations());
        }
        // With no service chosen, the list is null even if some locations are still chosen.
        mReservationDurations.setValue(mChosenService.getValue() == null ? null : new ArrayList<>(durations));
    }

    private void updateResourceTypes() {
        ReservationFilter filter = mReservationFilter.getValue();
        List<ReservationResourceType> result = new ArrayList<>();
        if (filter != null && filter.getResourceTypes() != null) {
            for (ReservationResourceType type : filter.getResourceTypes()) {
                if (isOffered(type.getServiceId(), type.getLocationId())) {
                    result.add(type);
                }
            }
        }
        // The flag is set before the list, so observers of the list already see the matching flag.
        mIsResourceTypesAvailable.setValue(!result.isEmpty());
        mReservationResourceTypes.setValue(result);
    }

    private void updateServiceLocations() {
        ReservationFilter filter = mReservationFilter.getValue();
        List<ReservationServiceLocation> result = new ArrayList<>();
        if (filter != null && filter.getServiceLocations() != null) {
            for (ReservationServiceLocation serviceLocation : filter.getServiceLocations()) {
                if (isOffered(serviceLocation.getServiceId(), serviceLocation.getLocationId())) {
                    result.add(serviceLocation);
                }
            }
        }
        mIsServiceLocationAvailable.setValue(!result.isEmpty());
        mReservationServiceLocations.setValue(result);
    }

    /**
     * offered collects every resource of the chosen service and locations, and result narrows it
     * by the clicked types and service locations. The flag follows offered, so the option stays
     * visible even when the narrowing leaves nothing. For example, if 4 resources are offered and
     * one clicked type matches none of them, the flag is true and the list is empty.
     */
    private void updateSpecificResources() {
        ReservationFilter filter = mReservationFilter.getValue();
        List<ReservationResourceType> types = mClickedResourceTypes.getValue();
        List<ReservationServiceLocation> serviceLocations = mClickedServiceLocations.getValue();
        List<ReservationResource> offered = new ArrayList<>();
        List<ReservationResource> result = new ArrayList<>();
        if (filter != null && filter.getResources() != null) {
            for (ReservationResource resource : filter.getResources()) {
                if (!isOffered(resource.getServiceId(), resource.getLocationId())) {
                    continue;
                }
                offered.add(resource);
                // An empty or null click list means no narrowing on that side. The loops stop at
                // the first match.
                boolean typeMatches = types == null || types.isEmpty();
                for (int i = 0; !typeMatches && i < types.size(); i++) {
                    typeMatches = types.get(i).getId() == resource.getResourceTypeId();
                }
                boolean serviceLocationMatches = serviceLocations == null || serviceLocations.isEmpty();
                for (int i = 0; !serviceLocationMatches && i < serviceLocations.size(); i++) {
                    serviceLocationMatches = serviceLocations.get(i).getId() == resource.getServiceLocationId();
                }
                if (typeMatches && serviceLocationMatches) {
                    result.add(resource);
                }
            }
        }
        mIsSpecificResourcesAvailable.setValue(!offered.isEmpty());
        mReservationSpecificResources.setValue(result);
    }

    /**
     * The three lists are recomputed first, so the flags read below belong to the current service
     * and locations.
     */
    private void updateAdvanceOptions() {
        updateResourceTypes();
        updateServiceLocations();
        updateSpecificResources();
        mIsAdvanceOptionsAvailable.setValue(mChosenService.getValue() != null
                && (Boolean.TRUE.equals(mIsResourceTypesAvailable.getValue())
                || Boolean.TRUE.equals(mIsServiceLocationAvailable.getValue())
                || Boolean.TRUE.equals(mIsSpecificResourcesAvailable.getValue())
                || Boolean.TRUE.equals(mIsTimeIntervalAvailable.getValue())));
    }

    /**
     * The service's per-resource limit wins. Otherwise the largest allowed count across the chosen
     * locations is used: counts [2, 4] and [4, 6] give 6. With no service or no locations chosen,
     * the result is -1.
     */
    private void updateMaxParticipants() {
        ReservationService service = mChosenService.getValue();
        int max = -1;
        if (service != null && service.getMaxNumberOfPlayersPerResource() != null) {
            max = service.getMaxNumberOfPlayersPerResource();
        } else if (mChosenLocations.getValue() != null) {
            for (ReservationLocation location : mChosenLocations.getValue()) {
                if (location.getAllowedNumberOfPlayers() == null || location.getAllowedNumberOfPlayers().isEmpty()) {
                    // If any chosen location lists no counts, the whole result is -1 (no limit),
                    // whatever the other locations allow.
                    max = -1;
                    break;
                }
                for (Integer allowed : location.getAllowedNumberOfPlayers()) {
                    max = Math.max(max, allowed);
                }
            }
        }
        mMaxAvailableParticipants.setValue(max);
    }

    /**
     * Offered for the chosen service at one of the chosen locations (any location when none is
     * chosen).
     */
    private boolean isOffered(int serviceId, int locationId) {
        // Nothing is offered while no service is chosen, so all advanced-option lists are empty
        // then.
        ReservationService service = mChosenService.getValue();
        if (service == null || service.getId() != serviceId) {
            return false;
        }
        List<ReservationLocation> locations = mChosenLocations.getValue();
        if (locations == null || locations.isEmpty()) {
            return true;
        }
        for (ReservationLocation location : locations) {
            if (location.getId() == locationId) {
                return true;
            }
        }
        return false;
    }

    /**
     * A slot is kept when it starts at or after the window start and ends at or before the window
     * end. A null bound, or a slot time that can't be read, passes that test. A null list gives
     * null.
     */
    private static List<SearchReservation> inWindow(List<SearchReservation> slots, Integer start, Integer end) {
        if (slots == null) {
            return null;
        }
        List<SearchReservation> result = new ArrayList<>();
        for (SearchReservation slot : slots) {
            Integer slotStart = minutesOfSlot(slot.getStartTime());
            Integer slotEnd = minutesOfSlot(slot.getEndTime());
            // An end at or before the start means the slot runs to midnight. "23:00:00" to
            // "00:00:00" gives 1380 to 1440, so it fits a window ending at "12:00 AM".
            if (slotEnd != null && slotStart != null && slotEnd <= slotStart) {
                slotEnd = MINUTES_PER_DAY;
            }
            boolean afterStart = start == null || slotStart == null || slotStart >= start;
            boolean beforeEnd = end == null || slotEnd == null || slotEnd <= end;
            if (afterStart && beforeEnd) {
                result.add(slot);
            }
        }
        return result;
    }

    /**
     * "h:mm a" as minutes after midnight; an end of "12:00 AM" is the end of the day.
     */
    private static Integer minutesOfWindow(String time, boolean isEnd) {
        Integer minutes = minutesOf(time, WINDOW_TIME_FORMAT);
        // As a start, "12:00 AM" stays 0. As an end, it becomes 1440.
        return isEnd && minutes != null && minutes == 0 ? Integer.valueOf(MINUTES_PER_DAY) : minutes;
    }

    /**
     * "HH:mm:ss" as minutes after midnight.
     */
    private static Integer minutesOfSlot(String time) {
        return minutesOf(time, SLOT_TIME_FORMAT);
    }

    /**
     * Only hours and minutes count, and seconds are dropped: "7:45 PM" gives 19 * 60 + 45 = 1185.
     * Null or unparsable text gives null.
     */
    private static Integer minutesOf(String time, SimpleDateFormat format) {
        if (time == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(time));
            return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Integer idOf(BaseReservationItem item) {
        return item == null ? null : item.getId();
    }

    /**
     * A null list gives null, which differs from an empty list of ids. Null items are skipped.
     */
    private static List<Integer> ids(List<? extends BaseReservationItem> items) {
        if (items == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        for (BaseReservationItem item : items) {
            if (item != null) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    /**
     * Ids and names skip the same null entries, so the two lists stay the same length and in the
     * same order.
     */
    private static List<Integer> participantIds(List<ReservationParticipant> participants) {
        if (participants == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        for (ReservationParticipant participant : participants) {
            if (participant != null) {
                ids.add(participant.getId());
            }
        }
        return ids;
    }

    private static List<String> participantNames(List<ReservationParticipant> participants) {
        if (participants == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (ReservationParticipant participant : participants) {
            if (participant != null) {
                names.add(participant.getName());
            }
        }
        return names;
    }

    /**
     * Maps the data of a Resource. It is called only with non-null data.
     */
    private interface Mapping<S, T> {
        T map(S source);
    }

    /**
     * Each call creates a new mediator that copies the status, error message, progress message and
     * code, and maps only non-null data. A null Resource becomes null. The result reaches the
     * source only while something observes it.
     */
    private static <S, T> LiveData<Resource<T>> mapResource(LiveData<Resource<S>> source, Mapping<S, T> mapping) {
        MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();
        result.addSource(source, resource -> result.setValue(resource == null ? null : new Resource<>(resource.status,
                resource.data == null ? null : mapping.map(resource.data), resource.errorMessage,
                resource.progressMessage, resource.code)));
        return result;
    }
}
