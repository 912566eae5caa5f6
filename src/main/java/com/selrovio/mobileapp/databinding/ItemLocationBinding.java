/*
 * Typed holder for the views of the item_location layout plus one bound
 * PackageLocationListViewModel. The static inflate and bind methods get an instance through
 * DataBindingUtil and the layout resource. The concrete subclass passes the four views into the
 * constructor and implements the view-model setter. Callers reach the views through the public
 * final fields and set or read the view model through the accessor pair.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.viewmodel.PackageLocationListViewModel;

public abstract class ItemLocationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbLocation;

  @NonNull
  public final ConstraintLayout layoutItemLocation;

  @NonNull
  public final ConstraintLayout layoutItemLocationRow;

  @NonNull
  public final TextView tvLocation;

  @Bindable
  protected PackageLocationListViewModel mPackageLocationListVM;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields to track, and
   * the views arrive already cast by the subclass.
   */
  protected ItemLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbLocation, ConstraintLayout layoutItemLocation,
      ConstraintLayout layoutItemLocationRow, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLocation = cbLocation;
    this.layoutItemLocation = layoutItemLocation;
    this.layoutItemLocationRow = layoutItemLocationRow;
    this.tvLocation = tvLocation;
  }

  public abstract void setPackageLocationListVM(
      @Nullable PackageLocationListViewModel packageLocationListVM);

  @Nullable
  public PackageLocationListViewModel getPackageLocationListVM() {
    return mPackageLocationListVM;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.item_location, adds it to root only when attachToRoot is true, and returns
    // its binding as this type.
    return DataBindingUtil.<ItemLocationBinding>inflate(inflater, R.layout.item_location, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so no parent layout params are applied and the root view is returned
    // detached.
    return DataBindingUtil.<ItemLocationBinding>inflate(inflater, R.layout.item_location, null, false, bindingComponent);
  }

  public static ItemLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_location.
    return (ItemLocationBinding)bind(bindingComponent, view, R.layout.item_location);
  }
}
