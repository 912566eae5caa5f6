/*
 * Gives DiffUtil the list sizes and the per-position checks it needs to work out the updates
 * between an old and a new payment method list. A null list counts as empty: its size is 0, so
 * none of its positions are compared.
 */
package com.selrovio.mobileapp.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.paymentmethods.PaymentMethodItem;

import java.util.List;
import java.util.Objects;

/**
 * Diff of two payment method lists: rows are the same item when they are of the same kind and,
 * for cards and bank accounts, have the same id; their contents match when the items are equal.
 */
public class PaymentMethodsDiffCallback extends DiffUtil.Callback {

    private final List<? extends PaymentMethodItem> mOldList;
    private final List<? extends PaymentMethodItem> mNewList;

    public PaymentMethodsDiffCallback(List<? extends PaymentMethodItem> oldList, List<? extends PaymentMethodItem> newList) {
        mOldList = oldList;
        mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList == null ? 0 : mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList == null ? 0 : mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        PaymentMethodItem oldItem = mOldList.get(oldItemPosition);
        PaymentMethodItem newItem = mNewList.get(newItemPosition);
        // When either item is null, or the two have different classes, they are the same row only
        // if both are null.
        if (oldItem == null || newItem == null || oldItem.getClass() != newItem.getClass()) {
            return oldItem == newItem;
        }
        if (oldItem instanceof CreditCard) {
            return Objects.equals(((CreditCard) oldItem).getId(), ((CreditCard) newItem).getId());
        }
        if (oldItem instanceof BankAccount) {
            return Objects.equals(((BankAccount) oldItem).getId(), ((BankAccount) newItem).getId());
        }
        // Items of any other kind have no id here, so two items of the same class count as the
        // same row and only areContentsTheSame tells them apart.
        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses the items' equals. DiffUtil calls this only for pairs where areItemsTheSame
        // returned true.
        return Objects.equals(mOldList.get(oldItemPosition), mNewList.get(newItemPosition));
    }
}
