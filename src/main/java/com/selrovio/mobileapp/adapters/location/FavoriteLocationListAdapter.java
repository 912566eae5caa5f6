/*
 * Shows one profile's favourite locations, with a phone icon, the star always visible and swiping
 * enabled to reveal a delete control. A delete removes the row locally and animates it out, then
 * sends the remaining ids to FavoritesViewModel. When that request reports a status other than
 * LOADING, the observer detaches, the view model's favourites are replaced from the remaining
 * list, and that profile's favourite table in the local database is rewritten.
 */
package com.selrovio.mobileapp.adapters.location;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.FavoriteLocation;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.LocationsRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.FavoritesViewModel;

import java.util.ArrayList;
import java.util.List;

public class FavoriteLocationListAdapter extends BaseLocationListAdapter {

    /** The profile whose favourites the list shows. */
    private final int profileId;

    public FavoriteLocationListAdapter(FragmentActivity activity, List<Location> locations, int profileId,
                                       Callback listener) {
        super(activity, locations, listener);
        this.profileId = profileId;
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LocationsRecyclerViewItemBinding binding = holder.getItemBinding();

        binding.locationsListRowIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_phone, R.color.button_main_text));
        // The icon is selected only when the location has a phone number.
        binding.locationsListRowIcon.setSelected(locations.get(position).getPhone() != null);
        binding.locationsListRowImage.setVisibility(View.GONE);
        binding.locationsListRowDivider.setVisibility(View.VISIBLE);
        // These override the base bind, which hides stars that are not favourites and turns
        // swiping off.
        binding.imageViewSmallStar.setVisibility(View.VISIBLE);
        binding.swipeLayout.setSwipeEnabled(true);

        // Deletes by the row's position at click time, which earlier deletions may have shifted.
        binding.relativeLayoutDeleteContainer.setOnClickListener(v -> removeItem(holder.getAdapterPosition()));
    }

    /**
     * NO_POSITION means the holder is no longer tied to a row, so the click is ignored.
     */
    private void removeItem(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        locations.remove(position);
        notifyItemRemoved(position);
        updateFavorites();
    }

    private void updateFavorites() {
        // The observer is attached before the request starts below, so it sees the request's
        // result. Any status other than LOADING takes this branch, a failed one included.
        ViewModelProviders.of(activity).get(FavoritesViewModel.class).getSendFavoriteLocationsData().observe(activity, result -> {
            if (result != null && result.status != Status.LOADING) {
                ViewModelProviders.of(activity).get(FavoritesViewModel.class).getSendFavoriteLocationsData().removeObservers(activity);
                // Cleared so the next deletion's observer does not take this result for its own.
                ViewModelProviders.of(activity).get(FavoritesViewModel.class).getSendFavoriteLocationsData().setValue(null);
                // Built from the adapter's list after the deletion. Example: removing id 12 from
                // ids 7, 12 and 30 stores favourites for 7 and 30 under this profile.
                List<FavoriteLocation> locations = new ArrayList<>();
                for (Location location : this.locations) {
                    locations.add(new FavoriteLocation(location, profileId));
                }
                ViewModelProviders.of(activity).get(FavoritesViewModel.class).getFavoriteLocations().setValue(locations);

                // The profile's rows are cleared before saving, so the table ends up holding
                // exactly the remaining locations.
                AppAdapter.database().favoriteLocationDao().clearTable(profileId);
                AppAdapter.database().favoriteLocationDao().saveFavoriteLocations(locations);
            }
        });
        ViewModelProviders.of(activity).get(FavoritesViewModel.class).updateFavoriteLocations(AppAdapter.prefs().getToken(), profileId, getLocationIds());
    }

    /**
     * Example: locations with ids 7 and 30 give the array [7, 30]. A null list gives an empty
     * array.
     */
    private Integer[] getLocationIds() {
        List<Integer> ids = new ArrayList<>();
        if (locations != null) {
            for (Location loc : locations) {
                ids.add(loc.getId());
            }
        }
        return ids.toArray(new Integer[ids.size()]);
    }

}
