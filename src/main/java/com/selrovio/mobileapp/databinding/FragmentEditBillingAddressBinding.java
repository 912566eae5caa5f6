/*
 * Holds typed references to the views of the fragment_edit_billing_address layout and one bindable
 * PaymentMethodsViewModel from which the address fields are filled. Callers obtain an instance
 * through the inflate or bind overloads, each of which resolves through DataBindingUtil or the
 * base bind with this layout and falls back to the default DataBindingComponent when none is
 * given. The subclass supplies the views through the protected constructor and implements
 * setViewModel.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;
import com.selrovio.mobileapp.views.textinput.CaTextField;

public abstract class FragmentEditBillingAddressBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonsContainer;

  @NonNull
  public final Space keyBoardPadding;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CaTextField textFieldAddress1;

  @NonNull
  public final CaTextField textFieldAddress2;

  @NonNull
  public final CaTextField textFieldCity;

  @NonNull
  public final CaTextField textFieldState;

  @NonNull
  public final CaTextField textFieldZip;

  @NonNull
  public final View viewClickState;

  /**
   * Null until setViewModel runs; getViewModel returns this field directly.
   */
  @Bindable
  protected PaymentMethodsViewModel mViewModel;

  /**
   * Stores each view once into a final field; a subclass must pass them in this order because five
   * arguments share the CaTextField type and a swap would still compile.
   */
  protected FragmentEditBillingAddressBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttonsContainer, Space keyBoardPadding, Button saveButton,
      ScrollView scrollView, CaTextField textFieldAddress1, CaTextField textFieldAddress2,
      CaTextField textFieldCity, CaTextField textFieldState, CaTextField textFieldZip,
      View viewClickState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.keyBoardPadding = keyBoardPadding;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.textFieldAddress1 = textFieldAddress1;
    this.textFieldAddress2 = textFieldAddress2;
    this.textFieldCity = textFieldCity;
    this.textFieldState = textFieldState;
    this.textFieldZip = textFieldZip;
    this.viewClickState = viewClickState;
  }

  /**
   * Null is accepted; the subclass then clears all five address fields on the next rebind and
   * stops watching the previous model's values.
   */
  public abstract void setViewModel(@Nullable PaymentMethodsViewModel viewModel);

  @Nullable
  public PaymentMethodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if DataBindingUtil returns a binding of another type for
    // this layout.
    return (FragmentEditBillingAddressBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_billing_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view comes back unattached and the caller must add it.
    return (FragmentEditBillingAddressBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_billing_address, null, false, component);
  }

  public static FragmentEditBillingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEditBillingAddressBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works on a view already inflated from fragment_edit_billing_address rather than inflating a
    // new one.
    return (FragmentEditBillingAddressBinding)bind(component, view, R.layout.fragment_edit_billing_address);
  }
}
