/*
 * Common base for payment method rows: it attaches a data binding object of type T to the inflated
 * view, and each subclass fills it with an item of type M and wires the click listener.
 */
package com.selrovio.mobileapp.adapters.paymentmethods;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.data.paymentmethods.PaymentMethodItem;
import com.selrovio.mobileapp.utils.Interfaces.OnPaymentMethodClickListener;

public abstract class BaseViewHolder<T extends ViewDataBinding, M extends PaymentMethodItem> extends RecyclerView.ViewHolder {

  protected T binding;

  protected BaseViewHolder(View view) {
    super(view);
    // Binds a view that is already inflated, so the view must come from a data-binding layout that
    // matches T.
    binding = DataBindingUtil.bind(view);
  }
  public abstract void bind(M item, int position, OnPaymentMethodClickListener listener);
}
