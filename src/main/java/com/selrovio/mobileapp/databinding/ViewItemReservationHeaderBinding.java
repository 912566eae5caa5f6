/*
 * Gives typed access to the one title TextView of the reservation header row and offers the ways
 * to get a binding for that layout. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.view_item_reservation_header. Both bind overloads map a view that is already inflated.
 * Overloads that take no component fill it in from DataBindingUtil.getDefaultComponent(), and the
 * object they return is built by the subclass.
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
 * Binding for a section header of the participants list.
 */
public abstract class ViewItemReservationHeaderBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views and never reassigned. The layout binds no
   * variable to this view, so callers write the header text through it directly.
   */
  @NonNull
  public final TextView title;

  protected ViewItemReservationHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ViewItemReservationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because the binding created for this layout id is a subclass of this type.
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout parameters.
    return (ViewItemReservationHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemReservationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_header, null, false, component);
  }

  public static ViewItemReservationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemReservationHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationHeaderBinding)bind(component, view, R.layout.view_item_reservation_header);
  }
}
