/*
 * Common base for the participant list's row holders: it pairs a data-binding object for the row's
 * layout with a typed bind method that each row kind implements.
 */
package com.selrovio.mobileapp.adapters.reservations.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.adapters.reservations.ParticipantsAdapter;
import com.selrovio.mobileapp.data.reservation.adptermodel.ParticipantListItem;

public abstract class BaseViewHolder<T extends ViewDataBinding, M extends ParticipantListItem> extends RecyclerView.ViewHolder {
    protected T binding;

    BaseViewHolder(View view) {
        super(view);
        // The binding is created from the already inflated view, so subclasses can use its fields
        // as soon as this constructor returns.
        binding = DataBindingUtil.bind(view);
    }

    public abstract void bind(M item, int position, ParticipantsAdapter.OnParticipantClickListener listener);
}
