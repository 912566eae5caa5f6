/*
 * Typed binding for the account registration layout, exposing its single WebView. It declares no
 * variables, so callers only inflate or bind it and then use the view field.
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
 * Binding for the account registration screen, a single WebView.
 */
public abstract class FragmentRegisterAccountBinding extends ViewDataBinding {
  /**
   * Assigned once from the mapped view array in the constructor.
   */
  @NonNull
  public final WebView registrationWebView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the concrete class passes zero, meaning no
   * observable fields are tracked.
   */
  protected FragmentRegisterAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      WebView registrationWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registrationWebView = registrationWebView;
  }

  @NonNull
  public static FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast is valid because DataBindingUtil picks the binding class registered for
    // fragment_register_account.
    return (FragmentRegisterAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_register_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached view whose root layout params the
    // inflater ignores.
    return (FragmentRegisterAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_register_account, null, false, component);
  }

  public static FragmentRegisterAccountBinding bind(@NonNull View view) {
    // Binds an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRegisterAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentRegisterAccountBinding)bind(component, view, R.layout.fragment_register_account);
  }
}
