/*
 * Gives typed access to six views of the package_list_item layout: a divider View, an item
 * container LinearLayout, and four TextViews named for department, name, member price and sessions
 * left. The constructor stores the views it receives. The static inflate and bind overloads go
 * through DataBindingUtil with R.layout.package_list_item and cast the returned binding, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binding for a package row of the packages list: department, name, member price and sessions left.
 */
public abstract class PackageListItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View divider;

  /**
   * This container is not the layout root; the subclass takes it from slot 1 and keeps the root in
   * a separate field.
   */
  @NonNull
  public final LinearLayout linearLayoutItemContainer;

  @NonNull
  public final TextView memberPrice;

  @NonNull
  public final TextView textViewDepartment;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSessionsLeft;

  protected PackageListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View divider,
      LinearLayout linearLayoutItemContainer,
      TextView memberPrice,
      TextView textViewDepartment,
      TextView textViewName,
      TextView textViewSessionsLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.linearLayoutItemContainer = linearLayoutItemContainer;
    this.memberPrice = memberPrice;
    this.textViewDepartment = textViewDepartment;
    this.textViewName = textViewName;
    this.textViewSessionsLeft = textViewSessionsLeft;
  }

  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // For a row, pass the parent container with attachToRoot false so the row takes the parent's
    // layout parameters and is added to it later.
    return (PackageListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.package_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (PackageListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.package_list_item, null, false, component);
  }

  public static PackageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PackageListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated package_list_item layout, because the result is
    // cast to this class.
    return (PackageListItemBinding)bind(component, view, R.layout.package_list_item);
  }
}
