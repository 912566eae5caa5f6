/*
 * Declares the binding type for fragment_success, exposing one Button and three String variables
 * that the caller supplies: title, subtitle and button text. The setters are abstract and left to
 * the subclass, while the getters return the stored protected fields. Static inflate and bind
 * overloads create or wrap the layout, using the default component when none is given.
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

/**
 * Binding for the success screen: a title, a subtitle and one button, all texts passed in by the caller.
 */
public abstract class FragmentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSuccess;

  /**
   * Marked Bindable so a change can be announced to listeners. It is null until set, so getTitle
   * returns null before then.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mButtonText;

  protected FragmentSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button buttonSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSuccess = buttonSuccess;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the value held in mTitle, not text read back from a view.
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because fragment_success's binding class extends this type.
    return (FragmentSuccessBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root is left detached.
    return (FragmentSuccessBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_success, null, false, component);
  }

  public static FragmentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSuccessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated fragment_success root.
    return (FragmentSuccessBinding)bind(component, view, R.layout.fragment_success);
  }
}
