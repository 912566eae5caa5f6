/*
 * Declares the binding type for fragment_sso, exposing its WebView. Static overloads inflate that
 * layout or bind an existing view, and those without a component fall back to the default
 * component.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binding for the single sign-on screen, a single WebView.
 */
public abstract class FragmentSsoBinding extends ViewDataBinding {
  @NonNull
  public final WebView ssoWebView;

  protected FragmentSsoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      WebView ssoWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the slot the subclass mapped; this is the only view the type exposes.
    this.ssoWebView = ssoWebView;
  }

  @NonNull
  public static FragmentSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The result is cast to this type, which holds because fragment_sso's binding class extends
    // it.
    return (FragmentSsoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_sso, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return (FragmentSsoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_sso, null, false, component);
  }

  public static FragmentSsoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSsoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects view to be the root of a fragment_sso layout.
    return (FragmentSsoBinding)bind(component, view, R.layout.fragment_sso);
  }
}
