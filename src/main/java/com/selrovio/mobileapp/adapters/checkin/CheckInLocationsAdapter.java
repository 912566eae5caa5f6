/*
 * Lists check-in locations in a RecyclerView with a check icon showing whether each one is
 * selected. setData supplies both the full list and the selected subset, and binding marks an item
 * checked when the subset contains it. A tap toggles the icon right away and forwards the position
 * to an AdapterView.OnItemClickListener. The selected list itself is not changed here.
 */
package com.selrovio.mobileapp.adapters.checkin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.CheckInLocation;
import com.selrovio.mobileapp.databinding.ViewItemCheckinLocationBinding;

import java.util.List;

public class CheckInLocationsAdapter extends RecyclerView.Adapter<CheckInLocationsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until setData runs; getItemCount and onBindViewHolder read it directly, so setData must
     * come first.
     */
    private List<CheckInLocation> mData;
    private List<CheckInLocation> mSelected;
    private AdapterView.OnItemClickListener mOnClickListener;

    public CheckInLocationsAdapter(Context context, AdapterView.OnItemClickListener listener) {
        mContext = context;
        mOnClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewItemCheckinLocationBinding binding
                = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.view_item_checkin_location, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position));
        holder.binding.relativeLayoutContainer.setOnClickListener(view -> {
            // Only the visible icon is toggled. The selected list must be updated elsewhere, or
            // the next rebind resets the icon to whatever mSelected contains.
            holder.binding.imageViewCheckIcon.setSelected(!holder.binding.imageViewCheckIcon.isSelected());
            // The position is captured at bind time and passed with a null parent view.
            mOnClickListener.onItemClick(null, view, position, getItemId(position));
        });
    }

    public void setData(List<CheckInLocation> data, List<CheckInLocation> selectedLocations) {
        mData = data;
        // Stored by reference and consulted again on every bind.
        mSelected = selectedLocations;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ViewItemCheckinLocationBinding binding;

        ViewHolder(ViewItemCheckinLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CheckInLocation location) {
            binding.setCheckInLocation(location);

            // With no selected list, the icon keeps whatever selected state the reused view
            // already had.
            if (mSelected != null) {
                // Membership uses the list's contains, so it depends on how CheckInLocation
                // defines equals.
                binding.imageViewCheckIcon.setSelected(mSelected.contains(location));
            }
        }
    }
}
