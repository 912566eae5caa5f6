/*
 * Shows check-in history records in a RecyclerView through data binding, one CheckInHistory per
 * row. A tap on a row's container is passed to an AdapterView.OnItemClickListener with a null
 * parent view and the row's position. The list starts empty and can be replaced with setData or
 * refilled with addAll.
 */
package com.selrovio.mobileapp.adapters.checkin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.CheckInHistory;
import com.selrovio.mobileapp.databinding.ViewItemCheckInHistoryBinding;

import java.util.ArrayList;
import java.util.List;

public class CheckInHistoryAdapter extends RecyclerView.Adapter<CheckInHistoryAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives.
     */
    private List<CheckInHistory> mData = new ArrayList<>();
    private final AdapterView.OnItemClickListener mOnClickListener;

    public CheckInHistoryAdapter(Context context, AdapterView.OnItemClickListener listener) {
        mContext = context;
        mOnClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewItemCheckInHistoryBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.view_item_check_in_history, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position));
        // The lambda captures the position from bind time. getItemId returns RecyclerView's
        // default NO_ID unless it is overridden.
        holder.binding.relativeLayoutContainer.setOnClickListener(view -> mOnClickListener.onItemClick(null, view, position, getItemId(position)));
    }

    public void setData(List<CheckInHistory> data) {
        // Keeps the caller's list by reference, so later changes to it show up after the next
        // notify.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Clears and refills the current list in place. If setData installed a caller's list, that
     * same list is cleared and refilled.
     */
    public void addAll(List<CheckInHistory> checkInLocationList) {
        mData.clear();
        mData.addAll(checkInLocationList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final ViewItemCheckInHistoryBinding binding;

        ViewHolder(ViewItemCheckInHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CheckInHistory checkInHistory) {
            binding.setCheckInHistory(checkInHistory);
        }
    }
}
