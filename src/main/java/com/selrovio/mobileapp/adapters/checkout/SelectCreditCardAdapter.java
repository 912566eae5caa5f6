/*
 * Lists the user's unexpired credit cards for selection, followed by one extra row that offers
 * adding a new payment method. setCreditCards drops expired cards and then finds the selected
 * card's index, so that row shows a checkmark. getItemViewType returns 0 for every position below
 * the card count and 2 for the single trailing position, and onCreateViewHolder builds a card row
 * or the add-new row from that value. Tapping a card reports it through Callback, and the add-new
 * row is bound with the listener passed to the constructor.
 */
package com.selrovio.mobileapp.adapters.checkout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.paymentmethods.BaseViewHolder;
import com.selrovio.mobileapp.adapters.paymentmethods.NewPaymentMethodViewHolder;
import com.selrovio.mobileapp.data.paymentmethods.AddNewPaymentMethod;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.databinding.ChooseCreditCardRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.Interfaces.OnPaymentMethodClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectCreditCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CreditCard> mCreditCards;
    private AddNewPaymentMethod mNewPaymetMethodItem;
    private OnPaymentMethodClickListener mOnClickListener;
    private final Context mContext;
    private final Callback mCallback;
    private String isFrom;

    /**
     * Index in mCreditCards of the card shown with a checkmark, or -1 for none. Only
     * initCheckedCard changes it, and it runs on every setCreditCards.
     */
    private int checkedPosition = -1;

    public SelectCreditCardAdapter(List<CreditCard> creditCards, String isFrom, Context context, Callback callback, OnPaymentMethodClickListener listener) {
        this.mCreditCards = creditCards;
        this.mContext = context;
        this.mCallback = callback;
        this.mOnClickListener = listener;

        this.mNewPaymetMethodItem = new AddNewPaymentMethod();

        this.isFrom = isFrom;
    }

    /**
     * Example: cards A (expired), B and C with C selected give the list [B, C] and checkedPosition
     * 1, and the add-new row moves to position 2. Filtering runs before the lookup, so a selected
     * card that has expired gets no checkmark. The constructor's list is used as given, without
     * this filtering.
     */
    public void setCreditCards(List<CreditCard> creditCards, CreditCard cardSelected) {
        List<CreditCard> validCards = new ArrayList<>();
        for (CreditCard items : creditCards) {
            if (!items.isExpired()) {
                validCards.add(items);
            }
        }
        this.mCreditCards = validCards;
        initCheckedCard(cardSelected);
        notifyDataSetChanged();
    }

    /**
     * Matches with equals, so the passed card need not be the same instance. If no card matches,
     * checkedPosition is reset to -1.
     */
    private void initCheckedCard(CreditCard checkedCard) {
        checkedPosition = -1;
        for (CreditCard creditCard : mCreditCards) {
            if (creditCard.equals(checkedCard)) {
                // indexOf also compares with equals, so it returns the position of the first
                // matching card, the one just found.
                checkedPosition = mCreditCards.indexOf(checkedCard);
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The values come from getItemViewType, and any other value reaches the throw below.
        switch (viewType) {
            case 0:
                ChooseCreditCardRecyclerViewItemBinding binding = ChooseCreditCardRecyclerViewItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
                return new CreditCardViewHolder(binding);

            case 2:
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_add_new_payment_method, parent, false);
                return new NewPaymentMethodViewHolder(view, true);
        }

        throw new UnsupportedOperationException();

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CreditCardViewHolder) {
            CreditCardViewHolder itemHolder = (CreditCardViewHolder) holder;
            ((CreditCardViewHolder) holder).itemView.setBackgroundColor(AppAdapter.resources().getColor(R.color.white));
            itemHolder.bind(mCreditCards.get(position));
            // Recomputed on each bind so a recycled row does not keep an old checkmark. Tapping a
            // card only calls the callback; the checkmark moves only when setCreditCards runs
            // again.
            itemHolder.setChecked(checkedPosition == position);
        } else {
            // The only other holder created is the add-new row, bound with the one shared
            // AddNewPaymentMethod item and the click listener.
            BaseViewHolder itemHolder = (BaseViewHolder) holder;
            itemHolder.bind(mNewPaymetMethodItem, position, mOnClickListener);
        }
    }

    // 0: credit card row, 2: trailing "add new payment method" row
    @Override
    public int getItemViewType(int position) {
        if ((position < mCreditCards.size())) {
            return 0;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        // The extra row is the trailing add-new row, so an empty card list still shows one row.
        return mCreditCards.size() + 1;
    }

    class CreditCardViewHolder extends RecyclerView.ViewHolder {

        final ChooseCreditCardRecyclerViewItemBinding binding;

        CreditCardViewHolder(ChooseCreditCardRecyclerViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click listener captures this card and is reset on each bind, so a recycled row
         * reports the card it now shows. executePendingBindings applies the new values at once
         * instead of on the next frame.
         */
        public void bind(final CreditCard creditCard) {
            binding.setIsCC(true);
            binding.setNickName(creditCard.getCardNickName());
            binding.setLastDigits(creditCard.getLastFourDigits());
            setCreditCardIcon(creditCard);
            binding.linearLayoutCreditCardContainer.setOnClickListener(v -> mCallback.cardIsChosen(creditCard));
            binding.executePendingBindings();
        }

        /**
         * A null icon is set explicitly so a recycled row does not keep the previous card's icon.
         */
        private void setCreditCardIcon(final CreditCard creditCard) {
            Drawable imageResource = creditCard.getPaymentMethodIcon();
            if (imageResource != null) {
                binding.imageViewCardIcon.setImageDrawable(imageResource);
            } else {
                binding.imageViewCardIcon.setImageDrawable(null);
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the checkmark's space, so rows with and without it line
         * up.
         */
        private void setChecked(boolean checked) {
            if (checked) {
                binding.imageViewCreditCardCheckmark.setVisibility(View.VISIBLE);
            } else {
                binding.imageViewCreditCardCheckmark.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Implemented by the screen that owns the list, and called with the tapped card.
     */
    public interface Callback {
        void cardIsChosen(CreditCard cc);
    }
}
