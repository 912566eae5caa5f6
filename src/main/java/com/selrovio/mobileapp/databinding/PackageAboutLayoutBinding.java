/*
 * Exposes eleven views of the package_about_layout layout as public final fields: one LinearLayout
 * container and ten TextViews, each set once by the constructor from whatever the subclass passes.
 * Callers get an instance only through the static inflate and bind overloads. These all go into
 * DataBindingUtil with R.layout.package_about_layout and cast the result, and the
 * default-component forms pass DataBindingUtil.getDefaultComponent().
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
 * Binding for the "about" part of a package's history: description, expiry, sharing, session type, duration, places and auto-renew.
 */
public abstract class PackageAboutLayoutBinding extends ViewDataBinding {
  /**
   * The subclass fills this field from slot 0, the tagged root of the layout, and clears that
   * root's tag through it.
   */
  @NonNull
  public final LinearLayout aboutPackageContainer;

  @NonNull
  public final TextView autoRenew;

  /**
   * In the subclass's id table each tv view sits one slot before its partner: tvSessionType 4
   * before sessionType 5, tvSessionDuration 6 before sessionDuration 7, and tvCanBeUsed 8 before
   * canBeUsedAt 9.
   */
  @NonNull
  public final TextView canBeUsedAt;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView packageDescription;

  @NonNull
  public final TextView sessionDuration;

  @NonNull
  public final TextView sessionType;

  @NonNull
  public final TextView shareLinkedProfile;

  @NonNull
  public final TextView tvCanBeUsed;

  @NonNull
  public final TextView tvSessionDuration;

  @NonNull
  public final TextView tvSessionType;

  /**
   * The parameters follow the field names in alphabetical order, not layout order, so the subclass
   * must pass its slots in this order. Two swapped TextView arguments would still compile and
   * would put text in the wrong view.
   */
  protected PackageAboutLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutPackageContainer,
      TextView autoRenew,
      TextView canBeUsedAt,
      TextView expirationDate,
      TextView packageDescription,
      TextView sessionDuration,
      TextView sessionType,
      TextView shareLinkedProfile,
      TextView tvCanBeUsed,
      TextView tvSessionDuration,
      TextView tvSessionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutPackageContainer = aboutPackageContainer;
    this.autoRenew = autoRenew;
    this.canBeUsedAt = canBeUsedAt;
    this.expirationDate = expirationDate;
    this.packageDescription = packageDescription;
    this.sessionDuration = sessionDuration;
    this.sessionType = sessionType;
    this.shareLinkedProfile = shareLinkedProfile;
    this.tvCanBeUsed = tvCanBeUsed;
    this.tvSessionDuration = tvSessionDuration;
    this.tvSessionType = tvSessionType;
  }

  @NonNull
  public static PackageAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackageAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (PackageAboutLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.package_about_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PackageAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PackageAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no layout parameters from a parent; the caller must add the root to
    // a container itself.
    return (PackageAboutLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.package_about_layout, null, false, component);
  }

  public static PackageAboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PackageAboutLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (PackageAboutLayoutBinding)bind(component, view, R.layout.package_about_layout);
  }
}
