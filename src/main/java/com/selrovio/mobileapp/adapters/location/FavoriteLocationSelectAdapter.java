/*
 * Location list for picking among locations, styled like the class picker, with the check icon
 * selected when the location is among the selected profile's favourites saved in the local
 * database. Each bind removes the activity's observers from that database query and attaches a new
 * one for its own row. The observer only ever sets the icon to selected, so a row that is not a
 * favourite keeps whatever state it had.
 */
package com.selrovio.mobileapp.adapters.location;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.FavoriteLocation;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.LocationsRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.ResourceUtil;

import java.util.List;

public class FavoriteLocationSelectAdapter extends BaseLocationListAdapter {

    public FavoriteLocationSelectAdapter(FragmentActivity activity, List<Location> locations,
                                         Callback listener) {
        super(activity, locations, listener);
    }


    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        showViewsForSelection(holder, position);

        AppAdapter.database().favoriteLocationDao().getFavoriteLocations(AppAdapter.prefs().getSelectedProfileId()).removeObservers(activity);
        AppAdapter.database().favoriteLocationDao().getFavoriteLocations(AppAdapter.prefs().getSelectedProfileId()).observe(activity, favoriteLocations -> {
            if (favoriteLocations != null && !favoriteLocations.isEmpty()) {
                for (FavoriteLocation favedLoc : favoriteLocations) {
                    // The position is captured at bind time, and the location at that position is
                    // compared by id with each saved favourite.
                    if (favedLoc.getLocationId() == locations.get(position).getId()) {
                        holder.getItemBinding().locationsListRowIcon.setSelected(true);
                        break;
                    }
                }
            }
        });
    }

    private void showViewsForSelection(LocationViewHolder holder, int position) {
        LocationsRecyclerViewItemBinding binding = holder.getItemBinding();

        binding.locationsListRowIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
        binding.locationsListRowImage.setVisibility(View.GONE);
        binding.locationsListRowDivider.setVisibility(View.VISIBLE);
        // Example: rows 1 and 3 get the gray background, and even rows are not changed here.
        if (position % 2 != 0) {
            binding.linearLayoutItemContainer.setBackgroundColor(AppAdapter.resources().getColor(R.color.gray_background));
        }
    }
}
