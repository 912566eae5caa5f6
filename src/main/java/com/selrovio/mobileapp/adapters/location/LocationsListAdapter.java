/*
 * General locations list. Each row keeps the base image and star, shows a phone icon that is
 * selected when the location has a phone number, and shows a club-capacity link only when the
 * capacity-counter preference is on. Taps on the link reach Callback.onClickText through the
 * listener set in the base bind.
 */
package com.selrovio.mobileapp.adapters.location;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.LocationsRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.ResourceUtil;

import java.util.List;

public class LocationsListAdapter extends BaseLocationListAdapter {

    public LocationsListAdapter(FragmentActivity activity, List<Location> locations, Callback listener) {
        super(activity, locations, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LocationsRecyclerViewItemBinding binding = holder.getItemBinding();
        binding.locationsListRowIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_phone, R.color.button_main_text));
        binding.locationsListRowIcon.setSelected(locations.get(position).getPhone() != null);

        // The text and clickability are set on every bind, so recycled rows always have them.
        binding.viewClubCapacity.setText(activity.getResources().getString(R.string.view_club_capacity));
        binding.viewClubCapacity.setClickable(true);

        // Visibility is set both ways, so a recycled row follows the current preference.
        if (AppAdapter.prefs().isCapacityCounter()) {
            binding.viewClubCapacity.setVisibility(View.VISIBLE);
        } else {
            binding.viewClubCapacity.setVisibility(View.GONE);
        }
    }
}
