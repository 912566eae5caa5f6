/*
 * Gives typed access to the view_item_reservation_add_more layout and exposes its addMore text
 * view. The subclass passes that view in through the constructor. The static inflate and bind
 * factories return the layout cast to this type and use DataBindingUtil's default component when
 * none is passed. The class declares no variables, so nothing here changes what the row shows.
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

/**
 * Binding for the "add more participants" row of the participants list.
 */
public abstract class ViewItemReservationAddMoreBinding extends ViewDataBinding {
  /**
   * The subclass finds this view through its id table, not through a binding tag.
   */
  @NonNull
  public final TextView addMore;

  protected ViewItemReservationAddMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView addMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMore = addMore;
  }

  @NonNull
  public static ViewItemReservationAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated row is added to the parent at once and becomes the
    // binding's root.
    return (ViewItemReservationAddMoreBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_add_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemReservationAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must add the row's root to a view group itself.
    return (ViewItemReservationAddMoreBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_add_more, null, false, component);
  }

  public static ViewItemReservationAddMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemReservationAddMoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationAddMoreBinding)bind(component, view, R.layout.view_item_reservation_add_more);
  }
}
