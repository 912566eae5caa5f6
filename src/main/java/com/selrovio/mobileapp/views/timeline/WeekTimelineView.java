package com.selrovio.mobileapp.views.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.WeekScrollPickerAdapter;
import com.selrovio.mobileapp.databinding.ViewWeekTimeLineBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A strip of weeks, one week at a time, that the user swipes through and taps a day in. The strip
 * spans a year before and a year after the current week. The selected day keeps its weekday when
 * the user swipes to another week. The listener hears every selection; user-made ones are
 * announced first with onViewScrolledByUser.
 */
public class WeekTimelineView extends FrameLayout implements OnDateClickedListener {

    private static final int WEEKS_BEFORE = 52;
    private static final int WEEKS_AFTER = 52;
    private static final int DAYS_IN_WEEK = WeekScrollPickerAdapter.NUMBER_OF_SHOWN_DATES;

    private final List<Date> mDates = new ArrayList<>();
    private ViewWeekTimeLineBinding mBinding;
    private WeekScrollPickerAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private OnDateSelectedListener mListener;
    /**
     * Index of the shown week in the strip.
     */
    private int mCurrentWeek;
    private boolean mIsDraggedByUser;

    public WeekTimelineView(Context context) {
        super(context);
        init(context, null);
    }

    public WeekTimelineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WeekTimelineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int textColor = ContextCompat.getColor(context, R.color.main);
        int backgroundColor = ContextCompat.getColor(context, R.color.white);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.WeekTimelineView);
            textColor = attributes.getColor(R.styleable.WeekTimelineView_textColor, textColor);
            backgroundColor = attributes.getColor(R.styleable.WeekTimelineView_timelineBackgroundColor, backgroundColor);
            attributes.recycle();
        }
        setBackgroundColor(backgroundColor);
        buildDates();

        mBinding = ViewWeekTimeLineBinding.inflate(LayoutInflater.from(context), this, true);
        RecyclerView recyclerView = mBinding.datePickerScrollDayRecyclerView;
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new WeekScrollPickerAdapter(context, mDates, textColor, backgroundColor, this);
        recyclerView.setAdapter(mAdapter);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mIsDraggedByUser = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && mIsDraggedByUser) {
                    mIsDraggedByUser = false;
                    onWeekSettled();
                }
            }
        });

        // Today is shown selected until a caller selects a date.
        int today = indexOf(new Date());
        mCurrentWeek = today / DAYS_IN_WEEK;
        mAdapter.setSelectedDatePosition(today % DAYS_IN_WEEK);
        mLayoutManager.scrollToPosition(mCurrentWeek);
    }

    /**
     * Fills the strip with whole weeks, each day at midnight, starting on the locale's first day
     * of the week.
     */
    private void buildDates() {
        Calendar calendar = startOfDay(new Date());
        while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        calendar.add(Calendar.WEEK_OF_YEAR, -WEEKS_BEFORE);
        int days = (WEEKS_BEFORE + 1 + WEEKS_AFTER) * DAYS_IN_WEEK;
        for (int i = 0; i < days; i++) {
            mDates.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void setListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Shows and selects the given day and tells the listener. A day outside the strip is
     * ignored.
     */
    public void selectDate(Date date) {
        int index = indexOf(date);
        if (index < 0 || index >= mDates.size()) {
            return;
        }
        mCurrentWeek = index / DAYS_IN_WEEK;
        mAdapter.setSelectedDatePosition(index % DAYS_IN_WEEK);
        mLayoutManager.scrollToPositionWithOffset(mCurrentWeek, 0);
        if (mListener != null) {
            mListener.onDateSelected(date);
        }
    }

    @Override
    public void onDateClicked(int dayIndex) {
        notifyUserSelection(mCurrentWeek * DAYS_IN_WEEK + dayIndex);
    }

    /**
     * After a swipe, the same weekday of the week now shown becomes the selection.
     */
    private void onWeekSettled() {
        int week = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (week == RecyclerView.NO_POSITION || week == mCurrentWeek) {
            return;
        }
        mCurrentWeek = week;
        notifyUserSelection(week * DAYS_IN_WEEK + mAdapter.getSelectedDatePosition());
    }

    private void notifyUserSelection(int index) {
        if (mListener == null || index < 0 || index >= mDates.size()) {
            return;
        }
        mListener.onViewScrolledByUser();
        mListener.onDateSelected(mDates.get(index));
    }

    /**
     * Position of the date's day in the strip; negative or past the end when outside it.
     */
    private int indexOf(Date date) {
        long dayMillis = startOfDay(date).getTimeInMillis();
        Calendar day = startOfDay(mDates.get(0));
        int index = 0;
        // Counted by calendar days, so daylight-saving changes do not shift the result.
        if (dayMillis < day.getTimeInMillis()) {
            return -1;
        }
        while (day.getTimeInMillis() < dayMillis && index < mDates.size()) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            index++;
        }
        return index;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
