/*
 * Keeps every row in one list of PaymentMethodItem, which setData replaces whole. Each holder
 * created for a type does its own binding with the item, its position and the shared listener.
 */
package com.selrovio.mobileapp.adapters.paymentmethods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.AddNewPaymentMethod;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.paymentmethods.PaymentMethodItem;
import com.selrovio.mobileapp.utils.Interfaces.OnPaymentMethodClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved payment methods: cards, then bank accounts, then an "add new" row. The view type is
 * the item's payment method type (0 card, 1 bank account, 2 add new); every row tap goes to the
 * listener with its item.
 */
public class PaymentMethodsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_CREDIT_CARD = 0;
    private static final int TYPE_BANK_ACCOUNT = 1;

    private final Context mContext;
    private final OnPaymentMethodClickListener mListener;
    private final List<PaymentMethodItem> mItems = new ArrayList<>();

    public PaymentMethodsAdapter(Context context, OnPaymentMethodClickListener listener) {
        mContext = context;
        mListener = listener;
        // The list is never empty: before setData it already holds the "add new" row.
        mItems.add(new AddNewPaymentMethod());
    }

    public void setData(List<CreditCard> creditCards, List<BankAccount> bankAccounts) {
        // Replaces everything, including the old "add new" row, which is added back last; a null
        // list counts as empty, e.g. two cards and null accounts give three rows.
        mItems.clear();
        if (creditCards != null) {
            mItems.addAll(creditCards);
        }
        if (bankAccounts != null) {
            mItems.addAll(bankAccounts);
        }
        mItems.add(new AddNewPaymentMethod());
        // A full refresh, since the count and the view types of every row may change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_CREDIT_CARD:
                return new CreditCardViewHolder(inflater.inflate(R.layout.view_item_credit_card, parent, false));
            case TYPE_BANK_ACCOUNT:
                return new BankAccountViewHolder(inflater.inflate(R.layout.view_item_bank_account, parent, false));
            // Type 2 and any other type without its own case get the "add new" row.
            default:
                return new NewPaymentMethodViewHolder(inflater.inflate(R.layout.view_item_add_new_payment_method, parent, false), false);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder is raw-typed, hence the suppressed warning; each holder must accept the item
        // class that its view type maps to.
        holder.bind(mItems.get(position), position, mListener);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own type value, so it has to match the constants in
        // onCreateViewHolder.
        return mItems.get(position).getPaymentMethodType();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
