/*
 * Declares typed references to the add-card layout's views and a slot for a CheckoutViewModel,
 * plus static factories that inflate that layout or attach to an already inflated view. The card
 * number, expiration date and CVV fields use external card-entry edit views. Each factory routes
 * through DataBindingUtil with R.layout.fragment_add_card_connect and casts the result to this
 * type. The concrete subclass implements setViewModel and the view update logic.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bolt.consumersdk.views.CCConsumerCreditCardNumberEditText;
import com.bolt.consumersdk.views.CCConsumerCvvEditText;
import com.bolt.consumersdk.views.CCConsumerExpirationDateEditText;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.views.CustomTextInputLayout;

public abstract class FragmentAddCardConnectBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSecureInformation;

  @NonNull
  public final CustomTextInputLayout cardNumberInput;

  @NonNull
  public final CustomTextInputLayout cvvInput;

  @NonNull
  public final CustomTextInputLayout expirationInput;

  @NonNull
  public final CCConsumerCvvEditText textEditCreditCardCvv;

  @NonNull
  public final CCConsumerExpirationDateEditText textEditCreditCardExpirationDate;

  @NonNull
  public final CCConsumerCreditCardNumberEditText textEditCreditCardNumber;

  /**
   * Holds the value the subclass stores from setViewModel; it is null until one is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected CheckoutViewModel mViewModel;

  protected FragmentAddCardConnectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button buttonSecureInformation, CustomTextInputLayout cardNumberInput,
      CustomTextInputLayout cvvInput, CustomTextInputLayout expirationInput,
      CCConsumerCvvEditText textEditCreditCardCvv,
      CCConsumerExpirationDateEditText textEditCreditCardExpirationDate,
      CCConsumerCreditCardNumberEditText textEditCreditCardNumber) {
    // Subclasses pass the views in this parameter order. The three CustomTextInputLayout arguments
    // share a type, so swapping them would pass the casts and bind the wrong inputs.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSecureInformation = buttonSecureInformation;
    this.cardNumberInput = cardNumberInput;
    this.cvvInput = cvvInput;
    this.expirationInput = expirationInput;
    this.textEditCreditCardCvv = textEditCreditCardCvv;
    this.textEditCreditCardExpirationDate = textEditCreditCardExpirationDate;
    this.textEditCreditCardNumber = textEditCreditCardNumber;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddCardConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters and also becomes the parent when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddCardConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding class generated for this layout id.
    return (FragmentAddCardConnectBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_card_connect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCardConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddCardConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach, so the root view gets no parent layout parameters
    // until it is added somewhere.
    return (FragmentAddCardConnectBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_card_connect, null, false, component);
  }

  public static FragmentAddCardConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAddCardConnectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (FragmentAddCardConnectBinding)bind(component, view, R.layout.fragment_add_card_connect);
  }
}
