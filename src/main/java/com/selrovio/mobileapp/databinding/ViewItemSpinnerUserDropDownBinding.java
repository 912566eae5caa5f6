/*
 * Typed handle for one row in the user spinner's open list. It carries no view fields and no
 * variables. Its inflate and bind overloads all resolve the view_item_spinner_user_drop_down
 * layout into this type.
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
 * Binding for a user row of the user spinner's list.
 */
public abstract class ViewItemSpinnerUserDropDownBinding extends ViewDataBinding {
  /**
   * Only the root and the observable-field count reach ViewDataBinding, because this class
   * declares no view references.
   */
  protected ViewItemSpinnerUserDropDownBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewItemSpinnerUserDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is useful when no custom component was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemSpinnerUserDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return (ViewItemSpinnerUserDropDownBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_spinner_user_drop_down, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSpinnerUserDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemSpinnerUserDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the row's outer layout_ attributes are ignored until a
    // container adopts it.
    return (ViewItemSpinnerUserDropDownBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_spinner_user_drop_down, null, false, component);
  }

  /**
   * The view must have been inflated from view_item_spinner_user_drop_down. Any binding already
   * stored on the view is returned, not rebuilt.
   */
  public static ViewItemSpinnerUserDropDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemSpinnerUserDropDownBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemSpinnerUserDropDownBinding)bind(component, view, R.layout.view_item_spinner_user_drop_down);
  }
}
