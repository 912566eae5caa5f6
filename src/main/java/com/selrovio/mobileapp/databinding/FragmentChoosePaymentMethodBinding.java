/*
 * Gives typed access to the RecyclerView of the fragment_choose_payment_method layout and supplies
 * the factory methods that build this binding. The four inflate overloads funnel into
 * DataBindingUtil.inflate with that layout id. Where no component is given,
 * DataBindingUtil.getDefaultComponent is used, and the result is cast down to this abstract type.
 * The two bind overloads wrap an existing view the same way, and the concrete subclass passes the
 * view in through the protected constructor.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

public abstract class FragmentChoosePaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewChoosePaymentMethod;

  protected FragmentChoosePaymentMethodBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewChoosePaymentMethod) {
    // The local field count is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewChoosePaymentMethod = recyclerViewChoosePaymentMethod;
  }

  @NonNull
  public static FragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentChoosePaymentMethodBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_payment_method, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent and false means the caller receives a detached root and must attach it
    // itself.
    return (FragmentChoosePaymentMethodBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_payment_method, null, false, bindingComponent);
  }

  public static FragmentChoosePaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChoosePaymentMethodBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from fragment_choose_payment_method, this produces the binding
    // without a second inflation.
    return (FragmentChoosePaymentMethodBinding)bind(bindingComponent, view, R.layout.fragment_choose_payment_method);
  }
}
