/*
 * Defines the typed binding for a month activity card: a chevron image, a RecyclerView for
 * expanded activities, the card container, and four bindable values (date, isEmpty, isInit,
 * isExpanded) held in protected fields. The setters are abstract, so the concrete binding decides
 * which changes mark views dirty and request a rebind. The getters return the stored fields
 * directly and never trigger binding. The static inflate and bind overloads create the binding
 * from R.layout.view_item_month_activity, falling back to the default binding component when none
 * is given.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

public abstract class ViewItemMonthActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dropdownChevron;

  /**
   * The binding only exposes this list; nothing here sets its adapter or contents.
   */
  @NonNull
  public final RecyclerView expandedActivities;

  @NonNull
  public final LinearLayout monthActivityCard;

  @Bindable
  protected String date;

  /**
   * Boolean properties read false until their setters are called.
   */
  @Bindable
  protected boolean isEmpty;

  @Bindable
  protected boolean isInit;

  @Bindable
  protected boolean isExpanded;

  protected ViewItemMonthActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView dropdownChevron, RecyclerView expandedActivities,
      LinearLayout monthActivityCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdownChevron = dropdownChevron;
    this.expandedActivities = expandedActivities;
    this.monthActivityCard = monthActivityCard;
  }

  /**
   * Implementations store the value and may mark it dirty; null is permitted.
   */
  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return date;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return isEmpty;
  }

  public abstract void setIsInit(boolean isInit);

  public boolean getIsInit() {
    return isInit;
  }

  public abstract void setIsExpanded(boolean isExpanded);

  public boolean getIsExpanded() {
    return isExpanded;
  }

  @NonNull
  public static ViewItemMonthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemMonthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the card layout, adding it to root when attachToRoot is true.
    return (ViewItemMonthActivityBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_month_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemMonthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemMonthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a card with no parent, which the caller must attach.
    return (ViewItemMonthActivityBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_month_activity, null, false, bindingComponent);
  }

  public static ViewItemMonthActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemMonthActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Requires a view inflated from the month activity layout.
    return (ViewItemMonthActivityBinding)bind(bindingComponent, view, R.layout.view_item_month_activity);
  }
}
