/*
 * Exposes the views of the purchased-package row layout as final fields and holds the package
 * whose values fill them. Callers get an instance in one of two ways: inflate builds the
 * view_package_purchased_item resource, and bind attaches to a view already inflated from it. Both
 * return the object DataBindingUtil produces, cast to this type. The subclass's setPackageItem
 * stores a package in mPackageItem and schedules the text updates. getPackageItem returns whatever
 * was last stored, with no copy or check.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackage;

/**
 * Abstract: the setter and the bind pass live in the subclass, while this class keeps the view
 * references and the stored package.
 */
public abstract class ViewPackagePurchasedItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerPackageItem;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayoutItemContainer;

  @NonNull
  public final LinearLayout layoutPackageName;

  @NonNull
  public final TextView tvActiveInactive;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEmptyPackage;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvSessionsLeft;

  /**
   * Last package given to setPackageItem, and null until then; null is also accepted, in which
   * case the subclass writes null into each bound text.
   */
  @Bindable
  protected UsersPurchasedPackage mPackageItem;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding, and the subclass passes zero because it tracks no observable fields.
   */
  protected ViewPackagePurchasedItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerPackageItem, View divider, FrameLayout frameLayoutItemContainer,
      LinearLayout layoutPackageName, TextView tvActiveInactive, TextView tvDepartment,
      TextView tvEmptyPackage, TextView tvExp, TextView tvExpDate, TextView tvPackageName,
      TextView tvPaymentStatus, TextView tvSessionsLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPackageItem = containerPackageItem;
    this.divider = divider;
    this.frameLayoutItemContainer = frameLayoutItemContainer;
    this.layoutPackageName = layoutPackageName;
    this.tvActiveInactive = tvActiveInactive;
    this.tvDepartment = tvDepartment;
    this.tvEmptyPackage = tvEmptyPackage;
    this.tvExp = tvExp;
    this.tvExpDate = tvExpDate;
    this.tvPackageName = tvPackageName;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvSessionsLeft = tvSessionsLeft;
  }

  /**
   * The subclass stores the value, marks it changed and requests a rebind, so the texts change on
   * the next bind pass rather than during this call.
   */
  public abstract void setPackageItem(@Nullable UsersPurchasedPackage packageItem);

  @Nullable
  public UsersPurchasedPackage getPackageItem() {
    return mPackageItem;
  }

  /**
   * Delegates with the default component held by DataBindingUtil.
   */
  @NonNull
  public static ViewPackagePurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates view_package_purchased_item for root; with attachToRoot false the caller must add the
   * returned root view to a parent itself. The cast throws ClassCastException if that layout
   * produces a binding of another type.
   */
  @NonNull
  public static ViewPackagePurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ViewPackagePurchasedItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_package_purchased_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPackagePurchasedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ViewPackagePurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ViewPackagePurchasedItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_package_purchased_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the same cast applies as in inflate.
   */
  public static ViewPackagePurchasedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPackagePurchasedItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewPackagePurchasedItemBinding)bind(component, view, R.layout.view_package_purchased_item);
  }
}
