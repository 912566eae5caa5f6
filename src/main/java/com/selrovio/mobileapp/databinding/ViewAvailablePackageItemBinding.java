/*
 * Declares the typed views and the one bindable PackageItem of view_available_package_item, plus
 * inflate and bind overloads that resolve to that layout and cast the result. The subclass
 * implements setPackageItem by storing into mPackageItem, so getPackageItem returns the item last
 * set, or null before any set.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.response.PackageItem;

/**
 * Binding for a package that can be bought: its name in a clickable row.
 */
public abstract class ViewAvailablePackageItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout linearLayoutItemContainer;

  /**
   * Only the subclass setter writes this, and executeBindings reads it on each pass.
   */
  @Bindable
  protected PackageItem mPackageItem;

  protected ViewAvailablePackageItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View divider,
      LinearLayout linearLayoutItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.linearLayoutItemContainer = linearLayoutItemContainer;
  }

  /**
   * Implementations mark the item as changed and schedule a rebind, so the name text is updated on
   * the next pass rather than at once.
   */
  public abstract void setPackageItem(@Nullable PackageItem packageItem);

  @Nullable
  public PackageItem getPackageItem() {
    return mPackageItem;
  }

  @NonNull
  public static ViewAvailablePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAvailablePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Every overload without a component ends here or in the parentless overload below, using
    // DataBindingUtil's default component.
    return (ViewAvailablePackageItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_available_package_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAvailablePackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAvailablePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return (ViewAvailablePackageItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_available_package_item, null, false, component);
  }

  public static ViewAvailablePackageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewAvailablePackageItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from view_available_package_item; the cast fails if the
    // returned binding is of another type.
    return (ViewAvailablePackageItemBinding)bind(component, view, R.layout.view_available_package_item);
  }
}
