/*
 * Extends the shared location list for a single choice held in TryUsViewModel. Every bind reads
 * the currently chosen location from the ViewModel and compares ids, so the marks follow the
 * ViewModel rather than any state kept here.
 */
package com.selrovio.mobileapp.adapters.location;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.LocationsRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.TryUsViewModel;

import java.util.List;

/**
 * Single-location picker for the Try Us form. The check icon is marked on the location already
 * chosen in TryUsViewModel; tapping an icon picks that location.
 */
public class TryUsLocationListAdapter extends BaseLocationListAdapter {

    public TryUsLocationListAdapter(FragmentActivity activity, List<Location> locations, Callback callback) {
        super(activity, locations, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LocationsRecyclerViewItemBinding binding = holder.getItemBinding();

        // Read on each bind: after the choice changes, rows show it once they are bound again.
        Location chosen = ViewModelProviders.of(activity).get(TryUsViewModel.class).getChosenLocation().getValue();
        // Null means nothing is chosen yet, so no row is marked; otherwise ids are compared, not
        // objects.
        boolean isChosen = chosen != null && chosen.getId() == locations.get(position).getId();

        binding.locationsListRowIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
        // The selected state and the oval background both follow isChosen.
        binding.locationsListRowIcon.setSelected(isChosen);
        binding.locationsListRowIcon.setBackground(AppAdapter.resources().getDrawable(
                isChosen ? R.drawable.locations_active_oval : R.drawable.locations_inactive_oval));
        binding.locationsListRowImage.setVisibility(View.GONE);
        binding.locationsListRowDivider.setVisibility(View.VISIBLE);
        // Odd positions are gray and even ones are set back to white, since rows are reused.
        binding.linearLayoutItemContainer.setBackgroundColor(AppAdapter.resources().getColor(
                position % 2 != 0 ? R.color.gray_background : R.color.white));
        // The capacity link never shows on this list.
        binding.viewClubCapacity.setVisibility(View.GONE);
    }
}
