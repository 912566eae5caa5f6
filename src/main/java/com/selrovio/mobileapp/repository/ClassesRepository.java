/*
 * Provides class data to the UI as LiveData: class lists, group sessions for a day, one class's
 * details, participants, unregistration fees, and register and unregister requests. The cached
 * reads are NetworkBoundResource subclasses. Each reads a Room DAO through AppAdapter.database(),
 * fetches from AppAdapter.serverApi() when NetworkUtil reports a connection, and writes the
 * response back in saveCallResult. The other calls are NetworkResource subclasses that only talk
 * to the server and store nothing. GROUP_EX_DATE turns each Date into one string that is both sent
 * to the server and stamped on cached rows, so a later cache lookup by that string finds what was
 * saved.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrovio.mobileapp.data.Class;
import com.selrovio.mobileapp.data.ClassInfo;
import com.selrovio.mobileapp.data.ClassInfoResponse;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.ClassUnregistrationFeeResponse;
import com.selrovio.mobileapp.data.response.ClassesResponse;
import com.selrovio.mobileapp.data.response.EventParticipantResponse;
import com.selrovio.mobileapp.data.response.GroupEx;
import com.selrovio.mobileapp.data.response.GroupsExResponse;
import com.selrovio.mobileapp.db.Converters;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.network.NetworkResource;
import com.selrovio.mobileapp.utils.NetworkUtil;
import com.selrovio.mobileapp.utils.TextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ClassesRepository {

    /**
     * Each resource built here gets these executors, and each repository instance creates its own
     * set.
     */
    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * Pattern yyyy-MM-dd: a four-digit year, then a two-digit month and day. The same string goes
     * into requests and into the date column of cached group and class-info rows.
     */
    private static final SimpleDateFormat GROUP_EX_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private static final SimpleDateFormat CLASS_INFO_DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);

    /**
     * Returns cached classes filtered by location and category. A null locationIds or a null
     * categoryId means that filter is not applied, and loadFromDb picks one of four queries from
     * which of the two is null.
     */
    public LiveData<Resource<List<Class>>> getClassesList(Integer[] locationIds, Integer categoryId) {
        return new NetworkBoundResource<List<Class>, ClassesResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull ClassesResponse item) {
                // No clear call comes first here, unlike the calendar, category and instructor
                // repositories. The fetched classes are saved on top of whatever the table already
                // holds.
                AppAdapter.database().classesDao().saveClasses(item.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Class> data) {
                //Fetch if only network connection is available
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<List<Class>> loadFromDb() {
                // For example, locationIds {3, 7} with a null categoryId takes the locations-only
                // branch. It returns the classes of location 3 merged with those of location 7.
                boolean ignoreLocation = locationIds == null;
                boolean ignoreCategory = categoryId == null;
                if (ignoreLocation && ignoreCategory) {
                    // getClasses() returns a plain list, so it is wrapped in a MutableLiveData.
                    // The wrapper holds the list read at this moment and changes only if something
                    // sets it again.
                    MutableLiveData<List<Class>> result = new MutableLiveData<>();
                    result.setValue(AppAdapter.database().classesDao().getClasses());
                    return result;
                } else if (ignoreLocation) {
                    // The DAO already returns LiveData for the category-only query, so it is
                    // returned directly.
                    return AppAdapter.database().classesDao().getClassesWithCategory(categoryId);
                } else if (ignoreCategory) {
                    return getClassesFromDB(locationIds);
                } else {
                    return getClassesFromDB(locationIds, categoryId);
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ClassesResponse>> createCall() {
                return AppAdapter.serverApi().getClasses(AppAdapter.prefs().getToken(), categoryId, locationIds);
            }
        }.asLiveData();
    }

    /**
     * Merges the classes of every listed location into one list. A null or empty result for a
     * location is skipped. The HashSet drops a class listed under two locations, as far as Class's
     * equals and hashCode call them equal. The result follows the set's iteration order, not the
     * order of locationIds.
     */
    private MutableLiveData<List<Class>> getClassesFromDB(Integer[] locationIds) {
        Set<Class> classes = new HashSet<>();
        for (Integer locationId : locationIds) {
            if (AppAdapter.database().classesDao().getClassesWithLocation(locationId) != null &&
                    !AppAdapter.database().classesDao().getClassesWithLocation(locationId).isEmpty()) {
                classes.addAll(AppAdapter.database().classesDao().getClassesWithLocation(locationId));
            }
        }
        // An empty locationIds array yields an empty list, never null.
        MutableLiveData<List<Class>> result = new MutableLiveData<>();
        result.setValue(new ArrayList<>(classes));
        return result;
    }

    /**
     * Same merge as the locations-only overload, but each location's query is also restricted to
     * categoryId.
     */
    private MutableLiveData<List<Class>> getClassesFromDB(Integer[] locationIds, Integer categoryId) {
        Set<Class> classes = new HashSet<>();
        for (Integer locationId : locationIds) {
            if (AppAdapter.database().classesDao().getClasses(locationId, categoryId) != null &&
                    !AppAdapter.database().classesDao().getClasses(locationId, categoryId).isEmpty()) {
                classes.addAll(AppAdapter.database().classesDao().getClasses(locationId, categoryId));
            }
        }
        MutableLiveData<List<Class>> result = new MutableLiveData<>();
        result.setValue(new ArrayList<>(classes));
        return result;
    }

    /**
     * Builds the group-session search. The token and date always go into the string map. The time
     * bounds go in only when TextUtil finds them non-empty, and category and instructor only when
     * non-null. Class and location lists become id arrays, passed with the page number and size.
     */
    private LiveData<ApiResponse<GroupsExResponse>> getGroupsFromServer(Date date, String startTimeBegin, String startTimeEnd,
                                                                        Integer categoryId, List<Class> classes, Integer instructorId,
                                                                        List<Location> locations, Integer pageNumber, Integer pageSize) {

        // date must be non-null, because SimpleDateFormat.format throws on null.
        String sDate = GROUP_EX_DATE.format(date);


        Map<String, String> map = new HashMap<>();
        map.put("access_token", AppAdapter.prefs().getToken());
        map.put("date", sDate);
        if (!TextUtil.isEmpty(startTimeBegin)) {
            map.put("startTimeBegin", startTimeBegin);
        }
        if (!TextUtil.isEmpty(startTimeEnd)) {
            map.put("startTimeEnd", startTimeEnd);
        }
        if (categoryId != null) {
            map.put("category", categoryId + "");
        }
        if (instructorId != null) {
            map.put("instructor", String.valueOf(instructorId));
        }
        // A map key holds one value, so the class ids go as a repeated "classes[]" key, like the
        // location ids.
        Integer[] classIds = null;
        // Classes with ids 4, 9 and 12 give {4, 9, 12} in list order. A null or empty list leaves
        // classIds null rather than an empty array.
        if (classes != null && !classes.isEmpty()) {
            classIds = new Integer[classes.size()];
            for (int i = 0; i < classes.size(); i++) {
                classIds[i] = classes.get(i).getId();
            }
        }
        Integer[] locationIds = null;
        // Built the same way as classIds: null when there are no locations.
        if (locations != null && !locations.isEmpty()) {
            locationIds = new Integer[locations.size()];
            for (int i = 0; i < locations.size(); i++) {
                locationIds[i] = locations.get(i).getId();
            }
        }
        return AppAdapter.serverApi().searchGroupEx(pageNumber, pageSize, map, classIds, locationIds);
    }

    /**
     * Runs the same group search as getData, but only against the server. Nothing is read from or
     * written to the database, and progress is shown with no message.
     */
    public LiveData<Resource<GroupsExResponse>> getDataN(Date date, String startTimeBegin, String
            startTimeEnd, Integer categoryId, List<Class> classes, Integer instructorId,
                                                         List<Location> locations, Integer pageNumber, Integer pageSize) {

        // The resource is created raw, so saveCallResult receives a BaseResponse and casts it. The
        // cast holds because createCall's response type is GroupsExResponse.
        return new NetworkResource(appExecutors) {
            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                onGroupsLoaded((GroupsExResponse) item);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<GroupsExResponse>> createCall() {
                return getGroupsFromServer(date, startTimeBegin, startTimeEnd, categoryId,
                        classes, instructorId, locations, pageNumber, pageSize);
            }

            protected void onGroupsLoaded(@NonNull GroupsExResponse item) {

            }
        }.asLiveData();
    }


    /**
     * Cached details of one class on one day, keyed by the pair of classId and the formatted date.
     * saveCallResult stamps that date on the received data so that loadFromDb can find the row
     * again by the same pair.
     */
    public LiveData<Resource<ClassInfo>> getClassInfoResponse(int classId, Date date) {
        String sDate = GROUP_EX_DATE.format(date);
        return new NetworkBoundResource<ClassInfo, ClassInfoResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull ClassInfoResponse item) {
                // A response without data saves nothing, so any earlier row for that class and day
                // stays as it was.
                if (item.getData() != null) {
                    item.getData().setDate(sDate);
                    AppAdapter.database().classInfoDao().saveClassInfo(item.getData());
                }

            }

            @Override
            protected boolean shouldFetch(@Nullable ClassInfo data) {
                //Fetch if only network connection is available
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<ClassInfo> loadFromDb() {
                return AppAdapter.database().classInfoDao().getClassInfo(classId, sDate);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ClassInfoResponse>> createCall() {
                return AppAdapter.serverApi().getClassInfo(AppAdapter.prefs().getToken(), classId, sDate);
            }
        }.asLiveData();
    }


    /**
     * Cached group sessions for one day. Only the date and the location ids are stamped on saved
     * rows and used to read them back. Time bounds, category, classes, instructor and paging go to
     * the server but not into the cache query. As a result, rows saved by one search are returned
     * for any other search with the same day and locations.
     */
    public LiveData<Resource<List<GroupEx>>> getData(@NonNull Date date,
                                                     String startTimeBegin,
                                                     String startTimeEnd,
                                                     Integer categoryId,
                                                     List<Class> classes,
                                                     Integer instructorId,
                                                     List<Location> locations,
                                                     Integer pageNumber,
                                                     Integer pageSize) {
        String sDate = GROUP_EX_DATE.format(date);

        // Built once, before the resource, so that saveCallResult and loadFromDb share the same
        // ids. Null locations give an empty list, which loadFromDb treats as no location filter.
        List<Integer> locationsIds = new ArrayList<>();
        if (locations != null) {
            for (Location location : locations) {
                locationsIds.add(location.getId());
            }
        }

        return new NetworkBoundResource<List<GroupEx>, GroupsExResponse>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<ApiResponse<GroupsExResponse>> createCall() {
                return getGroupsFromServer(date, startTimeBegin, startTimeEnd, categoryId, classes,
                        instructorId, locations, pageNumber, pageSize);
            }

            @Override
            protected void saveCallResult(@NonNull GroupsExResponse item) {
                // An unsuccessful response, or one with null or empty data, leaves the table
                // untouched, so earlier rows for that day remain.
                if (item.isSuccessFull()) {
                    List<GroupEx> data = item.getData();
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    for (GroupEx groupEx : item.getData()) {
                        groupEx.setDate(sDate);
                        // Every row gets the same id list. For example, locations 2 and 5 store
                        // [2, 5] on each group of the response.
                        groupEx.setLocationsIds(locationsIds);
                    }
                    AppAdapter.database().groupExDao().saveGroups(data);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<GroupEx> data) {
                //Fetch if only network connection is available
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<List<GroupEx>> loadFromDb() {
                if (locationsIds.isEmpty()) {
                    return AppAdapter.database().groupExDao().getGroups(sDate);
                } else {
                    // The DAO query takes the location ids as the string that
                    // Converters.integersToString builds from this list.
                    String locationsIdsStr = Converters.integersToString(locationsIds);
                    return AppAdapter.database().groupExDao().getGroups(sDate, locationsIdsStr);
                }
            }
        }.asLiveData();
    }

    /**
     * Server-only lookup of the participants of a class on a day. The caller supplies the token
     * and an already formatted date string.
     */
    public LiveData<Resource<EventParticipantResponse>> getClassParticipants(String accessToken, Integer
            classId, String sDate) {

        return new NetworkResource(appExecutors) {
            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                // Raw resource, so the response is cast to EventParticipantResponse. The hook it
                // calls does nothing, so nothing is stored.
                onParticipantsLoaded((EventParticipantResponse) item);
            }

            protected void onParticipantsLoaded(@NonNull EventParticipantResponse item) {

            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<EventParticipantResponse>> createCall() {
                // The date is passed before the class id, in the order this server method takes
                // them.
                return AppAdapter.serverApi().getClassParticipants(accessToken, sDate, classId);
            }
        }.asLiveData();
    }

    /**
     * Server-only query of the fee for taking a user off a class on a given date string. It
     * follows the same raw-resource cast pattern as getClassParticipants.
     */
    public LiveData<Resource<ClassUnregistrationFeeResponse>> getClassUnregistrationFee(
            String token, Integer userId,
            Integer classId, String date) {
        return new NetworkResource(appExecutors) {
            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {
                onFeeLoaded((ClassUnregistrationFeeResponse) item);
            }

            protected void onFeeLoaded(@NonNull ClassUnregistrationFeeResponse item) {

            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ClassUnregistrationFeeResponse>> createCall() {
                return AppAdapter.serverApi().getClassUnregistrationFee(token, userId, classId, date);
            }
        }.asLiveData();
    }

    /**
     * Registers the listed users for a class on a date in one server call, carrying the payment
     * details as given. The resource is typed to BaseResponse, so no cast is needed.
     */
    public LiveData<Resource<BaseResponse>> registerForClass(String accessToken, Integer classId,
                                                             String date, List<Integer> userIds,
                                                             String paymentType, Integer paymentMethodId,
                                                             String shift4Id, String deviceData,
                                                             String cardConnectToken) {
        return new NetworkResource<BaseResponse>(appExecutors) {
            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {

            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return AppAdapter.serverApi().registerForClass(accessToken, classId, date, userIds,
                        paymentType, paymentMethodId, shift4Id, deviceData, cardConnectToken);
            }
        }.asLiveData();
    }

    /**
     * Takes one user off a class on a date. No local table is changed here, so cached class info
     * and groups keep their old values until one of the cached loaders fetches again.
     */
    public LiveData<Resource<BaseResponse>> unregisterForClass(String accessToken, Integer userId,
                                                               Integer classId, String date) {
        return new NetworkResource<BaseResponse>(appExecutors) {
            @Override
            protected String getProgressMessage() {
                return null;
            }

            @Override
            protected boolean shouldShowProgress() {
                return true;
            }

            @Override
            protected void saveCallResult(@NonNull BaseResponse item) {

            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<BaseResponse>> createCall() {
                return AppAdapter.serverApi().unregisterForClass(accessToken, userId, classId, date);
            }
        }.asLiveData();
    }

}
