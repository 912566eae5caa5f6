/*
 * Declares the binding type for fragment_reservations_select_list, exposing its RecyclerView. Its
 * static entry points either inflate the layout or bind a view that is already inflated. Every
 * overload without a component passes the default component to the overload that takes one.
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

/**
 * Binding for a selectable reservation list (locations or specific rooms): one RecyclerView.
 */
public abstract class FragmentReservationsSelectListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentReservationsSelectListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once from the view the subclass mapped; this is the only view the type
    // exposes.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentReservationsSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationsSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because the layout's binding class extends this type. root supplies layout
    // params and, when attachToRoot is true, becomes the parent.
    return (FragmentReservationsSelectListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservations_select_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReservationsSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReservationsSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the returned root is not attached and gets no parent layout params.
    return (FragmentReservationsSelectListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_reservations_select_list, null, false, component);
  }

  public static FragmentReservationsSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentReservationsSelectListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view inflated from this layout without binding; view should be that layout's root.
    return (FragmentReservationsSelectListBinding)bind(component, view, R.layout.fragment_reservations_select_list);
  }
}
