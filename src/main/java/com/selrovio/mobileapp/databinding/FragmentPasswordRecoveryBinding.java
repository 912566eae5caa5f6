/*
 * Declares the binding for the password-recovery layout: it exposes the email field and submit
 * button as final fields, holds the isProgressVisible value that the concrete subclass applies to
 * the views, and offers inflate and bind factories that all resolve to fragment_password_recovery.
 * Callers get an instance from a factory first, then call setIsProgressVisible to drive the views.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.textinput.CaTextField;

public abstract class FragmentPasswordRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final CaTextField scrPasswordRecoveryEmail;

  @NonNull
  public final Button scrPasswordRecoverySubmit;

  /**
   * Last value passed to setIsProgressVisible; the subclass reads it in executeBindings, and
   * getIsProgressVisible returns it.
   */
  @Bindable
  protected boolean mIsProgressVisible;

  protected FragmentPasswordRecoveryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CaTextField scrPasswordRecoveryEmail, Button scrPasswordRecoverySubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrPasswordRecoveryEmail = scrPasswordRecoveryEmail;
    this.scrPasswordRecoverySubmit = scrPasswordRecoverySubmit;
  }

  public abstract void setIsProgressVisible(boolean isProgressVisible);

  public boolean getIsProgressVisible() {
    return mIsProgressVisible;
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so any adapters registered as the default
    // component apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (FragmentPasswordRecoveryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_password_recovery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return (FragmentPasswordRecoveryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_password_recovery, null, false, component);
  }

  public static FragmentPasswordRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPasswordRecoveryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from fragment_password_recovery; the result is cast to this type.
    return (FragmentPasswordRecoveryBinding)bind(component, view, R.layout.fragment_password_recovery);
  }
}
