/*
 * Declares the binding type for the terms and privacy layout: it holds the two RelativeLayout rows
 * and the bindable version string, and supplies static factories. A subclass implements
 * setVersionCode to store mVersionCode and push it to the view, while getVersionCode just reads
 * the stored field. The inflate overloads inflate R.layout.fragment_terms_privacy through
 * DataBindingUtil. The bind overloads wrap an existing view, and DataBindingUtil's default
 * component is filled in wherever none is passed.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binding for the terms and privacy menu: two links and the app version.
 */
public abstract class FragmentTermsPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayoutPrivacyContainer;

  @NonNull
  public final RelativeLayout relativeLayoutTermsContainer;

  @Bindable
  protected String mVersionCode;

  protected FragmentTermsPrivacyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayoutPrivacyContainer,
      RelativeLayout relativeLayoutTermsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayoutPrivacyContainer = relativeLayoutPrivacyContainer;
    this.relativeLayoutTermsContainer = relativeLayoutTermsContainer;
  }

  /**
   * The app version shown at the bottom.
   */
  public abstract void setVersionCode(@Nullable String versionCode);

  @Nullable
  public String getVersionCode() {
    return mVersionCode;
  }

  @NonNull
  public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentTermsPrivacyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_terms_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself.
    return (FragmentTermsPrivacyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_terms_privacy, null, false, component);
  }

  public static FragmentTermsPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTermsPrivacyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (FragmentTermsPrivacyBinding)bind(component, view, R.layout.fragment_terms_privacy);
  }
}
