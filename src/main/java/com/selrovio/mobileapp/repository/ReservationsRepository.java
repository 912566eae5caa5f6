/*
 * Connects reservation screens to the server API and to the app database. Filter options come from
 * a database-backed NetworkBoundResource that refreshes from the server whenever the network is
 * up. Search, details, booking, cancellation, home-screen info and wait-list confirmation each
 * build a one-off NetworkResource and return its LiveData. The user's saved filter choices are
 * written to and read from the database on the appExecutors network executor, with results posted
 * back on the main thread. loadReservationsFilter turns stored ids back into objects by matching
 * them against a ReservationFilter the caller supplies.
 */
package com.selrovio.mobileapp.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.reservation.ReservationDuration;
import com.selrovio.mobileapp.data.reservation.ReservationFilter;
import com.selrovio.mobileapp.data.reservation.ReservationHost;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.data.reservation.ReservationResource;
import com.selrovio.mobileapp.data.reservation.ReservationResourceType;
import com.selrovio.mobileapp.data.reservation.ReservationService;
import com.selrovio.mobileapp.data.reservation.ReservationServiceLocation;
import com.selrovio.mobileapp.data.reservation.ReservationsFilterSettings;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant;
import com.selrovio.mobileapp.data.reservation.databasemodel.SavedFilter;
import com.selrovio.mobileapp.data.reservation.databasemodel.SavedFilterWithParticipants;
import com.selrovio.mobileapp.data.reservation.databasemodel.SavedParticipant;
import com.selrovio.mobileapp.data.reservation.response.CancelReservationInfoResponse;
import com.selrovio.mobileapp.data.reservation.response.CancelReservationResponse;
import com.selrovio.mobileapp.data.reservation.response.ReservationDetailsResponse;
import com.selrovio.mobileapp.data.reservation.response.SearchReservationsResponse;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.ReservationFilterResponse;
import com.selrovio.mobileapp.data.response.ReservationInfoResponseOnHome;
import com.selrovio.mobileapp.data.response.reservation.ResourceWaitListResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;
import com.selrovio.mobileapp.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class ReservationsRepository {

    /**
     * One executor set is shared by every resource and background task created here; it supplies
     * both the network executor used for database work and the main-thread executor used to
     * publish results.
     */
    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * Serves the reservation filter options from the local database and refreshes them from the
     * server when online. The access token is passed to the server unchanged.
     */
    public LiveData<Resource<ReservationFilter>> getReservationsFilter(String accessToken){
        // The anonymous subclass supplies the four steps NetworkBoundResource needs: where cached
        // data lives (loadFromDb), whether to go to the server (shouldFetch), how to call it
        // (createCall) and how to store the reply (saveCallResult).
        return  new NetworkBoundResource<ReservationFilter, ReservationFilterResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull ReservationFilterResponse item) {
                // A response without data writes nothing, so the previously cached filter is left
                // as it was.
                if (item.getData() != null) {
                        // The clear runs before the saves, so the new filter replaces the stored
                        // rows instead of being added next to the old ones; each sub-list is then
                        // saved only when the response actually carries it.
                        AppAdapter.database().reservationsDao().clearTable();
                        AppAdapter.database().reservationsDao().saveReservationFilter(item.getData());
                        if (item.getData().getResourceTypes() != null){
                            AppAdapter.database().reservationsDao().saveReservationFilterResourceType(item.getData().getResourceTypes());
                        }
                        if (item.getData().getResources() != null){
                            AppAdapter.database().reservationsDao().saveReservationFilterResources(item.getData().getResources());
                        }
                        if (item.getData().getLocations() != null){
                            AppAdapter.database().reservationsDao().saveReservationFilterLocation(item.getData().getLocations());
                        }
                        if (item.getData().getServiceLocations() != null){
                            AppAdapter.database().reservationsDao().saveReservationFilterServiceLocations(item.getData().getServiceLocations());
                        }
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable ReservationFilter data) {
                // The decision rests only on connectivity and ignores the cached value, so every
                // call made online goes to the server, and a call made offline serves only what
                // the database already holds.
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<ReservationFilter> loadFromDb() {
                return AppAdapter.database().reservationsDao().getReservationFilter();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ReservationFilterResponse>> createCall() {
                return AppAdapter.serverApi().getReservationFilter(accessToken);
            }
        }.asLiveData();
    }

    public LiveData<Resource<SearchReservationsResponse>> getSearchedReservations(Integer serviceId,
                                                                                  List<Integer> locationIds,
                                                                                  List<Integer> roomTypeIds,
                                                                                  List<Integer> serviceLocationIds,
                                                                                  List<Integer> resourceIds,
                                                                                  Integer intervalId,
                                                                                  String date,
                                                                                  Integer durationId,
                                                                                  String durationName,
                                                                                  String hostName,
                                                                                  Integer hostId,
                                                                                  List<Integer> positionIds,
                                                                                  List<String> positionNames) {


        // Search results are not cached; the anonymous NetworkResource only builds the call and
        // receives the reply.
        return new NetworkResource(appExecutors) {

            @NonNull
            @Override
            protected LiveData<ApiResponse<SearchReservationsResponse>> createCall() {
                // The token is read from prefs when the call is created rather than passed in, so
                // the token stored at that moment is the one sent.
                return AppAdapter.serverApi().searchReservations(AppAdapter.prefs().getToken(),
                        serviceId,
                        locationIds,
                        roomTypeIds,
                        serviceLocationIds,
                        resourceIds,
                        intervalId,
                        date,
                        durationId,
                        durationName,
                        hostName,
                        hostId,
                        positionIds,
                        positionNames
                );
            }

            // Empty hook called with the typed reply; nothing is stored for a search.
            protected void onSearchResult(@NonNull SearchReservationsResponse response) {
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                // The cast requires the server interface to return a SearchReservationsResponse
                // for this call; any other BaseResponse subtype would fail here with a
                // ClassCastException.
                onSearchResult((SearchReservationsResponse) response);
            }

            @Override
            protected String getProgressMessage() {
                // This call returns null as its progress message while most others here return an
                // empty string, but both still ask for progress to be shown.
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
    
    public LiveData<Resource<ReservationDetailsResponse>> getReservationDetails(String date, Integer intervalId, Integer serviceId, Integer serviceLocationId, Integer durationId, String durationName, String hostName, Integer hostId, Integer resourceId, List<Integer> positionProfileIds, List<String> positionNames) {


        // Works the same way as the search: no caching, with the reply handed to an empty hook
        // through a cast.
        return new NetworkResource(appExecutors) {

            @NonNull
            @Override
            protected LiveData<ApiResponse<ReservationDetailsResponse>> createCall() {
                // Unlike the search and the cancel calls, no access token is passed here; the
                // arguments go to the server in the same order they are declared.
                return AppAdapter.serverApi().getReservationDetails(
                        date,
                        intervalId,
                        serviceId,
                        serviceLocationId,
                        durationId,
                        durationName,
                        hostName,
                        hostId,
                        resourceId,
                        positionProfileIds,
                        positionNames
                );
            }

            protected void onDetailsResult(@NonNull ReservationDetailsResponse response) {
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                onDetailsResult((ReservationDetailsResponse) response);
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

    public LiveData<Resource<BaseResponse>> reserve(String date,
                                                                    Integer intervalId,
                                                                    Integer serviceId,
                                                                    Integer serviceLocationId,
                                                                    Integer durationId,
                                                                    String durationName,
                                                                    String hostName,
                                                                    Integer hostId,
                                                                    Integer resourceId,
                                                                    List<Integer> positionProfileIds,
                                                                    List<String> positionNames) {


        // Booking takes the same eleven arguments as getReservationDetails, in the same order, and
        // is typed on BaseResponse, so saveCallResult needs no cast.
        return new NetworkResource<BaseResponse>(appExecutors) {

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return AppAdapter.serverApi().reserve(
                        date,
                        intervalId,
                        serviceId,
                        serviceLocationId,
                        durationId,
                        durationName,
                        hostName,
                        hostId,
                        resourceId,
                        positionProfileIds,
                        positionNames
                );
            }

            @Override
            protected String getProgressMessage() {
                return "";
            }

            // Nothing is persisted after a booking.
            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {

            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<CancelReservationInfoResponse>> getCancelReservationDetails(String token, Integer reservationId) {


        return new NetworkResource(appExecutors) {

            @NonNull
            @Override
            protected LiveData<ApiResponse<CancelReservationInfoResponse>> createCall() {
                // This call and cancelReservation take the token from the caller instead of
                // reading it from prefs.
                return AppAdapter.serverApi().getCancelReservationInfo(
                        token,
                        reservationId
                );
            }

            protected void onCancelInfoResult(@NonNull CancelReservationInfoResponse response) {
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                // The cast requires the reply for this call to be a CancelReservationInfoResponse.
                onCancelInfoResult((CancelReservationInfoResponse) response);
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

    public LiveData<Resource<CancelReservationResponse>> cancelReservation(String token, Integer reservationId) {


        return new NetworkResource(appExecutors) {

            @NonNull
            @Override
            protected LiveData<ApiResponse<CancelReservationResponse>> createCall() {
                return AppAdapter.serverApi().cancelReservation(
                        token,
                        reservationId
                );
            }

            protected void onCancelResult(@NonNull CancelReservationResponse response) {
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                // The cast requires the reply for this call to be a CancelReservationResponse; the
                // hook it calls does nothing, so nothing is stored locally after a cancel.
                onCancelResult((CancelReservationResponse) response);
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

    /**
     * Stores the current filter choices as one saved filter with its participants. Each selected
     * object is reduced to its id or ids, except the participants, which are converted to
     * SavedParticipant rows. The returned LiveData receives a value once the database insert has
     * finished.
     */
    public LiveData<Object> saveReservationsFilter(ReservationService service,
                                                   List<ReservationLocation> selectedLocation,
                                                   ReservationDuration selectedDuration,
                                                   ReservationHost selectedHost,
                                                   List<ReservationParticipant> selectedParticipants,
                                                   List<ReservationResourceType> selectedRoomType,
                                                   List<ReservationServiceLocation> selectedServiceLocation,
                                                   List<ReservationResource> selectedResources,
                                                   Boolean selectedBallMachine,
                                                   String selectedIntervalStart,
                                                   String selectedIntervalEnd) {
        // The emitted value carries no information; observers use its arrival to tell that the
        // save has completed.
        final MutableLiveData<Object> data = new MutableLiveData<>();
        // The database insert runs on the network executor, off the main thread.
        appExecutors.networkIO().execute(() -> {
            // Each single selection may be null; a missing selection is saved as a null id instead
            // of causing an exception.
            Integer selectedServiceId = (service != null) ? service.getId() : null;
            Integer selectedDurationId = (selectedDuration != null) ? selectedDuration.getValue() : null;
            String selectedDurationName = (selectedDuration != null) ? selectedDuration.getName() : null;
            Integer selectedHostId = (selectedHost != null) ? selectedHost.getId() : null;
            // The saved filter always gets the fixed id 1L, so every save targets the same single
            // record rather than adding a new one.
            SavedFilter savedFilter = new SavedFilter(1L, selectedServiceId, getLocationsIds(selectedLocation), selectedDurationId, selectedDurationName, selectedHostId, getRoomTypeIds(selectedRoomType), getServiceLocationIds(selectedServiceLocation),
                    getSpecificRoomIds(selectedResources), selectedBallMachine, selectedIntervalStart, selectedIntervalEnd);
            // A null participant list stays null instead of becoming empty, so saving with no
            // participant list keeps the two cases apart.
            List<SavedParticipant> participants = null;
            if (selectedParticipants != null) {
                participants = new ArrayList<>(selectedParticipants.size());
                for (ReservationParticipant participant : selectedParticipants) {
                    participants.add(participant.toSavedParticipant());
                }
            }
            SavedFilterWithParticipants savedFilterWithParticipants = new SavedFilterWithParticipants(savedFilter, participants);
            AppAdapter.database().savedFilterWithParticipantsDao().insert(savedFilterWithParticipants);
            // LiveData.setValue must run on the main thread, which is why the completion signal is
            // posted through the main-thread executor.
            appExecutors.mainThread().execute(() -> data.setValue(""));
        });
        return data;
    }

    /**
     * Rebuilds the filter settings from the saved filter. Each stored id is matched against the
     * objects in reservationFilter, so only choices that still appear in the current filter are
     * restored. The returned LiveData gets null when nothing is saved or reservationFilter is
     * null, and a ReservationsFilterSettings otherwise.
     */
    public LiveData<ReservationsFilterSettings> loadReservationsFilter(ReservationFilter reservationFilter){
        final MutableLiveData<ReservationsFilterSettings> data = new MutableLiveData<>();
        appExecutors.networkIO().execute(() -> {
            ReservationsFilterSettings settings = new ReservationsFilterSettings();
            List<SavedFilterWithParticipants> savedFilterWithParticipantsList = AppAdapter.database().savedFilterWithParticipantsDao().getSavedFilterWithParticipantsTemp();
            // Only the first saved row is used; an empty list means nothing is saved and leads to
            // the null result below.
            SavedFilterWithParticipants savedFilterWithParticipants = (savedFilterWithParticipantsList.size() != 0) ? savedFilterWithParticipantsList.get(0) : null;
            if (savedFilterWithParticipants != null && reservationFilter != null) {
                SavedFilter savedFilter = savedFilterWithParticipants.getSavedFilter();
                List<SavedParticipant> savedParticipants = savedFilterWithParticipants.getSavedParticipants();

                // Get saved ReservationService
                List<ReservationService> reservationServices = reservationFilter.getServices();
                ReservationService reservationService = null;
                // searching reservation service with the same serviceId, if serviceId was saved
                if (reservationServices != null && reservationServices.size() != 0) {
                    for (ReservationService rS : reservationServices){
                        // The loop has no break, so when several services share the saved id the
                        // last one wins; a null saved service id leaves the service unset.
                        if (savedFilter.getServiceId() != null && rS.getId() == savedFilter.getServiceId()) reservationService = rS;
                    }
                }
                settings.setReservationService(reservationService);

                // Get saved Location
                List<Integer> savedLocationId = savedFilter.getLocationIds();
                List<ReservationLocation> locations = reservationFilter.getLocations();
                // searching location with the same locationId, if locationId was saved
                if (savedLocationId != null && savedLocationId.size() != 0 && locations != null && locations.size() != 0) {
                    List<ReservationLocation> reservationLocations = new ArrayList<>();
                    for (ReservationLocation l : locations){
                        if (savedLocationId.contains(l.getId())) {
                            // A location must match both by id and by service. Example: saved ids
                            // [3, 5] with service 2; location 3 under service 2 is kept, while
                            // location 5 under service 4 is dropped.
                            if (savedFilter.getServiceId() == l.getServiceId()) {
                                reservationLocations.add(l);
                            }
                        }
                    }
                    settings.setChosenLocations(reservationLocations);
                }

                // Get saved Duration
                Integer savedDurationId = savedFilter.getDurationId();
                String savedDurationName = savedFilter.getDurationName();
                // searching duration with the same durationId and the same durationName, if durationId and durationName were saved
                if (locations != null && savedDurationId != null) {
                    ReservationService restoredService = settings.getReservationService();
                    // With no restored service the primary search runs over an empty list, so
                    // matching falls straight through to the location-based fallback.
                    List<ReservationDuration> reservationDurations1 = (restoredService != null) ? restoredService.getDurations() : new ArrayList<>();
                    for (ReservationDuration reservationDuration : reservationDurations1){
                        // Both value and name must match, and TextUtils.equals treats two null
                        // names as equal. Example: saved 60 and "1h" matches a duration of value
                        // 60 named "1h", but not one of value 60 named "60 min".
                        if (savedDurationId.equals(reservationDuration.getValue()) && TextUtils.equals(savedDurationName, reservationDuration.getName())) {
                            settings.setDuration(reservationDuration);
                            break;
                        }
                    }
                    // Fallback when the service has no match: the durations of every restored
                    // location are pooled, and the first match in that order wins. No location
                    // restored (none saved) leaves the duration unset.
                    if (settings.getDuration() == null && settings.getChosenLocations() != null) {
                        // searching duration among the durations of the chosen locations
                        List<ReservationDuration> reservationDurations = new ArrayList<>();
                        for (ReservationLocation l : settings.getChosenLocations()) {
                            reservationDurations.addAll(l.getDurations());
                        }
                        for (ReservationDuration reservationDuration : reservationDurations) {
                            if (savedDurationId.equals(reservationDuration.getValue()) && TextUtils.equals(savedDurationName, reservationDuration.getName())) {
                                settings.setDuration(reservationDuration);
                                break;
                            }
                        }
                    }
                }

                // Get ReservationHost
                Integer savedHostId = savedFilter.getHostId();
                List<ReservationHost> hosts = reservationFilter.getHosts();
                // searching host with the same hostId, if hostId was saved
                if (savedHostId != null && hosts != null && !hosts.isEmpty()) {
                    // The first host with the saved id wins; a null saved host id or an empty host
                    // list leaves the host unset.
                    for (ReservationHost h : hosts){
                        if (h.getId() == savedHostId) {
                            settings.setHost(h);
                            break;
                        }
                    }
                }

                // Get saved Participants
                if (savedParticipants != null && savedParticipants.size() != 0) {
                    ArrayList<ReservationParticipant> reservationParticipants = new ArrayList<>();
                    for (SavedParticipant savedParticipant : savedParticipants){
                        reservationParticipants.add(new ReservationParticipant(savedParticipant));
                    }
                    settings.setParticipants(reservationParticipants);
                }

                // Get saved RoomTypes
                List<Integer> savedResourceTypesIds = savedFilter.getRoomTypeIds();
                List<ReservationResourceType> resourceTypes = reservationFilter.getResourceTypes();
                // searching resourceTypes with the same resourceTypesIds, if resourceTypesIds were saved
                if (savedResourceTypesIds != null && savedResourceTypesIds.size() != 0 && resourceTypes != null && resourceTypes.size() != 0) {
                    List<ReservationResourceType> reservationResourceTypes = new ArrayList<>();
                    for (ReservationResourceType rT : resourceTypes){
                        if (savedResourceTypesIds.contains(rT.getId())) {
                            reservationResourceTypes.add(rT);
                        }
                    }
                    settings.setResourceTypes(reservationResourceTypes);
                }

                // Get saved ServiceLocations
                List<Integer> savedServiceLocationIds = savedFilter.getServiceLocationIds();
                List<ReservationServiceLocation> serviceLocations = reservationFilter.getServiceLocations();
                // searching serviceLocations with the same serviceLocationsIds, if serviceLocationsIds were saved
                if (savedServiceLocationIds != null && savedServiceLocationIds.size() != 0 && serviceLocations != null && serviceLocations.size() != 0) {
                    List<ReservationServiceLocation> reservationServiceLocations = new ArrayList<>();
                    for (ReservationServiceLocation rT : serviceLocations){
                        if (savedServiceLocationIds.contains(rT.getId())) {
                            reservationServiceLocations.add(rT);
                        }
                    }
                    settings.setServiceLocations(reservationServiceLocations);
                }

                // Get saved SpecificRooms
                List<Integer> savedSpecificRoomsIds = savedFilter.getSpecificRoomIds();
                List<ReservationResource> resources = reservationFilter.getResources();
                // searching resources with the same resourcesIds, if resourcesIds were saved
                if (savedSpecificRoomsIds != null && savedSpecificRoomsIds.size() != 0 && resources != null && resources.size() != 0) {
                    List<ReservationResource> reservationResources = new ArrayList<>();
                    for (ReservationResource rT : resources){
                        if (savedSpecificRoomsIds.contains(rT.getId())) {
                            reservationResources.add(rT);
                        }
                    }
                    settings.setSpecificResources(reservationResources);
                }

                Boolean savedBallMachine = savedFilter.getBallMachine();
                // These three values need no matching; a null stored value leaves the default in
                // the settings unchanged.
                if (savedBallMachine != null) settings.setBallMachineSelected(savedBallMachine);

                String savedIntervalStart = savedFilter.getIntervalStart();
                if (savedIntervalStart != null) settings.setIntervalStart(savedIntervalStart);

                String savedIntervalEnd = savedFilter.getIntervalEnd();
                if (savedIntervalEnd != null) settings.setIntervalEnd(savedIntervalEnd);

                // Settings are published on the main thread because LiveData.setValue requires it.
                appExecutors.mainThread().execute(() -> data.setValue(settings));
            } else {
                appExecutors.mainThread().execute(() -> data.setValue(null));
            }
        });

        return data;
    }

    /**
     * Removes the saved filter, if there is one. The returned LiveData gets a new Object when a
     * row was deleted and null when nothing was saved, so callers can tell the two outcomes apart.
     */
    public LiveData<Object> deleteReservationsFilter() {
        final MutableLiveData<Object> data = new MutableLiveData<>();
        appExecutors.networkIO().execute(() -> {
            List<SavedFilterWithParticipants> savedFilterWithParticipantsList = AppAdapter.database().savedFilterWithParticipantsDao().getSavedFilterWithParticipantsTemp();
            // As in loadReservationsFilter, only the first saved row is considered.
            SavedFilterWithParticipants savedFilterWithParticipants = (savedFilterWithParticipantsList.size() != 0) ? savedFilterWithParticipantsList.get(0) : null;
            if (savedFilterWithParticipants != null) {
                AppAdapter.database().savedFilterWithParticipantsDao().delete(savedFilterWithParticipants);
                appExecutors.mainThread().execute(() -> data.setValue(new Object()));
            } else {
                appExecutors.mainThread().execute(() -> data.setValue(null));
            }
        });
        return data;
    }

    /**
     * Maps each location to its id while keeping the order. A null input gives null and an empty
     * input gives an empty list; loadReservationsFilter restores nothing in either case. The three
     * helpers below follow the same rule for resource types, service locations and resources.
     */
    private List<Integer> getLocationsIds(List<ReservationLocation> reservationLocations) {
        List<Integer> locationIds = null;
        if (reservationLocations != null) {
            locationIds = new ArrayList<>(reservationLocations.size());
            for (ReservationLocation reservationLocation : reservationLocations) {
                locationIds.add(reservationLocation.getId());
            }
        }
        return locationIds;
    }

    private List<Integer> getRoomTypeIds(List<ReservationResourceType> reservationRoomTypes) {
        List<Integer> roomTypeIds = null;
        if (reservationRoomTypes != null) {
            roomTypeIds = new ArrayList<>(reservationRoomTypes.size());
            for (ReservationResourceType reservationRoomTypeItem : reservationRoomTypes) {
                roomTypeIds.add(reservationRoomTypeItem.getId());
            }
        }
        return roomTypeIds;
    }

    private List<Integer> getServiceLocationIds(List<ReservationServiceLocation> reservationServiceLocations) {
        List<Integer> serviceLocationIds = null;
        if (reservationServiceLocations != null) {
            serviceLocationIds = new ArrayList<>(reservationServiceLocations.size());
            for (ReservationServiceLocation reservationServiceLocationItem : reservationServiceLocations) {
                serviceLocationIds.add(reservationServiceLocationItem.getId());
            }
        }
        return serviceLocationIds;
    }

    private List<Integer> getSpecificRoomIds(List<ReservationResource> reservationCourts) {
        List<Integer> specificRoomIds = null;
        if (reservationCourts != null) {
            specificRoomIds = new ArrayList<>(reservationCourts.size());
            for (ReservationResource reservationCourt : reservationCourts) {
                specificRoomIds.add(reservationCourt.getId());
            }
        }
        return specificRoomIds;
    }

    /**
     * The server API takes profileId before date, the reverse of this method's parameter
     * order.
     */
    public LiveData<Resource<ReservationInfoResponseOnHome>> getReservationInfoOnHomeScreen(String token, Integer reservationId, String date, int profileId) {
        // The reply is written into the database, not just returned, replacing any previous
        // home-screen reservation info.
        return new NetworkResource(appExecutors){

            @NonNull
            @Override
            protected LiveData<ApiResponse<ReservationInfoResponseOnHome>> createCall() {
                return AppAdapter.serverApi().getReservationInfoOnHome(token,reservationId,profileId,date);
            }

            protected void onHomeInfoResult(@NonNull ReservationInfoResponseOnHome response) {
                // Clearing before saving leaves only this reply's data stored.
                AppAdapter.database().reservationsDao().clearReservationInfo();
                AppAdapter.database().reservationsDao().saveReservationInfoOnHome(response.getData());
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                onHomeInfoResult((ReservationInfoResponseOnHome) response);
            }

            @Override
            protected String getProgressMessage() {
                // This is the only call here with a fixed, non-empty progress text.
                return "Loading...";
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<ResourceWaitListResponse>> callResourceWaitListConfirmationAPI(
            Integer serviceId,
            List<Integer> locationIds,
            List<Integer> serviceLocationIds,
            List<Integer> resourceTypeIds,
            List<Integer> resourceIds,
            Integer intervalId,
            String date,
            Integer durationId,
            String durationName,
            String hostName,
            Integer hostId,
            List<Integer> participantsIds,
            List<String> participantsNames
    ) {
        // Wait-list confirmation takes nearly the same filter values as the search, but
        // serviceLocationIds comes before resourceTypeIds, and it sends participant ids and names
        // in place of position ids and names.
        return  new NetworkResource(appExecutors) {

            @Override
            @NonNull
            protected LiveData<ApiResponse<ResourceWaitListResponse>> createCall() {
                // Arguments go to the server in the declared order, with the token read from prefs
                // when the call is created.
                return AppAdapter.serverApi()
                        .callResourceWaitListConfirmationAPI(
                                AppAdapter.prefs().getToken(),
                                serviceId,
                                locationIds,
                                serviceLocationIds,
                                resourceTypeIds,
                                resourceIds,
                                intervalId,
                                date,
                                durationId,
                                durationName,
                                hostName,
                                hostId,
                                participantsIds,
                                participantsNames);
            }

            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse response) {
                // The cast requires the reply to be a ResourceWaitListResponse; the hook it calls
                // is empty, so nothing is stored.
                onWaitListResult((ResourceWaitListResponse) response);
            }

            protected void onWaitListResult(@NonNull ResourceWaitListResponse response) {}

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }
        }.asLiveData();
    }
}
