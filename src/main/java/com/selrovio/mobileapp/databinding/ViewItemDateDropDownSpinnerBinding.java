/*
 * Defines the typed binding for the date drop-down spinner layout: a public reference to its
 * TextView, plus static factories that create the binding. The four inflate overloads all end in
 * DataBindingUtil.inflate with R.layout.view_item_date_drop_down_spinner, and they differ only in
 * parent, attach flag and binding component. The bind overloads wrap a view that is already
 * inflated. Overloads without a component use DataBindingUtil.getDefaultComponent(). The library
 * picks the concrete object for the layout, so each result is cast to this type.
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

public abstract class ViewItemDateDropDownSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The local field count goes to ViewDataBinding, which uses it to size its table of observed
   * fields; the text view reference is fixed for the binding's lifetime.
   */
  protected ViewItemDateDropDownSpinnerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ViewItemDateDropDownSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemDateDropDownSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root
    // supplies only layout parameters.
    return (ViewItemDateDropDownSpinnerBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_date_drop_down_spinner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemDateDropDownSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemDateDropDownSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent, the layout parameters of the root element are not resolved against one,
    // and the caller must add the view to a hierarchy.
    return (ViewItemDateDropDownSpinnerBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_date_drop_down_spinner, null, false, bindingComponent);
  }

  public static ViewItemDateDropDownSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemDateDropDownSpinnerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from this same layout.
    return (ViewItemDateDropDownSpinnerBinding)bind(bindingComponent, view, R.layout.view_item_date_drop_down_spinner);
  }
}
