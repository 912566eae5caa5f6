/*
 * Declares the typed binding for the view_item_change_server layout. It exposes a RelativeLayout
 * container and a TextView as final fields, and holds two bindable values: a selection flag and a
 * name. Callers get an instance from the static inflate or bind methods, which pass this layout id
 * to DataBindingUtil. Values then go in through the abstract setters, which a concrete subclass
 * implements. The getters return the last stored values, not what the views currently show.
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

public abstract class ViewItemChangeServerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayoutServerItemContainer;

  @NonNull
  public final TextView textViewApiName;

  /**
   * Written by the subclass setter before it marks the binding dirty, and read back as is by
   * getIsSelected.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Null until setName is called; the getter returns it unchanged.
   */
  @Bindable
  protected String mName;

  /**
   * Only subclasses call this, and they pass views already found in the inflated tree, so both
   * final fields are set once here and never change.
   */
  protected ViewItemChangeServerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeLayoutServerItemContainer, TextView textViewApiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayoutServerItemContainer = relativeLayoutServerItemContainer;
    this.textViewApiName = textViewApiName;
  }

  public abstract void setIsSelected(boolean isSelected);

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds; the four-argument form lets a
   * caller supply its own.
   */
  @NonNull
  public static ViewItemChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewItemChangeServerBinding>inflate(inflater, R.layout.view_item_change_server, root, attachToRoot, component);
  }

  /**
   * With no parent the inflated root comes back detached, and its XML layout params are not
   * resolved against any parent.
   */
  @NonNull
  public static ViewItemChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewItemChangeServerBinding>inflate(inflater, R.layout.view_item_change_server, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to come from
   * view_item_change_server.
   */
  public static ViewItemChangeServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemChangeServerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ViewItemChangeServerBinding)bind(component, view, R.layout.view_item_change_server);
  }
}
