/*
 * Shows a section title row in the participants list, with top spacing that depends on whether the
 * header marks recent items.
 */
package com.selrovio.mobileapp.adapters.reservations.viewholder;

import android.view.View;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.reservations.ParticipantsAdapter;
import com.selrovio.mobileapp.data.reservation.adptermodel.ReservationHeader;
import com.selrovio.mobileapp.databinding.ViewItemReservationHeaderBinding;
import com.selrovio.mobileapp.general.AppAdapter;

public class HeaderViewHolder extends BaseViewHolder<ViewItemReservationHeaderBinding, ReservationHeader> {

    public HeaderViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ReservationHeader item, int position, ParticipantsAdapter.OnParticipantClickListener listener) {
        // Recent headers get no top gap and every other header gets the gap_medium dimension in
        // pixels; padding is set on every bind because a recycled row may still carry the other
        // case's value.
        int topPadding = item.isRecent() ? 0 : AppAdapter.resources().getDimensionPixelSize(R.dimen.gap_medium);
        binding.title.setPadding(binding.title.getPaddingLeft(), topPadding,
                binding.title.getPaddingRight(), binding.title.getPaddingBottom());
        binding.title.setText(item.getTitle());
    }
}
