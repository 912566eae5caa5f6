/*
 * Base binding type for the view_week_time_line layout; its one public field is the day-scroller
 * RecyclerView. Every inflate and bind overload ends in DataBindingUtil with this layout's id, and
 * the overloads without a component pass the default one. The cast to this type relies on
 * DataBindingUtil returning the subclass for that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

public abstract class ViewWeekTimeLineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView datePickerScrollDayRecyclerView;

  protected ViewWeekTimeLineBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView datePickerScrollDayRecyclerView) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.datePickerScrollDayRecyclerView = datePickerScrollDayRecyclerView;
  }

  @NonNull
  public static ViewWeekTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWeekTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root. root may be null only when
    // attachToRoot is false.
    return (ViewWeekTimeLineBinding)DataBindingUtil.inflate(inflater, R.layout.view_week_time_line, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWeekTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWeekTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so no layout params from a parent are applied and the caller
    // must add the view itself.
    return (ViewWeekTimeLineBinding)DataBindingUtil.inflate(inflater, R.layout.view_week_time_line, null, false, component);
  }

  public static ViewWeekTimeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewWeekTimeLineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated; the layout id selects which binding type the cast
    // expects.
    return (ViewWeekTimeLineBinding)bind(component, view, R.layout.view_week_time_line);
  }
}
