/*
 * Shows a list of wait-list participants, binding each row through data binding to its participant
 * and a 1-based index; rows have no click handling and no per-row state.
 */
package com.selrovio.mobileapp.adapters.reservations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant;
import com.selrovio.mobileapp.databinding.ViewItemReservationWaitlistParticipantBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReservationWaitListConfirmationParticipantsAdapter extends RecyclerView.Adapter <ReservationWaitListConfirmationParticipantsAdapter.ViewHolder> {

    /**
     * Held by reference as passed in; later changes to that list show only after the owner
     * notifies this adapter.
     */
    private final List<ReservationParticipant> mData;
    private final Context mContext;

    public ReservationWaitListConfirmationParticipantsAdapter(Context context, List<ReservationParticipant> data) {
        mContext = context;
        mData = data;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        ViewItemReservationWaitlistParticipantBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_item_reservation_waitlist_participant, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReservationWaitListConfirmationParticipantsAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewItemReservationWaitlistParticipantBinding binding;

        ViewHolder(ViewItemReservationWaitlistParticipantBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(int position) {
            final ReservationParticipant participant = mData.get(position);
            // The index is position plus one, so the first row displays "1".
            binding.setIndex(String.valueOf(position + 1));
            binding.setParticipant(participant);

        }
    }
}
