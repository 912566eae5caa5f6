/*
 * Keeps the check-in filter (date range and locations) in one LiveData and forwards the
 * repository's answers to three MediatorLiveData outputs: locations, history and report sending.
 * Before each request, the repository LiveData from the previous call is detached from its
 * mediator, so a late answer to an earlier request cannot overwrite a newer one. Every filter
 * setter swaps in a new FilterData and reloads the history, but a reset only replaces the filter.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.CheckInLocation;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.CheckInHistoryResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.repository.CheckInHistoryRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Check-in history of the selected profile for a date range and chosen locations (the filter),
 * the locations offered as filter, and the emailed report.
 */
public class CheckInHistoryViewModel extends ViewModel {

    /**
     * The server takes days as year-month-day, so the time of day in the filter dates is dropped.
     */
    private static final SimpleDateFormat SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * The history is asked for sorted by date, newest first.
     */
    private static final String SORT_BY = "date";
    private static final String SORT_DIRECTION = "desc";

    private final CheckInHistoryRepository mRepository = new CheckInHistoryRepository();
    private final MediatorLiveData<Resource<List<CheckInLocation>>> mLocationsData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<CheckInHistoryResponse>> mData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> mSendReportData = new MediatorLiveData<>();
    private final MutableLiveData<FilterData> mFilterData = new MutableLiveData<>(new FilterData());
    /**
     * The repository LiveData currently attached to each mediator, kept so the next request can
     * detach it.
     */
    private LiveData<Resource<List<CheckInLocation>>> mLocationsSource;
    private LiveData<Resource<CheckInHistoryResponse>> mHistorySource;
    private LiveData<Resource<BaseResponse>> mSendReportSource;

    public MediatorLiveData<Resource<List<CheckInLocation>>> getLocationsData() {
        return mLocationsData;
    }

    public MediatorLiveData<Resource<CheckInHistoryResponse>> getData() {
        return mData;
    }

    public MediatorLiveData<Resource<BaseResponse>> getSendReportData() {
        return mSendReportData;
    }

    /**
     * Never holds null: a default filter (the last month, all locations) is set at start and on reset.
     */
    public LiveData<FilterData> getFilterData() {
        return mFilterData;
    }

    /**
     * Loads the filter locations, then the history for the current filter.
     */
    public void requestFilterData() {
        if (mLocationsSource != null) {
            mLocationsData.removeSource(mLocationsSource);
        }
        mLocationsSource = mRepository.getAllFilterLocations();
        mLocationsData.addSource(mLocationsSource, mLocationsData::setValue);
        // The history request starts straight away; it does not wait for the locations to arrive.
        requestHistory(null);
    }

    /**
     * Reloads the whole history of the filter range (the screen replaces its rows with the
     * answer, so the row count it passes is not needed).
     */
    public void requestHistory(String loadedCount) {
        // This is non-null because the filter starts with a default and each setter stores a new
        // FilterData.
        FilterData filter = mFilterData.getValue();
        if (mHistorySource != null) {
            mData.removeSource(mHistorySource);
        }
        // If no locations are chosen, an empty id array is sent.
        mHistorySource = mRepository.getCheckInHistory(SERVER_DATE_FORMAT.format(filter.mStartTime),
                SERVER_DATE_FORMAT.format(filter.mEndTime), SORT_BY, SORT_DIRECTION, filter.getLocationIds());
        mData.addSource(mHistorySource, mData::setValue);
    }

    /**
     * Emails the history of the current filter to the given address.
     */
    public void sendRequestWithEmail(String email) {
        FilterData filter = mFilterData.getValue();
        // The report message is the range as two server-format days joined by " - ".
        String message = SERVER_DATE_FORMAT.format(filter.mStartTime) + " - " + SERVER_DATE_FORMAT.format(filter.mEndTime);
        if (mSendReportSource != null) {
            mSendReportData.removeSource(mSendReportSource);
        }
        mSendReportSource = mRepository.sendCheckInReport(message,
                AppAdapter.resources().getString(R.string.analytics_screen_check_in_history), email, filter.getLocationIds());
        mSendReportData.addSource(mSendReportSource, mSendReportData::setValue);
    }

    /**
     * Each setter copies the other two fields from the current filter into a new FilterData, so
     * observers get a fresh object, and then reloads the history.
     */
    public void setStartTime(Date startTime) {
        FilterData filter = mFilterData.getValue();
        mFilterData.setValue(new FilterData(startTime, filter.mEndTime, filter.mLocations));
        requestHistory(null);
    }

    public void setEndTime(Date endTime) {
        FilterData filter = mFilterData.getValue();
        mFilterData.setValue(new FilterData(filter.mStartTime, endTime, filter.mLocations));
        requestHistory(null);
    }

    public void setLocationsFilterData(List<CheckInLocation> locations) {
        FilterData filter = mFilterData.getValue();
        mFilterData.setValue(new FilterData(filter.mStartTime, filter.mEndTime, locations));
        requestHistory(null);
    }

    /**
     * This does not reload the history, so the caller must request it again to show the default
     * range.
     */
    public void resetFilterData() {
        mFilterData.setValue(new FilterData());
    }

    /**
     * The history filter: date range and chosen locations (null or empty means all).
     */
    public static class FilterData {
        private final Date mStartTime;
        private final Date mEndTime;
        private final List<CheckInLocation> mLocations;

        /**
         * With the default filter, the end is now and the start is the same moment one calendar
         * month earlier. Calendar clamps the day of the month, so the 31st becomes the 30th when
         * the previous month has 30 days.
         */
        FilterData() {
            Calendar calendar = Calendar.getInstance();
            mEndTime = calendar.getTime();
            calendar.add(Calendar.MONTH, -1);
            mStartTime = calendar.getTime();
            mLocations = null;
        }

        FilterData(Date startTime, Date endTime, List<CheckInLocation> locations) {
            mStartTime = startTime;
            mEndTime = endTime;
            mLocations = locations;
        }

        public Date getStartTime() {
            return mStartTime;
        }

        public Date getEndTime() {
            return mEndTime;
        }

        public List<CheckInLocation> getFilterData() {
            return mLocations;
        }

        /**
         * The ids keep the list's order and length, and a null entry stays null. For example,
         * [location with id 4, null] gives {4, null}, while a null list gives an empty array.
         */
        Integer[] getLocationIds() {
            if (mLocations == null) {
                return new Integer[0];
            }
            Integer[] ids = new Integer[mLocations.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = mLocations.get(i) == null ? null : mLocations.get(i).getId();
            }
            return ids;
        }
    }
}
