/*
 * Gives typed access to view_bubble_buttons, whose only field is the LinearLayout container. All
 * inflate and bind overloads resolve to that layout and cast to this type, using DataBindingUtil's
 * default component when none is given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

/**
 * Binding for a group of bubble buttons; the rows are added to the container at run time.
 */
public abstract class ViewBubbleButtonsBinding extends ViewDataBinding {
  /**
   * The binding holds no data for this view; anything added to it is managed by the caller.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  protected ViewBubbleButtonsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
  }

  @NonNull
  public static ViewBubbleButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBubbleButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Adds the view to root only when attachToRoot is true and root is non-null; otherwise root
    // only supplies layout parameters.
    return (ViewBubbleButtonsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_bubble_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBubbleButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBubbleButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root view gets no parent layout parameters and must be added by the
    // caller.
    return (ViewBubbleButtonsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_bubble_buttons, null, false, component);
  }

  public static ViewBubbleButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewBubbleButtonsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from view_bubble_buttons; the cast fails if the returned
    // binding is of another type.
    return (ViewBubbleButtonsBinding)bind(component, view, R.layout.view_bubble_buttons);
  }
}
