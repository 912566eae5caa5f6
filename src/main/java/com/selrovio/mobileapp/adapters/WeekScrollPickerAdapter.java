/*
 * Lays out a flat list of dates as rows of seven in a RecyclerView, one row per week, each with
 * weekday letters, day numbers and a month label. onBindViewHolder slices the list with
 * getDateForWeek, and WeekHolder builds the cells in code inside the inflated layout's containers.
 * One selected column index, mSelectedDatePosition, is shared by the adapter and every holder. It
 * drives the filled circle when a row is bound and when a day is tapped. A tap sends the tapped
 * column to the OnDateClickedListener.
 */
package com.selrovio.mobileapp.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.ViewWeekTimeLineItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.views.timeline.OnDateClickedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WeekScrollPickerAdapter extends RecyclerView.Adapter<WeekScrollPickerAdapter.WeekHolder> {

    /**
     * Row width; getItemCount, getDateForWeek, getSelectedDate and the column range check in
     * updateSelectedDate all rely on it.
     */
    public static final int  NUMBER_OF_SHOWN_DATES = 7;

    /**
     * The formatters are shared by all holders and fixed to English, so labels do not follow the
     * device locale.
     */
    private static final SimpleDateFormat DAY_OF_MONTH = new SimpleDateFormat("d", Locale.ENGLISH);
    private static final SimpleDateFormat DAY_OF_WEEK_FORMAT = new SimpleDateFormat("EEEEE", Locale.ENGLISH);
    private static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("MMM", Locale.ENGLISH);

    private final Context mContext;
    private int mTextColor;
    private int mBackgroundColor;
    private int mWidthCell;
    /**
     * A column index from 0 to 6 within a row, not an index into mDatesList. The same value is
     * applied to every row that is bound.
     */
    private int mSelectedDatePosition;
    private List<Date> mDatesList;
    private final OnDateClickedListener mOnClickListener;

    /**
     * The list is kept as given and read in order, seven dates per row. Selection starts at column
     * 0 because the int field defaults to zero.
     */
    public WeekScrollPickerAdapter(Context context, List<Date> dates, int textColor, int backgroundColor, OnDateClickedListener listener) {
        mDatesList = dates;
        mContext = context;
        mTextColor = textColor;
        mBackgroundColor = backgroundColor;
        mOnClickListener = listener;
    }

    public void setSelectedDatePosition(int selectedDatePosition) {
        mSelectedDatePosition = selectedDatePosition;
        // A full refresh is used because the selected column can appear in every row.
        notifyDataSetChanged();
    }

    public int getSelectedDatePosition() {
        return mSelectedDatePosition;
    }

    @Override
    public WeekHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewWeekTimeLineItemBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.view_week_time_line_item, parent, false);
        return new WeekHolder(binding);
    }

    @Override
    public void onBindViewHolder(WeekHolder holder, int position) {
        // Marks the holder as not recyclable, so it is not handed to another position. The bind
        // methods append child views without clearing the containers first.
        holder.setIsRecyclable(false);
        holder.bind(getDateForWeek(position));
    }

    /**
     * Row p covers list indices 7p..7p+6; for example, row 2 uses indices 14..20. The last row
     * stops at the end of the list, so it may hold fewer than seven dates.
     */
    private List<Date> getDateForWeek(int position) {
        List<Date> result = new ArrayList<>();
        for (int daysPosition = position * NUMBER_OF_SHOWN_DATES; daysPosition < Math.min((position + 1) * NUMBER_OF_SHOWN_DATES, mDatesList.size()); daysPosition++) {
            result.add(mDatesList.get(daysPosition));
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // Ceiling of size / 7, so a partial last week still gets a row. For example, 15 dates give
        // 15 / 7 + 1 = 3 rows, and 14 dates give exactly 2.
        return mDatesList.size() % NUMBER_OF_SHOWN_DATES == 0 ? mDatesList.size() / NUMBER_OF_SHOWN_DATES : mDatesList.size() / NUMBER_OF_SHOWN_DATES + 1;
    }

    public class WeekHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ViewWeekTimeLineItemBinding binding;

        WeekHolder(final ViewWeekTimeLineItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Cell order matters: onClick maps a tapped cell to its column with indexOfChild, so
         * day-of-month cells must be added in date order.
         */
        public void bind(List<Date> dateList) {
            bindDaysOfWeek(dateList);
            bindDaysOfMonth(dateList);
            bindMonth(dateList);
        }

        private void bindDaysOfWeek(List<Date> dateList) {
            for (Date item : dateList) {
                TextView dayItem = new TextView(mContext);
                dayItem.setLayoutParams(new LinearLayout.LayoutParams(AppAdapter.resources().getDimensionPixelSize(R.dimen.time_line_day_of_week_size),
                        AppAdapter.resources().getDimensionPixelSize(R.dimen.time_line_day_of_week_size), 1f));
                dayItem.setGravity(Gravity.CENTER_HORIZONTAL);
                dayItem.setText(DAY_OF_WEEK_FORMAT.format(item));
                dayItem.setTextColor(mTextColor);
                dayItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                dayItem.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                binding.timeLineDayOfWeekContainer.addView(dayItem);
            }
        }

        private void bindDaysOfMonth(List<Date> dateList) {
            for (int i = 0; i < dateList.size(); i++) {
                GradientDrawable backgroundDrawable = null;
                LinearLayout item = new LinearLayout(mContext);
                // Zero width with weight 1 splits the row evenly among however many dates the row
                // has.
                item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                item.setGravity(Gravity.CENTER_HORIZONTAL);

                TextView dayItem = new TextView(mContext);
                dayItem.setLayoutParams(new LinearLayout.LayoutParams(AppAdapter.resources().getDimensionPixelSize(R.dimen.time_line_day_of_month_size),
                        AppAdapter.resources().getDimensionPixelSize(R.dimen.time_line_day_of_month_size)));
                dayItem.setGravity(Gravity.CENTER);
                dayItem.setText(DAY_OF_MONTH.format(dateList.get(i)));
                dayItem.setTextColor(mTextColor);
                dayItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                dayItem.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

                // A date that is both selected and today gets the selected fill, because that
                // branch is checked first.
                if (i == mSelectedDatePosition) {
                    backgroundDrawable = createSelectedDateBackground();
                    // Selected text takes the background colour, so it stays readable on the oval
                    // filled with the text colour.
                    dayItem.setTextColor(mBackgroundColor);
                } else if (DateUtils.isToday(dateList.get(i).getTime())) {
                    backgroundDrawable = createTodayDateBackground();
                }
                dayItem.setBackground(backgroundDrawable);

                item.setOnClickListener(this);
                item.addView(dayItem);
                binding.timeLineDayOfMonthContainer.addView(item);
            }
        }

        private void bindMonth(List<Date> dateList) {
            List<String> months = new ArrayList<>();
            for (Date date : dateList) {
                months.add(MONTH_FORMAT.format(date));
            }

            // Show the month that covers most of the week's days
            for (String month : months) {
                if (Collections.frequency(months, month) > 3) {
                    binding.textViewTimeLineMonth.setTextColor(mTextColor);
                    binding.textViewTimeLineMonth.setText(month.toUpperCase());
                    break;
                }
            }
        }

        /**
         * Repaints only the old and new cells in this row instead of rebinding, then records the
         * new column. The old cell goes back to the today outline or no background, and its normal
         * text colour.
         */
        private void updateSelectedDate(int newDatePosition) {
            // Indices outside 0..6 are skipped, including -1, which indexOfChild returns for a
            // view that is not a child.
            if (mSelectedDatePosition > -1 && mSelectedDatePosition < NUMBER_OF_SHOWN_DATES) {
                LinearLayout selectedItem = (LinearLayout) binding.timeLineDayOfMonthContainer.getChildAt(mSelectedDatePosition);
                TextView dayItem = (TextView) selectedItem.getChildAt(0);
                if (dayItem != null) {
                    GradientDrawable backgroundDrawable = null;
                    // Looks up the old date before mSelectedDatePosition is overwritten, so
                    // getSelectedDate still points at the previously selected cell.
                    Date selectedDate = getSelectedDate();
                    if (selectedDate != null && DateUtils.isToday(selectedDate.getTime())) {
                        backgroundDrawable = createTodayDateBackground();
                    }
                    dayItem.setBackground(backgroundDrawable);
                    dayItem.setTextColor(mTextColor);
                }
            }

            if (newDatePosition > -1 && newDatePosition < NUMBER_OF_SHOWN_DATES) {
                LinearLayout selectedItem = (LinearLayout) binding.timeLineDayOfMonthContainer.getChildAt(newDatePosition);
                TextView dayItem = (TextView) selectedItem.getChildAt(0);
                if (dayItem != null) {
                    dayItem.setBackground(createSelectedDateBackground());
                    dayItem.setTextColor(mBackgroundColor);
                }
            }

            // Assigned last; both the restore step and getSelectedDate need the previous value.
            mSelectedDatePosition = newDatePosition;
        }

        /**
         * Filled circle in the text colour, sized to match the day cell.
         */
        private GradientDrawable createSelectedDateBackground() {
            GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setShape(GradientDrawable.OVAL);
            int size = AppAdapter.resources().getDimensionPixelSize(R.dimen.time_line_day_of_month_size);
            backgroundDrawable.setSize(size, size);
            backgroundDrawable.setColor(mTextColor);

            return backgroundDrawable;
        }

        /**
         * Outline only, with a 2-pixel stroke and no fill, so today stays visible but is distinct
         * from the selection.
         */
        private GradientDrawable createTodayDateBackground() {
            GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setShape(GradientDrawable.OVAL);
            int size = AppAdapter.resources().getDimensionPixelSize(R.dimen.time_line_day_of_month_size);
            backgroundDrawable.setSize(size, size);
            backgroundDrawable.setStroke(2, mTextColor);

            return backgroundDrawable;
        }

        private Date getSelectedDate() {
            int adapterPosition = getAdapterPosition();
            // Converts row and column back to a list index. For example, row 2 and column 3 give 2
            // * 7 + 3 = 17.
            return mDatesList.get((adapterPosition * NUMBER_OF_SHOWN_DATES) + mSelectedDatePosition);
        }

        @Override
        public void onClick(View v) {
            // The listener receives the column within the row, not the date's index in the full
            // list.
            updateSelectedDate(binding.timeLineDayOfMonthContainer.indexOfChild(v));
            mOnClickListener.onDateClicked(mSelectedDatePosition);
        }
    }
}
