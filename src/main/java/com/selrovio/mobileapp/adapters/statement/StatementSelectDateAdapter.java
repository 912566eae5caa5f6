/*
 * Shows a list of months to choose for a statement, one checkable row per date with alternating
 * white and gray backgrounds. Selection is kept as a list of row positions; tapping a row toggles
 * its position, redraws it and reports the new state with that position to the listener. setData
 * replaces the dates and drops the selection.
 */
package com.selrovio.mobileapp.adapters.statement;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.ViewItemSendStatementBinding;
import com.selrovio.mobileapp.general.AppAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StatementSelectDateAdapter extends RecyclerView.Adapter<StatementSelectDateAdapter.DateHolder> {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked, int monthNumber);
    }

    private List<Date> mDatesList;
    /**
     * Holds positions rather than dates, so it only has meaning for the list it was built against.
     */
    private List<Integer> mSelectedMonths;
    private final OnCheckedChangeListener mListener;
    private final Context mContext;

    public StatementSelectDateAdapter(Context context, List<Date> data, OnCheckedChangeListener listener) {
        mDatesList = data;
        mListener = listener;
        mContext = context;

        mSelectedMonths = new ArrayList<>();
    }

    @Override
    public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewItemSendStatementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
                mContext),
                R.layout.view_item_send_statement,
                parent,
                false);
        return new DateHolder(binding);
    }

    @Override
    public void onBindViewHolder(DateHolder holder, int position) {
        Date date = mDatesList.get(position);

        // A date on the current day shows the app's today string instead of its month and year.
        if (DateUtils.isToday(date.getTime())) {
            holder.bind(mContext.getString(R.string.today));
        } else {
            holder.bind(DATE_FORMAT.format(date));
        }

        // Even positions are white and odd ones gray, so rows 0, 2 and 4 get a white background.
        int color = (position % 2 == 0) ? AppAdapter.resources().getColor(R.color.white) : AppAdapter.resources().getColor(R.color.gray_background);
        holder.binding.relativeLayoutContainer.setBackgroundColor(color);


        // The check state is taken from the selection list on every bind, so a recycled row does
        // not keep another row's check.
        holder.binding.imageViewCheck.setSelected(mSelectedMonths.contains(position));
        holder.binding.relativeLayoutContainer.setOnClickListener(v -> {
            if (mSelectedMonths.contains(position)) {
                // The cast selects List.remove(Object); with a plain int it would remove by index,
                // so after selecting positions 5 then 2, tapping 5 again would try to remove index
                // 5 of a two-element list.
                mSelectedMonths.remove((Integer) position);
            } else {
                mSelectedMonths.add(position);
            }
            notifyItemChanged(position);
            // notifyItemChanged only schedules a rebind, so the check may still show an old state.
            // The selection list holds the new state.
            boolean isChecked = mSelectedMonths.contains(position);
            mListener.onCheckedChanged(isChecked, position);
        });
    }

    @Override
    public int getItemCount() {
        return mDatesList.size();
    }

    public void setData(List<Date> data) {
        mDatesList = data;
        // The selected positions belonged to the old months.
        mSelectedMonths.clear();
        notifyDataSetChanged();
    }


    public class DateHolder extends RecyclerView.ViewHolder {
        final ViewItemSendStatementBinding binding;

        public DateHolder(ViewItemSendStatementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String date) {
            binding.textViewTitle.setText(date);
        }
    }
}
