/*
 * Declares the typed binding for the view_item_credit_card layout. It exposes an ImageView and a
 * LinearLayout container as final fields, and holds one bindable CreditCard. Instances come from
 * the static inflate and bind methods, which pass this layout id to DataBindingUtil. setCreditCard
 * is left abstract for a concrete subclass to implement.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;

public abstract class ViewItemCreditCardBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from a view already found in the inflated tree.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * Null until set; getCreditCard returns it unchanged.
   */
  @Bindable
  protected CreditCard mCreditCard;

  /**
   * Only subclasses call this, and they pass both views already taken from the inflated layout.
   */
  protected ViewItemCreditCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout linearLayoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayoutContainer = linearLayoutContainer;
  }

  @Nullable
  public CreditCard getCreditCard() {
    return mCreditCard;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds; the four-argument form takes
   * an explicit one.
   */
  @NonNull
  public static ViewItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewItemCreditCardBinding>inflate(inflater, R.layout.view_item_credit_card, root, attachToRoot, component);
  }

  /**
   * With no parent the inflated root comes back detached, and its XML layout params are not
   * resolved against any parent.
   */
  @NonNull
  public static ViewItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewItemCreditCardBinding>inflate(inflater, R.layout.view_item_credit_card, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to come from
   * view_item_credit_card.
   */
  public static ViewItemCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemCreditCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemCreditCardBinding)bind(component, view, R.layout.view_item_credit_card);
  }

  /**
   * Accepts null.
   */
  public abstract void setCreditCard(@Nullable CreditCard creditCard);
}
