/*
 * Lists the saved credit cards, then the bank accounts, then one add-new entry for choosing how to
 * pay a bill, with a checkmark on the currently chosen method. setData rebuilds that ordered list,
 * computes a DiffUtil result against the current one and dispatches it, so only changed rows are
 * notified. Each item's getPaymentMethodType doubles as the view type: 0 and 1 become
 * PaymentMethodItemViewHolder rows sharing one layout, and 2 becomes the add-new row. Every card
 * or account bind reads choosenItem, which setData stores before dispatching updates. Taps on a
 * card or account row go to OnPaymentMethodClickListener with that item.
 */
package com.selrovio.mobileapp.adapters.paymybill;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.paymentmethods.BaseViewHolder;
import com.selrovio.mobileapp.adapters.paymentmethods.NewPaymentMethodViewHolder;
import com.selrovio.mobileapp.data.paymentmethods.AddNewPaymentMethod;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.paymentmethods.PaymentMethodItem;
import com.selrovio.mobileapp.databinding.ChooseCreditCardRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.Interfaces.OnPaymentMethodClickListener;
import com.selrovio.mobileapp.utils.PaymentMethodsDiffCallback;

import java.util.ArrayList;
import java.util.List;

public class SelectPaymentMethodAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context mContext;
    /**
     * Final list whose contents are replaced in place; it starts with a lone add-new entry, so it
     * is never empty before or after setData.
     */
    private final List<PaymentMethodItem> mPaymentMethods;
    private final OnPaymentMethodClickListener mOnClickListener;
    /**
     * The selection to check, compared by equals against each row's item.
     */
    private PaymentMethodItem choosenItem;
    private static final int TYPE_CREDIT_CARD = 0;
    private static final int TYPE_BANK_ACCOUNT = 1;

    public SelectPaymentMethodAdapter(Context context, OnPaymentMethodClickListener onClickListener) {
        mContext = context;
        mPaymentMethods = new ArrayList<>();
        mOnClickListener = onClickListener;
        mPaymentMethods.add(new AddNewPaymentMethod());
    }

    public void setData(List<CreditCard> creaditCards, List<BankAccount> bankAccounts,
                        PaymentMethodItem choosenItem) {
        List<PaymentMethodItem> paymentMethodItems = new ArrayList<>();
        paymentMethodItems.addAll(creaditCards);
        paymentMethodItems.addAll(bankAccounts);
        paymentMethodItems.add(new AddNewPaymentMethod());
        // calculateDiff reads mPaymentMethods as the old list, so it has to run before the clear
        // below.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PaymentMethodsDiffCallback(mPaymentMethods, paymentMethodItems));
        // Stored before dispatch so rows rebound after the diff check against the new selection.
        this.choosenItem = choosenItem;
        mPaymentMethods.clear();
        mPaymentMethods.addAll(paymentMethodItems);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CREDIT_CARD:
                // When paying by card is turned off in preferences, the row is still created for
                // the item but its view is hidden with GONE.
                if(!AppAdapter.prefs().isPayBillWithCreaditCard()){
                    View noCreditCardPayment = LayoutInflater.from(mContext).inflate(R.layout.choose_credit_card_recycler_view_item,
                            parent, false);
                    noCreditCardPayment.setVisibility(View.GONE);
                    return new PaymentMethodItemViewHolder(noCreditCardPayment, TYPE_CREDIT_CARD);
                } else {
                    View creditCardView = LayoutInflater.from(mContext).inflate(R.layout.choose_credit_card_recycler_view_item,
                            parent, false);
                    return new PaymentMethodItemViewHolder(creditCardView, TYPE_CREDIT_CARD);
                }
            case TYPE_BANK_ACCOUNT:
                // Same for bank accounts; both kinds use the card layout and are told apart by
                // methodKind.
                if(!AppAdapter.prefs().isPayBillWithBankAccount()){
                    View noBankAccountPayment = LayoutInflater.from(mContext).inflate(R.layout.choose_credit_card_recycler_view_item,
                            parent, false);
                    noBankAccountPayment.setVisibility(View.GONE);
                    return new PaymentMethodItemViewHolder(noBankAccountPayment, TYPE_BANK_ACCOUNT);
                } else {
                    View bankAccountView = LayoutInflater.from(mContext).inflate(R.layout.choose_credit_card_recycler_view_item,
                            parent, false);
                    return new PaymentMethodItemViewHolder(bankAccountView, TYPE_BANK_ACCOUNT);
                }
            case 2:
                View newPaymentMethodLayout = LayoutInflater.from(mContext).
                        inflate(R.layout.view_item_add_new_payment_method, parent, false);
                return new NewPaymentMethodViewHolder(newPaymentMethodLayout, false);
            default:
                // Any view type other than 0, 1 or 2 is rejected.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PaymentMethodItem item = mPaymentMethods.get(position);
        holder.bind(item, position, mOnClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return mPaymentMethods.get(position).getPaymentMethodType();
    }

    @Override
    public int getItemCount() {
        return mPaymentMethods.size();
    }

    public class PaymentMethodItemViewHolder extends BaseViewHolder<ChooseCreditCardRecyclerViewItemBinding, PaymentMethodItem> {

        /**
         * The view type this holder was created for; it decides which class the item is cast to in
         * bind, so a holder only takes items of its own type.
         */
        int methodKind;

        PaymentMethodItemViewHolder(View itemView, int usage) {
            super(itemView);
            methodKind = usage;
        }

        @Override
        public void bind(PaymentMethodItem item,
                         int position, OnPaymentMethodClickListener onClickListener) {
            switch (methodKind) {
                case TYPE_CREDIT_CARD:
                    CreditCard creditCard = (CreditCard) item;
                    binding.setIsCC(true);
                    binding.setNickName(creditCard.getCardNickName());
                    binding.setLastDigits(creditCard.getLastFourDigits());
                    setCreditCardIcon(creditCard);
                    break;
                case TYPE_BANK_ACCOUNT:
                    // Bank rows show the checking account number in the last-digits slot, as the
                    // item gives it.
                    BankAccount bankAccount = (BankAccount) item;
                    binding.setIsCC(false);
                    binding.setNickName(bankAccount.getBankNickName());
                    binding.setLastDigits(bankAccount.getCheckingAccountNumber());
                    setBankAccountIcon();
            }
            // choosenItem is dereferenced here, so setData must get a non-null selection whenever
            // it passes cards or accounts. When the selection is the add-new entry (type 2), no
            // row is checked; otherwise only the row whose item equals it is.
            if (choosenItem.getPaymentMethodType() == 2){
                setChecked(false);
            } else {
                setChecked(choosenItem.equals(item));
            }
            // The click handler is set again on every bind, so a recycled row reports its current
            // item.
            binding.linearLayoutCreditCardContainer.setOnClickListener(v -> onClickListener.onClick(item));
        }

        private void setChecked(boolean isChecked) {
            if (isChecked) {
                binding.imageViewCreditCardCheckmark.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the checkmark's space, so rows line up whether
                // or not they are checked.
                binding.imageViewCreditCardCheckmark.setVisibility(View.INVISIBLE);
            }
        }

        private void setCreditCardIcon(CreditCard creditCard){
            Drawable paymentMethodIcon = creditCard.getPaymentMethodIcon();
            // With no icon, the view is cleared so a recycled row shows no earlier image.
            if (paymentMethodIcon != null){
                binding.imageViewCardIcon.setImageDrawable(paymentMethodIcon);
            } else {
                binding.imageViewCardIcon.setImageDrawable(null);
            }
        }

        private void setBankAccountIcon(){
            // Every bank account gets the same drawable from app resources.
            Drawable ic_bank_account = AppAdapter.resources().getDrawable(R.drawable.ic_bank_account);
            binding.imageViewCardIcon.setImageDrawable(ic_bank_account);
        }
    }
}
