/*
 * Fills a participant row: binds the participant, loads its picture through Glide and wires taps
 * to the adapter's listener. Participants of type 3 get a remove button that reports action code 1
 * on an otherwise inert row, and all others get a tappable row that reports code 2.
 */
package com.selrovio.mobileapp.adapters.reservations.viewholder;

import android.view.View;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.reservations.ParticipantsAdapter;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationParticipant;
import com.selrovio.mobileapp.databinding.ViewItemReservationParticipantBinding;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;

public class ParticipantViewHolder extends BaseViewHolder<ViewItemReservationParticipantBinding, ReservationParticipant> {
    private boolean isLastItem;

    public ParticipantViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ReservationParticipant participant, int position, ParticipantsAdapter.OnParticipantClickListener listener) {
        binding.setParticipant(participant);
        // A picture url is unescaped before loading, and a missing url stays null.
        String url = participant.getPictureUrl() != null ? TextUtil.unescapeString(participant.getPictureUrl()) : null;
        // With no url Glide shows the placeholder, and it cancels a load still running for the
        // participant this row showed before, which would otherwise land on this row.
        ResourceUtil.loadImgWithGlide(binding.participantImage, url, R.drawable.ic_person, true);
        // Each branch clears the handler that the other branch sets, since a recycled holder may
        // last have shown the other kind of participant.
        if (participant.getType() == 3){
            binding.removeParticipant.setOnClickListener(x -> {
                if (listener != null) {
                    listener.onClick(participant, position, 1);
                }
            });
            binding.relativeLayoutContainer.setOnClickListener(null);
        } else {
            binding.removeParticipant.setOnClickListener(null);
            binding.relativeLayoutContainer.setOnClickListener(x -> {
                if (listener != null) {
                    listener.onClick(participant, position, 2);
                }
            });
        }


        // Reads the flag set through setLastItem, so the adapter must call that before bind for
        // the divider to match this row.
        binding.setIsDividerVisible(!isLastItem);

    }

    public void setLastItem(boolean isLastItem) {
        this.isLastItem = isLastItem;
    }
}
