/*
 * Base binding type for view_week_time_line_item. It exposes the month label and two containers,
 * one for day-of-week and one for day-of-month. Static inflate overloads either attach to a given
 * parent or inflate detached with a null parent. The bind overloads wrap a view that is already
 * inflated. Every path goes through DataBindingUtil with this layout's id, and the default
 * component is used when none is given. The cast assumes DataBindingUtil returns the concrete
 * subclass for this layout.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public abstract class ViewWeekTimeLineItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewTimeLineMonth;

  @NonNull
  public final LinearLayout timeLineDayOfMonthContainer;

  @NonNull
  public final LinearLayout timeLineDayOfWeekContainer;

  protected ViewWeekTimeLineItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textViewTimeLineMonth, LinearLayout timeLineDayOfMonthContainer,
      LinearLayout timeLineDayOfWeekContainer) {
    // Fields are final and set only here. Subclasses must pass the views in month, day-of-month,
    // day-of-week order.
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewTimeLineMonth = textViewTimeLineMonth;
    this.timeLineDayOfMonthContainer = timeLineDayOfMonthContainer;
    this.timeLineDayOfWeekContainer = timeLineDayOfWeekContainer;
  }

  @NonNull
  public static ViewWeekTimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWeekTimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root may be null only when attachToRoot is false; when it is true the inflated view is added
    // to root.
    return (ViewWeekTimeLineItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_week_time_line_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWeekTimeLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWeekTimeLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach the view and any layout params from a
    // parent are not applied.
    return (ViewWeekTimeLineItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_week_time_line_item, null, false, component);
  }

  public static ViewWeekTimeLineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewWeekTimeLineItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the shared bind path which layout the view should come from.
    return (ViewWeekTimeLineItemBinding)bind(component, view, R.layout.view_week_time_line_item);
  }
}
