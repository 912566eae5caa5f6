/*
 * Declares handles to the four text views of a package payment-plan row (amount, date, number and
 * separator) and the static ways to get its binding. inflate inflates the
 * view_package_payment_plan_item layout through DataBindingUtil, optionally into a parent, and
 * bind wraps a view already inflated from that layout; overloads without a component use the
 * default one. There are no bindable variables, so the public text views are the only handles the
 * binding offers.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public abstract class ViewPackagePaymentPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView paymentNumber;

  @NonNull
  public final TextView separator;

  /**
   * Views arrive already located by the subclass, in amount, date, number, separator order; the
   * final fields keep the same handles for the binding's lifetime.
   */
  protected ViewPackagePaymentPlanItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView paymentAmount, TextView paymentDate, TextView paymentNumber,
      TextView separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentAmount = paymentAmount;
    this.paymentDate = paymentDate;
    this.paymentNumber = paymentNumber;
    this.separator = separator;
  }

  @NonNull
  public static ViewPackagePaymentPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPackagePaymentPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil returns this type for the layout id it is given.
    return (ViewPackagePaymentPlanItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_package_payment_plan_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPackagePaymentPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPackagePaymentPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root has no container layout parameters until it is added
    // somewhere.
    return (ViewPackagePaymentPlanItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_package_payment_plan_item, null, false, component);
 }

  public static ViewPackagePaymentPlanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPackagePaymentPlanItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from view_package_payment_plan_item; the layout id tells the base
    // class which binding to create.
    return (ViewPackagePaymentPlanItemBinding)bind(component, view, R.layout.view_package_payment_plan_item);
  }
}
