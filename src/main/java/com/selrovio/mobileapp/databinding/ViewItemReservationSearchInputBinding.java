/*
 * Exposes the two working views of the participant search row, the text field and the save-guest
 * container, and the ways to inflate or bind that layout. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.view_item_reservation_search_input. The two-argument forms
 * inflate with no parent and attachToRoot false. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binding for the participant search row: the search field and the "save guest" action.
 */
public abstract class ViewItemReservationSearchInputBinding extends ViewDataBinding {
  /**
   * Taken from the mapped views at construction and never reassigned. The layout binds no
   * variable, so reading the typed text and reacting to it is left to the caller.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout saveGuestContainer;

  protected ViewItemReservationSearchInputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText input,
      LinearLayout saveGuestContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.saveGuestContainer = saveGuestContainer;
  }

  @NonNull
  public static ViewItemReservationSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated row is added to root at once; with false, root only
    // supplies layout parameters.
    return (ViewItemReservationSearchInputBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_search_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemReservationSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemReservationSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ViewItemReservationSearchInputBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_reservation_search_input, null, false, component);
  }

  public static ViewItemReservationSearchInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemReservationSearchInputBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Maps a view already inflated from this layout instead of inflating a new one.
    return (ViewItemReservationSearchInputBinding)bind(component, view, R.layout.view_item_reservation_search_input);
  }
}
