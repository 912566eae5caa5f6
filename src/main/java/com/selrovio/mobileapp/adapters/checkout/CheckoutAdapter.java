/*
 * Shows one row per registrant of a Checkout, each row bound to the registrant's item name, user
 * name, item info and price. The adapter keeps the current checkout, and setData swaps it and
 * redraws the list. A null registrant list counts as zero rows.
 */
package com.selrovio.mobileapp.adapters.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.Checkout;
import com.selrovio.mobileapp.data.EventRegistrant;
import com.selrovio.mobileapp.databinding.CheckoutEventItemBinding;

public class CheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Checkout mCheckout;
    private final Context mContext;

    public CheckoutAdapter(Checkout checkout, Context context) {
        this.mCheckout = checkout;
        this.mContext = context;
    }

    /**
     * Replaces the checkout as a whole and calls notifyDataSetChanged, so every visible row is
     * rebound. No per-item change is computed.
     */
    public void setData(Checkout checkout) {
        mCheckout = checkout;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckoutEventItemBinding binding = CheckoutEventItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new CheckoutItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckoutItemViewHolder eventItemViewHolder = (CheckoutItemViewHolder) holder;
        if (mCheckout.getRegistrants() != null) {
            eventItemViewHolder.bind(mCheckout.getRegistrants().get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: a checkout with three registrants gives three rows, and one whose registrant
        // list is null gives none.
        if (mCheckout.getRegistrants() != null) {
            return mCheckout.getRegistrants().size();
        } else {
            return 0;
        }
    }

    class CheckoutItemViewHolder extends RecyclerView.ViewHolder {

        final CheckoutEventItemBinding binding;

        CheckoutItemViewHolder(CheckoutEventItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Copies four registrant fields into binding variables, and the layout renders them from
         * there.
         */
        public void bind(EventRegistrant registrant) {
            binding.setEventName(registrant.getItemName());
            binding.setUserName(registrant.getUserName());
            binding.setInformation(registrant.getItemInfo());
            binding.setPrice(registrant.getPrice());
        }
    }


}
