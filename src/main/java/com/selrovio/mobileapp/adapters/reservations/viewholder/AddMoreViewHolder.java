/*
 * Binds the add-more row of the participants list, where tapping its button reports the row's item
 * and position to the adapter's listener with action code 0.
 */
package com.selrovio.mobileapp.adapters.reservations.viewholder;

import android.view.View;

import com.selrovio.mobileapp.adapters.reservations.ParticipantsAdapter;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationAddMore;
import com.selrovio.mobileapp.databinding.ViewItemReservationAddMoreBinding;

public class AddMoreViewHolder extends BaseViewHolder<ViewItemReservationAddMoreBinding, ReservationAddMore> {

    public AddMoreViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ReservationAddMore item, int position, ParticipantsAdapter.OnParticipantClickListener listener) {
        // Each bind installs a new handler, so a recycled row reports the item and position from
        // its latest bind.
        binding.addMore.setOnClickListener(x -> {
            if (listener != null) {
                listener.onClick(item, position, 0);
            }
        });
    }
}
