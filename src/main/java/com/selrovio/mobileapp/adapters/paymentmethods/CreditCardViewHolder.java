/*
 * Binds one credit card row through data binding, using the binding set up by the base class, and
 * reports a tap on its container to the listener with the card itself.
 */
package com.selrovio.mobileapp.adapters.paymentmethods;

import android.view.View;

import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.databinding.ViewItemCreditCardBinding;
import com.selrovio.mobileapp.utils.Interfaces.OnPaymentMethodClickListener;

public class CreditCardViewHolder
    extends BaseViewHolder<ViewItemCreditCardBinding, CreditCard> {

  public CreditCardViewHolder(View view) {
    super(view);
  }

  @Override
  public void bind(CreditCard creditCard, int position, OnPaymentMethodClickListener listener) {
    binding.setCreditCard(creditCard);
    binding.linearLayoutContainer.setOnClickListener(view -> listener.onClick(creditCard));
  }
}
