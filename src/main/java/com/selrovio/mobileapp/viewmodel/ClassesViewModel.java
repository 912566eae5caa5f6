package com.selrovio.mobileapp.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Checkout;
import com.selrovio.mobileapp.data.Class;
import com.selrovio.mobileapp.data.ClassInfo;
import com.selrovio.mobileapp.data.EventCategory;
import com.selrovio.mobileapp.data.EventParticipant;
import com.selrovio.mobileapp.data.EventParticipants;
import com.selrovio.mobileapp.data.Instructor;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.CheckoutResponse;
import com.selrovio.mobileapp.data.response.ClassUnregistrationFeeResponse;
import com.selrovio.mobileapp.data.response.EventParticipantResponse;
import com.selrovio.mobileapp.data.response.GroupEx;
import com.selrovio.mobileapp.data.response.GroupsExResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.repository.CheckoutRepository;
import com.selrovio.mobileapp.repository.ClassesRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Classes (Group Ex) as their screens share them: the schedule of the chosen day with its filters
 * (locations, times, category, instructor, class) and paging, the class opened (details,
 * participants, checkout), the participants chosen for sign-up, and registration and
 * unregistration.
 */
public class ClassesViewModel extends ViewModel {

    /**
     * Classes asked per page of the schedule.
     */
    public static final int DEFAULT_LIST_LIMIT = 20;

    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    private static final SimpleDateFormat QUERY_TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.ENGLISH);

    /**
     * The schedule page last asked for (1 = first).
     */
    public int pageNo = 1;

    /**
     * Set by the search screen when new filters apply, so the schedule restarts from page one.
     */
    public boolean isFilterApplied;

    private final ClassesRepository mClassesRepository = new ClassesRepository();
    private final CheckoutRepository mCheckoutRepository = new CheckoutRepository();

    private final MutableLiveData<Date> mSelectedDate = new MutableLiveData<>();
    private final MutableLiveData<Date> mStartTime = new MutableLiveData<>();
    private final MutableLiveData<Date> mEndTime = new MutableLiveData<>();
    private final MutableLiveData<EventCategory> mCategory = new MutableLiveData<>();
    private final MutableLiveData<Integer> mInstructor = new MutableLiveData<>();
    private final MutableLiveData<List<Class>> mClasses = new MutableLiveData<>();
    private final MutableLiveData<List<Location>> mChosenLocations = new MutableLiveData<>();
    private final MutableLiveData<ClassInfo> mClassInfo = new MutableLiveData<>();
    private final MutableLiveData<ClassInfo> mDeepLinkClassInfo = new MutableLiveData<>();
    private final MutableLiveData<EventParticipants> mEventParticipants = new MutableLiveData<>();
    private final MutableLiveData<List<EventParticipant>> mChosenParticipants = new MutableLiveData<>();
    private final MutableLiveData<Integer> mAvailableSpots = new MutableLiveData<>();
    private final MutableLiveData<Integer> mWaitlistSpots = new MutableLiveData<>();
    private final MutableLiveData<Checkout> mCheckoutValue = new MutableLiveData<>();
    private final MediatorLiveData<Resource<List<GroupEx>>> mGroupsExResult = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<List<Class>>> mClassesFilterData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<ClassInfo>> mClassInfoData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<EventParticipantResponse>> mClassParticipantsData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<CheckoutResponse>> mCheckoutData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> mClassRegistrationData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<ClassUnregistrationFeeResponse>> mClassUnregistrationFeeData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> mClassUnregistrationData = new MediatorLiveData<>();
    private LiveData<Resource<List<GroupEx>>> mGroupsExSource;
    private LiveData<Resource<List<Class>>> mClassesFilterSource;
    private LiveData<Resource<ClassInfo>> mClassInfoSource;
    private LiveData<Resource<EventParticipantResponse>> mClassParticipantsSource;
    private LiveData<Resource<CheckoutResponse>> mCheckoutSource;

    // ---- schedule and its filters ----

    public MediatorLiveData<Resource<List<GroupEx>>> getGroupsExResult() {
        return mGroupsExResult;
    }

    /**
     * Asks again for the current page of the schedule.
     */
    public void request() {
        request(false, pageNo);
    }

    /**
     * Asks for one page of the chosen day's classes with the current filters. The first page of
     * the unfiltered schedule is also kept locally (shown offline); filtered searches and further
     * pages (nextPage) come from the server only, as the local copy ignores the filters.
     */
    public void request(boolean nextPage, int page) {
        pageNo = page;
        Date date = mSelectedDate.getValue() == null ? new Date() : mSelectedDate.getValue();
        String startTimeBegin = mStartTime.getValue() == null ? null : TIME_FORMAT.format(mStartTime.getValue());
        String startTimeEnd = mEndTime.getValue() == null ? null : TIME_FORMAT.format(mEndTime.getValue());
        Integer categoryId = mCategory.getValue() == null ? null : mCategory.getValue().getId();
        if (mGroupsExSource != null) {
            mGroupsExResult.removeSource(mGroupsExSource);
        }
        boolean filtered = startTimeBegin != null || startTimeEnd != null || categoryId != null
                || mInstructor.getValue() != null || (mClasses.getValue() != null && !mClasses.getValue().isEmpty());
        if (nextPage || filtered) {
            MediatorLiveData<Resource<List<GroupEx>>> pageOnly = new MediatorLiveData<>();
            LiveData<Resource<GroupsExResponse>> call = mClassesRepository.getDataN(date, startTimeBegin, startTimeEnd,
                    categoryId, mClasses.getValue(), mInstructor.getValue(), mChosenLocations.getValue(), page, DEFAULT_LIST_LIMIT);
            pageOnly.addSource(call, resource -> pageOnly.setValue(resource == null ? null : new Resource<>(resource.status,
                    resource.data == null ? null : resource.data.getData(), resource.errorMessage,
                    resource.progressMessage, resource.code)));
            mGroupsExSource = pageOnly;
        } else {
            mGroupsExSource = mClassesRepository.getData(date, startTimeBegin, startTimeEnd, categoryId,
                    mClasses.getValue(), mInstructor.getValue(), mChosenLocations.getValue(), page, DEFAULT_LIST_LIMIT);
        }
        mGroupsExResult.addSource(mGroupsExSource, mGroupsExResult::setValue);
    }

    public MutableLiveData<Date> getSelectedDate() {
        return mSelectedDate;
    }

    /**
     * Shows the classes of another day, from the first page.
     */
    public void updateDate(Date date) {
        mSelectedDate.setValue(date);
        request(false, 1);
    }

    public MutableLiveData<Date> getStartTime() {
        return mStartTime;
    }

    public void updateStartTime(Date time) {
        mStartTime.setValue(time);
    }

    public MutableLiveData<Date> getEndTime() {
        return mEndTime;
    }

    public void updateEndTime(Date time) {
        mEndTime.setValue(time);
    }

    public MutableLiveData<EventCategory> getCategory() {
        return mCategory;
    }

    /**
     * A new category also reloads the classes offered for the class filter.
     */
    public void updateCategory(EventCategory category) {
        mCategory.setValue(category);
        loadClassesFilter();
    }

    /**
     * The chosen instructor's id.
     */
    public MutableLiveData<Integer> getInstructor() {
        return mInstructor;
    }

    public void updateInstructor(Integer instructorId) {
        mInstructor.setValue(instructorId);
    }

    public MutableLiveData<List<Class>> getClasses() {
        return mClasses;
    }

    public void updateClasses(List<Class> classes) {
        mClasses.setValue(classes);
    }

    public MutableLiveData<List<Location>> getChosenLocations() {
        return mChosenLocations;
    }

    /**
     * New locations also reload the classes offered for the class filter and the schedule shown.
     */
    public void setChosenLocations(List<Location> locations) {
        mChosenLocations.setValue(locations);
        loadClassesFilter();
        // A schedule already asked for follows the new locations.
        if (mGroupsExSource != null) {
            request(false, 1);
        }
    }

    /**
     * Chooses every club location.
     */
    public void applyAllLocations() {
        setChosenLocations(AppAdapter.database().locationDao().getAllSync());
    }

    /**
     * The classes offered at the chosen locations in the chosen category.
     */
    public MediatorLiveData<Resource<List<Class>>> getClassesFilterData() {
        return mClassesFilterData;
    }

    /**
     * Clears the times, category, instructor and class filters.
     */
    public void resetFilter() {
        mStartTime.setValue(null);
        mEndTime.setValue(null);
        mCategory.setValue(null);
        mInstructor.setValue(null);
        mClasses.setValue(null);
    }

    public void resetLocation() {
        mChosenLocations.setValue(null);
    }

    /**
     * "All", the one location's title, or "Multiple Locations".
     */
    public String getLocationsTitle() {
        List<Location> locations = mChosenLocations.getValue();
        if (locations == null || locations.isEmpty()) {
            return AppAdapter.resources().getString(R.string.classes_all);
        }
        return locations.size() == 1 ? locations.get(0).getTitle()
                : AppAdapter.resources().getString(R.string.programs_screen_multiple_locations);
    }

    /**
     * The filters in use, e.g. "Yoga, Morning Flow, Jane Doe, 6:00 AM - 11:00 AM"; empty for none.
     */
    public String getCurrentQuery() {
        List<String> parts = new ArrayList<>();
        if (mCategory.getValue() != null) {
            parts.add(mCategory.getValue().getName());
        }
        if (mClasses.getValue() != null && !mClasses.getValue().isEmpty()) {
            parts.add(mClasses.getValue().get(0).getName());
        }
        if (mInstructor.getValue() != null) {
            Instructor instructor = AppAdapter.database().instructorDao().findInstructorById(mInstructor.getValue());
            if (instructor != null) {
                parts.add(instructor.getFullName());
            }
        }
        if (mStartTime.getValue() != null || mEndTime.getValue() != null) {
            parts.add((mStartTime.getValue() == null ? "" : QUERY_TIME_FORMAT.format(mStartTime.getValue())) + " - "
                    + (mEndTime.getValue() == null ? "" : QUERY_TIME_FORMAT.format(mEndTime.getValue())));
        }
        return TextUtils.join(", ", parts);
    }

    private void loadClassesFilter() {
        List<Location> locations = mChosenLocations.getValue();
        Integer[] locationIds = null;
        if (locations != null && !locations.isEmpty()) {
            locationIds = new Integer[locations.size()];
            for (int i = 0; i < locationIds.length; i++) {
                locationIds[i] = locations.get(i).getId();
            }
        }
        if (mClassesFilterSource != null) {
            mClassesFilterData.removeSource(mClassesFilterSource);
        }
        mClassesFilterSource = mClassesRepository.getClassesList(locationIds,
                mCategory.getValue() == null ? null : mCategory.getValue().getId());
        mClassesFilterData.addSource(mClassesFilterSource, mClassesFilterData::setValue);
    }

    // ---- the class opened ----

    public MediatorLiveData<Resource<ClassInfo>> getClassInfoData() {
        return mClassInfoData;
    }

    public void setClassInfoData(Resource<ClassInfo> classInfo) {
        mClassInfoData.setValue(classInfo);
    }

    /**
     * Loads one session's details into getClassInfoData.
     */
    public void loadClassInfo(int classId, Date date) {
        if (mClassInfoSource != null) {
            mClassInfoData.removeSource(mClassInfoSource);
        }
        mClassInfoSource = mClassesRepository.getClassInfoResponse(classId, date);
        mClassInfoData.addSource(mClassInfoSource, mClassInfoData::setValue);
    }

    /**
     * The session the screens show.
     */
    public MutableLiveData<ClassInfo> getClassInfo() {
        return mClassInfo;
    }

    /**
     * A session opened from a shared link.
     */
    public MutableLiveData<ClassInfo> getDeepLinkClassInfo() {
        return mDeepLinkClassInfo;
    }

    /**
     * Forgets the session shown and its loading.
     */
    public void resetClassInfo() {
        if (mClassInfoSource != null) {
            mClassInfoData.removeSource(mClassInfoSource);
            mClassInfoSource = null;
        }
        mClassInfoData.setValue(null);
        mClassInfo.setValue(null);
    }

    public MediatorLiveData<Resource<EventParticipantResponse>> getClassParticipantsData() {
        return mClassParticipantsData;
    }

    /**
     * Who is signed up for the session of classId on date (yyyy-MM-dd).
     */
    public void getClassParticipants(String token, Integer classId, String date) {
        if (mClassParticipantsSource != null) {
            mClassParticipantsData.removeSource(mClassParticipantsSource);
        }
        mClassParticipantsSource = mClassesRepository.getClassParticipants(token, classId, date);
        mClassParticipantsData.addSource(mClassParticipantsSource, mClassParticipantsData::setValue);
    }

    public MutableLiveData<EventParticipants> getEventParticipants() {
        return mEventParticipants;
    }

    /**
     * Free spots of the session (Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE for no limit).
     */
    public MutableLiveData<Integer> getAvailableSpots() {
        return mAvailableSpots;
    }

    public MutableLiveData<Integer> getWaitlistSpots() {
        return mWaitlistSpots;
    }

    // ---- sign-up ----

    public MutableLiveData<List<EventParticipant>> getChosenParticipants() {
        return mChosenParticipants;
    }

    public MediatorLiveData<Resource<CheckoutResponse>> getCheckoutData() {
        return mCheckoutData;
    }

    public MutableLiveData<Checkout> getCheckoutValue() {
        return mCheckoutValue;
    }

    /**
     * Prices of the session of classId on date for the given profiles; the answer arrives on
     * getCheckoutData.
     */
    public void getClassCheckout(String token, List<Integer> profileIds, Integer classId, String date) {
        if (mCheckoutSource != null) {
            mCheckoutData.removeSource(mCheckoutSource);
        }
        mCheckoutSource = mCheckoutRepository.getClassCheckout("" + classId, profileIds, null, date);
        mCheckoutData.addSource(mCheckoutSource, mCheckoutData::setValue);
    }

    public MediatorLiveData<Resource<BaseResponse>> getClassRegistrationData() {
        return mClassRegistrationData;
    }

    /**
     * Signs userIds up for (or onto the waitlist of) the session of classId on date, paid as
     * paymentType says (house charge, a saved card paymentMethodId, a Shift4 card, Google Pay
     * deviceData or a CardConnect token; null when nothing is due).
     */
    public void registerForClass(String token, Integer classId, String date, List<Integer> userIds, String paymentType,
                                 Integer paymentMethodId, String shift4Id, String deviceData, String cardConnectToken) {
        mClassRegistrationData.addSource(mClassesRepository.registerForClass(token, classId, date, userIds, paymentType,
                paymentMethodId, shift4Id, deviceData, cardConnectToken), mClassRegistrationData::setValue);
    }

    public MediatorLiveData<Resource<ClassUnregistrationFeeResponse>> getClassUnregistrationFeeData() {
        return mClassUnregistrationFeeData;
    }

    /**
     * The fee for taking member userId off the session of classId on date.
     */
    public void getClassUnregistrationFee(String token, Integer userId, Integer classId, String date) {
        mClassUnregistrationFeeData.addSource(mClassesRepository.getClassUnregistrationFee(token, userId, classId, date),
                mClassUnregistrationFeeData::setValue);
    }

    public MediatorLiveData<Resource<BaseResponse>> getClassUnregistrationData() {
        return mClassUnregistrationData;
    }

    /**
     * Takes member userId off the session (or its waitlist) of classId on date.
     */
    public void unregisterForClass(String token, Integer userId, Integer classId, String date) {
        mClassUnregistrationData.addSource(mClassesRepository.unregisterForClass(token, userId, classId, date),
                mClassUnregistrationData::setValue);
    }
}
