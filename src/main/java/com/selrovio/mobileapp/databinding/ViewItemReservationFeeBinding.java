/*
 * Gives typed access to the view_item_reservation_fee layout and has no views or variables of its
 * own beyond the root. Each static factory either inflates that layout or wraps an existing view,
 * then casts the result to this type. The overloads without a component pass DataBindingUtil's
 * default component on to the full ones.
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

import com.selrovio.mobileapp.R;

/**
 * Binding for a fee row of a reservation participant.
 */
public abstract class ViewItemReservationFeeBinding extends ViewDataBinding {
  /**
   * Only the root reaches the base class. The local field count tells it how many observable
   * fields to watch.
   */
  protected ViewItemReservationFeeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewItemReservationFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if the layout id maps to another binding class. With
    // attachToRoot true, the row is added to the root at once.
    return (ViewItemReservationFeeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_fee, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemReservationFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the row is not attached, and root attributes that need a parent are not
    // applied.
    return (ViewItemReservationFeeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_fee, null, false, component);
  }

  public static ViewItemReservationFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemReservationFeeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationFeeBinding)bind(component, view, R.layout.view_item_reservation_fee);
  }
}
