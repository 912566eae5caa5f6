/*
 * Declares the typed binding for the view_item_check_in_history layout. It exposes a LinearLayout
 * container and two text views as final fields, and holds one bindable CheckInHistory. The static
 * inflate and bind methods pass this layout id to DataBindingUtil. The concrete subclass
 * implements setCheckInHistory, which stores the value and refreshes the date and title text from
 * it on the next rebind.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.CheckInHistory;

public abstract class ViewItemCheckInHistoryBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, and the concrete class casts the mapped view to that type, so the
   * element in the layout must be one.
   */
  @NonNull
  public final LinearLayout relativeLayoutContainer;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Null until set; the subclass reads it during each rebind.
   */
  @Bindable
  protected CheckInHistory mCheckInHistory;

  /**
   * Subclasses pass views already taken from the inflated tree, so the three final fields are set
   * once here.
   */
  protected ViewItemCheckInHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout relativeLayoutContainer, TextView textViewDate,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textViewDate = textViewDate;
    this.textViewTitle = textViewTitle;
  }

  @Nullable
  public CheckInHistory getCheckInHistory() {
    return mCheckInHistory;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds.
   */
  @NonNull
  public static ViewItemCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewItemCheckInHistoryBinding>inflate(inflater, R.layout.view_item_check_in_history, root, attachToRoot, component);
  }

  /**
   * With no parent the root comes back detached and unattached.
   */
  @NonNull
  public static ViewItemCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewItemCheckInHistoryBinding>inflate(inflater, R.layout.view_item_check_in_history, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to come from
   * view_item_check_in_history.
   */
  public static ViewItemCheckInHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemCheckInHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemCheckInHistoryBinding)bind(component, view, R.layout.view_item_check_in_history);
  }

  /**
   * Accepts null; the concrete class then clears both the date and the title text.
   */
  public abstract void setCheckInHistory(@Nullable CheckInHistory checkInHistory);
}
