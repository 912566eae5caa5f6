/*
 * Declares the binding type for the terms and conditions layout, holding its one WebView and
 * offering static factories. The inflate overloads pass R.layout.fragment_terms_conditions to
 * DataBindingUtil and cast the result; the bind overloads wrap a view that is already inflated.
 * The overloads without a component fill in DataBindingUtil's default component.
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
 * Binding for the terms and conditions screen, a WebView showing the fetched HTML.
 */
public abstract class FragmentTermsConditionsBinding extends ViewDataBinding {
  @NonNull
  public final WebView webViewTermsConditions;

  /**
   * A subclass passes the WebView it located; this base class only stores it.
   */
  protected FragmentTermsConditionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      WebView webViewTermsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewTermsConditions = webViewTermsConditions;
  }

  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil picks the binding class from the layout id given
    // here.
    return (FragmentTermsConditionsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_terms_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the view is not attached, and LayoutInflater does not apply the root's layout
    // params against a parent.
    return (FragmentTermsConditionsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_terms_conditions, null, false, component);
  }

  public static FragmentTermsConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTermsConditionsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (FragmentTermsConditionsBinding)bind(component, view, R.layout.fragment_terms_conditions);
  }
}
