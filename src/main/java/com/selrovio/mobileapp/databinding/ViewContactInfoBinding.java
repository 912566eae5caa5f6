/*
 * Declares the views and two bindable strings of view_contact_info: a title and a value shown in a
 * container row. Both setters are abstract, and the plain getters return whatever the subclass
 * last stored, or null before any set. The inflate and bind overloads all resolve to
 * R.layout.view_contact_info and cast the result, with DataBindingUtil's default component where
 * none is passed.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binding for a contact-details row: a title and a value, the whole row hidden while the value is null.
 */
public abstract class ViewContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewValue;

  /**
   * Only the subclass setter writes this. The getter has no fallback, so an unset title reads as
   * null.
   */
  @Bindable
  protected String mInfoTitle;

  @Bindable
  protected String mInfoValue;

  protected ViewContactInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayoutContainer, TextView textViewTitle, TextView textViewValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
  }

  public abstract void setInfoTitle(@Nullable String infoTitle);

  @Nullable
  public String getInfoTitle() {
    return mInfoTitle;
  }

  /**
   * A null value hides the whole row on the next binding pass.
   */
  public abstract void setInfoValue(@Nullable String infoValue);

  @Nullable
  public String getInfoValue() {
    return mInfoValue;
  }

  @NonNull
  public static ViewContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Attaches to root only when attachToRoot is true and root is non-null; otherwise root only
    // supplies layout parameters.
    return (ViewContactInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_contact_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must add the returned view.
    return (ViewContactInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_contact_info, null, false, component);
  }

  public static ViewContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewContactInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from view_contact_info; the cast fails if the returned binding
    // is of another type.
    return (ViewContactInfoBinding)bind(component, view, R.layout.view_contact_info);
  }
}
