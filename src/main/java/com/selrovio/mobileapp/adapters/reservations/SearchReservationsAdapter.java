/*
 * Lists searched reservations and reports a tap on a row to the listener given at construction.
 * setReservations replaces the contents of the held list in place, stores the locations the user
 * selected, and then redraws every row. Each row's room-type flag comes from those selected
 * locations: a reservation whose location matches a selected one by id takes that location's
 * setting, and in every other case the room type is shown.
 */
package com.selrovio.mobileapp.adapters.reservations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.ReservationLocation;
import com.selrovio.mobileapp.data.reservation.SearchReservation;
import com.selrovio.mobileapp.databinding.ViewReservationItemBinding;

import java.util.List;

public class SearchReservationsAdapter extends RecyclerView.Adapter<SearchReservationsAdapter.SearchReservationVH> {
    private final Context mContext;
    /**
     * setReservations copies new items into this list, so it must be mutable; it stays shared with
     * the caller, and getReservations returns this same instance.
     */
    private List<SearchReservation> mReservations;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Null until setReservations is called; when it is null or empty, every row shows the room
     * type.
     */
    private List<ReservationLocation> mSelectedLocations;

    public interface OnItemClickListener {
        void onItemClicked(SearchReservation reservation);
    }

    public SearchReservationsAdapter(Context context, List<SearchReservation> reservations, OnItemClickListener listener) {
        mContext = context;
        mReservations = reservations;
        mOnItemClickListener = listener;
    }

    public void setReservations(List<SearchReservation> reservations, List<ReservationLocation> selectedLocations) {
        // Clears and refills instead of replacing the reference, so the caller's list instance
        // holds the new items too.
        mReservations.clear();
        mReservations.addAll(reservations);
        mSelectedLocations = selectedLocations;

        notifyDataSetChanged();
    }

    public List<SearchReservation> getReservations() {
        return mReservations;
    }

    @Override
    public SearchReservationVH onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewReservationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_reservation_item, parent, false);
        return new SearchReservationVH(binding);
    }

    @Override
    public void onBindViewHolder(SearchReservationVH vh, int position) {
        final SearchReservation reservation = mReservations.get(position);
        vh.bind(reservation);

        // The listener is set on every bind and captures this reservation, so a recycled row
        // reports its current item.
        vh.binding.getRoot().setOnClickListener(view -> {
            mOnItemClickListener.onItemClicked(reservation);
        });
    }

    @Override
    public int getItemCount() {
        return mReservations.size();
    }

    public class SearchReservationVH extends RecyclerView.ViewHolder {
        final ViewReservationItemBinding binding;

        SearchReservationVH(ViewReservationItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(SearchReservation reservation) {
            binding.setReservation(reservation);
            binding.setShowRoomType(isRoomTypeVisible(reservation));
            // Applies the bindings now, so the row holds its values before it is drawn.
            binding.executePendingBindings();
        }

        private boolean isRoomTypeVisible(SearchReservation reservation) {
            // With no location on the reservation or no selected locations, the room type is
            // shown.
            if(reservation.getLocation() == null || mSelectedLocations == null || mSelectedLocations.isEmpty())
                return true;

            // The first selected location with the same id decides; e.g. a selected location with
            // id 5 and the flag off hides the room type for a reservation at location 5.
            for(ReservationLocation location: mSelectedLocations) {
                if(location.getId() == reservation.getLocation().getId())
                    return location.isViewReservationTimesByResourceType();
            }

            // The reservation's location is not among the selected ones, so the room type is
            // shown.
            return true;
        }

    }
}
