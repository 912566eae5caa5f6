/*
 * Binds the row for adding a new payment method. It passes the tapped item back to the listener
 * and tells the layout whether the list was opened for selection.
 */
package com.selrovio.mobileapp.adapters.paymentmethods;

import android.graphics.Typeface;
import android.view.View;

import com.selrovio.mobileapp.data.paymentmethods.AddNewPaymentMethod;
import com.selrovio.mobileapp.databinding.ViewItemAddNewPaymentMethodBinding;
import com.selrovio.mobileapp.utils.Interfaces.OnPaymentMethodClickListener;

public class NewPaymentMethodViewHolder extends BaseViewHolder<ViewItemAddNewPaymentMethodBinding,
    AddNewPaymentMethod> {

/**
 * Fixed for each holder at construction; when it is true, bind switches the label to the
 * sans-serif typeface.
 */
boolean fromSelect;

  public NewPaymentMethodViewHolder(View view, boolean fromSelect) {
    super(view);
    this.fromSelect = fromSelect;
  }

  @Override
  public void bind(AddNewPaymentMethod data, int position, OnPaymentMethodClickListener listener) {
    binding.linearLayoutContainer.setOnClickListener(view -> listener.onClick(data));
    binding.setFromSelect(fromSelect);
    if(fromSelect) {
      binding.TextViewAddPaymentMethod.setTypeface(Typeface.SANS_SERIF);
    }
  }
}
