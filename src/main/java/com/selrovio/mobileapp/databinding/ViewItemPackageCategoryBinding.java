/*
 * Gives typed access to the view_item_package_category layout. Each static factory either inflates
 * that layout or wraps a view that is already inflated, then casts the result to this type. The
 * shorter overloads pass DataBindingUtil's default component on to the full ones, so every path
 * ends in DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id. The class
 * declares no views or variables of its own.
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
 * Binding for a package category row.
 */
public abstract class ViewItemPackageCategoryBinding extends ViewDataBinding {
  /**
   * Only the root view reaches the base class. The local field count tells it how many observable
   * fields to track.
   */
  protected ViewItemPackageCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewItemPackageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemPackageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With a root and attachToRoot false, the inflater can size the row from the parent's layout
    // params without adding it to the parent. The cast throws ClassCastException if the layout id
    // maps to some other binding class.
    return (ViewItemPackageCategoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_package_category, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemPackageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemPackageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the row's root layout attributes that need a parent are not applied, and the
    // caller must add the root to a view group itself.
    return (ViewItemPackageCategoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_item_package_category, null, false, component);
  }

  public static ViewItemPackageCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemPackageCategoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemPackageCategoryBinding)bind(component, view, R.layout.view_item_package_category);
  }
}
