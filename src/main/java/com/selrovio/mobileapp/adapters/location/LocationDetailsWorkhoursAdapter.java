/*
 * Fills a list of day-and-hours rows from LocationWorktime entries using a data-binding row
 * layout. Each row's binding is stored as its root view's tag, so a reused row is rebound without
 * inflating again.
 */
package com.selrovio.mobileapp.adapters.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selrovio.mobileapp.data.location.LocationWorktime;
import com.selrovio.mobileapp.databinding.ViewRowTwoTextviewBinding;

import java.util.List;

/**
 * Opening hours of a location, one row per entry: the day and its hours.
 */
public class LocationDetailsWorkhoursAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<LocationWorktime> mWorktimes;

    public LocationDetailsWorkhoursAdapter(Context context, List<LocationWorktime> worktimes) {
        mContext = context;
        mWorktimes = worktimes;
    }

    @Override
    public int getCount() {
        // The list is the one given to the constructor, kept by reference.
        return mWorktimes.size();
    }

    @Override
    public LocationWorktime getItem(int position) {
        return mWorktimes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView with no binding in its tag is treated as absent, and a new row is
        // inflated.
        ViewRowTwoTextviewBinding binding = convertView != null
                ? (ViewRowTwoTextviewBinding) convertView.getTag()
                : null;
        if (binding == null) {
            binding = ViewRowTwoTextviewBinding.inflate(LayoutInflater.from(mContext), parent, false);
            // Set only at inflation; reused rows keep the orientation they were given then.
            binding.aaas.setOrientation(android.widget.LinearLayout.HORIZONTAL);
            binding.getRoot().setTag(binding);
        }
        LocationWorktime worktime = getItem(position);
        binding.setRowTitle(worktime.getDay());
        binding.setRowValue(worktime.getTime());
        // Applies day and time at once so a reused row never shows the previous entry's values.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
