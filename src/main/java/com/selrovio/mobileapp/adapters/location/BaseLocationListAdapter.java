/*
 * Shared base for location lists, showing one row per Location with its title and address text,
 * its first image loaded through Glide, a small star for favourites and three click targets routed
 * to Callback. Subclasses call super.onBindViewHolder first and then restyle the row, using the
 * package-visible locations and activity fields and the binding from getItemBinding. The location
 * list is kept and changed in place, so the list given to the constructor is the one that gets
 * edited. The favourite ids decide the star's visibility when each row is bound.
 */
package com.selrovio.mobileapp.adapters.location;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.location.LocationImage;
import com.selrovio.mobileapp.databinding.LocationsRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class BaseLocationListAdapter extends RecyclerView.Adapter<BaseLocationListAdapter.LocationViewHolder> {

    /**
     * Must be a mutable list, since setLocations clears and refills it and subclasses remove from
     * it.
     */
    final List<Location> locations;
    final FragmentActivity activity;
    private final Callback mCallback;
    /**
     * Ids are replaced whole by setData and setFavouriteLocationsIds.
     */
    private final List<Integer> mFavouriteLocationsIds;

    /**
     * onClickIcon and onClickText also receive the tapped view, so the caller can change it.
     */
    public interface Callback {
        void onTouchRow(final Location location);

        void onClickIcon(final Location location, ImageView locationsListRowIcon);

        void onClickText(final Location location, TextView viewClubCapacity);
    }

    BaseLocationListAdapter(FragmentActivity activity, List<Location> locations, Callback callback) {
        this.locations = locations;
        this.mCallback = callback;
        this.activity = activity;
        mFavouriteLocationsIds = new ArrayList<>();
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LocationsRecyclerViewItemBinding binding = LocationsRecyclerViewItemBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new LocationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        holder.bind(locations.get(position));
    }

    /**
     * Copies the given locations into the kept list and then redraws every row.
     */
    public void setLocations(List<Location> locations) {
        this.locations.clear();
        this.locations.addAll(locations);
        notifyDataSetChanged();
    }
    /**
     * The ids are stored before setLocations notifies, so the rebound rows already use the new
     * favourites.
     */
    public void setData(List<Location> locations, List<Integer> ids){
        mFavouriteLocationsIds.clear();
        mFavouriteLocationsIds.addAll(ids);
        setLocations(locations);
    }

    /**
     * Does not notify, so visible stars change only when their rows are next bound.
     */
    public void setFavouriteLocationsIds(List<Integer> favouriteLocationsIds) {
        mFavouriteLocationsIds.clear();
        mFavouriteLocationsIds.addAll(favouriteLocationsIds);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        private final LocationsRecyclerViewItemBinding mItemBinding;

        public LocationViewHolder(LocationsRecyclerViewItemBinding itemBinding) {
            super(itemBinding.getRoot());
            mItemBinding = itemBinding;
        }

        /**
         * Fixes the text sizes, loads the image, sets the star, turns off swiping and reassigns
         * all three listeners on each bind, so a recycled holder carries nothing over from its
         * previous location.
         */
        public void bind(final Location location) {
            mItemBinding.setLocation(location);
            initAutoSizeTextViews();

            List<LocationImage> images = location.getImages();
            // Only the first image is used. The placeholder shows while it loads, and also for a
            // location with no images.
            if (images != null && !images.isEmpty()) {
                LocationImage loc = images.get(0);
                GlideApp.with(activity).load(loc.getSrc()).fitCenter().centerCrop().placeholder(R.drawable.image_placeholder).into(mItemBinding.locationsListRowImage);
            } else {
                GlideApp.with(activity).load(R.drawable.image_placeholder).fitCenter().centerCrop().into(mItemBinding.locationsListRowImage);
            }

            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the star keeps its space and shows
            // only when the location's id is among the favourite ids.
            int visibility = 4;
            if (mFavouriteLocationsIds != null && mFavouriteLocationsIds.contains(location.getId())) {
                visibility = 0;
            }
            // Swiping is off by default; FavoriteLocationListAdapter turns it back on after this
            // runs.
            mItemBinding.swipeLayout.setSwipeEnabled(false);
            mItemBinding.imageViewSmallStar.setVisibility(visibility);

            mItemBinding.linearLayoutItemContainer.setOnClickListener(v -> mCallback.onTouchRow(location));
            mItemBinding.locationsListRowIcon.setOnClickListener(icon -> mCallback.onClickIcon(location, (ImageView) icon));
            mItemBinding.viewClubCapacity.setOnClickListener(text -> mCallback.onClickText(location, (TextView) text));

            mItemBinding.executePendingBindings();
        }

        /**
         * Sizes are multiplied by the display density to turn them into pixels. Example: at
         * density 2.0 the title gets 80 as its text size and 24 as its minimum, and each address
         * line gets 27 and 20.
         */
        private void initAutoSizeTextViews() {
            mItemBinding.locationsListRowTitle.setMaxLines(1);
            mItemBinding.locationsListRowTitle.setMinTextSize(12 * AppAdapter.resources().getDisplayMetrics().density);
            mItemBinding.locationsListRowTitle.setTextSize(40 * AppAdapter.resources().getDisplayMetrics().density);

            mItemBinding.locationsListRowAddress1.setMaxLines(1);
            mItemBinding.locationsListRowAddress1.setMinTextSize(10 * AppAdapter.resources().getDisplayMetrics().density);
            mItemBinding.locationsListRowAddress1.setTextSize(13.5f * AppAdapter.resources().getDisplayMetrics().density);

            mItemBinding.locationsListRowAddress2.setMaxLines(1);
            mItemBinding.locationsListRowAddress2.setMinTextSize(10 * AppAdapter.resources().getDisplayMetrics().density);
            mItemBinding.locationsListRowAddress2.setTextSize(13.5f * AppAdapter.resources().getDisplayMetrics().density);
        }

        /**
         * Lets subclasses restyle the row after the base bind.
         */
        public LocationsRecyclerViewItemBinding getItemBinding() {
            return mItemBinding;
        }

    }

}
