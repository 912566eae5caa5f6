package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.UserActivity;
import com.selrovio.mobileapp.repository.UserActivityRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The bookings (classes, programs, reservations) of the selected profile on the chosen day, fetched
 * from the server into the user_activities table.
 */
public class UserActivityViewModel extends ViewModel {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private final MediatorLiveData<Resource<UserActivities>> mUserActivities = new MediatorLiveData<>();
    private final UserActivityRepository mRepository = new UserActivityRepository();
    private LiveData<Resource<List<UserActivity>>> mSource;
    private String mUserId;
    private Date mDate = new Date();

    public LiveData<Resource<UserActivities>> getUserActivities() {
        return mUserActivities;
    }

    public void setUserId(String userId) {
        mUserId = userId;
        requestActivities();
    }

    public void setDate(Date date) {
        mDate = date;
        requestActivities();
    }

    /**
     * Loads the activities of the current profile and day; nothing happens before a profile is set.
     */
    public void requestActivities() {
        if (mUserId == null) {
            return;
        }
        if (mSource != null) {
            mUserActivities.removeSource(mSource);
        }
        mSource = mRepository.getUserActivities(DATE_FORMAT.format(mDate), mUserId);
        mUserActivities.addSource(mSource, resource -> mUserActivities.setValue(new Resource<>(resource.status,
                new UserActivities(resource.data), resource.errorMessage, null, resource.code)));
    }

    /**
     * The activities of one day, as the screen reads them (getData).
     */
    public static class UserActivities {
        private final List<UserActivity> mData;

        UserActivities(List<UserActivity> data) {
            mData = data;
        }

        public List<UserActivity> getData() {
            return mData;
        }
    }
}
