/*
 * Gives typed entry points for the fragment_welcome_guest layout. Every inflate and bind call goes
 * through DataBindingUtil with that layout's resource id and casts the result to this class, which
 * exposes no view fields. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the forms that take one.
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
 * Binding for the guest welcome screen.
 */
public abstract class FragmentWelcomeGuestBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding; the shown subclass passes zero
   * because its layout observes nothing.
   */
  protected FragmentWelcomeGuestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWelcomeGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static FragmentWelcomeGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentWelcomeGuestBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_welcome_guest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelcomeGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentWelcomeGuestBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_welcome_guest, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_welcome_guest layout, because the binding is
   * looked up for that layout id and cast to this class.
   */
  public static FragmentWelcomeGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWelcomeGuestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentWelcomeGuestBinding)bind(component, view, R.layout.fragment_welcome_guest);
  }
}
