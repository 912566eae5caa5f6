/*
 * Extends the shared location list with a multi-select mark kept as a set of location ids. The set
 * is filled once, at construction, from the chosen locations in ReservationsViewModel, and after
 * that only a wrapping callback changes it. onBindViewHolder reads the set to pick the active or
 * inactive oval.
 */
package com.selrovio.mobileapp.adapters.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.databinding.LocationsRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.ReservationsViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Location picker for reservations. It starts from the locations already chosen in
 * ReservationsViewModel and follows the icon taps, so a row scrolled out and back keeps its mark.
 */
public class ReservationsLocationListAdapter extends BaseLocationListAdapter {

    /**
     * Ids of the marked locations; icon taps toggle them before the screen hears of the tap.
     */
    private final Set<Integer> mChosenIds;

    public ReservationsLocationListAdapter(FragmentActivity activity, List<Location> locations, Callback callback) {
        // The set is made here and passed down so that one instance reaches both the wrapping
        // callback and the field, because an argument to super cannot read an instance field.
        this(activity, locations, callback, new HashSet<>());
    }

    private ReservationsLocationListAdapter(FragmentActivity activity, List<Location> locations,
                                            Callback callback, Set<Integer> chosenIds) {
        // The base class receives the wrapper, not the screen's callback, so every icon tap goes
        // through the toggle.
        super(activity, locations, trackingCallback(callback, chosenIds));
        mChosenIds = chosenIds;
        List<ReservationLocation> chosen = ViewModelProviders.of(activity).get(ReservationsViewModel.class)
                .getChosenLocations().getValue();
        // With no value in the ViewModel yet the set stays empty, so no row starts marked.
        if (chosen != null) {
            for (ReservationLocation location : chosen) {
                mChosenIds.add(location.getId());
            }
        }
    }

    private static Callback trackingCallback(Callback callback, Set<Integer> chosenIds) {
        return new Callback() {
            @Override
            public void onTouchRow(Location location) {
                callback.onTouchRow(location);
            }

            @Override
            public void onClickIcon(Location location, ImageView icon) {
                // remove returns false when the id was absent, and the id is then added; tapping
                // location 7 twice adds 7 and then removes it.
                if (!chosenIds.remove(location.getId())) {
                    chosenIds.add(location.getId());
                }
                callback.onClickIcon(location, icon);
            }

            @Override
            public void onClickText(Location location, TextView viewClubCapacity) {
                callback.onClickText(location, viewClubCapacity);
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LocationsRecyclerViewItemBinding binding = holder.getItemBinding();
        // locations and activity belong to the base class and were filled through super.
        Location location = locations.get(position);

        binding.locationsListRowIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
        // Driven by the set, so a row bound again after scrolling shows the current mark.
        binding.locationsListRowIcon.setBackground(AppAdapter.resources().getDrawable(
                mChosenIds.contains(location.getId()) ? R.drawable.locations_active_oval : R.drawable.locations_inactive_oval));
        // Reset on every bind because rows are reused.
        binding.locationsListRowImage.setVisibility(View.GONE);
        binding.locationsListRowDivider.setVisibility(View.VISIBLE);
        // Odd rows are striped gray; even rows are reset, since rows are reused.
        binding.linearLayoutItemContainer.setBackgroundColor(AppAdapter.resources().getColor(
                position % 2 != 0 ? R.color.gray_background : R.color.white));

        binding.viewClubCapacity.setText(activity.getResources().getString(R.string.view_club_capacity));
        // The capacity link shows only while the capacity-counter preference is on.
        binding.viewClubCapacity.setVisibility(AppAdapter.prefs().isCapacityCounter() ? View.VISIBLE : View.GONE);
    }
}
