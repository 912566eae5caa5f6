/*
 * Declares the typed handle for the view_user_action_item layout. It holds a public switch
 * reference plus two bindable values: a divider-hiding flag and a UserAction item. The static
 * inflate and bind overloads pass the layout resource to DataBindingUtil and cast the result,
 * using the default component when none is given. The setters are abstract, so the concrete
 * subclass records each change and schedules the view update; the getters only return the stored
 * fields.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.UserAction;

public abstract class ViewUserActionItemBinding extends ViewDataBinding {
  /**
   * This is the only view exposed here. The title text and the divider are driven through the
   * bound values instead.
   */
  @NonNull
  public final SwitchCompat switchTouchId;

  @Bindable
  protected boolean shouldHideDivider;

  /**
   * Nullable. In the bound view, a null item clears the title text rather than failing.
   */
  @Bindable
  protected UserAction user;

  protected ViewUserActionItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchTouchId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchTouchId = switchTouchId;
  }

  public abstract void setShouldHideDivider(boolean shouldHideDivider);

  public boolean getShouldHideDivider() {
    return shouldHideDivider;
  }

  public abstract void setUser(@Nullable UserAction user);

  @Nullable
  public UserAction getUser() {
    return user;
  }

  @NonNull
  public static ViewUserActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUserActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies the layout params, and the caller adds the view
    // later.
    return ((ViewUserActionItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_user_action_item, root, attachToRoot, component));
  }

  @NonNull
  public static ViewUserActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUserActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return ((ViewUserActionItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_user_action_item, null, false, component));
  }

  public static ViewUserActionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewUserActionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ViewUserActionItemBinding)bind(component, view, R.layout.view_user_action_item);
  }
}
