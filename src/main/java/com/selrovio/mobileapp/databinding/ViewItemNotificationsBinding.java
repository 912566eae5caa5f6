/*
 * Defines the typed binding for a notification item: accept and decline buttons, a content
 * TextView, a ScrollView, and three bindable values (a wait-list flag and the two button labels)
 * held in protected fields. The setters are abstract, so the concrete binding decides how each
 * value reaches the views and whether it requests a rebind. The getters return the stored fields
 * unchanged. The static inflate overloads build the binding from R.layout.view_item_notifications,
 * with or without a parent and with an explicit or default binding component, and the bind
 * overloads wrap a view inflated from that layout.
 */
package com.selrovio.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;

public abstract class ViewItemNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds false until setIsWaitListNotification is called.
   */
  @Bindable
  protected boolean isWaitListNotification;

  /**
   * The button labels may be null; the getters return whatever was last stored.
   */
  @Bindable
  protected String negativeButtonText;

  @Bindable
  protected String positiveButtonText;

  /**
   * The four views are received from the subclass's bindings array, and the local field count
   * sizes the parent's observed-field table.
   */
  protected ViewItemNotificationsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, Button declineButton, TextView notificationContent,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.notificationContent = notificationContent;
    this.scrollView = scrollView;
  }

  public abstract void setIsWaitListNotification(boolean isWaitListNotification);

  public boolean getIsWaitListNotification() {
    return isWaitListNotification;
  }

  /**
   * Implementations decide how a null label is shown.
   */
  public abstract void setNegativeButtonText(@Nullable String negativeButtonText);

  @Nullable
  public String getNegativeButtonText() {
    return negativeButtonText;
  }

  public abstract void setPositiveButtonText(@Nullable String positiveButtonText);

  @Nullable
  public String getPositiveButtonText() {
    return positiveButtonText;
  }

  @NonNull
  public static ViewItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the item is added to root; otherwise root only informs its layout
    // parameters.
    return (ViewItemNotificationsBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_notifications, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller must attach the returned view.
    return (ViewItemNotificationsBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_notifications, null, false, bindingComponent);
  }

  public static ViewItemNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemNotificationsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from the notifications layout.
    return (ViewItemNotificationsBinding)bind(bindingComponent, view, R.layout.view_item_notifications);
  }
}
