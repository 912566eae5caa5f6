/*
 * Exposes the purchased-packages layout as a typed binding: the one RecyclerView it names, plus a
 * packages view model slot that the concrete subclass fills through setPackageVM. Callers get an
 * instance from the inflate or bind factories. Each factory ends in a DataBindingUtil call keyed
 * to R.layout.fragment_purchased_packages, so the object returned is the binding class that
 * DataBindingUtil maps to that layout.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.viewmodel.PackagesViewModel;

/**
 * Binding for the purchased-packages list; holds the packages view model for the screen.
 */
public abstract class FragmentPurchasedPackagesBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped view array, so it always refers to the list
   * inside this binding's root.
   */
  @NonNull
  public final RecyclerView rvPaidPackages;

  @Bindable
  protected PackagesViewModel mPackageVM;

  protected FragmentPurchasedPackagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPaidPackages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPaidPackages = rvPaidPackages;
  }

  /**
   * The concrete binding implements this: it records the value, marks its dirty bit and schedules
   * a binding pass.
   */
  public abstract void setPackageVM(@Nullable PackagesViewModel packageVM);

  /**
   * Returns the last value passed to setPackageVM, or null before any call.
   */
  @Nullable
  public PackagesViewModel getPackageVM() {
    return mPackageVM;
  }

  /**
   * Uses the default component, which is null unless the app registered one with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentPurchasedPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPurchasedPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding class tied to this layout id.
    return (FragmentPurchasedPackagesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_purchased_packages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasedPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPurchasedPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the view detached, and the inflater does not
    // apply the root's layout params.
    return (FragmentPurchasedPackagesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_purchased_packages, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentPurchasedPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPurchasedPackagesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentPurchasedPackagesBinding)bind(component, view, R.layout.fragment_purchased_packages);
  }
}
