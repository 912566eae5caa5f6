/*
 * Declares the typed handle for the view_text_field layout. It holds three public, non-null view
 * references (the button, the text input layout and the edit text) and one bindable text value.
 * Callers get an instance through the static inflate or bind methods. Each passes the layout
 * resource to DataBindingUtil and casts the result back to this type, and the overloads without a
 * component use DataBindingUtil's default component. The setter is abstract, so storing the text
 * and scheduling the view update are left to the concrete subclass.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonEditText;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * getText reads this field back without touching the view, so it can differ from what the user
   * has since typed into the edit text.
   */
  @Bindable
  protected String text;

  protected ViewTextFieldBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button buttonEditText, TextInputEditText editText, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEditText = buttonEditText;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  @NonNull
  public static ViewTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on view_text_field being mapped to this binding type. When attachToRoot is
    // true, the inflated view is added to root.
    return ((ViewTextFieldBinding)DataBindingUtil.inflate(inflater, R.layout.view_text_field, root, attachToRoot, component));
  }

  @NonNull
  public static ViewTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This overload passes no parent and no attachment, so the caller must add the returned root
    // view to a hierarchy.
    return ((ViewTextFieldBinding)DataBindingUtil.inflate(inflater, R.layout.view_text_field, null, false, component));
  }

  public static ViewTextFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTextFieldBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ViewTextFieldBinding)bind(component, view, R.layout.view_text_field);
  }
}
