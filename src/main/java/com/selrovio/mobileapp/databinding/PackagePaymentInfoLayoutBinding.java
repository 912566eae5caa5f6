/*
 * Holds references to the container, the payment-status and purchase-time text views and the
 * payment-plan RecyclerView of package_payment_info_layout. Each is set once by the protected
 * constructor and never reassigned. Instances come either from the static inflate overloads, which
 * build a new view tree from that layout, or from bind, which wraps a tree that already exists.
 * The shorter overloads only supply DataBindingUtil's default component and delegate to the longer
 * ones, so every path ends in the same DataBindingUtil or ViewDataBinding call.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

/**
 * Binding for the payment part of a package's history: status, purchase time and the payment plan list.
 */
public abstract class PackagePaymentInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout paymentInfoContainer;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final TextView purchasedDateTime;

  @NonNull
  public final RecyclerView rvPackagePaymentPlan;

  protected PackagePaymentInfoLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout paymentInfoContainer,
      TextView paymentStatus,
      TextView purchasedDateTime,
      RecyclerView rvPackagePaymentPlan) {
    // The field count goes to ViewDataBinding unchanged; the views arrive already located, so the
    // constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentInfoContainer = paymentInfoContainer;
    this.paymentStatus = paymentStatus;
    this.purchasedDateTime = purchasedDateTime;
    this.rvPackagePaymentPlan = rvPackagePaymentPlan;
  }

  @NonNull
  public static PackagePaymentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackagePaymentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil creating the binding class registered for
    // package_payment_info_layout; with attachToRoot true the new tree is added under root.
    return (PackagePaymentInfoLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.package_payment_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PackagePaymentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackagePaymentInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false yields a detached tree with no parent-supplied layout
    // params.
    return (PackagePaymentInfoLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.package_payment_info_layout, null, false, component);
  }

  public static PackagePaymentInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PackagePaymentInfoLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Unlike the inflate overloads, the result is not marked NonNull; the view must have been
    // inflated from package_payment_info_layout for the cast to hold.
    return (PackagePaymentInfoLayoutBinding)bind(component, view, R.layout.package_payment_info_layout);
  }
}
