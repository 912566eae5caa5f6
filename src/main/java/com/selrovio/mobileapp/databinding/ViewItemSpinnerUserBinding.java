/*
 * Typed handle for the selected-user view of the user spinner. It exposes no views and no
 * variables. inflate and bind only turn the view_item_spinner_user layout into this type.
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
 * Binding for the selected user of the user spinner.
 */
public abstract class ViewItemSpinnerUserBinding extends ViewDataBinding {
  /**
   * Declares no view fields, so the subclass hands over only the root and the local field count
   * for ViewDataBinding.
   */
  protected ViewItemSpinnerUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component. With attachToRoot true, the result is added to root at
   * once.
   */
  @NonNull
  public static ViewItemSpinnerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemSpinnerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding class registered for
    // view_item_spinner_user.
    return (ViewItemSpinnerUserBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_spinner_user, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSpinnerUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemSpinnerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the view stays unattached and its outer layout_ attributes give no
    // layout parameters yet.
    return (ViewItemSpinnerUserBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_spinner_user, null, false, component);
  }

  /**
   * The view must be the outer view of an inflated view_item_spinner_user layout.
   */
  public static ViewItemSpinnerUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemSpinnerUserBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemSpinnerUserBinding)bind(component, view, R.layout.view_item_spinner_user);
  }
}
