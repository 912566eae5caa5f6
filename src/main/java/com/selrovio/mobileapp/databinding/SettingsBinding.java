/*
 * Holds references to three views of the settings layout: the push-notification row, the text view
 * showing its value and the API server text view. Each is set once by the protected constructor.
 * Instances come from the inflate overloads, which build a new tree, or from bind on an existing
 * one. The short overloads add DataBindingUtil's default component and delegate to the long ones.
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
 * Binding for the settings screen.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linearLayoutPushNotifications;

  @NonNull
  public final android.widget.TextView textViewPushNotificationsValue;

  @NonNull
  public final android.widget.TextView textViewApiServer;

  protected SettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linearLayoutPushNotifications,
      android.widget.TextView textViewPushNotificationsValue,
      android.widget.TextView textViewApiServer) {
    // The count goes to ViewDataBinding unchanged; the three views arrive already located.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutPushNotifications = linearLayoutPushNotifications;
    this.textViewPushNotificationsValue = textViewPushNotificationsValue;
    this.textViewApiServer = textViewApiServer;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil building the binding class registered for
    // R.layout.settings; with attachToRoot true the tree is added under root.
    return (SettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.settings, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Creates a detached tree: no parent and attachToRoot false.
    return (SettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.settings, null, false, component);
  }

  public static SettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from R.layout.settings; the result is not marked NonNull.
    return (SettingsBinding)bind(component, view, R.layout.settings);
  }
}
