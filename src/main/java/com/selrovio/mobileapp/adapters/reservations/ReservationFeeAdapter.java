/*
 * Lists the fees of one reservation participant, each row holding the fee's name with its amount
 * in dollars at the end. The fees are copied at construction, so later changes to the caller's
 * list do not show, and each holder builds its row views in code.
 */
package com.selrovio.mobileapp.adapters.reservations;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.reservation.details.PreReservationParticipant;
import com.selrovio.mobileapp.databinding.ViewItemReservationFeeBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fee lines of one reservation participant: what each fee is for and its amount in dollars.
 */
public class ReservationFeeAdapter extends RecyclerView.Adapter<ReservationFeeAdapter.ViewHolder> {

    private final Context mContext;
    private final List<PreReservationParticipant.Fee> mFees = new ArrayList<>();

    public ReservationFeeAdapter(Context context, List<PreReservationParticipant.Fee> fees) {
        mContext = context;
        // A null list gives an adapter with no rows.
        if (fees != null) {
            mFees.addAll(fees);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewItemReservationFeeBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A fee of 12.5 reads "$12.50", and one with a null value reads "$0.00".
        PreReservationParticipant.Fee fee = mFees.get(position);
        holder.name.setText(fee.getName());
        // Amounts always use a dot for cents, whatever the device language.
        holder.value.setText(String.format(Locale.US, "$%.2f", fee.getValue() != null ? fee.getValue() : 0d));
    }

    @Override
    public int getItemCount() {
        return mFees.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewItemReservationFeeBinding binding;
        final TextView name;
        final TextView value;

        /**
         * The fee row's layout is an empty container; the name and amount views are added here,
         * side by side with the amount at the end.
         */
        ViewHolder(ViewItemReservationFeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            Context context = binding.getRoot().getContext();
            // 4 dp turned into pixels and rounded, e.g. 8 px at density 2.0, used on every side of
            // both texts.
            int padding = Math.round(4 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            name = new TextView(context);
            name.setPadding(padding, padding, padding, padding);
            value = new TextView(context);
            value.setPadding(padding, padding, padding, padding);
            value.setGravity(Gravity.END);
            // Zero width with weight 1 lets the name take whatever space the amount leaves, so a
            // long name wraps instead of pushing the amount off the row.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // The amount takes only the width it needs.
            row.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((ViewGroup) binding.getRoot()).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
