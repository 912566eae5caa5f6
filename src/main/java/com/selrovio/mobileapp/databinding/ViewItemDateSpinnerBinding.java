/*
 * Defines the typed binding for the date spinner layout, exposing its one TextView and the static
 * factories that produce the binding. The inflate overloads differ in parent, attach flag and
 * binding component, and all of them reach DataBindingUtil.inflate with
 * R.layout.view_item_date_spinner. The bind overloads attach a binding to a view that was inflated
 * earlier. Calls without a component use DataBindingUtil.getDefaultComponent(). Results are cast
 * because the library decides the concrete type for the layout.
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

public abstract class ViewItemDateSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The subclass passes the text view taken from its bindings array; the local field count sizes
   * the parent's observed-field table.
   */
  protected ViewItemDateSpinnerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ViewItemDateSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemDateSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the new view is added to root or only measured against root's
    // layout parameters.
    return (ViewItemDateSpinnerBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_date_spinner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemDateSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemDateSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The view comes back detached, so the caller must place it in a hierarchy.
    return (ViewItemDateSpinnerBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_date_spinner, null, false, bindingComponent);
  }

  public static ViewItemDateSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemDateSpinnerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from this layout for the cast to hold.
    return (ViewItemDateSpinnerBinding)bind(bindingComponent, view, R.layout.view_item_date_spinner);
  }
}
