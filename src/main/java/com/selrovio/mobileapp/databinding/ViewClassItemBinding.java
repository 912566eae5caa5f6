/*
 * Declares the one exposed view and the three bindable values of view_class_item. The GroupEx
 * supplies the name, start time and location text, mFirstLine fills the status line, and
 * mIsLocationVisible shows or hides the location. The setters are abstract. In the subclass, each
 * one stores its field, marks a dirty bit and schedules a rebind, so the views change on the next
 * pass rather than at once.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.response.GroupEx;

/**
 * Binding for a group exercise class row: its name, start time, status line and location.
 */
public abstract class ViewClassItemBinding extends ViewDataBinding {
  /**
   * This is the only view exposed; the start time, status line and location text are kept private
   * in the subclass.
   */
  @NonNull
  public final TextView textViewClassName;

  @Bindable
  protected GroupEx mGroup;

  @Bindable
  protected String mFirstLine;

  /**
   * Defaults to false, so the location stays hidden until this is set to true.
   */
  @Bindable
  protected boolean mIsLocationVisible;

  protected ViewClassItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView textViewClassName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewClassName = textViewClassName;
  }

  /**
   * A null group clears the name, start time and location text on the next pass.
   */
  public abstract void setGroup(@Nullable GroupEx group);

  @Nullable
  public GroupEx getGroup() {
    return mGroup;
  }

  /**
   * The status line, hidden when null.
   */
  public abstract void setFirstLine(@Nullable String firstLine);

  @Nullable
  public String getFirstLine() {
    return mFirstLine;
  }

  /**
   * Only the location view's visibility depends on this; its text comes from the group.
   */
  public abstract void setIsLocationVisible(boolean isLocationVisible);

  public boolean getIsLocationVisible() {
    return mIsLocationVisible;
  }

  @NonNull
  public static ViewClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Overloads without a component reach this one or the parentless one below, using
    // DataBindingUtil's default component.
    return (ViewClassItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_class_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ViewClassItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.view_class_item, null, false, component);
  }

  public static ViewClassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewClassItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewClassItemBinding)bind(component, view, R.layout.view_class_item);
  }
}
