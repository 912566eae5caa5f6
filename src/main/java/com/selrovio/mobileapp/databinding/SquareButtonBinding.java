/*
 * Gives typed access to the square_button layout. Every inflate and bind overload ends in a
 * DataBindingUtil or ViewDataBinding call with R.layout.square_button and casts the result.
 * Overloads without a component pass DataBindingUtil's default one. The concrete subclass supplies
 * the container view to the protected constructor.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binding for one square toggle button; its label is the container's first child.
 */
public abstract class SquareButtonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bubbleButtonContainer;

  protected SquareButtonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bubbleButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleButtonContainer = bubbleButtonContainer;
  }

  @NonNull
  public static SquareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SquareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return (SquareButtonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.square_button, root, attachToRoot, component);
  }

  @NonNull
  public static SquareButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SquareButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root view gets no layout parameters from one and must be
    // added by the caller.
    return (SquareButtonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.square_button, null, false, component);
  }

  public static SquareButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SquareButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from square_button; the cast fails if the returned binding is
    // of another type.
    return (SquareButtonBinding)bind(component, view, R.layout.square_button);
  }
}
