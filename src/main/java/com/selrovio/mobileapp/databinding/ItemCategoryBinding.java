/*
 * Provides typed entry points for the item_category layout, which exposes no views as fields.
 * Every inflate and bind overload reaches DataBindingUtil with R.layout.item_category and casts
 * the returned ViewDataBinding to this class. The shorter forms supply
 * DataBindingUtil.getDefaultComponent() as the component.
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
 * Binding for a category row.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  protected ItemCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Passing a parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it, so the caller can add it later.
    return (ItemCategoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemCategoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCategoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Hands view and the layout id to DataBindingUtil, which creates the binding; view must be the
    // root of an inflated item_category layout.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
