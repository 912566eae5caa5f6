/*
 * Binds one bank account row in the payment method list through data binding and reports a tap on
 * its container to the listener, passing that account as the item.
 */
package com.selrovio.mobileapp.adapters.paymentmethods;

import android.view.View;

import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.databinding.ViewItemBankAccountBinding;
import com.selrovio.mobileapp.utils.Interfaces.OnPaymentMethodClickListener;

public class BankAccountViewHolder
    extends BaseViewHolder<ViewItemBankAccountBinding, BankAccount> {
  public BankAccountViewHolder(View view) {
    super(view);
  }

  @Override
  public void bind(BankAccount bankAccount, int position, OnPaymentMethodClickListener listener) {
    binding.setBankAccount(bankAccount);
    binding.linearLayoutContainer.setOnClickListener(view -> listener.onClick(bankAccount));
  }
}
